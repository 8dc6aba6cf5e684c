// Stand-in for Google Play Games: a failed connection, with the sign-in screen as its resolution.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public class ConnectionResult{

    public static final int SIGN_IN_REQUIRED = 4;

    /**
     * Takes a plain Intent as its resolution, where the real class holds a PendingIntent.
     */
    public ConnectionResult(int errorCode, Intent resolution){
        this.errorCode = errorCode;
        this.resolution = resolution;
    }

    public boolean hasResolution(){
        return resolution != null;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException{
        if (resolution == null) {
            throw new IntentSender.SendIntentException("no resolution");
        }
        activity.startActivityForResult(resolution, requestCode);
    }

    public int getErrorCode(){
        return errorCode;
    }

    private final int errorCode;
    private final Intent resolution;
}
