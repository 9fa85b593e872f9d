/*
 * Declares an empty final class that carries no fields or methods.
 */
package com.soltara.a4kwallpapers;

public final class DataBindingInfo {
}
