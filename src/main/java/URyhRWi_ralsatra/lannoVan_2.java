package URyhRWi_ralsatra;

import android.content.Context;

import crypt_ralsatra.StringCrypt;

public abstract class lannoVan_2 extends BaseAd {
    private UBC16k5_ralsatra_2 listener;

    private static String keyPrefix = StringCrypt.decode(new byte[]{}, "");
    @Override
    String getKeyPrefix() {
        return keyPrefix + super.placement;
    }

    public lannoVan_2(final Context context, final String placement) {
        super(context, placement);
        super.setAdType(StringCrypt.decode(new byte[]{}, ""));
    }

    public void K5FAsO9_ralsatra(UBC16k5_ralsatra_2 listener) {
        this.listener = listener;
    }

    public UBC16k5_ralsatra_2 LanmeVio() {
        return this.listener;
    }

    public UBC16k5_ralsatra_2 pvMj4FA_ralsatra() {
        return this.listener;
    }

    public boolean Qvjmt7D_ralsatra() {
        return ayLQEAa_ralsatra() && !super.isLimited();
    }

    public abstract boolean ayLQEAa_ralsatra();

    public abstract void miveVan(String network);
}
