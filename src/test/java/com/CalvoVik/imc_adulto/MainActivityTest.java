/*
 * Drives MainActivity through Robolectric. Each test launches an activity, types into the two
 * input fields and reads back the result texts, row colours, hints and picture. The helpers wrap
 * view lookups, simulated taps built from down and up MotionEvents, and shadow queries for the
 * vibrator and the image resource. The tests follow BMI and IAC modes, the sex buttons, metric and
 * imperial units, the info dialog, the offline banner, and the back key that leads to
 * SAIR_Activity.
 */
package com.CalvoVik.imc_adulto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity abrir() {
        // setupActivity runs create, start, resume and makes the activity visible, so views are
        // laid out and listeners attached before anything is typed.
        return Robolectric.setupActivity(MainActivity.class);
    }

    private static String texto(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The activity recalculates on each text change, as the assertions right after each call show.
     * Results reflect both fields only after the second setText.
     */
    private static void escrever(MainActivity a, String altura, String segundo) {
        ((EditText) a.findViewById(R.id.CAMPO1)).setText(altura);
        ((EditText) a.findViewById(R.id.CAMPO2)).setText(segundo);
    }

    private static int fundo(MainActivity a, int linha) {
        // The cast assumes the row background is a plain colour. A colour of 0 (transparent) is
        // what the tests read as an unlit row.
        return ((ColorDrawable) a.findViewById(linha).getBackground()).getColor();
    }

    private static void tocar(View v, float x) {
        // x picks where the tap lands, which matters on the header: 200 selects the IAC tab and
        // 100 the BMI tab.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10, 0));
    }

    private static long vibrado(MainActivity a) {
        // The shadow keeps the duration of the last vibrate call; 30 ms is expected after a tab or
        // unit switch.
        return shadowOf((Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    private static int imagem(MainActivity a) {
        // Compares the resource id the drawable came from rather than pixels.
        return shadowOf(((ImageView) a.findViewById(R.id.imageBoneco)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void infoDialogShowsOnceAndFromTheMenu() {
        MainActivity a = abrir();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        abrir();
        // A second launch in the same test shows no new dialog, so whatever marks the dialog as
        // seen outlives the first activity.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // The settings menu item opens a second dialog whose image button starts an ACTION_VIEW
        // store intent.
        shadowOf(a).clickMenuItem(R.id.menu_settings);
        Dialog doMenu = ShadowDialog.getLatestDialog();
        assertNotEquals(info, doMenu);
        doMenu.findViewById(R.id.imageButton1).performClick();
        Intent loja = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, loja.getAction());
        assertTrue(loja.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void bmiShowsValueCategoryRowAndIdealRange() {
        MainActivity a = abrir();
        escrever(a, "175", "70");
        // 70 / 1.75² = 22.857, floored to 22.85.
        assertEquals("22.85", texto(a, R.id.num_imc));
        assertEquals(a.getString(R.string.peso_normal), texto(a, R.id.mais_IMC));
        assertEquals(Color.parseColor("#009900"), ((TextView) a.findViewById(R.id.mais_IMC)).getCurrentTextColor());
        assertEquals(Color.parseColor("#009900"), fundo(a, R.id.L2));
        // The ideal range is BMI 20 to 25 at 1.75 m: 20 × 3.0625 = 61.25 and 25 × 3.0625 =
        // 76.5625, floored to 76.56.
        assertEquals(a.getString(R.string.peso_idial_imc) + "\n61.25Kg - 76.56Kg", texto(a, R.id.peso_ideal));

        // 95 / 1.8² = 29.32, which is overweight. L2 goes back to 0 while L3 turns yellow, so only
        // one row is lit at a time.
        escrever(a, "180", "95");
        assertEquals("29.32", texto(a, R.id.num_imc));
        assertEquals(a.getString(R.string.peso_acima), texto(a, R.id.mais_IMC));
        assertEquals(0, fundo(a, R.id.L2));
        assertEquals(Color.parseColor("#FFCC00"), fundo(a, R.id.L3));

        // A comma works as the decimal point: 70 / 1.755² ≈ 22.727, giving 22.72.
        escrever(a, "175,5", "70");
        assertEquals("22.72", texto(a, R.id.num_imc));
        // A leading ".5" is rewritten as "0.5" in the field itself, and 0.5 / 3.0625 ≈ 0.163 gives
        // 0.16.
        escrever(a, "175", ".5");
        assertEquals("0.5", texto(a, R.id.CAMPO2));
        assertEquals("0.16", texto(a, R.id.num_imc));
    }

    @Test
    public void incompleteFormClearsResults() {
        MainActivity a = abrir();
        escrever(a, "175", "70");
        ((EditText) a.findViewById(R.id.CAMPO2)).setText("");
        // Emptying one field clears the value and ideal range, unlights the row and shows the
        // incomplete-form message in place of a category.
        assertEquals("", texto(a, R.id.num_imc));
        assertEquals("", texto(a, R.id.peso_ideal));
        assertEquals(0, fundo(a, R.id.L2));
        assertEquals(a.getString(R.string.formulario_incompleto), texto(a, R.id.mais_IMC));
    }

    @Test
    public void sexSwitchesLimits() {
        MainActivity a = abrir();
        escrever(a, "175", "70");
        // rapariga lowers the limits to 19 and 24: 19 × 3.0625 = 58.1875 gives 58.18, and 24 ×
        // 3.0625 = 73.5. The table's third column is relabelled to match.
        a.findViewById(R.id.rapariga).performClick();
        assertEquals(a.getString(R.string.peso_idial_imc) + "\n58.18Kg - 73.5Kg", texto(a, R.id.peso_ideal));
        assertEquals("< 19", texto(a, R.id.L1C3));
        assertEquals("19 - 24", texto(a, R.id.L2C3));
        // raraz restores the 20 limit and the original range.
        a.findViewById(R.id.raraz).performClick();
        assertEquals("< 20", texto(a, R.id.L1C3));
        assertEquals(a.getString(R.string.peso_idial_imc) + "\n61.25Kg - 76.56Kg", texto(a, R.id.peso_ideal));
    }

    @Test
    public void headerTabsSwitchToIacAndBack() {
        MainActivity a = abrir();
        escrever(a, "169", "70");
        View cabecalho = a.findViewById(R.id.anim_view);
        // The tap at x 200 opens the IAC tab. It vibrates, relabels the second field to cm,
        // empties it and gives it a hip hint.
        tocar(cabecalho, 200);
        assertEquals(30, vibrado(a));
        assertEquals("cm", texto(a, R.id.TEXTO_CAMPO2));
        EditText campo2 = a.findViewById(R.id.CAMPO2);
        assertEquals("", campo2.getText().toString());
        assertTrue(campo2.getHint().toString().startsWith(a.getString(R.string.quadril)));

        campo2.setText("100");
        // Agrees with hip / height^1.5 − 18: 100 / 1.69^1.5 = 100 / 2.197 ≈ 45.52, minus 18 gives
        // 27.51.
        assertEquals("27.51%", texto(a, R.id.num_imc));
        assertEquals(a.getString(R.string.obreso), texto(a, R.id.mais_IMC));
        // For the default sex, 27.51 is above 27, the top of the four IAC bands, so L4 is red and
        // L5's label is blank.
        assertEquals(Color.parseColor("#FF0000"), fundo(a, R.id.L4));
        assertEquals("", texto(a, R.id.L5C3));
        assertEquals("> 27%", texto(a, R.id.L4C3));
        // For rapariga, 27.51 lies between 23 and 35, so the same input becomes normal and L2 is
        // lit.
        a.findViewById(R.id.rapariga).performClick();
        assertEquals(a.getString(R.string.peso_normal), texto(a, R.id.mais_IMC));
        assertEquals(Color.parseColor("#009900"), fundo(a, R.id.L2));

        // Back on the BMI tab, the weight typed earlier (70) returns with the Kg label.
        tocar(cabecalho, 100);
        assertEquals("Kg", texto(a, R.id.TEXTO_CAMPO2));
        assertEquals("70", campo2.getText().toString());
    }

    @Test
    public void unitsSwitchToImperialAndAreRemembered() {
        MainActivity a = abrir();
        escrever(a, "175", "70");
        // Switching units vibrates, relabels to in and lb and empties both fields. The weight hint
        // shows 209lb, the same figure convertKgToLb(95) gives.
        a.findViewById(R.id.troca_unidades).performClick();
        assertEquals(30, vibrado(a));
        assertEquals("in", texto(a, R.id.TEXTO_CAMPO1));
        assertEquals("lb", texto(a, R.id.TEXTO_CAMPO2));
        assertEquals(a.getString(R.string.peso) + "209lb", ((EditText) a.findViewById(R.id.CAMPO2)).getHint().toString());
        assertEquals("", texto(a, R.id.CAMPO1));
        assertEquals("", texto(a, R.id.CAMPO2));

        escrever(a, "69", "154");
        // Inputs are turned into metric before dividing: 69 in = 1.7526 m and 154 lb ≈ 69.85 kg
        // give 22.742, so 22.74. The 703 × lb / in² rule would floor to 22.73.
        assertEquals("22.74", texto(a, R.id.num_imc));
        // 20 × 1.7526² ≈ 61.43 kg and 25 × 1.7526² ≈ 76.79 kg, shown converted as 135.43 lb and
        // 169.29 lb.
        assertEquals(a.getString(R.string.peso_idial_imc) + "\n135.43lb - 169.29lb", texto(a, R.id.peso_ideal));

        // A fresh activity opens in imperial, so the unit choice outlives the activity; one click
        // brings back metric.
        MainActivity outra = abrir();
        assertEquals("in", texto(outra, R.id.TEXTO_CAMPO1));
        outra.findViewById(R.id.troca_unidades).performClick();
        assertEquals("cm", texto(outra, R.id.TEXTO_CAMPO1));
    }

    @Test
    public void pictureFollowsTouchedField() {
        MainActivity a = abrir();
        // The picture follows the touched field: weight icon for CAMPO2 and height icon for
        // CAMPO1. After the header tap at x 200, CAMPO2 gives the hip icon.
        tocar(a.findViewById(R.id.CAMPO2), 5);
        assertEquals(R.drawable.peso_icon, imagem(a));
        tocar(a.findViewById(R.id.CAMPO1), 5);
        assertEquals(R.drawable.atural_icon, imagem(a));
        tocar(a.findViewById(R.id.anim_view), 200);
        tocar(a.findViewById(R.id.CAMPO2), 5);
        assertEquals(R.drawable.quadril_icon, imagem(a));
    }

    @Test
    public void bannerShowsOnlyOffline() {
        // With Robolectric's default connected network, the banner takes no height.
        assertEquals(0, abrir().findViewById(R.id.my_ad_view1).getHeight());

        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class);
        // No network is set on the controller's activity before setup, so onCreate already sees
        // the device as offline.
        shadowOf((ConnectivityManager) c.get().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity a = c.setup().get();
        View banner = a.findViewById(R.id.my_ad_view1);
        assertTrue(banner.getHeight() > 0);
        // The offline banner opens a store entry other than this app's own package.
        assertNotEquals(a.getPackageName(), SAIR_ActivityTest.entradaTocada(banner));
    }

    @Test
    public void backOpensExitScreenUntilRatingDeclined() {
        MainActivity a = abrir();
        // Back is consumed, starts SAIR_Activity and finishes MainActivity.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(SAIR_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        // Once the rating prompt is off in AppPreferences, back only finishes and starts nothing.
        new AppPreferences(a).saveMostrarAvaliador(false);
        MainActivity b = abrir();
        b.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNull(shadowOf(b).getNextStartedActivity());
        assertTrue(b.isFinishing());
    }
}
