/*
 * Implementations react to shown, closed, completed and clicked icons, each receiving a string
 * left for them to parse.
 */
package OGCXIDz_ralsatra;

/** The game's listener for cross-promo icon events; each event comes as the icon's JSON. */
public interface CrossPromoIconListener {
    void onIconShown(String json);

    void onIconClosed(String json);

    void onIconCompleted(String json);

    void onIconClicked(String json);
}
