/*
 * Checks that starting the App and building a GameActivity fills every static context holder.
 * SdkContext and AppGlobals also hold the activity, and the SdkContext handler runs on the main
 * looper.
 */
package ralsatra;

import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.appsflyer.SdkContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startSetsTheContextHoldersToAppAndGameActivity() {
        // The test application is the App itself, so App.instance is already set before any
        // activity exists.
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.instance);
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();

        assertSame(app, SdkContext.getContext());
        assertSame(activity, SdkContext.getActivity());
        assertSame(Looper.getMainLooper(), SdkContext.getHandler().getLooper());
        assertSame(app, AlnoVel.AppGlobals.getContext());
        assertSame(activity, AlnoVel.AppGlobals.getActivity());
        assertSame(app, rallaZo.AppContext.getContext());
        assertSame(app, VelreVel.AppUtils.getContext());
        assertSame(app, AlnoVel.ContextHolder.getContext());
    }
}
