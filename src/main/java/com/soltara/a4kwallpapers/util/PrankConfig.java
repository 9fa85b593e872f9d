/*
 * Holds a private tag string, a flag fixed to false and two private methods with empty bodies.
 */
package com.soltara.a4kwallpapers.util;

public final class PrankConfig {

    private static final String prankTag = "PrankScreen";
    private static final boolean prankEnabled = false;

    private static void initPrank(){
    }

    private static void releasePrank(){
    }

}
