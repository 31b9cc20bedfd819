package ads;

import android.text.TextUtils;
import android.util.Log;

import com.spin.ok.gp.utils.Error;

import org.json.JSONArray;
import org.json.JSONObject;

import codec.StringCodec;

/**
 * Builds at most one interactive placement and one icon placement from a JSON configuration and
 * starts them when AppState reports ads as enabled. Show and open requests are passed to the spin
 * manager, but only after the matching placement's canShow check, so its limits can block a
 * display. The interactive placement is told it opened from the spin listener set up in init. The
 * icon placement is told right after showIconAt returns. The Fenreria calls go straight to that
 * manager and skip the placements.
 */
public class AdsManager {
    private final String TAG = StringCodec.decode(new byte[]{}, "");
    private static final AdsManager instance = new AdsManager();

    /**
     * Both stay null until loadConfig meets a matching type. While a placement is null, show and
     * open calls skip the canShow gate.
     */
    private placement.InteractivePlacement interactiveAd = null;
    private placement.IconPlacement iconAd = null;

    public static AdsManager getInstance() {
        return instance;
    }

    private boolean isAdsEnabled() {
        return app.AppState.isAdsEnabled();
    }

    public void init() {
        // Of all the listener callbacks, only onInteractiveOpen does anything. Without init,
        // interactiveAd.onOpened is never reached, so its limits do not count interactive opens.
        BrivaNor.SpinManager.getInstance().setListener(new BrivaNor.AdCallback() {
            @Override
            public void onInitSuccess() {

            }

            @Override
            public void onInitFailed(Error error) {

            }

            @Override
            public void onOfferWallOpen(String placement) {

            }

            @Override
            public void onOfferWallOpenFailed(String placement, Error error) {

            }

            @Override
            public void onOfferWallClose(String placement) {

            }

            @Override
            public void onInteractiveOpen(String placement) {
                if (interactiveAd != null) {
                    interactiveAd.onOpened();
                }
            }

            @Override
            public void onInteractiveOpenFailed(String placement, Error error) {

            }

            @Override
            public void onInteractiveClose(String placement) {

            }

            @Override
            public void onIconLoadFailed(String placement, Error error) {

            }

            @Override
            public void onIconReady(String placement) {

            }

            @Override
            public void onIconShowFailed(String placement, Error error) {

            }

            @Override
            public void onIconClick(String placement) {

            }
        });
    }

    // Each entry holds a type and two numeric limits; missing or unparsable limits stay -1
    public void loadConfig(JSONArray arr) {
        Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
        if (arr != null && arr.length() > 0) {
            for (int i = 0; i < arr.length(); i++) {
                // optJSONObject gives null for an entry that is not an object. The following opt
                // call then throws, the outer catch swallows it, and the entry keeps its default
                // type and both limits at -1.
                JSONObject obj = arr.optJSONObject(i);
                String type = StringCodec.decode(new byte[]{}, "");
                int optimalCeiling = -1;
                int targetCap = -1;

                try {
                    Object value = obj.opt(StringCodec.decode(new byte[]{}, ""));
                    if (value != null) {
                        type = value.toString();
                    }

                    value = obj.opt(StringCodec.decode(new byte[]{}, ""));
                    if (value != null) {
                        String valueStr =  value.toString();
                        try {
                            // The value is parsed as a double and cast, which truncates toward
                            // zero. For example, 12.9 or "12.9" becomes 12, and -0.5 becomes 0.
                            // Text that is not numeric leaves -1 in place.
                            optimalCeiling = (int) Double.parseDouble(valueStr);
                        } catch (Exception e) {}
                    }

                    value = obj.opt(StringCodec.decode(new byte[]{}, ""));
                    if (value != null) {
                        String valueStr =  value.toString();
                        try {
                            targetCap = (int) Double.parseDouble(valueStr);
                        } catch (Exception e) {}
                    }

                    Log.v(TAG, StringCodec.decode(new byte[]{}, "") + type + StringCodec.decode(new byte[]{19,87,84,15,67}, "") + optimalCeiling + StringCodec.decode(new byte[]{}, "") + targetCap);
                } catch (Exception e) {}

                // Each matching entry builds a new placement and replaces the field, so when
                // several entries share a type the last one wins.
                if (TextUtils.equals(type, StringCodec.decode(new byte[]{}, ""))) {
                    interactiveAd = new placement.InteractivePlacement(app.AppState.getContext(), type);
                    interactiveAd.setOptimalCeiling(optimalCeiling);
                    interactiveAd.setTargetCap(targetCap);
                }
                else if (TextUtils.equals(type, StringCodec.decode(new byte[]{}, ""))) {
                    iconAd = new placement.IconPlacement(app.AppState.getContext(), type);
                    iconAd.setOptimalCeiling(optimalCeiling);
                    iconAd.setTargetCap(targetCap);
                }
            }
        }

        // Starting happens once, after the loop. With a null or empty array, placements kept from
        // an earlier call are started again.
        if (isAdsEnabled()) {
            if (interactiveAd != null) {
                interactiveAd.start();
            }

            if (iconAd != null) {
                iconAd.start();
            }
        }
    }

    public void flatAdsShowIconAd(String position, int width, int height, int gravity, int offsetX) {
    }

    public void flatAdsHideIconAd(String position) {
    }

    /**
     * Despite the name, this shows the Fenreria interactive ad and passes the draggable flag
     * along.
     */
    public void fenreRiaShowIconAd(String position, int width, int height, int gravity, int offsetX, boolean draggable) {
        lordeZo.FenreriaAdManager.getInstance().showInteractiveAd(position, width, height, gravity, offsetX, draggable);
    }

    public void fenreRiaHideIconAd(String position) {
        lordeZo.FenreriaAdManager.getInstance().hideInteractiveAd(position);
    }

    // OkSpin
    public void okSpinLoadIconAd(String position) {
        BrivaNor.SpinManager.getInstance().loadIcon(position);
    }

    /**
     * Readiness is asked of the spin manager directly, with no canShow check, so an icon can be
     * ready yet still be refused by okSpinShowIconAd.
     */
    public boolean okSpinIsIconReady(String position) {
        return BrivaNor.SpinManager.getInstance().isIconReady(position);
    }

    public void okSpinShowIconAd(String position, int width, int height, int gravity, int offsetX) {
        // If the placement's limits refuse the show, the call returns quietly and the spin manager
        // is not contacted.
        if (iconAd != null && !iconAd.canShow()) {
            return;
        }

        BrivaNor.SpinManager.getInstance().showIconAt(position, width, height, gravity, offsetX);
        // The open is counted as soon as showIconAt returns. The interactive placement is counted
        // only when the listener reports onInteractiveOpen.
        if (iconAd != null) {
            iconAd.onOpened();
        }
    }

    public void okSpinHideIconAd(String position) {
        BrivaNor.SpinManager.getInstance().removeIcon(position);
    }

    public boolean okSpinIsInteractiveReady(String position) {
        return BrivaNor.SpinManager.getInstance().isInteractiveReady(position);
    }

    public void okSpinOpenInteractive(String position) {
        // This gate uses limits that are updated only through the listener callback, so it depends
        // on init having run.
        if (interactiveAd != null && !interactiveAd.canShow()) {
            return;
        }

        BrivaNor.SpinManager.getInstance().openInteractive(position);
    }
}
