/*
 * Holds static state that BillingFacade sets and the billing classes read.
 */
package billing;

import android.app.Activity;

public class Session {
    public static miveVan.BillingListener listener;
    public static Activity activity;
    public static String payload = "";
}
