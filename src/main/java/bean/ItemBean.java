/*
 * The redeem shop item as the game sees it: a numeric id, a name and a value string.
 */
package bean;

/** What the game gets of the redeem shop's items. */
public class ItemBean {
    public static class Item {
        public int id;
        public String name;
        public String value;
    }
}
