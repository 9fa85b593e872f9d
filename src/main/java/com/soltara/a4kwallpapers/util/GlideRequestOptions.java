/*
 * Gives Glide request options a subtype that survives chaining: every setter returns
 * GlideRequestOptions rather than the base type, so callers never need a cast. Private static
 * with* factories create an instance and apply one setting. Public final overrides of the
 * RequestOptions setters forward to private apply* wrappers, and each wrapper calls the superclass
 * method and casts its result back. Six factories for parameterless transforms and animation
 * lazily build one shared instance each, keep it in a static field and protect it with autoClone.
 * No instance fields are declared, so all option state lives in the superclass.
 */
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
 * The cast in each apply* wrapper holds because the superclass setters return either this instance
 * or, once autoClone is on, a copy made through Object.clone. Object.clone keeps the runtime class
 * GlideRequestOptions.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

  /**
   * Glide rejects a value outside 0 to 1 with IllegalArgumentException. For example, 0.5 with a
   * 1080 by 1920 target loads the image at 540 by 960.
   */
  @NonNull
  @CheckResult
  private static GlideRequestOptions withSizeMultiplier(@FloatRange(from = 0.0,
      to = 1.0) float value) {
    return new GlideRequestOptions().applySizeMultiplier(value);
  }

  /**
   * The factories without a static cache return a new, unlocked instance on every call, so the
   * caller can keep changing it without affecting anyone else.
   */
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

  /**
   * The placeholder shows while the load is running. Setting a drawable clears any placeholder
   * resource id set earlier, and the resource variant clears the drawable, so the last call wins.
   */
  @NonNull
  @CheckResult
  private static GlideRequestOptions withPlaceholder(@Nullable Drawable drawable) {
    return new GlideRequestOptions().applyPlaceholderDrawable(drawable);
  }

  @NonNull
  @CheckResult
  private static GlideRequestOptions withPlaceholderResource(@DrawableRes int id) {
    return new GlideRequestOptions().applyPlaceholderResource(id);
  }

  /**
   * The error image shows when the load fails. The drawable and resource-id variants replace each
   * other in the same last-call-wins way as the placeholder.
   */
  @NonNull
  @CheckResult
  private static GlideRequestOptions withErrorDrawable(@Nullable Drawable drawable) {
    return new GlideRequestOptions().applyErrorDrawable(drawable);
  }

  @NonNull
  @CheckResult
  private static GlideRequestOptions withErrorResource(@DrawableRes int id) {
    return new GlideRequestOptions().applyErrorResource(id);
  }

  /**
   * Passing true keeps the result out of the in-memory cache for both lookup and storage. Disk
   * caching is governed separately by the disk cache strategy.
   */
  @NonNull
  @CheckResult
  private static GlideRequestOptions withSkipMemoryCache(boolean skip) {
    return new GlideRequestOptions().applySkipMemoryCache(skip);
  }

  /**
   * Loads at the given pixel size instead of the size measured from the target view.
   */
  @NonNull
  @CheckResult
  private static GlideRequestOptions withOverride(@IntRange(from = 0) int width,
      @IntRange(from = 0) int height) {
    return new GlideRequestOptions().applyOverride(width, height);
  }

  /**
   * A square override: withOverride(300) behaves like withOverride(300, 300).
   */
  @NonNull
  @CheckResult
  private static GlideRequestOptions withOverride(@IntRange(from = 0) int size) {
    return new GlideRequestOptions().applyOverride(size);
  }

  /**
   * The signature becomes part of the cache key, so two loads of the same model with different
   * signatures never share a cached entry.
   */
  @NonNull
  @CheckResult
  private static GlideRequestOptions withSignature(@NonNull com.bumptech.glide.load.Key signature) {
    return new GlideRequestOptions().applySignature(signature);
  }

  /**
   * Fit center scales the image to fit inside the target and keeps its aspect ratio. A 2000 by
   * 1000 image in a 500 by 500 target becomes 500 by 250. Because autoClone locks the shared
   * instance, a caller who chains a setter onto it gets a copy, and the cached instance keeps only
   * fit center.
   */
  @NonNull
  @CheckResult
  private static GlideRequestOptions withFitCenter() {
    if (fitCenterOptions == null) {
      // applyAutoClone runs last on the finished options; the cached instance is returned to every caller
      // as is.
      fitCenterOptions = new GlideRequestOptions().applyFitCenter().applyAutoClone();
    }
    return fitCenterOptions;
  }

  /**
   * Stays null until the first withFitCenter call, then holds one instance for the life of the
   * class.
   */
  private static GlideRequestOptions fitCenterOptions;

  /**
   * Center inside shrinks only images larger than the target, keeping the aspect ratio, and never
   * enlarges smaller ones.
   */
  @NonNull
  @CheckResult
  private static GlideRequestOptions withCenterInside() {
    if (centerInsideOptions == null) {
      // Same lazy caching pattern as withFitCenter, built from applyCenterInside instead of applyFitCenter.
      centerInsideOptions = new GlideRequestOptions().applyCenterInside().applyAutoClone();
    }
    return centerInsideOptions;
  }

  private static GlideRequestOptions centerInsideOptions;

  /**
   * Center crop scales the image to fill the target and trims the overflow. A 2000 by 1000 image
   * in a 500 by 500 target is scaled to 1000 by 500, and 250 pixels are cut from each side.
   */
  @NonNull
  @CheckResult
  private static GlideRequestOptions withCenterCrop() {
    if (centerCropOptions == null) {
      // Same lazy caching pattern, built from applyCenterCrop.
      centerCropOptions = new GlideRequestOptions().applyCenterCrop().applyAutoClone();
    }
    return centerCropOptions;
  }

  private static GlideRequestOptions centerCropOptions;

  /**
   * Circle crop center-crops the image to the target and masks it to a circle.
   */
  @NonNull
  @CheckResult
  private static GlideRequestOptions withCircleCrop() {
    if (circleCropOptions == null) {
      // Same lazy caching pattern, built from applyCircleCrop.
      circleCropOptions = new GlideRequestOptions().applyCircleCrop().applyAutoClone();
    }
    return circleCropOptions;
  }

  private static GlideRequestOptions circleCropOptions;

  /**
   * Marks the Bitmap transformation as required. The optional variants instead let resource types
   * they cannot transform pass through unchanged.
   */
  @NonNull
  @CheckResult
  private static GlideRequestOptions withTransform(@NonNull Transformation<Bitmap> transform) {
    return new GlideRequestOptions().applyTransform(transform);
  }

  /**
   * dontTransform clears every transformation set so far and stops Glide from adding one based on
   * an ImageView scale type.
   */
  @NonNull
  @CheckResult
  private static GlideRequestOptions withNoTransformation() {
    if (noTransformationOptions == null) {
      // Same lazy caching pattern, built from applyDontTransform.
      noTransformationOptions = new GlideRequestOptions().applyDontTransform().applyAutoClone();
    }
    return noTransformationOptions;
  }

  private static GlideRequestOptions noTransformationOptions;

  /**
   * Sets any decoder or loader Option. A second value for the same Option replaces the first.
   */
  @NonNull
  @CheckResult
  private static <T> GlideRequestOptions withValue(@NonNull Option<T> option, @NonNull T value) {
    return new GlideRequestOptions().applyValue(option, value);
  }

  /**
   * Sets the class of resource the load should decode to, for example Bitmap.
   */
  @NonNull
  @CheckResult
  private static GlideRequestOptions withDecodeType(@NonNull Class<?> clazz) {
    return new GlideRequestOptions().applyDecodeType(clazz);
  }

  /**
   * PREFER_RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888. A 1080 by 1920 bitmap then
   * takes about 4.1 MB instead of 8.3 MB, though Glide may fall back when the format cannot be
   * honoured.
   */
  @NonNull
  @CheckResult
  private static GlideRequestOptions withDecodeFormat(@NonNull com.bumptech.glide.load.DecodeFormat format) {
    return new GlideRequestOptions().applyDecodeFormat(format);
  }

  /**
   * Picks the video frame at this time in microseconds. For example, 2 seconds is 2000000.
   */
  @NonNull
  @CheckResult
  private static GlideRequestOptions withFrameTimeMicros(@IntRange(from = 0) long value) {
    return new GlideRequestOptions().applyFrameTimeMicros(value);
  }

  /**
   * Decides how the source is scaled at decode time relative to the requested size.
   */
  @NonNull
  @CheckResult
  private static GlideRequestOptions withDownsample(@NonNull DownsampleStrategy strategy) {
    return new GlideRequestOptions().applyDownsample(strategy);
  }

  /**
   * Read and write timeout in milliseconds for the HTTP requests that fetch the image.
   */
  @NonNull
  @CheckResult
  private static GlideRequestOptions withTimeout(@IntRange(from = 0) int value) {
    return new GlideRequestOptions().applyTimeout(value);
  }

  /**
   * Quality from 0 to 100, used when a Bitmap is compressed for the disk cache. Bitmap.compress
   * ignores it for lossless PNG.
   */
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

  /**
   * dontAnimate makes animated sources such as GIFs decode as still images.
   */
  @NonNull
  @CheckResult
  private static GlideRequestOptions withNoAnimation() {
    if (noAnimationOptions == null) {
      // Same lazy caching pattern, built from applyDontAnimate.
      noAnimationOptions = new GlideRequestOptions().applyDontAnimate().applyAutoClone();
    }
    return noAnimationOptions;
  }

  private static GlideRequestOptions noAnimationOptions;

  // Public overrides delegate to the typed private wrappers below.
  @Override
  @NonNull
  @CheckResult
  public final GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0,
      to = 1.0) float value) {
    // The covariant return type keeps a chain like new
    // GlideRequestOptions().sizeMultiplier(0.5f).timeout(5000) typed as GlideRequestOptions from
    // start to end.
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
  public final GlideRequestOptions error(@Nullable Drawable drawable) {
    return applyErrorDrawable(drawable);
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
  public final GlideRequestOptions signature(@NonNull com.bumptech.glide.load.Key signature) {
    return applySignature(signature);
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

  /**
   * Copies only the settings the other options have explicitly set. Fields it leaves unset keep
   * their values here, and where both set a value, the other's value wins.
   */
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
  public final GlideRequestOptions override(int size) {
    // Routes to applyOverride, which calls super.override(int), not super.fallback(int) as applyFallbackResource does.
    return applyOverride(size);
  }

  @Override
  @NonNull
  @CheckResult
  public final GlideRequestOptions placeholder(@Nullable Drawable drawable) {
    return applyPlaceholderDrawable(drawable);
  }

  @Override
  @NonNull
  @CheckResult
  public final GlideRequestOptions error(@DrawableRes int resourceId) {
    return applyErrorResource(resourceId);
  }

  @Override
  @NonNull
  @CheckResult
  public final GlideRequestOptions placeholder(@DrawableRes int resourceId) {
    return applyPlaceholderResource(resourceId);
  }

  /**
   * Each setting is cast in one place. The static factories and the public overrides both go
   * through these wrappers, so changing how a setting is applied means editing only here.
   */
  @NonNull
  @CheckResult
  private GlideRequestOptions applySizeMultiplier(
      @FloatRange(from = 0.0,
          to = 1.0) float value) {
    return (GlideRequestOptions) super.sizeMultiplier(value);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyAnimationPool(boolean flag) {
    return (GlideRequestOptions) super.useAnimationPool(flag);
  }

  /**
   * With true, the load fails rather than fetching from the source when the resource is in neither
   * the memory cache nor the disk cache.
   */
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
  private GlideRequestOptions applyPlaceholderDrawable(@Nullable Drawable drawable) {
    return (GlideRequestOptions) super.placeholder(drawable);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyPlaceholderResource(@DrawableRes int resourceId) {
    return (GlideRequestOptions) super.placeholder(resourceId);
  }

  /**
   * The fallback image shows when the model is null, in place of the error image.
   */
  @NonNull
  @CheckResult
  private GlideRequestOptions applyFallbackDrawable(@Nullable Drawable drawable) {
    return (GlideRequestOptions) super.fallback(drawable);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyFallbackResource(@DrawableRes int resourceId) {
    return (GlideRequestOptions) super.fallback(resourceId);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyErrorDrawable(@Nullable Drawable drawable) {
    return (GlideRequestOptions) super.error(drawable);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyErrorResource(@DrawableRes int resourceId) {
    return (GlideRequestOptions) super.error(resourceId);
  }

  /**
   * The theme is used to resolve drawable resource ids for the placeholder, error and fallback
   * images.
   */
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
  private GlideRequestOptions applyOverride(int size) {
    // Same super.override(int) call as the public override(int) override.
    return (GlideRequestOptions) super.override(size);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applySignature(@NonNull com.bumptech.glide.load.Key signature) {
    return (GlideRequestOptions) super.signature(signature);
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

  /**
   * Keeps bitmaps out of Bitmap.Config.HARDWARE, so their pixels can be read or drawn on a
   * software canvas.
   */
  @NonNull
  @CheckResult
  private GlideRequestOptions applyDisallowHardwareConfig() {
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

  /**
   * Each optional variant leaves resource types it cannot transform untouched. The matching
   * required variant marks its transformation as mandatory.
   */
  @NonNull
  @CheckResult
  private GlideRequestOptions applyOptionalCenterCrop() {
    return (GlideRequestOptions) super.optionalCenterCrop();
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyCenterCrop() {
    return (GlideRequestOptions) super.centerCrop();
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyOptionalFitCenter() {
    return (GlideRequestOptions) super.optionalFitCenter();
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyFitCenter() {
    return (GlideRequestOptions) super.fitCenter();
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyOptionalCenterInside() {
    return (GlideRequestOptions) super.optionalCenterInside();
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyCenterInside() {
    return (GlideRequestOptions) super.centerInside();
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyOptionalCircleCrop() {
    return (GlideRequestOptions) super.optionalCircleCrop();
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyCircleCrop() {
    return (GlideRequestOptions) super.circleCrop();
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyTransform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.transform(transformation);
  }

  /**
   * With more than one transformation, they are combined into a MultiTransformation and applied in
   * the order given. A single one is applied directly, and an empty array leaves the options
   * unchanged.
   */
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
  private GlideRequestOptions applyOptionalTransform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.optionalTransform(transformation);
  }

  /**
   * Applies the transformation only to resources of resourceClass, such as Bitmap.class, and
   * leaves other types alone.
   */
  @NonNull
  @CheckResult
  private <Y> GlideRequestOptions applyOptionalTransform(@NonNull Class<Y> resourceClass,
                                                  @NonNull Transformation<Y> transformation) {
    return (GlideRequestOptions) super.optionalTransform(resourceClass, transformation);
  }

  @NonNull
  @CheckResult
  private <Y> GlideRequestOptions applyTransform(@NonNull Class<Y> resourceClass,
                                                  @NonNull Transformation<Y> transformation) {
    return (GlideRequestOptions) super.transform(resourceClass, transformation);
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyDontTransform() {
    return (GlideRequestOptions) super.dontTransform();
  }

  @NonNull
  @CheckResult
  private GlideRequestOptions applyDontAnimate() {
    return (GlideRequestOptions) super.dontAnimate();
  }

  /**
   * This is the only public apply* method, and apply(BaseRequestOptions) forwards here, so calling
   * either gives the same result.
   */
  @NonNull
  @CheckResult
  public final GlideRequestOptions applyOptions(@NonNull BaseRequestOptions<?> options) {
    return (GlideRequestOptions) super.apply(options);
  }

  /**
   * After lock, any setter throws IllegalStateException, so later changes must be made on a clone.
   */
  @NonNull
  private GlideRequestOptions applyLock() {
    return (GlideRequestOptions) super.lock();
  }

  /**
   * autoClone locks this instance and makes later setters work on a fresh copy instead of
   * throwing.
   */
  @NonNull
  private GlideRequestOptions applyAutoClone() {
    return (GlideRequestOptions) super.autoClone();
  }

  @Override
  @CheckResult
  public final GlideRequestOptions clone() {
    // Returns a copy through super.clone(), the same call applyClone uses.
    return (GlideRequestOptions) super.clone();
  }
}
