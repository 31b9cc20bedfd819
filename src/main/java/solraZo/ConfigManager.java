/*
 * Keeps one shared copy of two configuration objects, taken from a server reply or read back from
 * two files, and hands parts of it to other SDK components. handleResponse updates the in-memory
 * remote and cached configs from a reply, decodes the cached payload, then pushes event mappings
 * and several JSON sections to SdkConfig, AdjustWrapper and AdFacade. saveFromJson writes raw
 * reply JSON to the two files but leaves the in-memory fields alone. The getters fill each field
 * lazily from its file while it is null, and the typed lookups read the fPQThCI_ralsatra map with
 * caller-supplied defaults.
 */
package solraZo;

import ZalteRia.ConfigReply;
import ZalteRia.ConfigBeans.SavedConfig;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.SdkContext;
import com.appsflyer.GsonHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class ConfigManager {
    private static String TAG = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    /**
     * Created eagerly, so every caller shares the same fields through getInstance.
     */
    private static final ConfigManager INSTANCE = new ConfigManager();
    // the files that the remote config and the cached config are saved to and loaded from
    private static final String REMOTE_FILE = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    private static final String CACHED_FILE = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    /**
     * Null means not yet known: getRemoteConfig loads it from REMOTE_FILE, and handleResponse
     * replaces it whenever a reply carries K2LuMOA_ralsatra. Once set, it is never reset to null,
     * so a later file write is not read back in this process.
     */
    private SavedConfig remoteConfig = null;
    /**
     * Same lazy-fill and overwrite rule as remoteConfig, backed by CACHED_FILE.
     */
    private ConfigReply.CachedConfig cachedConfig = null;
    /**
     * Starts empty and is replaced only by a non-empty decode result, so a failed decode keeps the
     * previous text.
     */
    private String decodedConfig = "";

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * A reply with null data returns at once, so nothing is updated or pushed downstream.
     * Otherwise the fields are updated first and then read back through getRemoteConfig, so the
     * dispatch blocks see the newest config.
     */
    public void handleResponse(ConfigReply response) {
        if (response.data == null) {
            return;
        }
        ConfigReply.Data data = (ConfigReply.Data) response.data;
        if (data.K2LuMOA_ralsatra != null) {
            // The new bean copies two fields from the reply and lives only in memory; it is not
            // written to REMOTE_FILE here.
            SavedConfig bean  = new SavedConfig();
            bean.K2LuMOA_ralsatra = data.K2LuMOA_ralsatra;
            bean.NucV72A_ralsatra = data.lOL3liL_ralsatra;

            remoteConfig =  bean;
        } 
        if (data.mzzbaAy_ralsatra != null) {
            // Replaced only when both fields are non-empty, the same rule loadCachedConfig
            // applies; otherwise a value from an earlier reply stays.
            if (!TextUtils.isEmpty(data.mzzbaAy_ralsatra.NucV72A_ralsatra) && !TextUtils.isEmpty(data.mzzbaAy_ralsatra.jxtNOTn_ralsatra))
                cachedConfig = data.mzzbaAy_ralsatra;
        }
        // Reads the field directly rather than getCachedConfig, so CACHED_FILE is not consulted
        // here, but a cached config from an earlier reply is decoded again.
        if (cachedConfig != null && !TextUtils.isEmpty(cachedConfig.jxtNOTn_ralsatra)) {
            String decoded = obriRel.AppUtils.decompressBase64(cachedConfig.jxtNOTn_ralsatra);
            if (!TextUtils.isEmpty(decoded)) {
                decodedConfig = decoded;
                if (rallaZo.SystemInfo.isDebuggable(SdkContext.getContext())) {
                    Log.v(TAG, decodedConfig);
                }
            }
        }

        // If this reply had no K2LuMOA_ralsatra and the field is still null, this falls back to
        // whatever saveFromJson last wrote to REMOTE_FILE.
        SavedConfig cfgBean = getRemoteConfig();

        // A non-empty XaZjeeo_ralsatra is serialized to JSON and saved; in every other case an
        // empty string is saved instead, so the previous value does not persist.
        if (cfgBean != null && cfgBean.K2LuMOA_ralsatra != null && cfgBean.K2LuMOA_ralsatra.XaZjeeo_ralsatra != null && !cfgBean.K2LuMOA_ralsatra.XaZjeeo_ralsatra.isEmpty()) {
            String extraJson = GsonHolder.getGson().toJson(cfgBean.K2LuMOA_ralsatra.XaZjeeo_ralsatra);
            telleVio.SdkConfig.getInstance().saveConfig(extraJson);
        } else {
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            telleVio.SdkConfig.getInstance().saveConfigUnchecked("");
        }
        if (cfgBean != null && cfgBean.K2LuMOA_ralsatra != null && cfgBean.K2LuMOA_ralsatra.Y0jKhSL_ralsatra != null && !cfgBean.K2LuMOA_ralsatra.Y0jKhSL_ralsatra.isEmpty()) {
            try {
                // Maps each outer key to one fixed entry of its inner map; for example, {"a": {k:
                // "x"}} becomes {"a": "x"}, and a missing inner entry stores null. Any exception
                // inside discards the whole mapping, and nothing is sent.
                Iterator<Map.Entry<String, Map<String, String>>> iterator = cfgBean.K2LuMOA_ralsatra.Y0jKhSL_ralsatra.entrySet().iterator();
                Map<String, String> params = new HashMap<>();
                while (iterator.hasNext()) {
                    Map.Entry<String, Map<String, String>> entry = iterator.next();
                    String eventName = entry.getKey();
                    String eventType = entry.getValue().get(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                    params.put(eventName, eventType);
                }
                // An empty result is not passed on, so AdjustWrapper keeps whatever it held
                // before.
                if (!params.isEmpty()) {
                    com.appsflyer.AdjustWrapper.setConversionData(params);
                }
            } catch (Exception e) {}
        }

        // This block and the next two follow one pattern: a non-empty section is serialized to
        // JSON and passed to its own AdFacade method. A missing or empty section only logs, so
        // AdFacade is not called for it.
        if (cfgBean != null && cfgBean.K2LuMOA_ralsatra != null && cfgBean.K2LuMOA_ralsatra.ElXvpR9_ralsatra != null && !cfgBean.K2LuMOA_ralsatra.ElXvpR9_ralsatra.isEmpty()) {
            String admob = GsonHolder.getGson().toJson(cfgBean.K2LuMOA_ralsatra.ElXvpR9_ralsatra);
            VelreVel.AdFacade.getInstance().processFirstConfig(admob);
        } else {
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        }

        if (cfgBean != null && cfgBean.K2LuMOA_ralsatra != null && cfgBean.K2LuMOA_ralsatra.ztGBADl_ralsatra != null && !cfgBean.K2LuMOA_ralsatra.ztGBADl_ralsatra.isEmpty()) {
            String admob = GsonHolder.getGson().toJson(cfgBean.K2LuMOA_ralsatra.ztGBADl_ralsatra);
            VelreVel.AdFacade.getInstance().processSecondConfig(admob);
        } else {
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        }

        if (cfgBean != null && cfgBean.K2LuMOA_ralsatra != null && cfgBean.K2LuMOA_ralsatra.p8Jw7C1_ralsatra != null && !cfgBean.K2LuMOA_ralsatra.p8Jw7C1_ralsatra.isEmpty()) {
            String admob = GsonHolder.getGson().toJson(cfgBean.K2LuMOA_ralsatra.p8Jw7C1_ralsatra);
            VelreVel.AdFacade.getInstance().processThirdConfig(admob);
        } else {
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        }
    }
    /**
     * If the outer parse or the key1 lookup fails, nothing is saved. The two inner blocks are
     * independent, so a failure in the first still lets the second run.
     */
    public void saveFromJson(String json) {
        try {
            String key1 = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
            JSONObject jsonObject = new JSONObject(json).getJSONObject(key1);
            try {
                String key3 = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
                String key4 = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
                String key5 = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
                String key6 = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
                // Repacks the object under key5 and the string under key4 into a new object keyed
                // key3 and key6. It is written only when that string is non-empty.
                if (jsonObject.has(key5) && jsonObject.has(key4)) {
                    JSONObject dataObject = jsonObject.getJSONObject(key5);
                    String value = jsonObject.getString(key4);
                    if (!TextUtils.isEmpty(value)) {
                        JSONObject saveJ = new JSONObject();
                        saveJ.put(key3, dataObject);
                        saveJ.put(key6, value);

                        String saveJStr = saveJ.toString();
                        if (!TextUtils.isEmpty(saveJStr)) {
                            obriRel.AppUtils.saveFile(SdkContext.getContext(), REMOTE_FILE, saveJStr, true);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                String key5 = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
                String key6 = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
                String key7 = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");

                // Reassigning jsonObject is harmless because this block is its last use. The key5
                // child is saved unchanged, but only when it has key6 and a non-empty key7.
                if (jsonObject.has(key5)) {
                    jsonObject = jsonObject.getJSONObject(key5);
                    if (jsonObject.has(key6) && jsonObject.has(key7)) {
                        String value = jsonObject.getString(key7);
                        if (!TextUtils.isEmpty(value)) {
                            String saveJStr = jsonObject.toString();
                            if (!TextUtils.isEmpty(saveJStr)) {
                                obriRel.AppUtils.saveFile(SdkContext.getContext(), CACHED_FILE, saveJStr, true);
                            }
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }





    /**
     * When the file is missing or fails the load checks, this returns null and attempts the load
     * again on every call.
     */
    public SavedConfig getRemoteConfig() {
        if (remoteConfig == null) {
            remoteConfig = loadRemoteConfig();
        }
        return remoteConfig;
    }

    public ConfigReply.CachedConfig getCachedConfig() {
        if (cachedConfig == null) {
            cachedConfig = loadCachedConfig();
        }
        return cachedConfig;
    }

    /**
     * Returns 0.0f when any level of the chain is missing. getRemoteConfig is called first so that
     * the field is filled before it is read directly.
     */
    public float getScale() {
        if (getRemoteConfig() != null && remoteConfig.K2LuMOA_ralsatra != null) {
            if (remoteConfig.K2LuMOA_ralsatra.crmyvqi_ralsatra != null) {
                return remoteConfig.K2LuMOA_ralsatra.crmyvqi_ralsatra.BdYTGxW_ralsatra;
            }
        }
        return 0.0f;
    }

    private SavedConfig loadRemoteConfig() {
        String remoteJson = obriRel.AppUtils.loadFile(SdkContext.getContext(), REMOTE_FILE, true);
        if (!TextUtils.isEmpty(remoteJson)) {
            SavedConfig remoteConfig = GsonHolder.getGson().fromJson(remoteJson, SavedConfig.class);
            // A parsed object without K2LuMOA_ralsatra counts as absent, so the caller gets null.
            if (remoteConfig != null && remoteConfig.K2LuMOA_ralsatra != null) {
                return remoteConfig;
            }
        }
        return null;
    }

    private ConfigReply.CachedConfig loadCachedConfig() {
        String encodedJson = obriRel.AppUtils.loadFile(SdkContext.getContext(), CACHED_FILE, true);
        if (!TextUtils.isEmpty(encodedJson)) {
            ConfigReply.CachedConfig config = GsonHolder.getGson().fromJson(encodedJson, ConfigReply.CachedConfig.class);
            if (config != null) {
                // Both fields must be non-empty, matching the check handleResponse makes before
                // accepting a reply's cached config.
                if (!TextUtils.isEmpty(config.NucV72A_ralsatra) && !TextUtils.isEmpty(config.jxtNOTn_ralsatra)) {
                    return config;
                }
            }
        }
        return null;
    }

    /**
     * Returns false when the key is absent or its value cannot be read as true.
     */
    public boolean getEnableFunc(String key) {
        return getBooleanValue(key, false);
    }
    /**
     * Looks up the key in the fPQThCI_ralsatra map of the remote config. An absent key logs the
     * key and returns nullValue.
     */
    public boolean getBooleanValue(String key,boolean nullValue){
        SavedConfig cfgBean = getRemoteConfig();
        Map<String, Object> map = null;
        if (cfgBean != null && cfgBean.K2LuMOA_ralsatra != null && cfgBean.K2LuMOA_ralsatra.fPQThCI_ralsatra != null) {
            map = cfgBean.K2LuMOA_ralsatra.fPQThCI_ralsatra;
        }
        if (map != null && map.containsKey(key)) {
            String value = map.get(key).toString();
            // "true"/"false" are read as booleans, anything else as a number where 1 means true
            if ("true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value)) {
                return Boolean.parseBoolean(value);
            }
            try {
                // "TRUE" returns true, and "1" or "1.0" also return true. "0" or "2" fall through
                // to nullValue rather than false, and a non-numeric string prints its stack trace
                // and then returns nullValue.
                if (Double.parseDouble(value) == 1) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + key);
        }
        return nullValue;
    }

    /**
     * Uses the same map as getBooleanValue. For example, "2.5" gives 2.5f, while "true" or "abc"
     * fail to parse and return defValue.
     */
    public float getNumberValue(String key,float defValue) {
        SavedConfig cfgBean = getRemoteConfig();
        Map<String, Object> map = null;
        if (cfgBean != null && cfgBean.K2LuMOA_ralsatra != null && cfgBean.K2LuMOA_ralsatra.fPQThCI_ralsatra != null) {
            map = cfgBean.K2LuMOA_ralsatra.fPQThCI_ralsatra;
        }
        if (map != null && map.containsKey(key)) {
            String value = map.get(key).toString();
            try {
                return Float.parseFloat(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + key);
        }
        return defValue;
    }

    /**
     * A non-string value is returned through its toString, so numbers and booleans come back as
     * text.
     */
    public String getStringValue(String key,String defValue) {
        SavedConfig cfgBean = getRemoteConfig();
        Map<String, Object> map = null;
        if (cfgBean != null && cfgBean.K2LuMOA_ralsatra != null && cfgBean.K2LuMOA_ralsatra.fPQThCI_ralsatra != null) {
            map = cfgBean.K2LuMOA_ralsatra.fPQThCI_ralsatra;
        }
        if (map != null && map.containsKey(key)) {
            try {
                return map.get(key).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + key);
        }
        return defValue;
    }

    /**
     * Prefers cMBB8jk_ralsatra, then sCibOaL_ralsatra, then null. The held map itself is returned,
     * so any change a caller makes to it alters the shared config.
     */
    public Map<String,Object> getParameters() {
        SavedConfig cfgBean = getRemoteConfig();
        if (cfgBean != null && cfgBean.K2LuMOA_ralsatra != null ) {
            if (cfgBean.K2LuMOA_ralsatra.cMBB8jk_ralsatra != null )
                return cfgBean.K2LuMOA_ralsatra.cMBB8jk_ralsatra;
            if (cfgBean.K2LuMOA_ralsatra.sCibOaL_ralsatra != null )
                return cfgBean.K2LuMOA_ralsatra.sCibOaL_ralsatra;
        }
        return null;
    }
}
