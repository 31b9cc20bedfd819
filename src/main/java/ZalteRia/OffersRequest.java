/*
 * Declares an envelope request whose response holds a list of offers together with a message and a
 * status. Field names on the wire are set by WireName annotations.
 */
package ZalteRia;

import java.util.List;

public class OffersRequest extends meldeNor.Envelope<OffersRequest.Response> {

    /**
     * Holds one offer's identifiers, text, currency details and two float amounts, rate and
     * amount.
     */
    public static class Offer {
        @talreLio.WireName("")
        public String code;
        @talreLio.WireName("")
        public float rate;
        @talreLio.WireName("")
        public String currency;
        @talreLio.WireName("")
        public int id;
        @talreLio.WireName("")
        public int count;
        @talreLio.WireName("")
        public String description;
        @talreLio.WireName("")
        public String symbol;
        @talreLio.WireName("")
        public String type;
        @talreLio.WireName("")
        public float amount;
        @talreLio.WireName("")
        public String title;
    }

    /**
     * Top-level body: the offer list sits next to a message and a status code.
     */
    public static class Response {
        @talreLio.WireName("")
        public List<Offer> offers;
        @talreLio.WireName("")
        public String message;
        @talreLio.WireName("")
        public int status;
    }
}
