@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class, SealedSerializationApi::class)

package mivera.api

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * The two kotlinx-serialization classes that only its compiler plugin may use, for the serializers
 * of this package that are written out by hand: a class descriptor filled element by element, and
 * the error for an element index the descriptor does not have.
 */
internal class PluginGeneratedSerialDescriptor(
    override val serialName: String,
    private val generatedSerializer: GeneratedSerializer<*>?,
    override val elementsCount: Int,
) : SerialDescriptor {
    private val names = ArrayList<String>(elementsCount)
    private val optional = ArrayList<Boolean>(elementsCount)
    private val elementAnnotations = ArrayList<MutableList<Annotation>>(elementsCount)
    private val childDescriptors by lazy {
        generatedSerializer?.childSerializers()?.map { it.descriptor } ?: emptyList()
    }

    override val kind: SerialKind get() = StructureKind.CLASS

    fun addElement(name: String, isOptional: Boolean) {
        names.add(name)
        optional.add(isOptional)
        elementAnnotations.add(mutableListOf())
    }

    /**
     * Attaches the annotation to the element added last.
     */
    fun pushAnnotation(annotation: Annotation) {
        elementAnnotations.last().add(annotation)
    }

    override fun getElementName(index: Int): String = names[index]
    override fun getElementIndex(name: String): Int = names.indexOf(name).takeIf { it >= 0 } ?: CompositeDecoder.UNKNOWN_NAME
    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]
    override fun getElementDescriptor(index: Int): SerialDescriptor = childDescriptors[index]
    override fun isElementOptional(index: Int): Boolean = optional[index]
}

internal class UnknownFieldException(index: Int) : SerializationException("An unknown field for index $index")
