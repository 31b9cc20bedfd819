package obriRel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class renriTia_2Test {
    @Test
    public void deviceFactsForRequests() {
        assertEquals(Build.MANUFACTURER.trim(), renriTia_2.wgBqunY_ralsatra());
        assertEquals(Build.MODEL.trim(), renriTia_2.L9G1XDq_ralsatra());

        String bucket = renriTia_2.t4w9uvA_ralsatra();
        assertEquals(1, bucket.length());
        assertTrue(renriTia_2.GEUMdz5_ralsatra(bucket));
        assertFalse(renriTia_2.GEUMdz5_ralsatra("g"));
        assertFalse(renriTia_2.GEUMdz5_ralsatra("abc"));
    }
}
