/*
 * Wraps a compose rule in an outer rule that first registers ComponentActivity with Robolectric's
 * shadow package manager and then evaluates the wrapped rule and test, so the activity resolves
 * when the compose rule launches it.
 */
package app.ui.screens

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

/** Registers ComponentActivity (the host of a compose rule) before [compose] launches it. */
fun withComponentActivity(compose: TestRule): TestRule = RuleChain.outerRule(TestRule { base, _ ->
    object : Statement() {
        override fun evaluate() {
            val context = ApplicationProvider.getApplicationContext<android.app.Application>()
            // addActivityIfNotPresent leaves an existing registration as it is, so applying the
            // rule more than once is harmless.
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
            base.evaluate()
        }
    }
}).around(compose)
