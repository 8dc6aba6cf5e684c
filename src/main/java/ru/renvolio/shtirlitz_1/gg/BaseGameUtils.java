/*
 * Helps the sign-in code recover when the Play Games client fails to connect. If the failure
 * carries a resolution, it is launched for a result under the caller's request code. Otherwise the
 * error text appears in a dialog with a single OK button, and a second entry point shows a string
 * resource in that same dialog.
 */
package ru.renvolio.shtirlitz_1.gg;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.IntentSender;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Sign-in helpers for GGManager: resolving a failed connection and reporting errors in a dialog.
 */
public class BaseGameUtils{

    /**
     * Starts the result's resolution for result and returns true; otherwise shows the message and returns false.
     */
    public static boolean resolveConnectionFailure(Activity activity, GoogleApiClient client,
            ConnectionResult result, int requestCode, String fallbackErrorMessage){
        if (result.hasResolution()) {
            try {
                result.startResolutionForResult(activity, requestCode);
                return true;
            } catch (IntentSender.SendIntentException e) {
                // The resolution could not start; try to connect again.
                client.connect();
                return false;
            }
        }
        showDialog(activity, fallbackErrorMessage);
        return false;
    }

    /**
     * Shows the errorDescription string in a dialog.
     */
    public static void showActivityResultError(Activity activity, int requestCode, int actResp, int errorDescription){
        showDialog(activity, activity.getString(errorDescription));
    }

    private static void showDialog(Activity activity, String message){
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).create().show();
    }
}
