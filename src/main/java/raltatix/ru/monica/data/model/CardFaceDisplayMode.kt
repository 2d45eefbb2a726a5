/*
 * Serialized by constant name, so renaming a constant changes its stored value.
 */
package raltatix.ru.monica.data.model

import kotlinx.serialization.Serializable

@Serializable
/**
 * 卡片正面展示模式
 */
enum class CardFaceDisplayMode {
    ALL,
    CARD_NUMBER_ONLY,
    HIDDEN
}
