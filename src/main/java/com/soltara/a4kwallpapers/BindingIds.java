/*
 * Holds the one binding variable id, 0, which the mapper's IdNameMap names "_all".
 */
package com.soltara.a4kwallpapers;

public final class BindingIds {
  public static final int all = 0;
}
