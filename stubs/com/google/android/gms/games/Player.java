// Stand-in for Google Play Games: the signed-in player.
package com.google.android.gms.games;

public class Player{

    public Player(String displayName){
        this.displayName = displayName;
    }

    public String getDisplayName(){
        return displayName;
    }

    private final String displayName;
}
