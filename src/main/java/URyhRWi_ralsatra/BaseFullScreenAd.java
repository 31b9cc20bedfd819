/*
 * Base for full-screen ads that holds their listener and gates readiness on both the subclass's
 * own check and the BaseAd caps. Its saved show count is keyed by a shared decoded prefix plus the
 * placement, so each placement keeps a separate total.
 */
package URyhRWi_ralsatra;

import android.content.Context;

import crypt_ralsatra.StringCrypt;

public abstract class BaseFullScreenAd extends BaseAd {

    private FullScreenAdListener listener;

    private static String keyPrefix = StringCrypt.decode(new byte[]{}, "");
    @Override
    String getKeyPrefix() {
        return keyPrefix + super.placement;
    }

    public BaseFullScreenAd(final Context context, final String placement) {
        super(context, placement);
        super.setAdType(StringCrypt.decode(new byte[]{}, ""));
    }

    public FullScreenAdListener getListener() {
        return this.listener;
    }

    public void setListener(FullScreenAdListener listener) {
        this.listener = listener;
    }

    /**
     * Ready only when checkReady passes and neither cap is reached.
     */
    public boolean isReady() {
        return checkReady() && !super.isLimited();
    }

    public abstract boolean checkReady();

    public abstract void showAd(String network);
}
