/*
 * Wraps Glide's static entry points in a helper that cannot be instantiated. It covers disk cache
 * directory lookup, access to the Glide singleton, and setting that singleton up and tearing it
 * down. It also returns request managers for each kind of host: Context, Activity,
 * FragmentActivity, support Fragment, platform Fragment and View. Each request-manager method
 * casts the result of Glide.with to GlideRequests, so a manager of any other type would throw
 * ClassCastException.
 */
package com.soltara.a4kwallpapers.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideHelper {

  private GlideHelper() {}

  @Nullable
  private static File getPhotoCacheDir(@NonNull Context context) {
    // Returns null when Glide cannot create its default cache directory under the app's cache
    // directory.
    return Glide.getPhotoCacheDir(context);
  }

  @Nullable
  private static File getNamedCacheDir(@NonNull Context context, @NonNull String cacheName) {
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  @NonNull
  private static Glide getGlide(@NonNull Context context) {return Glide.get(context);}

  @Deprecated
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  private static void setGlide(Glide glide) {Glide.init(glide);}

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  private static void initGlide(@NonNull Context context, @NonNull GlideBuilder builder) {Glide.init(context, builder);}

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  private static void tearDownGlide() {Glide.tearDown();}

  /**
   * With a plain Context, Glide ties requests to the application lifecycle. The Activity, Fragment
   * and View overloads tie them to the host instead, so they pause and clear with it.
   */
  @NonNull
  private static GlideRequests getRequestManager(@NonNull Context context) {return (GlideRequests) Glide.with(context);}

  @NonNull
  private static GlideRequests getRequestManager(@NonNull Activity activity) {return (GlideRequests) Glide.with(activity);}

  @NonNull
  private static GlideRequests getRequestManager(@NonNull FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  @NonNull
  private static GlideRequests getRequestManager(@NonNull Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  @Deprecated
  @NonNull
  private static GlideRequests getRequestManager(@NonNull android.app.Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  @NonNull
  private static GlideRequests getRequestManager(@NonNull View view) {
    return (GlideRequests) Glide.with(view);
  }
}
