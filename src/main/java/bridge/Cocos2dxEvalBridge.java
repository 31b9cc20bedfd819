/*
 * Forwards SDK callbacks for startup, ads, purchases and text into a Cocos2d-x JavaScript context
 * as evaluated script strings. Each callback passes an event name and a payload to evaluate.
 * evaluate refuses to run until SdkBridge reports initialized. It then prefixes the script with
 * the target from resolveTarget, escapes the payload and queues the script on the GL thread. List
 * payloads are serialized to JSON with the shared Gson instance first, and boolean callbacks
 * report only whether the script was queued.
 */
package bridge;

import core.AdBridgeBase;
import LannoRa.SdkBridge;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.OrderInfo;
import com.appsflyer.SubscriptionInfo;
import com.appsflyer.ProductInfo;
import com.appsflyer.GsonHolder;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Cocos2dxEvalBridge extends AdBridgeBase {

    /**
     * Both targets are decrypted once per instance, and resolveTarget chooses between them and
     * SdkBridge's name on every call.
     */
    private final String fallbackTarget = codec.StringCipher.decrypt(new byte[]{}, "");
    private final String primaryTarget = codec.StringCipher.decrypt(new byte[]{}, "");

    // Picks the script prefix: primary when the code is 1, else the override if set, else the fallback.
    private String resolveTarget() {
        // The code check wins over any name, so a non-empty name is ignored while the code is 1.
        if(SdkBridge.getInstance().getCode() == 1){
            return primaryTarget;
        }
        else if (!TextUtils.isEmpty(SdkBridge.getInstance().getName())) {
            return SdkBridge.getInstance().getName();
        } else {
            return fallbackTarget;
        }
    }

    // Builds a script from the two arguments and evaluates it on the GL thread.
    @Override
    protected boolean evaluate(String what, String data) {
        // Before initialization nothing is queued and false is returned, so events fired early are
        // dropped rather than buffered.
        if (!SdkBridge.getInstance().initialized) {
            Log.e(codec.StringCipher.decrypt(new byte[]{}, ""), codec.StringCipher.decrypt(new byte[]{}, ""));
            return false;
        }
        // Only data passes through escape; what and the target are concatenated as they are, so
        // they must already be valid inside the script.
        final String script = resolveTarget() + codec.StringCipher.decrypt(new byte[]{}, "") + what + codec.StringCipher.decrypt(new byte[]{}, "") + escape(data) + codec.StringCipher.decrypt(new byte[]{}, "");
        // A null activity or any activity that isn't a Cocos2dxActivity fails this check, and the
        // event is lost with false.
        if (SdkBridge.getInstance().getActivity() instanceof Cocos2dxActivity) {
            ((Cocos2dxActivity) SdkBridge.getInstance().getActivity()).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // This runs later on the GL thread, so the result of evalString never reaches
                    // the caller.
                    Cocos2dxJavascriptJavaBridge.evalString(script);
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public void onSdkReady() {
        evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), codec.StringCipher.decrypt(new byte[]{}, ""));
    }

    @Override
    public void onInitFailed(String status) {
        // The empty-string concatenation turns a null status into the text null instead of passing
        // null on.
        evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), "" + status);
    }

    @Override
    public boolean onNetOptEnabled(boolean status) {
        // The boolean becomes the payload text true or false.
        return evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), "" + status);
    }

    @Override
    public boolean onNetOptExtra(String data) {
        return evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), data);
    }

    @Override
    public void onMessage(String message) {
        evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), message);
    }

    @Override
    public void onAdError(String error) {
        evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), error);
    }

    @Override
    public void onAdRewarded(String data) {
        evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), data);
    }

    @Override
    public void onRewardedVideoAdClosed(String data) {
        evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), data);
    }

    @Override
    public void onAdShown(String data) {
        evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), data);
    }

    @Override
    public void onInterstitialAdClicked(String data) {
        evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), data);
    }

    @Override
    public void onInterstitialAdClosed(String data) {
        evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), data);
    }

    @Override
    public void onOpen(String data) {
        // The incoming data is discarded and an empty payload is sent; the same holds for
        // onComplete and onCancel.
        evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), "");
    }

    @Override
    public void onComplete(String data) {
        evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), "");
    }

    @Override
    public void onCancel(String data) {
        evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), "");
    }

    @Override
    public boolean onProducts(List<ProductInfo> data) {
        // The whole list is serialized to a JSON array string and then escaped inside evaluate
        // like any other payload.
        return evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), GsonHolder.getGson().toJson(data));
    }

    @Override
    public boolean onPurchases(List<OrderInfo> data) {
        return evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), GsonHolder.getGson().toJson(data));
    }

    @Override
    public boolean onSubscriptionProducts(List<ProductInfo> data) {
        return evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), GsonHolder.getGson().toJson(data));
    }

    @Override
    public boolean onSubscriptions(List<SubscriptionInfo> data) {
        return evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), GsonHolder.getGson().toJson(data));
    }

    @Override
    public boolean onTextResult(String data) {
        return evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), data);
    }

    @Override
    public boolean onTextCheck(String data) {
        return evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), data);
    }

    @Override
    public boolean onTextSend(String data) {
        return evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), data);
    }

}
