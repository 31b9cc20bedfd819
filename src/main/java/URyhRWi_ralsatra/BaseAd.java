/*
 * Tracks how often one ad placement has been shown, against two caps: a per-loop cap whose count
 * lives only in memory, and a total cap whose count is saved through PrefsStore under the key from
 * the subclass's getKeyPrefix. recordShow raises both counts and saves the total, isLimited and
 * isNearLimit compare the counts with the caps, and reset clears both and saves. A cap of zero or
 * below turns that check off.
 */
package URyhRWi_ralsatra;

import android.content.Context;
import android.util.Log;

import crypt_ralsatra.StringCrypt;
import prefs_ralsatra.PrefsStore;

public abstract class BaseAd {
    private final String TAG = StringCrypt.decode(new byte[]{}, "");
    private Context context;
    /**
     * Starts at -1 so the total check is off until setTotalLimit gives a positive value; loopLimit
     * works the same way.
     */
    private int totalLimit = -1;
    private int loopLimit = -1;
    /**
     * Never saved, so every new instance starts the loop count at zero while the total count
     * carries over.
     */
    private int loopCount = 0;
    private int totalCount = 0;
    protected String placement = "";
    private String network = "";
    private String unitId = "";
    private String adType = "";

    abstract String getKeyPrefix();

    public BaseAd(final Context context, final String placement) {
        this.context = context;
        this.placement = placement;
        // getKeyPrefix runs before the subclass constructor body, so the subclasses shown depend
        // on placement being set on the line above; with no stored value the count starts at 0.
        this.totalCount = PrefsStore.getByKey(context, getKeyPrefix(), 0);
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }


    public String getUnitId() {
        return this.unitId;
    }


    public String getPlacement() {
        return this.placement;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getNetwork() {
        return this.network;
    }

    protected void setAdType(String adType) {
        this.adType = adType;
    }

    private void saveCounts() {
        PrefsStore.putAndCommitKey(this.context, getKeyPrefix(), this.totalCount);
    }

    public boolean isLimited() {
        // With loopLimit 3 and loopCount 3, loopReached is true; either cap being reached blocks
        // the ad.
        boolean loopReached = (this.loopLimit > 0 && loopCount >= this.loopLimit);
        boolean totalReached = (this.totalLimit > 0 && totalCount >= this.totalLimit);
        boolean limited = loopReached || totalReached;
        Log.v(TAG, StringCrypt.decode(new byte[]{}, "") + adType
                + StringCrypt.decode(new byte[]{}, "") + placement
                + StringCrypt.decode(new byte[]{}, "") + limited
                + StringCrypt.decode(new byte[]{}, "") + loopCount
                + StringCrypt.decode(new byte[]{}, "") + loopLimit
                + StringCrypt.decode(new byte[]{}, "") + totalCount
                + StringCrypt.decode(new byte[]{}, "") + totalLimit);
        return limited;
    }


    public boolean isNearLimit() {

        // True one show before a cap: with totalLimit 5 and totalCount 4 it returns true, and with
        // a limit of 1 it is true from the start.
        boolean loopReached = (this.loopLimit > 0 && loopCount >= (this.loopLimit - 1));
        boolean totalReached = (this.totalLimit > 0 && totalCount >= (this.totalLimit - 1));
        boolean limited = loopReached || totalReached;
        Log.v(TAG, placement + StringCrypt.decode(new byte[]{}, "") + limited);
        return limited;
    }

    public void reset() {
        this.loopCount = 0;
        this.totalCount = 0;
        saveCounts();
    }

    public void resetLoopCount() {
        this.loopCount = 0;
    }

    public void setTotalLimit(int totalLimit) {
        this.totalLimit = totalLimit;
    }

    /**
     * Despite its name, this sets the loop cap, not the loop count.
     */
    public void setLoopCount(int loopLimit) {
        this.loopLimit = loopLimit;
    }

    /**
     * Subclasses call this after each show; it saves only the total count.
     */
    protected void recordShow() {
        this.loopCount++;
        this.totalCount++;
        saveCounts();
    }


}
