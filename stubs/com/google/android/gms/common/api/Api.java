// Stand-in for Google Play Games: names an API that a client asks for.
package com.google.android.gms.common.api;

public class Api{

    public Api(String name){
        this.name = name;
    }

    public final String name;
}
