package activation

import androidx.annotation.VisibleForTesting

/**
 * Stand-in for the Plus purchase check. No store can be reached, so every check answers unpaid;
 * only a test's own call to [setPaidForTest] changes that.
 */
object PlusBilling {
    @Volatile
    private var paid = false

    fun isPaid(): Boolean = paid

    /** Runs [onPaid] only for a confirmed purchase. */
    fun activate(onPaid: () -> Unit): ActivationResult =
        if (isPaid()) {
            onPaid()
            ActivationResult(success = true, message = "Plus 激活成功")
        } else {
            ActivationResult(success = false, message = "Plus 未购买")
        }

    @VisibleForTesting
    fun setPaidForTest(value: Boolean) {
        paid = value
    }
}
