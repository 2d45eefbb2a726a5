/*
 * Checks two pure mappings. colorScheme builds a scheme from a dark flag and five seed colours,
 * and the Screen routes render their arguments into route strings.
 */
package app.palette

import app.navigation.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeAndRoutesTest {
    @Test fun seedColourDecidesPrimaryAndDarkDecidesTones() {
        // The purple and green schemes differ only in the first seed, and purpleDark differs only
        // in the dark flag, so each assertion below isolates one input.
        val purple = colorScheme(false, 0xFF6750A4L, 0xFF625B71L, 0xFF7D5260L, 0xFF605D62L, 0xFF605D66L)
        val green = colorScheme(false, 0xFF2E7D32L, 0xFF625B71L, 0xFF7D5260L, 0xFF605D62L, 0xFF605D66L)
        val purpleDark = colorScheme(true, 0xFF6750A4L, 0xFF625B71L, 0xFF7D5260L, 0xFF605D62L, 0xFF605D66L)
        assertNotEquals(purple.primary, green.primary)
        assertEquals(purple.secondary, green.secondary)
        assertNotEquals(purple.primary, purpleDark.primary)
    }

    @Test fun routesCarryTheirArgumentsAndAliasesShareOneRoute() {
        // The space in the highlight argument is percent-encoded as %20.
        assertEquals("note_detail/7?highlight=a%20b", Screen.EntryDetail.createRoute(7, "a b"))
        assertEquals("add_edit_password?initialType=NOTE", Screen.CreateItem.createRoute("NOTE"))
        // A null type leaves out the query part entirely.
        assertEquals("add_edit_password", Screen.AddEditPassword.createRoute(null))
        assertEquals(Screen.Main.route, Screen.Home.route)
        assertEquals("reset_password?skipCurrentPassword=true", Screen.Unlock.createRoute(true))
    }
}
