package dormeTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import bKzzXG0_ralsatra.D0tz3qd_ralsatra_2;

import com.appsflyer.GsonHolder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private static D0tz3qd_ralsatra_2.VelreVel_2 login(long uid, String key) {
        String reply = "{\"data\":{\"D7VpBOg_ralsatra\":" + uid + ",\"zdZRy6P_ralsatra\":\"tok" + uid + "\","
                + "\"l7z5bYb_ralsatra\":{\"Yk9LprP_ralsatra\":\"" + key + "\"},\"m8F9Pma_ralsatra\":\"acc" + uid + "\","
                + "\"eVhYFTG_ralsatra\":{\"level\":3}}}";
        return GsonHolder.getGson().fromJson(reply, D0tz3qd_ralsatra_2.class).data;
    }

    @Test
    public void loginReplyIsHeldAndItsFirstKeyOutlivesARestart() {
        VelreVel_2 session = VelreVel_2.xDin3qg_ralsatra();
        session.save(login(42, "k1"));

        assertEquals(42, session.getUid());
        assertEquals("tok42", session.l13VEDk_ralsatra());
        assertEquals("{\"level\":3.0}", session.TeD6oKu_ralsatra());
        assertEquals("k1", new VelreVel_2().getKey());

        session.save(login(43, "k2"));
        assertEquals(43, session.getUid());
        assertEquals("k1", new VelreVel_2().getKey());
    }

    @Test
    public void newSdkSessionIsHeldApartAndGivesBillingItsAccountId() {
        solraZo.VelreVel_2.f81RZ3e_ralsatra().save(login(7, "k7"));

        assertEquals("acc7", solraZo.VelreVel_2.f81RZ3e_ralsatra().JSaHJyW_ralsatra().m8F9Pma_ralsatra);
        assertEquals(7, solraZo.VelreVel_2.f81RZ3e_ralsatra().getUid());
        assertNotEquals(7, VelreVel_2.xDin3qg_ralsatra().getUid());
    }

    @Test
    public void netOptOptionsKeepTheSwitchWhereAReplyLeavesItOut() throws Exception {
        D0tz3qd_ralsatra_2.K5FAsO9_ralsatra_2 current = new D0tz3qd_ralsatra_2.K5FAsO9_ralsatra_2();
        current.R1O6y6i_ralsatra = true;
        String partial = "{\"other\":1}";
        current.K5FAsO9_ralsatra(GsonHolder.getGson().fromJson(partial, D0tz3qd_ralsatra_2.K5FAsO9_ralsatra_2.class), new JSONObject(partial));
        assertTrue(current.R1O6y6i_ralsatra);

        String off = "{\"R1O6y6i_ralsatra\":false}";
        current.K5FAsO9_ralsatra(GsonHolder.getGson().fromJson(off, D0tz3qd_ralsatra_2.K5FAsO9_ralsatra_2.class), new JSONObject(off));
        assertFalse(current.R1O6y6i_ralsatra);
    }
}
