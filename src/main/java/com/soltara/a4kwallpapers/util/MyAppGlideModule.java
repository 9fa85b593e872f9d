/*
 * Registers the app's Glide module; its empty body keeps Glide's default configuration.
 */
package com.soltara.a4kwallpapers.util;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
}
