/*
 * A redeem order result for the game: a status code, a type, the item id and an error message.
 */
package bean;

/** What the game gets of a redeem order's result. */
public class OrderBean {
    public static class Result {
        public int status;
        public String type;
        public int itemId;
        public String errorMessage;
    }
}
