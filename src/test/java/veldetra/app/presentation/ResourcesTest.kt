/*
 * Looks up resources by their R ids through the application context and checks what comes back.
 * The set covers two strings, two unit strings reached through FieldsUnit, an integer, a drawable
 * and a style from the driver module's R class. An id that points at the wrong resource shows up
 * as a different text or entry name, or as a failed lookup.
 */
package veldetra.app.presentation

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.FieldsUnit

/** The first commit's R ids (pinned in res/values/public.xml) reach the resources they name. */
@RunWith(AndroidJUnit4::class)
class ResourcesTest {

    @Test
    fun checkedInIdsResolveToTheirResources() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("تلاش مجدد", context.getString(R.string.retry))
        assertEquals("باشه", context.getString(R.string.ok))
        assertEquals("کیلوگرم", context.getString(FieldsUnit.KILOGRAM.textStringResId))
        assertEquals("سانتی‌متر", context.getString(FieldsUnit.CENTIMETER.textStringResId))
        // The consignment length resource must hold 11.
        assertEquals(11, context.resources.getInteger(R.integer.consignment_length))
        assertEquals("app_logo", context.resources.getResourceEntryName(R.drawable.app_logo))
        assertNotNull(context.getDrawable(R.drawable.app_logo))
        // This style id comes from the driver package's R, not the presentation one, and is
        // checked by its entry name.
        assertEquals("Theme.Veldetra", context.resources.getResourceEntryName(veldetra.app.driver.R.style.Theme_Veldetra))
    }
}
