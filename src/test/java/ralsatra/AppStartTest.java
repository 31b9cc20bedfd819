package ralsatra;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void manifestStartsAppAndGameActivity() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertSame(RuntimeEnvironment.getApplication(), App.instance);
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertTrue(!activity.isFinishing());
    }
}
