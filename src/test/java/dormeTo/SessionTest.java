/*
 * Checks how login replies are kept. A reply is parsed with the shared Gson into LoginReply, and
 * its data is saved into UserSession or into the separate NewSdkUserSession. A fresh UserSession
 * built with new acts as a restarted process and shows what was persisted. The last test checks
 * that NetOptOptions.merge keeps a value the reply leaves out.
 */
package dormeTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import bKzzXG0_ralsatra.LoginReply;

import com.appsflyer.GsonHolder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private static LoginReply.LoginData login(long uid, String key) {
        // For uid 42 and key "k1", the reply holds token "tok42", account "acc42", key "k1" and a
        // data object {"level":3}.
        String reply = "{\"data\":{\"D7VpBOg_ralsatra\":" + uid + ",\"zdZRy6P_ralsatra\":\"tok" + uid + "\","
                + "\"l7z5bYb_ralsatra\":{\"Yk9LprP_ralsatra\":\"" + key + "\"},\"m8F9Pma_ralsatra\":\"acc" + uid + "\","
                + "\"eVhYFTG_ralsatra\":{\"level\":3}}}";
        return GsonHolder.getGson().fromJson(reply, LoginReply.class).data;
    }

    @Test
    public void loginReplyIsHeldAndItsFirstKeyOutlivesARestart() {
        UserSession session = UserSession.getInstance();
        session.save(login(42, "k1"));

        assertEquals(42, session.getUid());
        assertEquals("tok42", session.getToken());
        // Gson reads the untyped 3 as a double, so the data written back shows 3.0.
        assertEquals("{\"level\":3.0}", session.getDataJson());
        // A new instance has only storage to read from, so this shows the key was persisted.
        assertEquals("k1", new UserSession().getKey());

        session.save(login(43, "k2"));
        assertEquals(43, session.getUid());
        // After the second save with "k2", the stored key is still "k1": only the first key
        // survives a restart, while uid follows the newest save.
        assertEquals("k1", new UserSession().getKey());
    }

    @Test
    public void newSdkSessionIsHeldApartAndGivesBillingItsAccountId() {
        solraZo.NewSdkUserSession.getInstance().save(login(7, "k7"));

        assertEquals("acc7", solraZo.NewSdkUserSession.getInstance().getSessionData().m8F9Pma_ralsatra);
        assertEquals(7, solraZo.NewSdkUserSession.getInstance().getUid());
        // Saving into the new-SDK session leaves UserSession's uid untouched.
        assertNotEquals(7, UserSession.getInstance().getUid());
    }

    @Test
    public void netOptOptionsKeepTheSwitchWhereAReplyLeavesItOut() throws Exception {
        LoginReply.NetOptOptions current = new LoginReply.NetOptOptions();
        current.R1O6y6i_ralsatra = true;
        String partial = "{\"other\":1}";
        // merge gets both the parsed options and the raw JSON. Since the key is absent from the
        // JSON, the current true is kept rather than replaced by the parsed default of false.
        current.merge(GsonHolder.getGson().fromJson(partial, LoginReply.NetOptOptions.class), new JSONObject(partial));
        assertTrue(current.R1O6y6i_ralsatra);

        String off = "{\"R1O6y6i_ralsatra\":false}";
        current.merge(GsonHolder.getGson().fromJson(off, LoginReply.NetOptOptions.class), new JSONObject(off));
        assertFalse(current.R1O6y6i_ralsatra);
    }
}
