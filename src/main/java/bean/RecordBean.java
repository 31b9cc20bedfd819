/*
 * A redeem order record for the game: its id, item id, type, order number, time, status text and
 * remark.
 */
package bean;

/** What the game gets of a redeem order record. */
public class RecordBean {
    public static class Entry {
        public long id;
        public int itemId;
        public String type;
        public String orderNo;
        public long time;
        public String statusText;
        public String remark;
    }
}
