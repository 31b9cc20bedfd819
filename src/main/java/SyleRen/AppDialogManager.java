/*
 * Shows a modal message dialog on the activity held by SdkBridge, but only after its scriptReady
 * flag is set. showDialog builds the dialog with three actions. A button calls openTarget, a
 * neutral button may end the process, and a cancel listener either ends the process or sets the
 * cancelled flag so that later calls return early. The singleton keeps the dialog references and
 * the flag across calls, so no new dialog is built while one it made is still showing.
 */
package SyleRen;

import LannoRa.SdkBridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDialog;

import com.appsflyer.SdkContext;

public class AppDialogManager {
    /**
     * Eagerly created singleton; the private constructor keeps callers on getInstance, so every
     * caller shares the dialog references and the cancelled flag.
     */
    private final static AppDialogManager INSTANCE = new AppDialogManager();
    public static AppDialogManager getInstance() {
        return INSTANCE;
    }

    private AppDialogManager() {}

    /**
     * Last dialog built by showDialog, kept only to test isShowing before another is built.
     */
    private Dialog alertDialog = null;
    private AppCompatDialog appCompatAlertDialog = null;
    // Set once the user cancels a non-fatal dialog; no further dialogs are shown afterwards
    private boolean cancelled = false;


    // Opens the given market package, else the given URL, else the market page of this app
    private void openTarget(Activity activity, String marketPackage, String url) {
        // Any failure to start the activity is printed and swallowed, so a button press never
        // throws out of its click handler.
        try {
            // Precedence: a non-empty marketPackage wins over url, and when both are empty this
            // app's own package name from SdkContext is used; for example (null, "") falls to the
            // last branch.
            if (!TextUtils.isEmpty(marketPackage)) {
                obriRel.AppUtils.startAppIntent(activity, marketPackage,
                        AnalyticsManager.getInstance().getNetOptExtra());
            } else if (!TextUtils.isEmpty(url)) {
                // Builds an intent from the action string that
                // K5FAsO9_ralsatra.HiddenStrings.decode returns, with url as its data and no
                // target component, so the system picks the handler.
                Intent intent = new Intent(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[0], ""));
                intent.setData(Uri.parse(url));
                activity.startActivity(intent);
            } else {
                obriRel.AppUtils.startAppIntent(activity,
                        rallaZo.SystemInfo.getPackageName(SdkContext.getContext()),
                        AnalyticsManager.getInstance().getNetOptExtra());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showDialog(String message, final boolean exitOnDismiss,
                           final String marketPackage, final String url) {

        // Every guard below returns silently, so the caller gets no sign of whether a dialog was
        // shown.
        if (!SdkBridge.getInstance().scriptReady) {
            return;
        }
        if(cancelled) {
            return;
        }
        // A null or empty message is replaced with a decoded string rather than shown blank.
        if(TextUtils.isEmpty(message)) {
            message = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[0], "");
        }

        final Activity activity = SdkBridge.getInstance().getActivity();
        // Showing a dialog on a destroyed activity would fail, so such a call does nothing.
        if(activity == null || activity.isDestroyed()) {
            return;
        }
        if(activity instanceof Activity) {
            // A dialog still showing from either reference blocks a new one, so repeated calls do
            // not stack dialogs.
            if(alertDialog != null && alertDialog.isShowing()) {
                return;
            }
            if(appCompatAlertDialog != null && appCompatAlertDialog.isShowing()) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(message);
            builder.setPositiveButton(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[0], ""), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // This button dismisses the dialog without setting cancelled, so a later call
                    // can show the dialog again.
                    openTarget(activity, marketPackage, url);
                }
            });
            builder.setNeutralButton(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[0], ""), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // With exitOnDismiss false, this button only closes the dialog and, like the
                    // positive button, leaves cancelled unset.
                    if (exitOnDismiss) {
                        System.exit(0);
                    }
                }
            });
            // Cancel comes from a back press or an outside touch, not from the buttons, and it is
            // the only path that sets cancelled.
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (exitOnDismiss) {
                        System.exit(0);
                    } else {
                        cancelled=true;
                    }
                }
            });
            alertDialog = builder.create();
            alertDialog.show();
        } else {
            // Uses the same handlers as the framework builder above, so the exit and cancel rules
            // match.
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            builder.setMessage(message);
            builder.setPositiveButton(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[0], ""), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    openTarget(activity, marketPackage, url);
                }
            });
            builder.setNeutralButton(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[0], ""), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (exitOnDismiss) {
                        System.exit(0);
                    }
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (exitOnDismiss) {
                        System.exit(0);
                    } else {
                        cancelled=true;
                    }
                }
            });
            appCompatAlertDialog = builder.create();
            appCompatAlertDialog.show();
        }
    }
}
