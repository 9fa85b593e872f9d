package com.soltara.a4kwallpapers.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Typed subclass of RequestOptions so chained calls keep returning GlideRequestOptions instead of
 * the base type.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

  @NonNull
  @CheckResult
  private static GlideRequestOptions withSizeMultiplier(@FloatRange(from = 0.0,
      to = 1.0) float value) {
    // Each static factory starts from a fresh instance, so shared state never leaks between
    // callers.
    return new GlideRequestOptions().applySizeMultiplier(value);
  }

  @NonNull
  @CheckResult
  private static GlideRequestOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return new GlideRequestOptions().applyDiskCacheStrategy(strategy);
  }

  @NonNull
  @CheckResult
  private static GlideRequestOptions withPriority(@NonNull Priority value) {
    return new GlideRequestOptions().applyPriority(value);
  }

  @NonNull
  @CheckResult
  private static GlideRequestOptions withErrorDrawable(@Nullable Drawable drawable) {
    return new GlideRequestOptions().applyErrorDrawable(drawable);
  }

  @NonNull
  @CheckResult
  private static GlideRequestOptions withFallbackResource(@DrawableRes int id) {
    return new GlideRequestOptions().applyFallbackResource(id);
  }

  @NonNull
  @CheckResult
  private static GlideRequestOptions withPlaceholder(@Nullable Drawable drawable) {
    return new GlideRequestOptions().applyPlaceholder(drawable);
  }

  @NonNull
  @CheckResult
  private static GlideRequestOptions withPlaceholderResource(@DrawableRes int id) {
    return new GlideRequestOptions().applyPlaceholderResource(id);
  }

  @NonNull
  @CheckResult
  private static GlideRequestOptions withSkipMemoryCache(boolean skip) {
    return new GlideRequestOptions().applySkipMemoryCache(skip);
  }

  @NonNull
  @CheckResult
  private static GlideRequestOptions withOverride(@IntRange(from = 0) int width,
      @IntRange(from = 0) int height) {
    return new GlideRequestOptions().applyOverride(width, height);
  }

  @NonNull
  @CheckResult
  private static GlideRequestOptions withError(@IntRange(from = 0) int id) {
    return new GlideRequestOptions().applyError(id);
  }

  @NonNull
  @CheckResult
  private static GlideRequestOptions withOption(@NonNull com.bumptech.glide.load.Key option) {
    return new GlideRequestOptions().applyOption(option);
  }

  /**
   * Lazily built and shared; not synchronized, so two threads may each build one, and the last
   * write wins.
   */
  @NonNull
  @CheckResult
  private static GlideRequestOptions cachedOptionsI() {
    if (cacheI == null) {
      // applyA runs last on the finished options; the cached instance is returned to every caller
      // as is.
      cacheI = new GlideRequestOptions().applyI().applyA();
    }
    return cacheI;
  }

  private static GlideRequestOptions cacheI;

  @NonNull
  @CheckResult
  private static GlideRequestOptions cachedOptionsG() {
    if (cacheG == null) {
      // Same lazy caching pattern as cachedOptionsI, built from applyUnlocked instead of applyI.
      cacheG = new GlideRequestOptions().applyUnlocked().applyA();
    }
    return cacheG;
  }

  private static GlideRequestOptions cacheG;

  @NonNull
  @CheckResult
  private static GlideRequestOptions cachedOptionsK() {
    if (cacheK == null) {
      // Same lazy caching pattern, built from applyK.
      cacheK = new GlideRequestOptions().applyK().applyA();
    }
    return cacheK;
  }

  private static GlideRequestOptions cacheK;

  @NonNull
  @CheckResult
  private static GlideRequestOptions cachedOptionsE() {
    if (cacheE == null) {
      // Same lazy caching pattern, built from applyE.
      cacheE = new GlideRequestOptions().applyE().applyA();
    }
    return cacheE;
  }

  private static GlideRequestOptions cacheE;

  @NonNull
  @CheckResult
  private static GlideRequestOptions withTransform(@NonNull Transformation<Bitmap> transform) {
    return new GlideRequestOptions().applyTransform(transform);
  }

  @NonNull
  @CheckResult
  private static GlideRequestOptions cachedOptionsD() {
    if (cacheD == null) {
      // Same lazy caching pattern, built from applyD.
      cacheD = new GlideRequestOptions().applyD().applyA();
    }
    return cacheD;
  }

  private static GlideRequestOptions cacheD;

  @NonNull
  @CheckResult
  private static <T> GlideRequestOptions withValue(@NonNull Option<T> option, @NonNull T value) {
    return new GlideRequestOptions().applyValue(option, value);
  }

  @NonNull
  @CheckResult
  private static GlideRequestOptions withDecodeType(@NonNull Class<?> clazz) {
    return new GlideRequestOptions().applyDecodeType(clazz);
  }

  @NonNull
  @CheckResult
  private static GlideRequestOptions withDecodeFormat(@NonNull com.bumptech.glide.load.DecodeFormat format) {
    return new GlideRequestOptions().applyDecodeFormat(format);
  }

  @NonNull
  @CheckResult
  private static GlideRequestOptions withFrameTimeMicros(@IntRange(from = 0) long value) {
    return new GlideRequestOptions().applyFrameTimeMicros(value);
  }

  @NonNull
  @CheckResult
  private static GlideRequestOptions withDownsample(@NonNull DownsampleStrategy strategy) {
    return new GlideRequestOptions().applyDownsample(strategy);
  }

  @NonNull
  @CheckResult
  private static GlideRequestOptions withTimeout(@IntRange(from = 0) int value) {
    return new GlideRequestOptions().applyTimeout(value);
  }

  @NonNull
  @CheckResult
  private static GlideRequestOptions withQuality(@IntRange(from = 0, to = 100) int value) {
    return new GlideRequestOptions().applyQuality(value);
  }

  @NonNull
  @CheckResult
  private static GlideRequestOptions withEncodeFormat(@NonNull Bitmap.CompressFormat format) {
    return new GlideRequestOptions().applyEncodeFormat(format);
  }

  @NonNull
  @CheckResult
  private static GlideRequestOptions cachedOptionsC() {
    if (cacheC == null) {
      // Same lazy caching pattern, built from applyC.
      cacheC = new GlideRequestOptions().applyC().applyA();
    }
    return cacheC;
  }

  private static GlideRequestOptions cacheC;

  // Public overrides delegate to the typed private wrappers below.
  @Override
  @NonNull
  @CheckResult
  public final GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0,
      to = 1.0) float value) {
    // Each public override routes through a private wrapper that casts the superclass result back
    // to this type.
    return applySizeMultiplier(value);
  }

  @Override
  @NonNull
  @CheckResult
  public final GlideRequestOptions timeout(@IntRange(from = 0) int value) {
    return applyTimeout(value);
  }

  @Override
  @NonNull
  @CheckResult
  public final GlideRequestOptions override(int width, int height) {
    return applyOverride(width, height);
  }

  @Override
  @NonNull
  @CheckResult
  public final GlideRequestOptions frame(@IntRange(from = 0) long frameTimeMicros) {
    return applyFrameTimeMicros(frameTimeMicros);
  }

  @Override
  @NonNull
  @CheckResult
  public final GlideRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
    return applyEncodeFormat(format);
  }

  @Override
  @NonNull
  @CheckResult
  public final GlideRequestOptions error(@Nullable Drawable placeholder) {
    return applyPlaceholder(placeholder);
  }

  @Override
  @NonNull
  @CheckResult
  public final GlideRequestOptions priority(@NonNull Priority value) {
    return applyPriority(value);
  }

  @Override
  @NonNull
  @CheckResult
  public final GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return applyDiskCacheStrategy(strategy);
  }

  @Override
  @NonNull
  @CheckResult
  public final GlideRequestOptions format(@NonNull com.bumptech.glide.load.DecodeFormat decodeFormat) {
    return applyDecodeFormat(decodeFormat);
  }

  @Override
  @NonNull
  @CheckResult
  public final GlideRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
    return applyDownsample(downsampleStrategy);
  }

  @Override
  @NonNull
  @CheckResult
  public final GlideRequestOptions signature(@NonNull com.bumptech.glide.load.Key option) {
    return applyOption(option);
  }

  @Override
  @NonNull
  @CheckResult
  public final <Y> GlideRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
    return applyValue(option, value);
  }

  @Override
  @NonNull
  @CheckResult
  public final GlideRequestOptions decode(@NonNull Class<?> value) {
    return applyDecodeType(value);
  }

  @Override
  @NonNull
  @CheckResult
  public final GlideRequestOptions skipMemoryCache(boolean skipMemoryCache) {
    return applySkipMemoryCache(skipMemoryCache);
  }

  @Override
  @NonNull
  @CheckResult
  public final GlideRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int quality) {
    return applyQuality(quality);
  }

  @Override
  @NonNull
  @CheckResult
  public final GlideRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
    return applyOptions(options);
  }

  @Override
  @NonNull
  @CheckResult
  public final GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
    return applyTransform(transformation);
  }

  @Override
  @NonNull
  @CheckResult
  public final GlideRequestOptions override(int key) {
    // Routes to applyError, which calls super.override(int), not super.fallback(int) as applyErrorResource does.
    return applyError(key);
  }

  @Override
  @NonNull
  @CheckResult
  public final GlideRequestOptions placeholder(@Nullable Drawable error) {
    return applyErrorDrawable(error);
  }

  @Override
  @NonNull
  @CheckResult
  public final GlideRequestOptions error(@DrawableRes int key) {
    return applyPlaceholderResource(key);
  }

  @Override
  @NonNull
  @CheckResult
  public final GlideRequestOptions placeholder(@DrawableRes int key) {
    return applyFallbackResource(key);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applySizeMultiplier(
      @FloatRange(from = 0.0,
          to = 1.0) float value) {
    // Each private wrapper casts the superclass result; the cast holds because the superclass
    // returns this same instance or a clone of it.
    return (GlideRequestOptions) super.sizeMultiplier(value);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyNoAnimation(boolean flag) {
    return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyFlagC(boolean flag) {
    return (GlideRequestOptions) super.useAnimationPool(flag);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyOnlyRetrieveFromCache(boolean flag) {
    return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideRequestOptions) super.diskCacheStrategy(strategy);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyPriority(@NonNull Priority value) {
    return (GlideRequestOptions) super.priority(value);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyErrorDrawable(@Nullable Drawable error) {
    return (GlideRequestOptions) super.placeholder(error);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyFallbackResource(@DrawableRes int key) {
    return (GlideRequestOptions) super.placeholder(key);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyFallbackDrawable(@Nullable Drawable error) {
    return (GlideRequestOptions) super.fallback(error);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyErrorResource(@DrawableRes int key) {
    return (GlideRequestOptions) super.fallback(key);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyPlaceholder(@Nullable Drawable placeholder) {
    return (GlideRequestOptions) super.error(placeholder);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyPlaceholderResource(@DrawableRes int key) {
    return (GlideRequestOptions) super.error(key);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyTheme(@Nullable Resources.Theme theme) {
    return (GlideRequestOptions) super.theme(theme);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applySkipMemoryCache(boolean skipMemoryCache) {
    return (GlideRequestOptions) super.skipMemoryCache(skipMemoryCache);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyOverride(int width, int height) {
    return (GlideRequestOptions) super.override(width, height);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyError(int key) {
    // Same super.override(int) call as the public override(int) override.
    return (GlideRequestOptions) super.override(key);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyOption(@NonNull com.bumptech.glide.load.Key option) {
    return (GlideRequestOptions) super.signature(option);
  }

  @CheckResult
  private GlideRequestOptions applyClone() {
    // super.clone() produces a copy, so changes to the result leave this instance untouched.
    return (GlideRequestOptions) super.clone();
  }

  @NonNull
  @CheckResult
  private <Y> GlideRequestOptions applyValue(@NonNull Option<Y> option, @NonNull Y value) {
    return (GlideRequestOptions) super.set(option, value);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyDecodeType(@NonNull Class<?> value) {
    return (GlideRequestOptions) super.decode(value);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyEncodeFormat(@NonNull Bitmap.CompressFormat format) {
    return (GlideRequestOptions) super.encodeFormat(format);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyQuality(@IntRange(from = 0, to = 100) int quality) {
    return (GlideRequestOptions) super.encodeQuality(quality);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyFrameTimeMicros(@IntRange(from = 0) long frameTimeMicros) {
    return (GlideRequestOptions) super.frame(frameTimeMicros);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyDecodeFormat(@NonNull com.bumptech.glide.load.DecodeFormat decodeFormat) {
    return (GlideRequestOptions) super.format(decodeFormat);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyM() {
    return (GlideRequestOptions) super.disallowHardwareConfig();
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyDownsample(@NonNull DownsampleStrategy downsampleStrategy) {
    return (GlideRequestOptions) super.downsample(downsampleStrategy);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyTimeout(@IntRange(from = 0) int timeout) {
    return (GlideRequestOptions) super.timeout(timeout);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyAutoClone() {
    return (GlideRequestOptions) super.optionalCenterCrop();
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyK() {
    return (GlideRequestOptions) super.centerCrop();
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyNoCache() {
    return (GlideRequestOptions) super.optionalFitCenter();
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyI() {
    return (GlideRequestOptions) super.fitCenter();
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyLocked() {
    return (GlideRequestOptions) super.optionalCenterInside();
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyUnlocked() {
    return (GlideRequestOptions) super.centerInside();
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyFallbackRes() {
    return (GlideRequestOptions) super.optionalCircleCrop();
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyE() {
    return (GlideRequestOptions) super.circleCrop();
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyTransform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.transform(transformation);
  }

  @SafeVarargs
  @NonNull
  @CheckResult
  private final GlideRequestOptions applyTransformations(@NonNull Transformation<Bitmap>... transformations) {
    return (GlideRequestOptions) super.transform(transformations);
  }

  @Deprecated
  @SafeVarargs
  @NonNull
  @CheckResult
  private final GlideRequestOptions applyTransformsDeprecated(@NonNull Transformation<Bitmap>... transformation) {
    return (GlideRequestOptions) super.transforms(transformation);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyTransformStrict(@NonNull Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.optionalTransform(transformation);
  }

  @NonNull
  @CheckResult
  private <Y> GlideRequestOptions applyTransformB(@NonNull Class<Y> resourceClass,
                                                  @NonNull Transformation<Y> transformation) {
    return (GlideRequestOptions) super.optionalTransform(resourceClass, transformation);
  }

  @NonNull
  @CheckResult
  private <Y> GlideRequestOptions applyTransformA(@NonNull Class<Y> resourceClass,
                                                  @NonNull Transformation<Y> transformation) {
    return (GlideRequestOptions) super.transform(resourceClass, transformation);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyD() {
    return (GlideRequestOptions) super.dontTransform();
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyC() {
    return (GlideRequestOptions) super.dontAnimate();
  }

  @NonNull
  @CheckResult
  public final GlideRequestOptions applyOptions(@NonNull BaseRequestOptions<?> options) {
    return (GlideRequestOptions) super.apply(options);
  }

  @NonNull
  private GlideRequestOptions applyB() {
    return (GlideRequestOptions) super.lock();
  }

  @NonNull
  private GlideRequestOptions applyA() {
    return (GlideRequestOptions) super.autoClone();
  }

  @Override
  @CheckResult
  public final GlideRequestOptions clone() {
    // Returns a copy through super.clone(), the same call applyClone uses.
    return (GlideRequestOptions) super.clone();
  }
}
