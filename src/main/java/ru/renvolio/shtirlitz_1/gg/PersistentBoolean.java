/*
 * Caches a boolean stored in private shared preferences. It reads the value once at construction
 * and writes it back only when it changes.
 */
package ru.renvolio.shtirlitz_1.gg;

import android.content.Context;
import android.content.SharedPreferences;

public class PersistentBoolean{

    public PersistentBoolean(boolean defaultValue, Context ctx, String prefName, String keyName){

        this.preferences = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        this.keyName = keyName;

        // The value is read once here; later reads use the cached field.
        this.value = preferences.getBoolean(this.keyName, defaultValue);
    }

    public boolean getValue(){
        return this.value;
    }

    /**
     * Setting the same value writes nothing. A change is committed synchronously before the cache
     * is updated.
     */
    public void setValue(boolean value){
        if (this.value != value) {
            this.preferences.edit().putBoolean(this.keyName, value).commit();
            this.value = value;
        }
    }

    private boolean value;
    private final SharedPreferences preferences;
    private final String keyName;
}
