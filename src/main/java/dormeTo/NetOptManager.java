package dormeTo;

import LannoRa.SdkBridge;

import android.text.TextUtils;
import android.util.Log;

import bKzzXG0_ralsatra.LoginReply;

import com.appsflyer.SdkContext;
import com.appsflyer.GsonHolder;
import com.appsflyer.netopt.netopt.NetOptCtrl;

import rallaZo.AdLogger;

import org.json.JSONObject;

public class NetOptManager {
    private static final NetOptManager INSTANCE = new NetOptManager();
    // the prefs key that the switch's state is kept under across restarts
    private static final String STATE_KEY = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    private boolean initialized = false;

    public static NetOptManager getInstance() {
        return INSTANCE;
    }

    // 当前配置
    public LoginReply.NetOptOptions config = null;
    public boolean lastEnabled = false;

    // ============================================================================
    // 核心接口
    // ============================================================================

    /**
     * 应用配置
     */
    public void applyConfig(LoginReply.NetOptOptions newConfig, JSONObject rawJson) {
        // 1. 保存到内存
        if (config == null) {
            config = newConfig;
        } else {
            config.merge(newConfig, rawJson);
        }
        if (config == null) {
            return;
        }

        // 2. 按启用状态设置对应取值
        String cacheValue = config.R1O6y6i_ralsatra ? K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") : K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
        AdLogger.logEvent(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), cacheValue,true);

        // 3. 策略变更检测与处理
        if (config.R1O6y6i_ralsatra != lastEnabled){
            if (com.appsflyer.FeatureFlags.isNetOptEnabled()) {
                if (config.R1O6y6i_ralsatra && netOptConfig()!=null){
                    NetOptCtrl.getInstance().setNetOptConfig(GsonHolder.getGson().toJson(netOptConfig()),uid()+"");
                } else {
                    Log.v(TAG,K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                    NetOptCtrl.getInstance().setNetOptConfig("", uid()+"");
                }
            }
            String value = config.R1O6y6i_ralsatra ? K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") : K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
            AdLogger.logEvent(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), value, true);

            LannoRa.TrackingProxy.getInstance().onNetOptEnabled(config.R1O6y6i_ralsatra);

            // 状态持久化
            obriRel.AppUtils.putAndCommitKey(SdkContext.getContext(), STATE_KEY, config.R1O6y6i_ralsatra);

        } else {
            // 状态未变更
            if (!config.R1O6y6i_ralsatra && !initialized && cachedEnabled) {
                // 关闭状态且此前读取到启用时，重新设置取值
                String value = config.R1O6y6i_ralsatra ? K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") : K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
                AdLogger.logEvent(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), value, true);
                LannoRa.TrackingProxy.getInstance().onNetOptEnabled(config.R1O6y6i_ralsatra);
            }

            // 关闭状态时传递空配置
            if (!config.R1O6y6i_ralsatra && com.appsflyer.FeatureFlags.isNetOptEnabled()) {
                Log.v(TAG,K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                NetOptCtrl.getInstance().setNetOptConfig("", uid()+"");
            }
        }
        lastEnabled = config.R1O6y6i_ralsatra;
        // 4. 初始化标记
        if (!initialized) {
            obriRel.AppUtils.putAndCommitKey(SdkContext.getContext(), STATE_KEY, config.R1O6y6i_ralsatra);
            initialized = true;
        }


        if (isNetOptEnabled()){
            GarmeTra.EventTracker.logEvent(SdkContext.getContext(), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        }
    }

    // Fallback策略
    private boolean cachedEnabled = false;

    /**
     * Takes the net-opt options of a login reply, with their own JSON object from its body; a reply without
     * them leaves the switch as it is.
     */
    public void applyLogin(LoginReply login, String body) {
        if (login.data != null && login.data.options != null) {
            applyConfig(login.data.options, LoginReply.rawOptions(body));
        }
    }


    /**
     * 设置extra
     */
    public void setExtra(String extra) {
        if (!TextUtils.isEmpty(extra)) {
            this.extra = extra;
            Log.v(TAG,K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")+extra);
            LannoRa.TrackingProxy.getInstance().onNetOptExtra(extra);
        }
    }

    /**
     * Fallback初始化
     */
    public void initFallback() {
        if (config == null && SdkBridge.getInstance().scriptReady) {
            boolean fallbackEnabled = isNetOptEnabled();
            AdLogger.logEvent(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), fallbackEnabled ? K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{80}, "") : K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{6}, ""), true);
            LannoRa.TrackingProxy.getInstance().onNetOptEnabled(fallbackEnabled);
        }
    }

    // ============================================================================
    // 工具方法
    // ============================================================================

    /**
     * 检查AdId可用性
     */
    private boolean isAdIdAvailable() {
        String adId = com.appsflyer.AdjustWrapper.getAdId();
        Log.v(TAG,K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")+adId);
        return !TextUtils.isEmpty(adId);
    }

    /**
     * 获取NetOpt是否启用状态
     */
    public boolean isNetOptEnabled() {
        if (config != null) {
            return (lastEnabled || config.R1O6y6i_ralsatra);
        }

        if (!EvdeRel.AdIdReadiness.getInstance().isReady()) {
            return lastEnabled;
        }

        boolean adIdAvailable = isAdIdAvailable();
        boolean storedEnabled = obriRel.AppUtils.getByKey(SdkContext.getContext(), STATE_KEY, adIdAvailable);
        if (storedEnabled){
            cachedEnabled = storedEnabled;
        }
        return storedEnabled;
    }

    /**
     * 获取当前extra值
     */
    public String getExtra() {
        return extra;
    }

    private static String TAG = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    public String extra;

    public float getWeight() {
        return 100;
    }

    // the config handed to the net-opt module and the user it runs for: the old SDK's remote config and login
    protected Object netOptConfig() {
        return RemoteConfig.getInstance().getValues();
    }

    protected long uid() {
        return UserSession.getInstance().getUid();
    }
}
