/*
 * Stand-in for the interstitial ad of the Tap for Tap SDK, which can't be had here. It reaches no network:
 * there is nothing to load, and showing is a short notice.
 */
package com.tapfortap;

import android.content.Context;
import android.widget.Toast;

public class Interstitial {
    public static void prepare(Context context) {
    }

    public static void show(Context context) {
        Toast.makeText(context, "Interstitial", Toast.LENGTH_SHORT).show();
    }
}
