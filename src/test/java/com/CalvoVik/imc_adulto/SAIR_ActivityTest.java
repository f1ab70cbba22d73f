/*
 * Tests SAIR_Activity, opened the way the app opens it: the back key on MainActivity, whose
 * started intent is then used to build the exit screen. Banners are checked by drawing each one,
 * touching it and reading the ACTION_VIEW intent its activity starts. The buttons are checked by
 * the intent they start, whether the screen finishes, and the rating flag left in AppPreferences.
 */
package com.CalvoVik.imc_adulto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SAIR_ActivityTest {
    /**
     * Every store intent must start with this prefix, followed by the package of the entry.
     */
    private static final String LOJA = "https://play.google.com/store/apps/details?id=";

    /** Opens the exit screen as the app does: the back key on MainActivity. */
    private SAIR_Activity abrir() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent sair = shadowOf(main).getNextStartedActivity();
        // SAIR_Activity gets the very intent MainActivity started.
        return Robolectric.buildActivity(SAIR_Activity.class, sair).setup().get();
    }

    /** Draws the banner, touches it and returns the package of the store page it opened. */
    static String entradaTocada(View banner) {
        // The banner is drawn once into a bitmap of its own size before the touch, which needs a
        // non-zero width and height.
        banner.draw(new Canvas(Bitmap.createBitmap(banner.getWidth(), banner.getHeight(), Bitmap.Config.ARGB_8888)));
        // Only ACTION_DOWN is sent; this is enough for the banner to start an activity.
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        Intent pagina = shadowOf((android.app.Activity) banner.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pagina.getAction());
        assertTrue(pagina.getDataString().startsWith(LOJA));
        // What follows the prefix is the package of the entry that was opened.
        return pagina.getDataString().substring(LOJA.length());
    }

    private static List<String> links(SAIR_Activity a, int... ids) {
        String[] nomes = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            nomes[i] = a.getString(ids[i]);
        }
        return Arrays.asList(nomes);
    }

    @Test
    public void bannersOpenTheirEntriesButNeverThisApp() {
        SAIR_Activity a = abrir();
        String primeira = entradaTocada(a.findViewById(R.id.my_ad_view1));
        // The first banner picks from link1, link3, link4 and link11. link2, which equals this
        // app's package, is left out.
        assertTrue(primeira, links(a, R.string.link1, R.string.link3, R.string.link4, R.string.link11).contains(primeira));
        String segunda = entradaTocada(a.findViewById(R.id.my_ad_view2));
        // The second banner picks from link6 to link10.
        assertTrue(segunda, links(a, R.string.link6, R.string.link7, R.string.link8, R.string.link9, R.string.link10).contains(segunda));
    }

    @Test
    public void bannerPresetOnThisAppFallsBackToLastEntry() {
        SAIR_Activity a = abrir();
        assertEquals(a.getPackageName(), a.getString(R.string.link2));
        // A banner built by hand with initAnimation(a, 1) starts on link2, this app itself, so
        // touching it must fall back to link11.
        MyAdView banner = new MyAdView(a, null);
        banner.initAnimation(a, 1);
        // An exact width of 320 and an unspecified height let the banner pick its own height
        // before layout.
        banner.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        banner.layout(0, 0, 320, banner.getMeasuredHeight());
        assertEquals(a.getString(R.string.link11), entradaTocada(banner));
    }

    @Test
    public void rateOpensStorePageAndStopsThePrompt() {
        SAIR_Activity a = abrir();
        a.findViewById(R.id.Button02).performClick();
        // Rating opens this app's own store page, turns the prompt off and finishes.
        assertEquals(LOJA + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
        assertFalse(new AppPreferences(a).getMostrarAvaliador());
        assertTrue(a.isFinishing());

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // With the prompt off, a later back on MainActivity starts no exit screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void laterKeepsThePromptAndExitStopsIt() {
        SAIR_Activity a = abrir();
        // button01 finishes but keeps the prompt, while button1 finishes and turns it off.
        a.findViewById(R.id.button01).performClick();
        assertTrue(a.isFinishing());
        assertTrue(new AppPreferences(a).getMostrarAvaliador());

        SAIR_Activity b = abrir();
        b.findViewById(R.id.button1).performClick();
        assertTrue(b.isFinishing());
        assertFalse(new AppPreferences(b).getMostrarAvaliador());
    }

    @Test
    public void backShowsThePreparedAdAndFinishes() {
        SAIR_Activity a = abrir();
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // tipo_tap_for_tap chooses the ad: 0 gives the app wall, any other value the interstitial.
        // Each stub's show makes a toast with that text.
        assertEquals(a.tipo_tap_for_tap == 0 ? "App wall" : "Interstitial", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
