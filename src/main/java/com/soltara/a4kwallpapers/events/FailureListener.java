/*
 * Declares onFailure, a single callback with no arguments or result.
 */
package com.soltara.a4kwallpapers.events;

public interface FailureListener {
    void onFailure();
}
