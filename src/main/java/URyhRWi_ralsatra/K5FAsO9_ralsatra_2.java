package URyhRWi_ralsatra;

import android.content.Context;

import crypt_ralsatra.StringCrypt;

public abstract class K5FAsO9_ralsatra_2 extends BaseAd {

    private renriTia_2 listener;

    private static String keyPrefix = StringCrypt.decode(new byte[]{}, "");
    @Override
    String getKeyPrefix() {
        return keyPrefix + super.placement;
    }

    public K5FAsO9_ralsatra_2(final Context context, final String placement) {
        super(context, placement);
        super.setAdType(StringCrypt.decode(new byte[]{}, ""));
    }

    public renriTia_2 FRqXyc8_ralsatra() {
        return this.listener;
    }

    public void K5FAsO9_ralsatra(renriTia_2 listener) {
        this.listener = listener;
    }

    public boolean Qvjmt7D_ralsatra() {
        return A4vB02N_ralsatra() && !super.isLimited();
    }

    public abstract boolean A4vB02N_ralsatra();

    public abstract void showAd(String network);
}
