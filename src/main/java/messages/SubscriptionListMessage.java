/*
 * Plain bean listing the user's subscriptions, each pairing a product id with its expiry.
 */
package messages;

import java.util.List;

/** Pushed by the server: the user's subscriptions. */
public class SubscriptionListMessage {
    public List<Subscription> subscriptions;

    public static class Subscription {
        public String productId;
        /** server time in seconds */
        public long expireTime;
    }
}
