/*
 * Fetches the shop's item list, places orders and fetches order records through
 * network.HttpClient, turns each JSON reply into bean objects, and forwards them as JSON to
 * LannoRa.TrackingProxy. Each public request method sends one request. When the reply body is
 * non-empty, it calls the matching private handler: requestItems calls handleItems, both
 * requestOrder overloads call reportResult, and requestRecords calls handleRecordList. handleItems
 * refills itemCache, and requestOrder later reads that cache by item id to label an order result
 * through typeOf. An order answered before any item list has arrived gets typeOf(null), which is
 * the fallback label.
 */
package rnOGWMQ_ralsatra;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.GsonHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RedeemShop implements events.EventListener {

    /**
     * Log tag for the error codes reported by handleItems and handleRecordList; it is decoded once
     * per instance from a hidden string.
     */
    public final String TAG = text.StringDecoder.decode(new byte[]{}, "");

    private static RedeemShop instance;
    /**
     * Full server items keyed by id, replaced as a whole by each non-empty item list. Both
     * requestOrder overloads read it when a reply arrives. If one list repeats an id, the last
     * entry wins.
     */
    private Map<Integer, model.ItemsResult.Item> itemCache = new HashMap<>();

    private RedeemShop() {

    }

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static RedeemShop getInstance() {
        if (instance == null) {
            instance = new RedeemShop();
        }
        return instance;
    }

    public void init() {

    }

    @Override
    public void onEvent(events.EventType event, Object userdata) {

    }

    /**
     * Parses the item reply. A non-zero code logs the server message and stops. A null data block
     * or a null or empty item list leaves both the cache and the listener untouched. Otherwise the
     * cache is rebuilt and the listener gets id, name and value for each item. For example, items
     * with ids 7 and 9 leave keys 7 and 9 in the cache and send a two-element JSON array to
     * onShopItems.
     */
    private void handleItems(String json) {
        model.ItemsResult ret = GsonHolder.getGson().fromJson(json, model.ItemsResult.class);
        if (ret.code != 0) {
            Log.e(TAG, ret.message);
            return;
        }

        if (ret.data == null) {
            return;
        }
        List<model.ItemsResult.Item> data = ret.data.items;
        if (data != null && data.size() > 0) {
            List<bean.ItemBean.Item> mlist = new ArrayList<bean.ItemBean.Item>();

            // Cleared only once a non-empty list is in hand, so a failed or empty reply keeps the
            // previous cache for typeOf lookups.
            itemCache.clear();
            for (int i = 0; i < data.size(); i++) {
                bean.ItemBean.Item item = new bean.ItemBean.Item();
                item.id = data.get(i).id;
                item.name = data.get(i).name;
                item.value = data.get(i).value;
                mlist.add(item);

                // The cache stores the whole server item, including its type, even though the bean
                // sent to the listener carries no type.
                itemCache.put(data.get(i).id, data.get(i));
            }

            LannoRa.TrackingProxy.getInstance().onShopItems(GsonHolder.getGson().toJson(mlist));
        }
    }

    /**
     * The status is the server code unchanged, and an error message is attached only when that
     * code is non-zero. For example, code 0 gives a reply with no errorMessage. The category is
     * computed by the caller from itemCache at reply time.
     */
    private void reportResult(int id, String ret, String category) {
        model.OrderResult msg = GsonHolder.getGson().fromJson(ret, model.OrderResult.class);

        bean.OrderBean.Result reply = new bean.OrderBean.Result();
        reply.status = msg.code;
        reply.type = category;
        reply.itemId = id;
        if (reply.status != 0) {
            reply.errorMessage = msg.message;
        }
        LannoRa.TrackingProxy.getInstance().onOrderResult(GsonHolder.getGson().toJson(reply));
    }

    /**
     * Shared by handleRecordList and handleRecord, so a listed record and a single pushed record
     * serialize the same way. itemId and type stay unset when the record has no item. Status 3 and
     * status 4 each map to their own text, and every other status maps to a third. A remark is
     * copied only when detail exists and its remark is non-empty.
     */
    private void fillRecord(model.RecordsResult.Entry record, bean.RecordBean.Entry item) {
        item.id = record.id;
        if (record.item != null) {
            item.itemId = record.item.id;
            item.type = typeOf(record.item);
        }

        item.orderNo = record.orderNo;
        item.time = record.time;

        if (record.status == 3) {
            item.statusText = text.StringDecoder.decode(new byte[]{}, "");
        } else if (record.status == 4) {
            item.statusText = text.StringDecoder.decode(new byte[]{}, "");
        } else {
            item.statusText = text.StringDecoder.decode(new byte[]{}, "");
        }

        if (record.detail != null && !TextUtils.isEmpty(record.detail.remark)) {
            item.remark = record.detail.remark;
        }
    }

    /**
     * Follows the same shape as handleItems. A non-zero code is logged, and a null data block
     * returns without telling the listener. Records keep the server's order.
     */
    private void handleRecordList(String json) {
        model.RecordsResult ret = GsonHolder.getGson().fromJson(json, model.RecordsResult.class);
        if (ret.code != 0) {
            Log.e(TAG, ret.message);
            return;
        }

        if (ret.data == null) {
            return;
        }
        List<model.RecordsResult.Entry> data = ret.data;

        if (data.size() > 0) {
            List<bean.RecordBean.Entry> mlist = new LinkedList<bean.RecordBean.Entry>();
            for (int i = 0; i < data.size(); i++) {
                model.RecordsResult.Entry record = data.get(i);
                bean.RecordBean.Entry item = new bean.RecordBean.Entry();
                fillRecord(record, item);
                mlist.add(item);
            }

            LannoRa.TrackingProxy.getInstance().onOrderRecords(GsonHolder.getGson().toJson(mlist));
        } else {
            // An empty list still notifies the listener, but with a fixed decoded string rather
            // than a serialized empty list.
            LannoRa.TrackingProxy.getInstance().onOrderRecords(text.StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * Types 1, 2 and 4 each get their own label. Every other type, such as 3, and a null item,
     * meaning an id missing from itemCache, get the fallback label.
     */
    private String typeOf(model.ItemsResult.Item item) {
        if (item != null) {
            if (item.type == 1) {
                return text.StringDecoder.decode(new byte[]{}, "");
            } else if (item.type == 2) {
                return text.StringDecoder.decode(new byte[]{}, "");
            } else if (item.type == 4) {
                return text.StringDecoder.decode(new byte[]{}, "");
            }
        }

        return text.StringDecoder.decode(new byte[]{}, "");
    }


    /**
     * Handles one record pushed as JSON. Any exception from parsing or filling is printed and
     * swallowed, so the listener hears nothing. For example, a null record makes fillRecord throw
     * a NullPointerException, which is caught here.
     */
    public void handleRecord(String recordJson) {
        try {
            model.RecordsResult.Entry record =
                    GsonHolder.getGson().fromJson(recordJson, model.RecordsResult.Entry.class);
            bean.RecordBean.Entry item = new bean.RecordBean.Entry();
            fillRecord(record, item);

            LannoRa.TrackingProxy.getInstance().onOrderRecord(GsonHolder.getGson().toJson(item));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a query carrying one fixed decoded key. A non-empty reply body goes to handleItems,
     * and an empty body is dropped without notice.
     */
    public void requestItems(List<Integer> ids) {
        request.QueryRequest req = new request.QueryRequest();

        List<String> mlist = new LinkedList<String>();
        mlist.add(text.StringDecoder.decode(new byte[]{}, ""));

        req.keys = mlist;

        network.HttpClient.getInstance().send(text.StringDecoder.decode(new byte[]{}, ""), req, new callback.ResponseCallback() {
            @Override
            public void onResponse(response.Response rsp) {
                if (!TextUtils.isEmpty(rsp.body)) {
                    handleItems(rsp.body);
                }
            }
        });
    }

    /**
     * Sends the caller's parameter map as given. The id is final so the callback can use it. The
     * item's type is looked up only when the reply arrives, so an item list that lands in between
     * changes the label.
     */
    public void requestOrder(final int id, Map<String, String> maps) {
        request.OrderRequest req = new request.OrderRequest();
        req.itemId = id;
        req.params = maps;
        req.extra = text.StringDecoder.decode(new byte[]{}, "");
        network.HttpClient.getInstance().send(text.StringDecoder.decode(new byte[]{}, ""), req, new callback.ResponseCallback() {
            @Override
            public void onResponse(response.Response rsp) {
                if (!TextUtils.isEmpty(rsp.body)) {
                    reportResult(id, rsp.body, typeOf(itemCache.get(id)));
                }
            }
        });
    }

    /**
     * A null or empty value is replaced by a decoded default and stored under one fixed key. The
     * request and reply handling then match the map overload.
     */
    public void requestOrder(final int id, String value) {
        Map<String, String> maps = new HashMap<String, String>();
        if (TextUtils.isEmpty(value)) {
            value = text.StringDecoder.decode(new byte[]{}, "");
        }
        maps.put(text.StringDecoder.decode(new byte[]{}, ""), value);
        request.OrderRequest req = new request.OrderRequest();
        req.itemId = id;
        req.params = maps;
        req.extra = text.StringDecoder.decode(new byte[]{}, "");
        network.HttpClient.getInstance().send(text.StringDecoder.decode(new byte[]{}, ""), req, new callback.ResponseCallback() {
            @Override
            public void onResponse(response.Response rsp) {
                if (!TextUtils.isEmpty(rsp.body)) {
                    reportResult(id, rsp.body, typeOf(itemCache.get(id)));
                }
            }
        });
    }

    /**
     * Sends an empty query for the record list; a non-empty reply goes to handleRecordList.
     */
    public void requestRecords() {
        request.QueryRequest req = new request.QueryRequest();
        network.HttpClient.getInstance().send(text.StringDecoder.decode(new byte[]{}, ""), req, new callback.ResponseCallback() {
            @Override
            public void onResponse(response.Response rsp) {
                if (!TextUtils.isEmpty(rsp.body)) {
                    handleRecordList(rsp.body);
                }
            }
        });
    }

    /**
     * Refetches the whole record list, so the result arrives through onOrderRecords rather than
     * onOrderRecord.
     */
    public void refreshRecords(String ret) {
        requestRecords();
    }

    public void onReset(String ret) {
    }
}
