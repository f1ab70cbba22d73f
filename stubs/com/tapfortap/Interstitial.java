/*
 * Stand-in for the Tap for Tap interstitial ad, which can't be had here. It reaches no network:
 * a prepared ad is shown as a short notice.
 */
package com.tapfortap;

import android.content.Context;
import android.widget.Toast;

public class Interstitial {
    private static boolean preparado = false;

    public static void prepare(Context context) {
        preparado = true;
    }

    public static void show(Context context) {
        if (preparado) {
            preparado = false;
            Toast.makeText(context, "Interstitial", Toast.LENGTH_SHORT).show();
        }
    }
}
