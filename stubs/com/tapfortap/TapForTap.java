/*
 * Stand-in for the Tap for Tap ad SDK, which can't be had here. It reaches no network and only
 * lets the app's calls run.
 */
package com.tapfortap;

import android.content.Context;
import android.util.Log;

public class TapForTap {
    public static void initialize(Context context, String apiKey) {
        Log.d("TapForTap", "stand-in initialized for " + context.getPackageName());
    }
}
