/*
 * Checks IMC_calculadora_adultos on its own. It covers the band each value falls in at the BMI and
 * IAC limits for both sexes, the two-place rounding, unit conversions, WHtR descriptions and
 * body-fat figures. Most checks call pure methods directly. The body-fat test first sets state
 * through calculoTotal_Adultos_LOG and then reads results that depend on it.
 */
package com.CalvoVik.imc_adulto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.function.BiFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

@RunWith(RobolectricTestRunner.class)
public class IMC_calculadora_adultosTest {
    /**
     * Built with null, so these tests rely only on what the methods take as arguments. JUnit 4
     * makes a new test-class instance per test method, so state one test sets doesn't reach
     * another.
     */
    private final IMC_calculadora_adultos cal = new IMC_calculadora_adultos(null);

    /** The band that regra gives each value, for one sex. */
    private static int[] bandas(BiFunction<Boolean, Float, Integer> regra, boolean rapaz, float... valores) {
        int[] bandas = new int[valores.length];
        for (int i = 0; i < valores.length; i++) {
            // Every value uses the same sex flag, so the returned array lines up index by index
            // with valores.
            bandas[i] = regra.apply(rapaz, valores[i]);
        }
        return bandas;
    }

    @Test
    public void imcLimitsPutSharedValuesInTheLowerBand() {
        // Each pair straddles a limit. For true, 19.99 is band 1 and 20 is band 2, and 25 stays in
        // 2 while 25.01 is 3. So a value equal to a limit stays in the lower band. For false, the
        // first two limits drop to 19 and 24, while 30 and 40 are unchanged.
        assertArrayEquals(new int[] {1, 2, 2, 3, 3, 4, 4, 5}, bandas(cal::getDescricao_imc, true, 19.99f, 20f, 25f, 25.01f, 30f, 30.01f, 40f, 40.01f));
        assertArrayEquals(new int[] {1, 2, 2, 3, 3, 4, 4, 5}, bandas(cal::getDescricao_imc, false, 18.99f, 19f, 24f, 24.01f, 30f, 30.01f, 40f, 40.01f));
        // NaN matches no comparison, so it falls through to -1.
        assertEquals(-1, cal.getDescricao_imc(true, Float.NaN));
    }

    @Test
    public void iacLimitsPutSharedValuesInTheLowerBand() {
        // IAC limits are 11, 22 and 27 for true, and 23, 35 and 40 for false, again with each
        // limit inside the lower band.
        assertArrayEquals(new int[] {1, 2, 2, 3, 3, 4}, bandas(cal::getDescricao_iac, true, 10.99f, 11f, 22f, 22.01f, 27f, 27.01f));
        assertArrayEquals(new int[] {1, 2, 2, 3, 3, 4}, bandas(cal::getDescricao_iac, false, 22.99f, 23f, 35f, 35.01f, 40f, 40.01f));
    }

    @Test
    public void arredondarFloorsToTwoPlaces() {
        // The value is floored, not rounded to nearest: 1.759 gives 1.75 and -1.751 gives -1.76.
        // The zero delta requires the exact double.
        assertEquals(1.75, cal.arredondar(1.759), 0);
        assertEquals(-1.76, cal.arredondar(-1.751), 0);
        assertEquals(22.85, cal.arredondar(22.857), 0);
    }

    @Test
    public void screenUnitConversions() {
        // Together the two calls turn 69 into 1.7526, which is 69 × 0.0254.
        assertEquals(1.7526f, cal.convertIncToCm(cal.convertCmToMetros(69f)), 1e-5f);
        // The int cast truncates: 184 / 2.54 ≈ 72.44, giving 72. Likewise 95 × 2.2046 ≈ 209.4
        // gives 209.
        assertEquals(72, (int) cal.convertCmToInches(184f));
        assertEquals(209, (int) cal.convertKgToLb(95f));
        // The round trip checks that the two factors are inverses to within 1e-4.
        assertEquals(70f, cal.convertLbToKg(cal.convertKgToLb(70f)), 1e-4f);
    }

    @Test
    public void whtrNamesEveryBandAboveOptimal() {
        Context c = RuntimeEnvironment.getApplication();
        // With 30 as the first argument, ratios 0.505, 0.6 and 0.7 fall into three successive
        // bands above optimal, each with its own string resource.
        assertEquals(c.getString(R.string.peso_acima), cal.getDescricao_WHtR(c, 30, 0.505f));
        assertEquals(c.getString(R.string.obreso), cal.getDescricao_WHtR(c, 30, 0.6f));
        assertEquals(c.getString(R.string.muito_obreso), cal.getDescricao_WHtR(c, 30, 0.7f));
    }

    @Test
    public void massaGordaIsAPercentageOfWeightInKgAndWaistInCm() {
        // The boolean passed here changes what getMassaGorda_Adulto returns for the same 80 and 70
        // (12.7 with true, 26.8 with false), so this call must come first.
        cal.calculoTotal_Adultos_LOG(70f, 1.75f, null, true);
        float gordura = cal.getMassaGorda_Adulto(80f, 70f);
        assertEquals(12.7f, gordura, 0.1f);
        // Lean mass is weight minus the fat share: 70 × (1 − 0.127) ≈ 61.1.
        assertEquals(61.1f, cal.getPesoMagro(70f, gordura), 0.1f);
        cal.calculoTotal_Adultos_LOG(70f, 1.75f, null, false);
        assertEquals(26.8f, cal.getMassaGorda_Adulto(80f, 70f), 0.1f);
    }
}
