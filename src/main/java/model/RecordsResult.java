/*
 * ApiResponse whose payload is a list of Entry. Each entry reuses ItemsResult.Item for the
 * redeemed item and keeps an order number, time, status and a Detail holding only a remark.
 */
package model;

import java.util.List;

/** The user's redeem orders from the server: code 0 and the records, else the message. */
public class RecordsResult extends brareRel.ApiResponse<List<RecordsResult.Entry>> {
    public int code;

    public static class Entry {
        public long id;
        public ItemsResult.Item item;
        public String orderNo;
        public long time;
        public int status;
        public Detail detail;
    }

    public static class Detail {
        public String remark;
    }
}
