/*
 * Sends events into a Cocos JavaScript context. evaluate checks that SdkBridge is initialized,
 * builds a script from a fixed prefix, the event name and the escaped payload, and queues it on
 * the game thread.
 */
package bridge;

import core.AdBridgeBase;
import LannoRa.SdkBridge;

import android.util.Log;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

public class CocosEvalBridge extends AdBridgeBase {

    private final String fallbackTarget = codec.StringCipher.decrypt(new byte[]{}, "");

    // Builds a script from the two arguments and evaluates it on the game thread.
    @Override
    protected boolean evaluate(String what, String data) {
        if (!SdkBridge.getInstance().initialized) {
            Log.e(codec.StringCipher.decrypt(new byte[]{}, ""), codec.StringCipher.decrypt(new byte[]{}, ""));
            return false;
        }

        // Unlike the Cocos2d-x bridge, the prefix is fixed here and doesn't depend on SdkBridge's
        // code or name.
        String script = codec.StringCipher.decrypt(new byte[]{}, "") + what + codec.StringCipher.decrypt(new byte[]{}, "") + escape(data) + codec.StringCipher.decrypt(new byte[]{}, "");
        if (SdkBridge.getInstance().getActivity() instanceof CocosActivity) {
            // runOnGameThread is static, so the activity check decides only whether the script is
            // queued, not where it runs.
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString(script);
                }
            });
            return true;
        }
        return false;
    }

}
