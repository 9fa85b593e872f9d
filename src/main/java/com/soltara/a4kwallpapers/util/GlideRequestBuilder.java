package com.soltara.a4kwallpapers.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * Request builder whose chained calls keep returning this type.
 */
public final class GlideRequestBuilder<TranscodeType> extends RequestBuilder implements Cloneable {
    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder load(@Nullable Bitmap model) {
        // Each public load(model) overload hands off to the private setter for its model type, so
        // each type has one path. Overload choice is made at compile time by static type. A Bitmap
        // held in an Object variable therefore goes to load(Object) and setModelValue, not to
        // setBitmapModel.
        return setBitmapModel(model);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder load(@Nullable Uri model) {
        return setUriModel(model);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder apply(@NonNull BaseRequestOptions requestOptions) {
        return applyRequestOptions(requestOptions);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder load(@Nullable File model) {
        return setFileModel(model);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder load(@Nullable @RawRes @DrawableRes Integer model) {
        // Boxed Integer so that null can be passed. The value must be a raw or drawable resource
        // id, as the annotations say.
        return setResourceIdModel(model);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder load(@Nullable Object model) {
        // Catch-all for models with no overload of their own. Null is allowed by the annotation
        // and is passed on unchanged.
        return setModelValue(model);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder load(@Nullable String model) {
        return setStringModel(model);
    }

    @Override
    @Deprecated
    @CheckResult
    public final RequestBuilder load(@Nullable URL model) {
        // Deprecated like setUrlModel, which it calls. It keeps the deprecation mark on the public
        // surface.
        return setUrlModel(model);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder load(@Nullable byte[] model) {
        return setBytesModel(model);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder load(@Nullable Drawable drawable) {
        return setDrawableModel(drawable);
    }


    /**
     * Builds a new builder of the given resource class from an existing one. toFileRequest and getDownloadOnlyRequest()
     * rely on this to turn the current request into one with File results.
     */
    private GlideRequestBuilder(@NonNull Class<TranscodeType> resourceClass, @NonNull RequestBuilder<?> other) {
        super(resourceClass, other);
    }

    /**
     * Package-private, so only code in this package can create a root builder. The four arguments
     * go to the superclass unchanged.
     */
    GlideRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
                        @NonNull Class transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<File> toFileRequest() {
        // DOWNLOAD_ONLY_OPTIONS is applied to the new File builder once it is built. Without that
        // step the File request would not carry those options. This body must stay the
        // same as getDownloadOnlyRequest().
        return new GlideRequestBuilder<>(File.class, this).applyRequestOptions(DOWNLOAD_ONLY_OPTIONS);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setThumbnailMultiplier(@FloatRange(from = 0.0,
            to = 1.0) float sizeMultiplier) {
        // Every private setter below follows one rule. It calls the superclass method, then casts
        // the result back to GlideRequestBuilder<TranscodeType> so chains keep the subtype. If the
        // superclass ever returned a plain RequestBuilder, each cast would throw
        // ClassCastException at run time, not at compile time.
        return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setBooleanOptionA(boolean b) {
        // The three boolean helpers map to useUnlimitedSourceGeneratorsPool, useAnimationPool and
        // onlyRetrieveFromCache of the superclass, in that order.
        return (GlideRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(b);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setBooleanOptionB(boolean b) {
        return (GlideRequestBuilder<TranscodeType>) super.useAnimationPool(b);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setBooleanOptionC(boolean b) {
        return (GlideRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(b);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setPriority(@NonNull Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setErrorDrawable(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setErrorResId(@DrawableRes int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setPlaceholderDrawable(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.fallback(drawable);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setPlaceholderResId(@DrawableRes int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.fallback(resourceId);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setFallbackDrawable(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.error(drawable);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setFallbackResId(@DrawableRes int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setTheme(@Nullable Resources.Theme theme) {
        return (GlideRequestBuilder<TranscodeType>) super.theme(theme);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setBooleanOptionD(boolean onlyRetrieveFromCache) {
        // Reaches super.skipMemoryCache(boolean), as the public skipMemoryCache(boolean) below does.
        return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(onlyRetrieveFromCache);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setOverrideSize(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setTimeoutValue(int timeoutMs) {
        return (GlideRequestBuilder<TranscodeType>) super.override(timeoutMs);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setCustomOption(@NonNull Key key) {
        return (GlideRequestBuilder<TranscodeType>) super.signature(key);
    }

    @NonNull
    @CheckResult
    private <Y> GlideRequestBuilder<TranscodeType> setOptionValue(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setResourceClass(@NonNull Class<?> resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setCompressFormat(@NonNull Bitmap.CompressFormat
                                                                         bitmapCompressFormat) {
        return (GlideRequestBuilder<TranscodeType>) super.encodeFormat(bitmapCompressFormat);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setQualityValue(@IntRange(from = 0L,
            to = 100L) int quality) {
        return (GlideRequestBuilder<TranscodeType>) super.encodeQuality(quality);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setTimeMillis(@IntRange(from = 0L) long value) {
        return (GlideRequestBuilder<TranscodeType>) super.frame(value);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setDecodeFormat(@NonNull DecodeFormat decodeFormat) {
        return (GlideRequestBuilder<TranscodeType>) super.format(decodeFormat);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> disableAnimation() {
        return (GlideRequestBuilder<TranscodeType>) super.disallowHardwareConfig();
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setDownsampleStrategy(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setIntOptionM(@IntRange(from = 0L) int value) {
        // Reaches super.timeout(int) with a value of zero or more, per the annotation.
        return (GlideRequestBuilder<TranscodeType>) super.timeout(value);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> useDefaultCache() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> disableHardwareCache() {
        return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> useOriginalSize() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> useAutoClone() {
        return (GlideRequestBuilder<TranscodeType>) super.fitCenter();
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> useNoTransformation() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setOnlyScaleDown() {
        return (GlideRequestBuilder<TranscodeType>) super.centerInside();
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setCenterCropOption() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setFitCenterOption() {
        return (GlideRequestBuilder<TranscodeType>) super.circleCrop();
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setTransformationOption(@NonNull Transformation<Bitmap>
                                                                               transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setTransformationsVarargs(@NonNull Transformation<Bitmap>...
                                                                                 transformation) {
        // A varargs array goes to super.transform(Transformation[]). The single form in
        // setTransformationOption goes to super.transform(Transformation). Passing one item through
        // varargs still picks the array overload.
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Deprecated
    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setMultiTransformations(@NonNull Transformation<Bitmap>
                                                                               ... transformations) {
        // Deprecated, like the public transforms(Transformation[]) it matches.
        return (GlideRequestBuilder<TranscodeType>) super.transforms(transformations);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setSingleTransformation(@NonNull Transformation<Bitmap>
                                                                               transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.optionalTransform(transformation);
    }

    @NonNull
    @CheckResult
    private <Y> GlideRequestBuilder<TranscodeType> setTypedTransformation(@NonNull Class<Y>
                                                                                  resourceClass,
                                                                          @NonNull Transformation<Y> transformation) {
        // The typed setters call optionalTransform(Class, ...) and transform(Class, ...). Keep each
        // one paired with the matching public override.
        return (GlideRequestBuilder<TranscodeType>) super.optionalTransform(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    private <Y> GlideRequestBuilder<TranscodeType> setTypedTransformationOption(@NonNull
                                                                                        Class<Y>
                                                                                        resourceClass,
                                                                                @NonNull Transformation<Y>
                                                                                        transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.transform(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setDontTransform() {
        return (GlideRequestBuilder<TranscodeType>) super.dontTransform();
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setDontAnimate() {
        return (GlideRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> applyRequestOptions(@NonNull BaseRequestOptions<?> o) {
        // This one helper serves the public apply(BaseRequestOptions) override, and
        // also toFileRequest and getDownloadOnlyRequest(). Changing it affects all of them.
        return (GlideRequestBuilder<TranscodeType>) super.apply(o);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setTransitionOptions(@NonNull TransitionOptions<?, ? super
            TranscodeType> transitionOptions) {
        // The wildcard ? super TranscodeType lets a transition written for a supertype of the
        // result be used here.
        return (GlideRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setRequestListenerCollect(@Nullable RequestListener<TranscodeType>
                                                                                 requestListener) {
        // Two setters map to listener and addListener of the superclass. Which name goes with which call
        // is set only here.
        return (GlideRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setRequestListener(@Nullable RequestListener<TranscodeType>
                                                                          requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    @NonNull
    private GlideRequestBuilder<TranscodeType> setThumbnailRequest(@Nullable RequestBuilder<TranscodeType>
                                                                           thumbnailRequest) {
        return (GlideRequestBuilder<TranscodeType>) super.error(thumbnailRequest);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setRequestBuilder(@Nullable RequestBuilder<TranscodeType>
                                                                         requestBuilder) {
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(requestBuilder);
    }

    @SafeVarargs
    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setThumbnailRequests(@Nullable RequestBuilder<TranscodeType>... thumbnails) {
        // @SafeVarargs is allowed here because the method is private. The public
        // thumbnail(RequestBuilder...) override can carry it only because it is final.
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(thumbnails);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setSizeMultiplier(float sizeMultiplier) {
        // No range annotation, unlike setThumbnailMultiplier, so values outside 0 to 1 are not
        // flagged by the tools.
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setModelValue(@Nullable Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setBitmapModel(@Nullable Bitmap bitmap) {
        return (GlideRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setDrawableModel(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.load(drawable);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setStringModel(@Nullable String string) {
        return (GlideRequestBuilder<TranscodeType>) super.load(string);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setUriModel(@Nullable Uri uri) {
        return (GlideRequestBuilder<TranscodeType>) super.load(uri);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setFileModel(@Nullable File file) {
        return (GlideRequestBuilder<TranscodeType>) super.load(file);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setResourceIdModel(@Nullable @RawRes @DrawableRes Integer
                                                                          resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @Deprecated
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setUrlModel(@Nullable URL url) {
        // Deprecated and not marked @NonNull, unlike the other model setters.
        return (GlideRequestBuilder<TranscodeType>) super.load(url);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setBytesModel(@Nullable byte[] model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    @CheckResult
    private GlideRequestBuilder<TranscodeType> copyRequest() {
        // Private twin of clone(). The cast succeeds only while super.clone() returns an instance of this
        // class.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder getDownloadOnlyRequest() {
        // Same body as toFileRequest: a File builder from this one, with DOWNLOAD_ONLY_OPTIONS. Keep the
        // two in step, or the public and private paths will return different requests.
        return new GlideRequestBuilder<>(File.class, this).applyRequestOptions(DOWNLOAD_ONLY_OPTIONS);
    }

    @Override
    @CheckResult
    public final RequestBuilder clone() {
        // The raw cast narrows the result to this class. Callers still see RequestBuilder as the
        // declared type and must cast again to reach the subtype.
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder thumbnail(float sizeMultiplier) {
        return (GlideRequestBuilder) super.thumbnail(sizeMultiplier);
    }

    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final RequestBuilder thumbnail(@Nullable RequestBuilder... thumbnailRequests) {
        // Varargs of thumbnail builders. The array, including a null one, goes to the superclass
        // as is.
        return (GlideRequestBuilder) super.thumbnail(thumbnailRequests);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder thumbnail(@Nullable RequestBuilder thumbnailRequest) {
        return (GlideRequestBuilder) super.thumbnail(thumbnailRequest);
    }

    @Override
    @NonNull
    public final RequestBuilder error(@Nullable RequestBuilder thumbRequest) {
        // error(RequestBuilder) has no @CheckResult, unlike thumbnail(RequestBuilder), so the compiler tools
        // will not warn when its result is ignored.
        return (GlideRequestBuilder) super.error(thumbRequest);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder addListener(@Nullable RequestListener requestListener) {
        return (GlideRequestBuilder) super.addListener(requestListener);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder listener(@Nullable RequestListener requestListener) {
        return (GlideRequestBuilder) super.listener(requestListener);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder transition(@NonNull TransitionOptions transitionOptions) {
        return (GlideRequestBuilder) super.transition(transitionOptions);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions dontAnimate() {
        return (GlideRequestBuilder) super.dontAnimate();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions dontTransform() {
        return (GlideRequestBuilder) super.dontTransform();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions transform(@NonNull Class resourceClass, @NonNull Transformation
            transformation) {
        return (GlideRequestBuilder) super.transform(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions optionalTransform(@NonNull Class resourceClass, @NonNull Transformation
            transformation) {
        return (GlideRequestBuilder) super.optionalTransform(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions optionalTransform(@NonNull Transformation transformation) {
        return (GlideRequestBuilder) super.optionalTransform(transformation);
    }

    @Override
    @Deprecated
    @NonNull
    @CheckResult
    public final BaseRequestOptions transforms(@NonNull Transformation[] transformation) {
        return (GlideRequestBuilder) super.transforms(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions transform(@NonNull Transformation[] transformation) {
        return (GlideRequestBuilder) super.transform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions transform(@NonNull Transformation transformation) {
        return (GlideRequestBuilder) super.transform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions circleCrop() {
        return (GlideRequestBuilder) super.circleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions optionalCircleCrop() {
        return (GlideRequestBuilder) super.optionalCircleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions centerInside() {
        return (GlideRequestBuilder) super.centerInside();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions optionalCenterInside() {
        return (GlideRequestBuilder) super.optionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions fitCenter() {
        return (GlideRequestBuilder) super.fitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions optionalFitCenter() {
        return (GlideRequestBuilder) super.optionalFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions centerCrop() {
        return (GlideRequestBuilder) super.centerCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions optionalCenterCrop() {
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions timeout(@IntRange(from = 0L) int strategy) {
        return (GlideRequestBuilder) super.timeout(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestBuilder) super.downsample(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions disallowHardwareConfig() {
        return (GlideRequestBuilder) super.disallowHardwareConfig();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions format(@NonNull DecodeFormat decodeFormat) {
        return (GlideRequestBuilder) super.format(decodeFormat);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions frame(@IntRange(from = 0L) long timeout) {
        // Takes a long that must be zero or more, per the annotation. setTimeMillis reaches it.
        return (GlideRequestBuilder) super.frame(timeout);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions encodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
        // The quality must lie between 0 and 100 inclusive. Any range check is left to the
        // superclass.
        return (GlideRequestBuilder) super.encodeQuality(quality);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat bitmapCompressFormat) {
        return (GlideRequestBuilder) super.encodeFormat(bitmapCompressFormat);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions decode(@NonNull Class optionClass) {
        return (GlideRequestBuilder) super.decode(optionClass);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions set(@NonNull Option option, @NonNull Object value) {
        return (GlideRequestBuilder) super.set(option, value);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions signature(@NonNull Key key) {
        return (GlideRequestBuilder) super.signature(key);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions override(int timeoutMs) {
        return (GlideRequestBuilder) super.override(timeoutMs);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions override(int width, int height) {
        // Width and height go to the superclass in that order. Swapping them swaps the two sizes.
        return (GlideRequestBuilder) super.override(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions skipMemoryCache(boolean onlyRetrieveFromCache) {
        return (GlideRequestBuilder) super.skipMemoryCache(onlyRetrieveFromCache);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions theme(@Nullable Resources.Theme theme) {
        return (GlideRequestBuilder) super.theme(theme);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions error(@DrawableRes int resourceId) {
        return (GlideRequestBuilder) super.error(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions error(@Nullable Drawable drawable) {
        return (GlideRequestBuilder) super.error(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions fallback(@DrawableRes int resourceId) {
        return (GlideRequestBuilder) super.fallback(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions fallback(@Nullable Drawable drawable) {
        return (GlideRequestBuilder) super.fallback(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions placeholder(@DrawableRes int resourceId) {
        return (GlideRequestBuilder) super.placeholder(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions placeholder(@Nullable Drawable drawable) {
        return (GlideRequestBuilder) super.placeholder(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions onlyRetrieveFromCache(boolean value) {
        return (GlideRequestBuilder) super.onlyRetrieveFromCache(value);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions useAnimationPool(boolean value) {
        return (GlideRequestBuilder) super.useAnimationPool(value);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions useUnlimitedSourceGeneratorsPool(boolean value) {
        return (GlideRequestBuilder) super.useUnlimitedSourceGeneratorsPool(value);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions sizeMultiplier(@FloatRange(from = 0.0,
            to = 1.0) float sizeRatio) {
        // sizeMultiplier(float) takes a ratio from 0.0 to 1.0, unlike thumbnail(float), which has no range
        // annotation here. setThumbnailMultiplier calls this one and setSizeMultiplier calls thumbnail.
        return (GlideRequestBuilder) super.sizeMultiplier(sizeRatio);
    }
}
