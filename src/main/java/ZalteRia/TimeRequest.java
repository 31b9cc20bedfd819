/*
 * Declares an envelope request whose body holds a single integer time.
 */
package ZalteRia;

public class TimeRequest extends meldeNor.Envelope<TimeRequest.Params> {

    public static class Params {
        @talreLio.WireName("")
        public int time;
    }

}
