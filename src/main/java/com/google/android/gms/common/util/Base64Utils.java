/*
 * Null-passing wrappers around android.util.Base64: each method returns null for null input and
 * otherwise encodes or decodes with a fixed set of flags. URL_SAFE uses '-' and '_' instead of '+'
 * and '/', NO_WRAP leaves out line breaks, and NO_PADDING leaves out the trailing '='.
 */
package com.google.android.gms.common.util;

import android.util.Base64;

public final class Base64Utils {

  private static byte[] decodeUrlSafeNoPadding(String data) {
    if (data == null) {
      return null;
    }
    return Base64.decode(data, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
  }

  public static String encodeBase64(byte[] data) {
    if (data == null) {
      return null;
    }
    // DEFAULT output is padded and broken into lines, unlike the URL-safe encoders below.
    return Base64.encodeToString(data, Base64.DEFAULT);
  }

  private static byte[] decodeUrlSafeNoPadding(byte[] encoded) {
    if (encoded == null) {
      return null;
    }
    return Base64.decode(encoded, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
  }

  private static byte[] decodeBase64(String encoded) {
    if (encoded == null) {
      return null;
    }
    return Base64.decode(encoded, Base64.DEFAULT);
  }


  private static byte[] decodeUrlSafe(String encoded) {
    if (encoded == null) {
      return null;
    }
    return Base64.decode(encoded, Base64.NO_WRAP | Base64.URL_SAFE);
  }

  private static String encodeUrlSafe(byte[] data) {
    if (data == null) {
      return null;
    }
    return Base64.encodeToString(data, Base64.NO_WRAP | Base64.URL_SAFE);
  }

  private static String encodeUrlSafeNoPadding(byte[] data) {
    if (data == null) {
      return null;
    }
    return Base64.encodeToString(data, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
  }
}
