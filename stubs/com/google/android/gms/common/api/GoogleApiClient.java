// Stand-in for Google Play Games: a client that connects once the stand-in sign-in screen has run.
package com.google.android.gms.common.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInActivity;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient{

    public interface ConnectionCallbacks{
        void onConnected(Bundle connectionHint);
        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener{
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder{

        public Builder(Context ctx){
            this.client = new GoogleApiClient(ctx);
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks){
            client.callbacks.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener){
            client.failedListeners.add(listener);
            return this;
        }

        public Builder addApi(Api api){
            // Ignores the API, as addScope ignores the scope; the real builder registers both for
            // the connection.
            return this;
        }

        public Builder addScope(Scope scope){
            return this;
        }

        public GoogleApiClient build(){
            return client;
        }

        private final GoogleApiClient client;
    }

    private GoogleApiClient(Context ctx){
        this.mContext = ctx;
    }

    /** Posts onConnected() when signed in, otherwise onConnectionFailed() with the sign-in screen. */
    public void connect(){
        connecting = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                connecting = false;
                // Success depends only on SignInActivity's stored flag, not on any account.
                boolean signedIn = mContext.getSharedPreferences(SignInActivity.PREF_NAME, Context.MODE_PRIVATE)
                        .getBoolean(SignInActivity.KEY_SIGNED_IN, false);
                if (signedIn) {
                    connected = true;
                    for (ConnectionCallbacks c : new ArrayList<ConnectionCallbacks>(callbacks)) {
                        c.onConnected(null);
                    }
                } else {
                    ConnectionResult result = new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED,
                            new Intent(mContext, SignInActivity.class));
                    for (OnConnectionFailedListener l : new ArrayList<OnConnectionFailedListener>(failedListeners)) {
                        l.onConnectionFailed(result);
                    }
                }
            }
        });
    }

    public void disconnect(){
        connected = false;
    }

    public boolean isConnected(){
        return connected;
    }

    public boolean isConnecting(){
        return connecting;
    }

    private final Context mContext;
    private final List<ConnectionCallbacks> callbacks = new ArrayList<ConnectionCallbacks>();
    private final List<OnConnectionFailedListener> failedListeners = new ArrayList<OnConnectionFailedListener>();
    private boolean connected;
    private boolean connecting;
}
