package telleVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.text.TextUtils;

import com.appsflyer.StringConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkKeysTest {
    @Test
    public void appStartSetsTheBuiltInSdkKeys() {
        K5FAsO9_ralsatra_2 keys = K5FAsO9_ralsatra_2.Zlx8eoT_ralsatra();

        assertSame(StringConstants.DEFAULT_ITEMS, keys.getItems());
        assertFalse(TextUtils.isEmpty(keys.getFirstValue()));
        assertFalse(TextUtils.isEmpty(keys.getThirdValue()));
        assertEquals("", keys.getSecondValue());
    }

    @Test
    public void aSavedConfigWithoutTheRequiredKeysLeavesTheBuiltInOnes() {
        K5FAsO9_ralsatra_2 keys = K5FAsO9_ralsatra_2.Zlx8eoT_ralsatra();
        String first = keys.getFirstValue();
        String third = keys.getThirdValue();

        keys.gaYInXv_ralsatra("{\"other\":\"value\"}");
        keys.init();

        assertEquals(first, keys.getFirstValue());
        assertEquals(third, keys.getThirdValue());
        assertEquals("", keys.getSecondValue());
    }
}
