package com.CalvoVik.imc_adulto;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
