// Stand-in for Google Play Games: the sign-in screen; it signs the player in at once and finishes.
package com.google.android.gms.common;

import android.app.Activity;
import android.os.Bundle;

public class SignInActivity extends Activity{

    /** SharedPreferences file and key of the signed-in flag. */
    public static final String PREF_NAME = "gg_stand_in";
    public static final String KEY_SIGNED_IN = "signed_in";

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        getSharedPreferences(PREF_NAME, MODE_PRIVATE).edit().putBoolean(KEY_SIGNED_IN, true).commit();
        setResult(RESULT_OK);
        finish();
    }
}
