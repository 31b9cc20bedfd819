package bridge;

import core.AdBridgeBase;
import core.GameContext;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.D0tz3qd_ralsatra_2;
import com.appsflyer.DXB3WvD_ralsatra_2;
import com.appsflyer.GarsaNo_2;
import com.appsflyer.velriMex_2;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Cocos2dxEvalBridge extends AdBridgeBase {

    private final String fallbackTarget = codec.StringCipher.decrypt(new byte[]{}, "");
    private final String primaryTarget = codec.StringCipher.decrypt(new byte[]{}, "");

    // Picks the script prefix: primary when the code is 1, else the override if set, else the fallback.
    private String resolveTarget() {
        if(GameContext.getInstance().getCode() == 1){
            return primaryTarget;
        }
        else if (!TextUtils.isEmpty(GameContext.getInstance().getOverrideTarget())) {
            return GameContext.getInstance().getOverrideTarget();
        } else {
            return fallbackTarget;
        }
    }

    // Builds a script from the two arguments and evaluates it on the GL thread.
    @Override
    protected boolean evaluate(String what, String data) {
        if (!GameContext.getInstance().initialized) {
            Log.e(codec.StringCipher.decrypt(new byte[]{}, ""), codec.StringCipher.decrypt(new byte[]{}, ""));
            return false;
        }
        final String script = resolveTarget() + codec.StringCipher.decrypt(new byte[]{}, "") + what + codec.StringCipher.decrypt(new byte[]{}, "") + data + codec.StringCipher.decrypt(new byte[]{}, "");
        if (GameContext.getInstance().getActivity() instanceof Cocos2dxActivity) {
            ((Cocos2dxActivity) GameContext.getInstance().getActivity()).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString(script);
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public void onLoad() {
        evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), codec.StringCipher.decrypt(new byte[]{}, ""));
    }

    @Override
    public void onStatus(String status) {
        evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), "" + status);
    }

    @Override
    public boolean onFlag(boolean status) {
        return evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), "" + status);
    }

    @Override
    public boolean onResult(String data) {
        return evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), data);
    }

    @Override
    public void onMessage(String message) {
        evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), message);
    }

    @Override
    public void onError(String error) {
        evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), error);
    }

    @Override
    public void onReward(String data) {
        evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), data);
    }

    @Override
    public void onRewardedVideoAdClosed(String data) {
        evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), data);
    }

    @Override
    public void onShow(String data) {
        evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), data);
    }

    @Override
    public void onInterstitialAdClicked(String data) {
        evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), data);
    }

    @Override
    public void onClose(String data) {
        evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), data);
    }

    @Override
    public void onOpen(String data) {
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
    public boolean onDataList(List<GarsaNo_2> data) {
        return evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), velriMex_2.BrivaNor().toJson(data));
    }

    @Override
    public boolean onItemList(List<D0tz3qd_ralsatra_2> data) {
        return evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), velriMex_2.BrivaNor().toJson(data));
    }

    @Override
    public boolean onEventList(List<GarsaNo_2> data) {
        return evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), velriMex_2.BrivaNor().toJson(data));
    }

    @Override
    public boolean onSessionList(List<DXB3WvD_ralsatra_2> data) {
        return evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), velriMex_2.BrivaNor().toJson(data));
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
