/*
 * Checks SdkConfig's built-in keys. On app start the items are the DEFAULT_ITEMS object itself and
 * the first and third values are set. A saved config missing the required keys changes none of
 * them.
 */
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
        SdkConfig keys = SdkConfig.getInstance();

        // assertSame requires the very constant object, not an equal copy.
        assertSame(StringConstants.DEFAULT_ITEMS, keys.getItems());
        assertFalse(TextUtils.isEmpty(keys.getFirstValue()));
        assertFalse(TextUtils.isEmpty(keys.getThirdValue()));
        assertEquals("", keys.getSecondValue());
    }

    @Test
    public void aSavedConfigWithoutTheRequiredKeysLeavesTheBuiltInOnes() {
        SdkConfig keys = SdkConfig.getInstance();
        String first = keys.getFirstValue();
        String third = keys.getThirdValue();

        keys.saveConfig("{\"other\":\"value\"}");
        // init re-reads the config after the save, and the built-in values must survive it.
        keys.init();

        assertEquals(first, keys.getFirstValue());
        assertEquals(third, keys.getThirdValue());
        assertEquals("", keys.getSecondValue());
    }
}
