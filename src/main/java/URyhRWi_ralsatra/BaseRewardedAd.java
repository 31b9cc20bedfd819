/*
 * Base for rewarded ads, built the same way as the full-screen base: one listener, a per-placement
 * storage key and readiness that combines checkReady with the BaseAd caps. getListener and
 * getRewardedListener return the same field.
 */
package URyhRWi_ralsatra;

import android.content.Context;

import crypt_ralsatra.StringCrypt;

public abstract class BaseRewardedAd extends BaseAd {
    private RewardedAdListener listener;

    private static String keyPrefix = StringCrypt.decode(new byte[]{}, "");
    @Override
    String getKeyPrefix() {
        // Prefix plus placement gives each placement its own saved total.
        return keyPrefix + super.placement;
    }

    public BaseRewardedAd(final Context context, final String placement) {
        super(context, placement);
        super.setAdType(StringCrypt.decode(new byte[]{}, ""));
    }

    public void setListener(RewardedAdListener listener) {
        this.listener = listener;
    }

    public RewardedAdListener getListener() {
        return this.listener;
    }

    public RewardedAdListener getRewardedListener() {
        return this.listener;
    }

    public boolean isReady() {
        // Also false once a cap is reached, even when checkReady passes.
        return checkReady() && !super.isLimited();
    }

    public abstract boolean checkReady();

    public abstract void showAd(String network);
}
