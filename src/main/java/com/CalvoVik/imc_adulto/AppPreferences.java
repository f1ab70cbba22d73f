/*
 * Wraps one private SharedPreferences file that holds three boolean flags for the adult screens:
 * whether to show the rating prompt, whether units are metric, and whether this is the first run.
 * Each getter returns true when its key is absent. Each setter writes through the single editor
 * created in the constructor and then commits.
 */
package com.CalvoVik.imc_adulto;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    private static final String APP_SHARED_PREFS = "com.CalvoVik.imc_adulto.pref";
    private SharedPreferences appSharedPrefs;
    private SharedPreferences.Editor prefsEditor;

    public AppPreferences(Context context) {
        this.appSharedPrefs = context.getSharedPreferences(APP_SHARED_PREFS,
                Context.MODE_PRIVATE);
        this.prefsEditor = appSharedPrefs.edit();
    }

    public boolean getMostrarAvaliador() {
        return appSharedPrefs.getBoolean("mostra_avalar_adultos", true);
    }

    public void saveMostrarAvaliador(boolean mostra) {
        prefsEditor.putBoolean("mostra_avalar_adultos", mostra);
        // commit writes synchronously on the calling thread before returning, so the flag is on
        // disk once the setter ends.
        prefsEditor.commit();
    }

    public boolean unidadeIsMetrica() {
        return appSharedPrefs.getBoolean("unidade_is_metrica_adultos", true);
    }
    public void setUnidade(boolean isMetrica) {
        prefsEditor.putBoolean("unidade_is_metrica_adultos", isMetrica);
        prefsEditor.commit();
    }
    
    public boolean isPrimeiraVez() {
        return appSharedPrefs.getBoolean("primeira_x_adultos", true);
    }
    public void setNotPrimereiaVez() {
        prefsEditor.putBoolean("primeira_x_adultos", false);
        prefsEditor.commit();
    }
}
