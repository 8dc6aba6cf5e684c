// Stand-in for Google Play Games: names a permission scope that a client asks for.
package com.google.android.gms.common.api;

public class Scope{

    public Scope(String name){
        this.name = name;
    }

    public final String name;
}
