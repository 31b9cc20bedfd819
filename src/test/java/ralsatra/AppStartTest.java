package ralsatra;

import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.appsflyer.URyhRWi_ralsatra_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startSetsTheContextHoldersToAppAndGameActivity() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.instance);
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();

        assertSame(app, URyhRWi_ralsatra_2.getContext());
        assertSame(activity, URyhRWi_ralsatra_2.tfX5IjF_ralsatra());
        assertSame(Looper.getMainLooper(), URyhRWi_ralsatra_2.getHandler().getLooper());
        assertSame(app, AlnoVel.K5FAsO9_ralsatra_2.getContext());
        assertSame(activity, AlnoVel.K5FAsO9_ralsatra_2.getActivity());
        assertSame(app, rallaZo.lannoVan_2.getContext());
        assertSame(app, VelreVel.renriTia_2.getContext());
        assertSame(app, AlnoVel.ContextHolder.getContext());
    }
}
