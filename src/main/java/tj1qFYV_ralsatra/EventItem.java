package tj1qFYV_ralsatra;

import core.Config;

import org.json.JSONObject;

public class EventItem extends JsonItem {
    String source;
    String type;
    String id;
    String name;
    String detail;
    double size;
    String subtype;
    String title;
    String network;
    String operator;
    String region;
    String country;
    boolean vpn;

    public EventItem(String source, String type, String id, String name, String detail, double size) {
        this.source = source;
        this.type = type;
        this.id = id;
        this.name = name;
        this.detail = detail;
        this.size = size;
    }

    public EventItem(String source, String type, String id, String name, String detail, double size, String subtype, String title, String network, String operator) {
        this.source = source;
        this.type = type;
        this.id = id;
        this.name = name;
        this.detail = detail;
        this.size = size;
        this.subtype = subtype;
        this.title = title;
        this.network = network;
        this.operator = operator;
        if (Config.vpnCheckEnabled) this.vpn = obriRel.AppUtils.isVPN();
    }

    public EventItem(String source, String type, String id, String name, String detail, double size, String subtype, String title, String network, String operator, String region, String country) {
        this.source = source;
        this.type = type;
        this.id = id;
        this.name = name;
        this.detail = detail;
        this.size = size;
        this.subtype = subtype;
        this.title = title;
        this.network = network;
        this.operator = operator;
        this.region = region;
        this.country = country;
        if (Config.vpnCheckEnabled) this.vpn = obriRel.AppUtils.isVPN();
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put(strings.StringDecoder.decode(new byte[]{}, ""), source);
            jsonData.put(strings.StringDecoder.decode(new byte[]{}, ""), type);
            jsonData.put(strings.StringDecoder.decode(new byte[]{}, ""), id);
            jsonData.put(strings.StringDecoder.decode(new byte[]{}, ""), name);
            jsonData.put(strings.StringDecoder.decode(new byte[]{}, ""), detail);
            jsonData.put(strings.StringDecoder.decode(new byte[]{}, ""), size);
            jsonData.put(strings.StringDecoder.decode(new byte[]{}, ""), subtype);
            jsonData.put(strings.StringDecoder.decode(new byte[]{}, ""), title);
            jsonData.put(strings.StringDecoder.decode(new byte[]{}, ""), network);
            jsonData.put(strings.StringDecoder.decode(new byte[]{}, ""), operator);
            jsonData.put(strings.StringDecoder.decode(new byte[]{}, ""), region);
            jsonData.put(strings.StringDecoder.decode(new byte[]{}, ""), country);
            if (Config.vpnCheckEnabled) jsonData.put(strings.StringDecoder.decode(new byte[]{}, ""), vpn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonData;
    }
}
