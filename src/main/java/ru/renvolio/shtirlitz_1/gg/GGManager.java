/*
 * Measures how long the player spends on each level, turns that time into a score, and uploads it
 * to a Google Play Games leaderboard while unlocking the matching achievement and playing the
 * video tied to the finished level. The public gameplay hooks post their work to the UI thread,
 * where the timing fields (`currentLevelIntermediateDuration`, `currentLevelCurrentStartTime`,
 * `currentLevelLeaderboardId`) are kept. Finishing a level queues a `Task`. It is submitted at
 * once if the client is connected; otherwise the manager connects and
 * `GoogleApiClientListener.onConnected` drains the queue later, also showing requested
 * leaderboards and any pending video. The display activity is injected through
 * `setXServerDisplayActivity` and is held weakly. Its result handler reacts to sign-in and
 * leaderboard results on request codes reserved there.
 */
package ru.renvolio.shtirlitz_1.gg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.jaldator.axs.activities.AxsActivity;
import com.jaldator.axs.activities.FrameworkActivity;
import com.jaldator.axs.activities.VideoPlayerActivity;
import com.jaldator.axs.activities.XServerDisplayActivity;
import com.jaldator.axs.container.annotations.Autowired;
import com.jaldator.axs.helpers.Assert;
import com.jaldator.axs.helpers.UiThread;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.Player;
import com.google.android.gms.plus.Plus;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

import ru.renvolio.shtirlitz_1.Paths;
import ru.renvolio.shtirlitz_1.R;

/**
 * Tracks game progress, uploads it into Google leaderboards and achievements, shows level videos
 */
public class GGManager{

    /**
     * Builds one client with both the Plus and Games APIs. `mGoogleApiClientListener` is a field
     * initializer, so it is already set when the constructor body passes it here.
     */
    public GGManager(Context ctx){
        this.mContext = ctx;
        mGoogleApiClient = new GoogleApiClient.Builder(ctx)
                .addConnectionCallbacks(mGoogleApiClientListener)
                .addOnConnectionFailedListener(mGoogleApiClientListener)
                .addApi(Plus.API).addScope(Plus.SCOPE_PLUS_LOGIN)
                .addApi(Games.API).addScope(Games.SCOPE_GAMES)
                .build();
        // Defaults to true until first stored. It shares the preferences file "exadroid_gg" with
        // the saved level duration.
        this.mIsAutoStartSignInFlow = new PersistentBoolean(true, ctx,
                "exadroid_gg", "auto_start_sign_in_flow");

        // Each level resource name is mapped to its leaderboard id. `levelStarted` asserts the
        // lookup succeeds, so any level name not listed here fails that assertion.
        levelName2LeaderboardId.put(Paths.LEVEL_1_RES, mContext.getString(R.string.leaderboard_level1));
        levelName2LeaderboardId.put(Paths.LEVEL_2_RES, mContext.getString(R.string.leaderboard_level2));
        levelName2LeaderboardId.put(Paths.LEVEL_3_RES, mContext.getString(R.string.leaderboard_level3));
        levelName2LeaderboardId.put(Paths.LEVEL_4_RES, mContext.getString(R.string.leaderboard_level4));
        levelName2LeaderboardId.put(Paths.LEVEL_5_RES, mContext.getString(R.string.leaderboard_level5));
        levelName2LeaderboardId.put(Paths.LEVEL_6_RES, mContext.getString(R.string.leaderboard_level6));
        levelName2LeaderboardId.put(Paths.LEVEL_7_RES, mContext.getString(R.string.leaderboard_level7));
        // Level 8 shares level 7's leaderboard, so in `levelStarted` going from level 7 to level 8
        // matches "same level started again" and finishes nothing.
        levelName2LeaderboardId.put(Paths.LEVEL_8_RES, mContext.getString(R.string.leaderboard_level7));

        // Keyed by leaderboard id string rather than resource id; `submitScoresIfNeed` looks the
        // achievement up by the id stored in each `Task`.
        addL2A(R.string.leaderboard_level1, R.string.achievement_level1);
        addL2A(R.string.leaderboard_level2, R.string.achievement_level2);
        addL2A(R.string.leaderboard_level3, R.string.achievement_level3);
        addL2A(R.string.leaderboard_level4, R.string.achievement_level4);
        addL2A(R.string.leaderboard_level5, R.string.achievement_level5);
        addL2A(R.string.leaderboard_level6, R.string.achievement_level6);
        addL2A(R.string.leaderboard_level7, R.string.achievement_level7);

        // The video is keyed by the finished level and shows the next one: finishing level 1 plays
        // level2, and finishing level 7 plays gameover.
        addL2V(R.string.leaderboard_level1, R.raw.level2);
        addL2V(R.string.leaderboard_level2, R.raw.level3);
        addL2V(R.string.leaderboard_level3, R.raw.level4);
        addL2V(R.string.leaderboard_level4, R.raw.level5);
        addL2V(R.string.leaderboard_level5, R.raw.level6);
        addL2V(R.string.leaderboard_level6, R.raw.level7);
        addL2V(R.string.leaderboard_level7, R.raw.gameover);
    }

    private void addL2A(int lResId, int aResId){
        leaderboardId2AchievementId.put(mContext.getString(lResId), mContext.getString(aResId));
    }

    private void addL2V(int lResId, int vResId){
        leaderboardId2VideoId.put(mContext.getString(lResId), vResId);
    }

    private void logDebug(String message){
        Log.d("GGManager", message);
    }

	private void logWarning(String message){
		Log.w("GGManager", message);
	}

    /**
     * While this flag is set, `levelStarted` only records which leaderboard is current and leaves
     * the timing alone; `loadEnd` then restarts the timer.
     */
    public void loadBegin(){
        UiThread.post(new Runnable() {
            @Override
            public void run() {
                isLoadTime = true;
            }
        });
    }
    /**
     * Requires that `levelStarted` ran during the load, otherwise the assertion fails. Elapsed
     * time restarts from zero at this moment.
     */
    public void loadEnd(final boolean isAutoload){
        UiThread.post(new Runnable() {
            @Override
            public void run() {
                isLoadTime = false;

                Assert.state(currentLevelLeaderboardId != null);

                currentLevelIntermediateDuration = 0;
                currentLevelCurrentStartTime = System.currentTimeMillis();

                // Adds the duration saved by the last autosave, e.g. 12 minutes saved resumes at
                // 720000 ms. If nothing was ever saved, it adds 5 hours, which yields a low score
                // of 33.
                if (isAutoload) {
                    // 5 hours by default
                    long dur = mContext.getSharedPreferences(SAVED_DURATION_PREF_NAME, Context.MODE_PRIVATE)
                            .getLong(SAVED_DURATION_KEY_NAME, MILLIS_IN_5_HOURS);
                    currentLevelIntermediateDuration += dur;
                }

            }
        });
    }
    /**
     * Closes the running time segment into the total and opens a new one, then persists the total
     * so an autoload can resume from it.
     */
    public void autosavePerformed(){
        UiThread.post(new Runnable() {
            @Override
            public void run() {
                long time = System.currentTimeMillis();
                currentLevelIntermediateDuration += time - currentLevelCurrentStartTime;
                currentLevelCurrentStartTime = time;

                // `commit` writes synchronously, so the stored value is current before the
                // runnable returns.
                mContext.getSharedPreferences(SAVED_DURATION_PREF_NAME, Context.MODE_PRIVATE).
                        edit().putLong(SAVED_DURATION_KEY_NAME, currentLevelIntermediateDuration).commit();

            }
        });
    }
    /**
     * Decides whether a level start is a restore from a load, a repeat of the current level, or
     * progress to a new level.
     */
    public void levelStarted(final String levelName){
        UiThread.post(new Runnable() {
            @Override
            public void run() {

                String leaderboardId = levelName2LeaderboardId.get(levelName);
                Assert.state(leaderboardId != null);

                // We're in "load" transaction
                if (isLoadTime) {
                    // The timer is not reset here; `loadEnd` restarts it and optionally restores
                    // the saved duration.
                    currentLevelLeaderboardId = leaderboardId;
                    // We're in "new game" transaction
                } else {

                    // User is in game (playing current levels)
                    if (currentLevelLeaderboardId != null) {
                        // Same level started again
                        if (currentLevelLeaderboardId.equals(leaderboardId)) {
                            // Re-entering the same level keeps the accumulated time running.
                            return;
                        } else { // Proceeding to the next level
                            // Scores the previous level before switching, which also clears
                            // `currentLevelLeaderboardId`.
                            finishCurrentLevelAndSubmitScore();
                        }
                    }

                    currentLevelLeaderboardId = leaderboardId;

                    // A fresh level begins its timing from zero at this moment.
                    currentLevelIntermediateDuration = 0;
                    currentLevelCurrentStartTime = System.currentTimeMillis();
               }
        }});
    }
    /**
     * Only valid while level 7's leaderboard is current. If no level is current, the `equals` call
     * on null throws.
     */
    public void gameOver(){
        UiThread.post(new Runnable() {
            @Override
            public void run() {
                Assert.state(currentLevelLeaderboardId.equals(mContext.getString(R.string.leaderboard_level7)));
                finishCurrentLevelAndSubmitScore();
        }});
    }

    /**
     * Adds the running segment to the total, scores the total and submits it. The current id is
     * then cleared, so a later `levelStarted` does not finish the same level twice.
     */
    private void finishCurrentLevelAndSubmitScore() {
        long time = System.currentTimeMillis();
        currentLevelIntermediateDuration += time - currentLevelCurrentStartTime;
        currentLevelCurrentStartTime = time;
        long score = calcScoreByDuration(currentLevelIntermediateDuration);
        submitScore(score, currentLevelLeaderboardId);
        currentLevelLeaderboardId = null;

    }
    /**
     * Must run on the UI thread because it shares the queue and video state with the listener
     * callbacks.
     */
    public void submitScore(final long score, final String leaderboard_id){
        UiThread.check();

        // Tasks are queued first so that, if not connected, `onConnected` can submit them later.
        // Several finished levels can pile up while offline.
        taskQueue.add(new Task(score, leaderboard_id));
        if (mGoogleApiClient.isConnected()) {
            submitScoresIfNeed();
            playVideo(leaderboard_id);
        } else {
            // Only records the video. It is started later by `onConnected`, by a sign-in cancel,
            // or by a connection failure that does not launch sign-in.
            playVideoRequest(leaderboard_id);
            if (!mGoogleApiClient.isConnecting()) {
                mGoogleApiClient.connect();
            }
        }


    }
    /**
     * Turns auto sign-in back on, so if the connection fails `onConnectionFailed` launches the
     * sign-in flow again. The leaderboard screen opens from `onConnected` once connected.
     */
    public void showLeaderboards(){
        UiThread.check();
        mIsAutoStartSignInFlow.setValue(true);
        showLeaderboardsRequested = true;
        if (mGoogleApiClient.isConnected()){
            showLeaderboardsIfNeed();
        } else if (!mGoogleApiClient.isConnecting()){
            mGoogleApiClient.connect();
        }
    }

    /**
     * Called with the resumed activity or with null. Non-null restarts the time segment so time
     * without an activity is not counted; null closes the segment into the total.
     */
    @Autowired
    private void setXServerDisplayActivity(XServerDisplayActivity act){
        UiThread.check();

        logDebug("setXServerDisplayActivity(" + act + "))");

        if (act != null) {

            Assert.state(act.isActivityResumed());

            AxsActivity ourActivity = activityRef.get();
            // Request codes are registered only when the activity instance changes, so repeated
            // calls with the same activity keep the same codes.
            if (ourActivity == null || ourActivity != act) {

                logDebug("XServerDisplayActivity was (re)created, registering ActivityResultHandler");

                activityRef = new WeakReference<AxsActivity>(act);

                // Three consecutive request codes: sign in, leaderboards, video
                requestCodeSignIn = act.registerActivityResultHandler(activityResultHandler, 3);
                requestCodeLeaderboards = requestCodeSignIn + 1;
                requestCodeVideo = requestCodeSignIn + 2;

            }

            // A video requested while no activity was present starts now.
            playVideoIfNeed();

            currentLevelCurrentStartTime = System.currentTimeMillis();

        } else {

            // Activity is gone: count the time played so far
            long time = System.currentTimeMillis();
            currentLevelIntermediateDuration += time - currentLevelCurrentStartTime;
            currentLevelCurrentStartTime = time;
        }
    }

    /**
     * Submits every queued task and empties the queue, so each task is sent once. The toast
     * appears at most once per drain, and only if something was sent.
     */
    private void submitScoresIfNeed(){
        Assert.state(mGoogleApiClient.isConnected());

        boolean wasSubmitted = false;

        while(!taskQueue.isEmpty()){
            Task task = taskQueue.remove();

            // Update Leaderboards
            Games.Leaderboards.submitScore(mGoogleApiClient,
                    task.leaderboard_id,
                    task.score);

            // Update some Achievements
            String achievementId = leaderboardId2AchievementId.get(task.leaderboard_id);
            // The achievement id comes from the map built in the constructor.
            Games.Achievements.unlock(mGoogleApiClient, achievementId);

            wasSubmitted = true;
        }

        if (wasSubmitted) {
            Toast.makeText(mContext, R.string.your_progress_will_be_uploaded, Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Runs only after `showLeaderboards` set the flag. The flag is cleared after launching, so a
     * later connect does not reopen the screen.
     */
    private void showLeaderboardsIfNeed(){

        Assert.state(mGoogleApiClient.isConnected());

        if (showLeaderboardsRequested){
            Activity activity = activityRef.get();
            // The screen needs the injected activity; without one the assertion fails.
            Assert.state(activity != null);

            // show leaderboard Activity
            activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(mGoogleApiClient),
                    requestCodeLeaderboards);
            showLeaderboardsRequested = false;
        }
    }
    /**
     * Only one video can be pending; a later request replaces an earlier one. Ids with no video
     * leave the pending request unchanged.
     */
    private void playVideoRequest(String finishingLevelLeaderboardId){
        if (finishingLevelLeaderboardId != null){
            Integer videoId = leaderboardId2VideoId.get(finishingLevelLeaderboardId);
            if (videoId != null){
                requestedVideoId = videoId.intValue();
            }
        }
    }
    private void playVideo(String finishingLevelLeaderboardId){
        playVideoRequest(finishingLevelLeaderboardId);
        playVideoIfNeed();
    }
    /**
     * -1 means nothing pending. The activity is cast to `FrameworkActivity` to build the player
     * intent. The request is cleared only after launching.
     */
    private void playVideoIfNeed(){
        if (requestedVideoId != -1){
            FrameworkActivity activity = (FrameworkActivity) activityRef.get();
            if (activity  != null) { // the request stays pending until an activity is available
                Intent intent = FrameworkActivity.createIntent(activity, VideoPlayerActivity.class, requestedVideoId);
                activity.startActivityForResult(intent, requestCodeVideo);
                requestedVideoId = -1;
            }
        }
    }

    /**
     * Score is 600000000 divided by the duration in ms, i.e. 1000 for 10 minutes and 500 for 20
     * minutes (1200000 ms). Durations under 10 seconds are scored as 5 hours, giving 33.
     */
    private long calcScoreByDuration(long forDuration){
        return MILLIS_IN_10_MINUTES * 1000 / (forDuration < MILLIS_IN_10_SECONDS ? MILLIS_IN_5_HOURS : forDuration);
    }
    /**
     * Holds one pending leaderboard submission.
     */
    private static class Task{
        public Task(long score, String leaderboard_id){
            this.score = score;
            this.leaderboard_id = leaderboard_id;
        }
        public final long score;
        public final String leaderboard_id;
    }



    private final Context mContext;
    private final GoogleApiClient mGoogleApiClient;
    private final PersistentBoolean mIsAutoStartSignInFlow;
    private final GoogleApiClientListener mGoogleApiClientListener = new GoogleApiClientListener();
    /**
     * Set while a sign-in resolution is in progress, so further failures are ignored until the
     * sign-in result arrives.
     */
    private boolean mResolvingConnectionFailure = false;
    private String playerName;

    private Queue<Task> taskQueue = new LinkedList<Task>();
    private boolean showLeaderboardsRequested;
    private int requestCodeSignIn;
    private int requestCodeLeaderboards;
    private int requestCodeVideo;
    /**
     * -1 is the "no video pending" value; otherwise it holds a raw resource id.
     */
    private int requestedVideoId = -1;
    private final XServerDisplayActivityResultHandler activityResultHandler = new XServerDisplayActivityResultHandler();
    /**
     * Starts as an empty reference, so `get` returns null until an activity is injected.
     */
    private WeakReference<AxsActivity> activityRef = new WeakReference<AxsActivity>(null);

    private boolean isLoadTime;

    /**
     * Total time of the current level accumulated from closed segments, in ms.
     */
    private long currentLevelIntermediateDuration;
    /**
     * Start of the open time segment; each update adds now minus this to the total and moves it to
     * now.
     */
    private long currentLevelCurrentStartTime;

    private final static long MILLIS_IN_10_MINUTES = 1000L * 60L * 10L;
    private final static long MILLIS_IN_10_SECONDS = 1000L * 10L;
    private final static long MILLIS_IN_5_HOURS = 1000L * 60L * 60L * 5L;

    private final static String SAVED_DURATION_PREF_NAME = "exadroid_gg";
    private final static String SAVED_DURATION_KEY_NAME = "autosave_duraion";

    /**
     * Maps a level resource file to the leaderboard of that level
     */
    private final HashMap <String, String> levelName2LeaderboardId = new HashMap <String, String>();

    /**
     * Id of the currently played level leaderboard
     */
    private String currentLevelLeaderboardId = null;


    /**
     * When leaderboard_level5 is submitted, the achievement_level5 must be unlocked
     */
    private final HashMap <String, String> leaderboardId2AchievementId = new HashMap <String, String>();

    /**
     * Video played when the level of the leaderboard is finished.
     */
    private final HashMap <String, Integer> leaderboardId2VideoId = new HashMap <String, Integer>();

    /**
     * Handles results for the request codes reserved in `setXServerDisplayActivity` and returns
     * false for any other code, leaving it to other handlers.
     */
    private class XServerDisplayActivityResultHandler implements AxsActivity.ActivityResultHandler{
        @Override
        public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {

            UiThread.check();
            AxsActivity ourActivity = activityRef.get();
            Assert.state(ourActivity != null);

            boolean isConsumed = false;
            String requestCodeName = "";

            // signIn was requested.
            if (requestCode == requestCodeSignIn) {
                requestCodeName = "SignIn";
                isConsumed = true;
                // The sign-in flow has ended, so a new connection failure may be resolved again.
                mResolvingConnectionFailure = false;
                if (resultCode == Activity.RESULT_OK) {

                    mGoogleApiClient.connect();

                } else if (resultCode == GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED) {

                    logDebug("handleActivityResult(" + requestCodeName + "): RESULT_RECONNECT_REQUIRED");
                    mGoogleApiClient.connect();

                } else if (resultCode == Activity.RESULT_CANCELED) {

                    logDebug("handleActivityResult("+ requestCodeName + "): RESULT_CANCELED");
                    // A cancelled sign-in disables auto sign-in, so failures no longer open the
                    // sign-in screen until `showLeaderboards` re-enables it. The pending video
                    // still plays.
                    mIsAutoStartSignInFlow.setValue(false);
                    playVideoIfNeed();

                } else {

                    BaseGameUtils.showActivityResultError(ourActivity, requestCode, resultCode, R.string.signin_other_error);

                }

            } else if (requestCode == requestCodeLeaderboards) { // leaderboards were requested.
                requestCodeName = "Leaderboards";
                isConsumed = true;
                if (resultCode == GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED) {
                    logDebug("handleActivityResult("+ requestCodeName + "): RESULT_RECONNECT_REQUIRED");
                    // Disconnects after the games screen reports that a reconnect is needed.
                    mGoogleApiClient.disconnect();
                }
            }

            return isConsumed;
        }
    };

    /**
     * Receives the connection events of the one client and resumes the work that was waiting for a
     * connection.
     */
    private class GoogleApiClientListener implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener{

        @Override
        public void onConnected(Bundle bundle) {
            logDebug("onConnected(): connected to Google APIs");

            // A missing player is logged and replaced by a placeholder name.
            Player p = Games.Players.getCurrentPlayer(mGoogleApiClient);
            if (p == null) {
                logWarning("Games.Players.getCurrentPlayer() is NULL!");
                playerName = "???";
            } else {
                playerName = p.getDisplayName();
            }

            // The order is: pending scores first, then the leaderboard screen, then the pending
            // video.
            submitScoresIfNeed();
            showLeaderboardsIfNeed();
            playVideoIfNeed();
        }

        @Override
        public void onConnectionSuspended(int i) {
            logDebug("onConnectionSuspended(): attempting to connect");
            // Reconnects at once after a suspension.
            mGoogleApiClient.connect();
        }

        @Override
        public void onConnectionFailed(ConnectionResult connectionResult) {
            logDebug("onConnectionFailed(): attempting to resolve");
            // Ignores failures while a sign-in resolution is still running.
            if (mResolvingConnectionFailure) {
                logDebug("onConnectionFailed(): already resolving");
                return;
            }

            AxsActivity ourActivity = activityRef.get();
            if (ourActivity == null){
                logWarning("onConnectionFailed(): activity is null");
                return;
            }

            // if auto sign-in is enabled, launch the sign-in flow once
            if (mIsAutoStartSignInFlow.getValue()) {
                logDebug("onConnectionFailed(): starting auto sign in flow");
                mIsAutoStartSignInFlow.setValue(false);

                mResolvingConnectionFailure = true;
                if (!BaseGameUtils.resolveConnectionFailure(ourActivity, mGoogleApiClient, connectionResult,
                        requestCodeSignIn, mContext.getString(R.string.signin_other_error))) {
                    mResolvingConnectionFailure = false;
                    playVideoIfNeed();
                }
            } else {
                // sign-in is not attempted: play the pending video anyway
                playVideoIfNeed();
            }
        }
    }
}
