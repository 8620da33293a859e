package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitButtons

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import veldetra.app.presentation.R
import veldetra.app.presentation.screens.main.consignments.ConsignmentsTestGraph
import veldetra.app.presentation.screens.main.consignments.ConsignmentsTestGraph.Companion.awaitUntil
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm

/**
 * The status buttons the detail screen offers for each sheet and status.
 */
@RunWith(AndroidJUnit4::class)
class SubmitStatusButtonsTest {

    /** The compose rule's host activity, which the app's manifest does not declare. */
    @get:Rule(order = 0)
    val hostActivity = TestRule { base, _ ->
        val host = ComponentName(graph.context, ComponentActivity::class.java)
        shadowOf(graph.context.packageManager).apply {
            addActivityIfNotPresent(host)
            addIntentFilterForActivity(host, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        base
    }

    @get:Rule(order = 1)
    val compose = createComposeRule()

    private val graph = ConsignmentsTestGraph()
    private val vm = with(graph) {
        ConsignmentDetailVm(
            context, fetchCnUseCase, refreshCnUseCase, resendPodUseCase, updateStatusUseCase,
            fetchStatusListUseCase, getNegativeStatusesUseCase, errorMessageMapper, fetchStringResource
        )
    }

    @After
    fun close() = graph.close()

    private val buttonTexts = listOf(
        R.string.getOrigin, R.string.pickupBtn, R.string.notPickupBtn, R.string.getDestination,
        R.string.deliveryBtn, R.string.notDeliveryBtn, R.string.ARRStatusBtn, R.string.RoStatusBtn
    )

    private fun buttonsFor(cn: String): List<Int> {
        vm.setEvent(ConsignmentDetailContract.Event.ConsignmentDetailsEvents.InitWithCn(cn))
        awaitUntil("consignment $cn") { vm.viewState.value.con.consignmentNo == cn }
        compose.waitForIdle()
        return buttonTexts.filter {
            compose.onAllNodesWithText(graph.context.getString(it)).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun eachSheetAndStatusGivesItsButtons() {
        compose.setContent { SubmitStatusButtons(vm) }
        assertEquals(listOf(R.string.getOrigin), buttonsFor("1000101"))
        assertEquals(listOf(R.string.pickupBtn, R.string.notPickupBtn), buttonsFor("1000102"))
        assertEquals(emptyList<Int>(), buttonsFor("1000103"))
        assertEquals(listOf(R.string.getDestination), buttonsFor("1000201"))
        assertEquals(listOf(R.string.deliveryBtn, R.string.notDeliveryBtn), buttonsFor("1000202"))
        assertEquals(listOf(R.string.ARRStatusBtn), buttonsFor("1000301"))
        assertEquals(emptyList<Int>(), buttonsFor("1000401"))
    }

    @Test
    fun thePositiveButtonSubmitsItsStatus() {
        compose.setContent { SubmitStatusButtons(vm) }
        buttonsFor("1000201")
        compose.onNodeWithText(graph.context.getString(R.string.getDestination)).performClick()
        awaitUntil("arrival") { vm.viewState.value.con.status == "ARD" }
    }
}
