/*
 * Checks how InteractivePlacement limits showings of the "spin" placement. The count of openings
 * is stored with a day stamp under the placement's name, so a new instance for the same name sees
 * earlier openings, and a count stamped with an earlier day starts from zero again.
 */
package placement;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InteractivePlacementTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a new placement each call, so any count that carries over between calls comes from
     * stored state, not from the object.
     */
    private InteractivePlacement started(int optimalCeiling, int targetCap) {
        InteractivePlacement placement = new InteractivePlacement(context, "spin");
        placement.setOptimalCeiling(optimalCeiling);
        placement.setTargetCap(targetCap);
        placement.start();
        return placement;
    }

    @Test
    public void theLowerLimitHoldsAcrossRestartsAndMissingLimitsHoldNone() {
        // With limits 2 and 5 the lower one, 2, applies: one opening still allows showing, and a
        // second blocks it.
        InteractivePlacement placement = started(2, 5);
        placement.onOpened();
        assertTrue(placement.canShow());
        placement.onOpened();
        assertFalse(placement.canShow());

        // The two openings already stored reach the cap of 2, while with both limits at -1 nothing
        // caps.
        assertFalse(started(-1, 2).canShow());
        assertTrue(started(-1, -1).canShow());
    }

    @Test
    public void aCountFromAnEarlierDayStartsAgain() {
        InteractivePlacement placement = started(1, -1);
        placement.onOpened();
        assertFalse(placement.canShow());

        // Epoch milliseconds divided by 86400000 give today's day number, so writing one less
        // stamps the stored count as yesterday's.
        int yesterday = (int) (System.currentTimeMillis() / 86400000L) - 1;
        obriRel.AppUtils.putAndCommitKey(context, "placement_day_spin", yesterday);
        assertTrue(started(1, -1).canShow());
    }
}
