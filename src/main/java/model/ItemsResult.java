/*
 * ApiResponse whose payload is ItemsData; code sits beside it, and each Item carries an id, name,
 * value and type.
 */
package model;

import java.util.List;

/** The redeem shop's items from the server: code 0 and the items, else the message. */
public class ItemsResult extends brareRel.ApiResponse<ItemsResult.ItemsData> {
    public int code;

    public static class ItemsData {
        public List<Item> items;
    }

    public static class Item {
        public int id;
        public String name;
        public String value;
        public int type;
    }
}
