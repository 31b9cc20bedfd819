/*
 * Checks that DeviceUtils reports the Build manufacturer and model trimmed, and that zone
 * validation accepts the one-character default zone but rejects "g" and the three-character "abc".
 */
package obriRel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {
    @Test
    public void deviceFactsForRequests() {
        assertEquals(Build.MANUFACTURER.trim(), DeviceUtils.getManufacturer());
        assertEquals(Build.MODEL.trim(), DeviceUtils.getModel());

        String bucket = DeviceUtils.getDefaultZone();
        assertEquals(1, bucket.length());
        assertTrue(DeviceUtils.isValidZone(bucket));
        assertFalse(DeviceUtils.isValidZone("g"));
        assertFalse(DeviceUtils.isValidZone("abc"));
    }
}
