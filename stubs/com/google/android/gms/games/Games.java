// Stand-in for Google Play Games: leaderboards, achievements and players; calls are only logged.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

public final class Games{

    public static final Api API = new Api("games");
    public static final Scope SCOPE_GAMES = new Scope("games");

    /** Action of the intent that shows the leaderboard screen. */
    public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.stand_in.SHOW_LEADERBOARDS";

    public static final class Leaderboards{
        public static void submitScore(GoogleApiClient client, String leaderboardId, long score){
            // Only logs the score, where the real call sends it to the leaderboard.
            Log.i("Games", "submitScore " + leaderboardId + " " + score);
        }

        public static Intent getAllLeaderboardsIntent(GoogleApiClient client){
            return new Intent(ACTION_SHOW_LEADERBOARDS);
        }
    }

    public static final class Achievements{
        public static void unlock(GoogleApiClient client, String id){
            // Only logs; the real call unlocks the achievement.
            Log.i("Games", "unlock " + id);
        }
    }

    public static final class Players{
        public static Player getCurrentPlayer(GoogleApiClient client){
            return new Player("Player");
        }
    }

    private Games(){
    }
}
