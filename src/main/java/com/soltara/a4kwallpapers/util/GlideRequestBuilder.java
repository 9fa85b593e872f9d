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
    public final RequestBuilder a(@Nullable Bitmap model) {
        // Each public a(model) overload hands off to the private setter for its model type, so
        // each type has one path. Overload choice is made at compile time by static type. A Bitmap
        // held in an Object variable therefore goes to a(Object) and setModelValue, not to
        // setBitmapModel.
        return setBitmapModel(model);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder a(@Nullable Uri model) {
        return setUriModel(model);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder a(@NonNull BaseRequestOptions requestOptions) {
        return applyRequestOptions(requestOptions);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder a(@Nullable File model) {
        return setFileModel(model);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder a(@Nullable @RawRes @DrawableRes Integer model) {
        // Boxed Integer so that null can be passed. The value must be a raw or drawable resource
        // id, as the annotations say.
        return setResourceIdModel(model);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder a(@Nullable Object model) {
        // Catch-all for models with no overload of their own. Null is allowed by the annotation
        // and is passed on unchanged.
        return setModelValue(model);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder a(@Nullable String model) {
        return setStringModel(model);
    }

    @Override
    @Deprecated
    @CheckResult
    public final RequestBuilder a(@Nullable URL model) {
        // Deprecated like setUrlModel, which it calls. It keeps the deprecation mark on the public
        // surface.
        return setUrlModel(model);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder a(@Nullable byte[] model) {
        return setBytesModel(model);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions b(@NonNull BaseRequestOptions requestOptions) {
        // Same target as a(BaseRequestOptions). Only the declared return type differs,
        // BaseRequestOptions here and RequestBuilder there.
        return applyRequestOptions(requestOptions);
    }

    @Override
    @NonNull
    @CheckResult
    public final Object b(@Nullable Bitmap model) {
        // Each b(model) overload mirrors the a(model) overload for the same type and calls the
        // same private setter. Only the declared return type is Object. Change a pair together, or
        // the two entry points will act differently.
        return setBitmapModel(model);
    }

    @Override
    @NonNull
    @CheckResult
    public final Object b(@Nullable Uri model) {
        return setUriModel(model);
    }

    @Override
    @NonNull
    @CheckResult
    public final Object b(@Nullable File model) {
        return setFileModel(model);
    }

    @Override
    @NonNull
    @CheckResult
    public final Object b(@Nullable @RawRes @DrawableRes Integer model) {
        return setResourceIdModel(model);
    }

    @Override
    @NonNull
    @CheckResult
    public final Object b(@Nullable Object model) {
        return setModelValue(model);
    }

    @Override
    @NonNull
    @CheckResult
    public final Object b(@Nullable String model) {
        return setStringModel(model);
    }

    @Override
    @Deprecated
    @CheckResult
    public final Object b(@Nullable URL model) {
        return setUrlModel(model);
    }

    @Override
    @NonNull
    @CheckResult
    public final Object b(@Nullable byte[] model) {
        return setBytesModel(model);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder d(@Nullable Drawable drawable) {
        // d and e both go through setDrawableModel and differ only in declared return type.
        return setDrawableModel(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public final Object e(@Nullable Drawable drawable) {
        return setDrawableModel(drawable);
    }


    /**
     * Builds a new builder of the given resource class from an existing one. toFileRequest and o()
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
        // The field a is applied to the new File builder right after it is built. Without that
        // step the File request would not carry the options held in a. This body must stay the
        // same as o().
        return new GlideRequestBuilder<>(File.class, this).applyRequestOptions(a);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setThumbnailMultiplier(@FloatRange(from = 0.0,
            to = 1.0) float sizeMultiplier) {
        // Every private setter below follows one rule. It calls the superclass method, then casts
        // the result back to GlideRequestBuilder<TranscodeType> so chains keep the subtype. If the
        // superclass ever returned a plain RequestBuilder, each cast would throw
        // ClassCastException at run time, not at compile time.
        return (GlideRequestBuilder<TranscodeType>) super.a(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setBooleanOptionA(boolean b) {
        // The three boolean helpers map to d, c and b of the superclass in that order. Going by
        // the code, A is d, B is c and C is b.
        return (GlideRequestBuilder<TranscodeType>) super.d(b);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setBooleanOptionB(boolean b) {
        return (GlideRequestBuilder<TranscodeType>) super.c(b);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setBooleanOptionC(boolean b) {
        return (GlideRequestBuilder<TranscodeType>) super.b(b);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.a(strategy);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setPriority(@NonNull Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.a(priority);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setErrorDrawable(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.c(drawable);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setErrorResId(@DrawableRes int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.f(resourceId);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setPlaceholderDrawable(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.b(drawable);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setPlaceholderResId(@DrawableRes int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.e(resourceId);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setFallbackDrawable(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.a(drawable);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setFallbackResId(@DrawableRes int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.d(resourceId);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setTheme(@Nullable Resources.Theme theme) {
        return (GlideRequestBuilder<TranscodeType>) super.a(theme);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setBooleanOptionD(boolean onlyRetrieveFromCache) {
        // Reaches super.a(boolean), the same overload as the public a(boolean) below.
        return (GlideRequestBuilder<TranscodeType>) super.a(onlyRetrieveFromCache);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setOverrideSize(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.a(width, height);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setTimeoutValue(int timeoutMs) {
        return (GlideRequestBuilder<TranscodeType>) super.c(timeoutMs);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setCustomOption(@NonNull Key key) {
        return (GlideRequestBuilder<TranscodeType>) super.a(key);
    }

    @NonNull
    @CheckResult
    private <Y> GlideRequestBuilder<TranscodeType> setOptionValue(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.a(option, value);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setResourceClass(@NonNull Class<?> resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.a(resourceClass);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setCompressFormat(@NonNull Bitmap.CompressFormat
                                                                         bitmapCompressFormat) {
        return (GlideRequestBuilder<TranscodeType>) super.a(bitmapCompressFormat);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setQualityValue(@IntRange(from = 0L,
            to = 100L) int quality) {
        return (GlideRequestBuilder<TranscodeType>) super.b(quality);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setTimeMillis(@IntRange(from = 0L) long value) {
        return (GlideRequestBuilder<TranscodeType>) super.a(value);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setDecodeFormat(@NonNull DecodeFormat decodeFormat) {
        return (GlideRequestBuilder<TranscodeType>) super.a(decodeFormat);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> disableAnimation() {
        return (GlideRequestBuilder<TranscodeType>) super.m();
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setDownsampleStrategy(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.a(strategy);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setIntOptionM(@IntRange(from = 0L) int value) {
        // Reaches super.a(int) with a value of zero or more, per the annotation.
        return (GlideRequestBuilder<TranscodeType>) super.a(value);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> useDefaultCache() {
        return (GlideRequestBuilder<TranscodeType>) super.l();
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> disableHardwareCache() {
        return (GlideRequestBuilder<TranscodeType>) super.k();
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> useOriginalSize() {
        return (GlideRequestBuilder<TranscodeType>) super.j();
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> useAutoClone() {
        return (GlideRequestBuilder<TranscodeType>) super.i();
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> useNoTransformation() {
        return (GlideRequestBuilder<TranscodeType>) super.h();
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setOnlyScaleDown() {
        return (GlideRequestBuilder<TranscodeType>) super.g();
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setCenterCropOption() {
        return (GlideRequestBuilder<TranscodeType>) super.f();
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setFitCenterOption() {
        return (GlideRequestBuilder<TranscodeType>) super.e();
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setTransformationOption(@NonNull Transformation<Bitmap>
                                                                               transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.b(transformation);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setTransformationsVarargs(@NonNull Transformation<Bitmap>...
                                                                                 transformation) {
        // A varargs array goes to super.b(Transformation[]). The single form in
        // setTransformationOption goes to super.b(Transformation). Passing one item through
        // varargs still picks the array overload.
        return (GlideRequestBuilder<TranscodeType>) super.b(transformation);
    }

    @Deprecated
    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setMultiTransformations(@NonNull Transformation<Bitmap>
                                                                               ... transformations) {
        // Deprecated, like the public a(Transformation[]) it matches.
        return (GlideRequestBuilder<TranscodeType>) super.a(transformations);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setSingleTransformation(@NonNull Transformation<Bitmap>
                                                                               transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.a(transformation);
    }

    @NonNull
    @CheckResult
    private <Y> GlideRequestBuilder<TranscodeType> setTypedTransformation(@NonNull Class<Y>
                                                                                  resourceClass,
                                                                          @NonNull Transformation<Y> transformation) {
        // The typed setters call b(Class, Transformation) and a(Class, Transformation). Keep each
        // one paired with the matching public override.
        return (GlideRequestBuilder<TranscodeType>) super.b(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    private <Y> GlideRequestBuilder<TranscodeType> setTypedTransformationOption(@NonNull
                                                                                        Class<Y>
                                                                                        resourceClass,
                                                                                @NonNull Transformation<Y>
                                                                                        transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.a(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setDontTransform() {
        return (GlideRequestBuilder<TranscodeType>) super.d();
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setDontAnimate() {
        return (GlideRequestBuilder<TranscodeType>) super.c();
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> applyRequestOptions(@NonNull BaseRequestOptions<?> o) {
        // This one helper serves the public a and b overloads that take BaseRequestOptions, and
        // also toFileRequest and o(). Changing it affects all of them.
        return (GlideRequestBuilder<TranscodeType>) super.a(o);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setTransitionOptions(@NonNull TransitionOptions<?, ? super
            TranscodeType> transitionOptions) {
        // The wildcard ? super TranscodeType lets a transition written for a supertype of the
        // result be used here.
        return (GlideRequestBuilder<TranscodeType>) super.a(transitionOptions);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setRequestListenerCollect(@Nullable RequestListener<TranscodeType>
                                                                                 requestListener) {
        // Two listener setters map to b and a of the superclass. Which name goes with which call
        // is set only here.
        return (GlideRequestBuilder<TranscodeType>) super.b(requestListener);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setRequestListener(@Nullable RequestListener<TranscodeType>
                                                                          requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.a(requestListener);
    }

    @NonNull
    private GlideRequestBuilder<TranscodeType> setThumbnailRequest(@Nullable RequestBuilder<TranscodeType>
                                                                           thumbnailRequest) {
        return (GlideRequestBuilder<TranscodeType>) super.b(thumbnailRequest);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setRequestBuilder(@Nullable RequestBuilder<TranscodeType>
                                                                         requestBuilder) {
        return (GlideRequestBuilder<TranscodeType>) super.a(requestBuilder);
    }

    @SafeVarargs
    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setThumbnailRequests(@Nullable RequestBuilder<TranscodeType>... thumbnails) {
        // @SafeVarargs is allowed here because the method is private. The public
        // a(RequestBuilder...) override can carry it only because it is final.
        return (GlideRequestBuilder<TranscodeType>) super.a(thumbnails);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setSizeMultiplier(float sizeMultiplier) {
        // No range annotation, unlike setThumbnailMultiplier, so values outside 0 to 1 are not
        // flagged by the tools.
        return (GlideRequestBuilder<TranscodeType>) super.b(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setModelValue(@Nullable Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.a(model);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setBitmapModel(@Nullable Bitmap bitmap) {
        return (GlideRequestBuilder<TranscodeType>) super.a(bitmap);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setDrawableModel(@Nullable Drawable drawable) {
        // The Drawable model goes to super.d(Drawable). That is a different overload from
        // super.d(boolean) and super.d(int), which are used elsewhere.
        return (GlideRequestBuilder<TranscodeType>) super.d(drawable);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setStringModel(@Nullable String string) {
        return (GlideRequestBuilder<TranscodeType>) super.a(string);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setUriModel(@Nullable Uri uri) {
        return (GlideRequestBuilder<TranscodeType>) super.a(uri);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setFileModel(@Nullable File file) {
        return (GlideRequestBuilder<TranscodeType>) super.a(file);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setResourceIdModel(@Nullable @RawRes @DrawableRes Integer
                                                                          resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.a(resourceId);
    }

    @Deprecated
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setUrlModel(@Nullable URL url) {
        // Deprecated and not marked @NonNull, unlike the other model setters.
        return (GlideRequestBuilder<TranscodeType>) super.a(url);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setBytesModel(@Nullable byte[] model) {
        return (GlideRequestBuilder<TranscodeType>) super.a(model);
    }

    @CheckResult
    private GlideRequestBuilder<TranscodeType> copyRequest() {
        // Private twin of p(). The cast succeeds only while super.p() returns an instance of this
        // class.
        return (GlideRequestBuilder<TranscodeType>) super.p();
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder o() {
        // Same body as toFileRequest: a File builder built from this one, with a applied. Keep the
        // two in step, or the public and private paths will return different requests.
        return new GlideRequestBuilder<>(File.class, this).applyRequestOptions(a);
    }

    @Override
    @CheckResult
    public final RequestBuilder p() {
        // The raw cast narrows the result to this class. Callers still see RequestBuilder as the
        // declared type and must cast again to reach the subtype.
        return (GlideRequestBuilder) super.p();
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder b(float sizeMultiplier) {
        return (GlideRequestBuilder) super.b(sizeMultiplier);
    }

    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final RequestBuilder a(@Nullable RequestBuilder... thumbnailRequests) {
        // Varargs of thumbnail builders. The array, including a null one, goes to the superclass
        // as is.
        return (GlideRequestBuilder) super.a(thumbnailRequests);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder a(@Nullable RequestBuilder thumbnailRequest) {
        return (GlideRequestBuilder) super.a(thumbnailRequest);
    }

    @Override
    @NonNull
    public final RequestBuilder b(@Nullable RequestBuilder thumbRequest) {
        // b(RequestBuilder) has no @CheckResult, unlike its a counterpart, so the compiler tools
        // will not warn when its result is ignored.
        return (GlideRequestBuilder) super.b(thumbRequest);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder a(@Nullable RequestListener requestListener) {
        return (GlideRequestBuilder) super.a(requestListener);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder b(@Nullable RequestListener requestListener) {
        return (GlideRequestBuilder) super.b(requestListener);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder a(@NonNull TransitionOptions transitionOptions) {
        return (GlideRequestBuilder) super.a(transitionOptions);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions c() {
        return (GlideRequestBuilder) super.c();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions d() {
        return (GlideRequestBuilder) super.d();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions a(@NonNull Class resourceClass, @NonNull Transformation
            transformation) {
        return (GlideRequestBuilder) super.a(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions b(@NonNull Class resourceClass, @NonNull Transformation
            transformation) {
        return (GlideRequestBuilder) super.b(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions a(@NonNull Transformation transformation) {
        return (GlideRequestBuilder) super.a(transformation);
    }

    @Override
    @Deprecated
    @NonNull
    @CheckResult
    public final BaseRequestOptions a(@NonNull Transformation[] transformation) {
        return (GlideRequestBuilder) super.a(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions b(@NonNull Transformation[] transformation) {
        return (GlideRequestBuilder) super.b(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions b(@NonNull Transformation transformation) {
        return (GlideRequestBuilder) super.b(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions e() {
        return (GlideRequestBuilder) super.e();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions f() {
        return (GlideRequestBuilder) super.f();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions g() {
        return (GlideRequestBuilder) super.g();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions h() {
        return (GlideRequestBuilder) super.h();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions i() {
        return (GlideRequestBuilder) super.i();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions j() {
        return (GlideRequestBuilder) super.j();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions l() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions a(@IntRange(from = 0L) int strategy) {
        // a(int) and a(long) are different overloads; a(int) is reached from setIntOptionM. An int
        // argument picks a(int) and a long argument picks a(long). Widening one of them at a call
        // site silently switches the target.
        return (GlideRequestBuilder) super.a(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions a(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestBuilder) super.a(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions a(@NonNull DecodeFormat decodeFormat) {
        return (GlideRequestBuilder) super.a(decodeFormat);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions a(@IntRange(from = 0L) long timeout) {
        // Takes a long that must be zero or more, per the annotation. setTimeMillis reaches it.
        return (GlideRequestBuilder) super.a(timeout);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions b(@IntRange(from = 0L, to = 100L) int quality) {
        // The quality must lie between 0 and 100 inclusive. Any range check is left to the
        // superclass.
        return (GlideRequestBuilder) super.b(quality);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions a(@NonNull Bitmap.CompressFormat bitmapCompressFormat) {
        return (GlideRequestBuilder) super.a(bitmapCompressFormat);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions a(@NonNull Class optionClass) {
        return (GlideRequestBuilder) super.a(optionClass);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions a(@NonNull Option option, @NonNull Object value) {
        return (GlideRequestBuilder) super.a(option, value);
    }

    @Override
    @CheckResult
    public final BaseRequestOptions n() {
        // Uses super.p() rather than a matching super.n(). So n(), p() and clone() all end in the
        // same superclass call, and changing one changes what all three return.
        return (GlideRequestBuilder) super.p();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions a(@NonNull Key key) {
        return (GlideRequestBuilder) super.a(key);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions c(int timeoutMs) {
        // The int overload c(int) is not c(boolean) or c(Drawable). Passing a literal such as 0
        // picks this one.
        return (GlideRequestBuilder) super.c(timeoutMs);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions a(int width, int height) {
        // Width and height go to the superclass in that order. Swapping them swaps the two sizes.
        return (GlideRequestBuilder) super.a(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions a(boolean onlyRetrieveFromCache) {
        return (GlideRequestBuilder) super.a(onlyRetrieveFromCache);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions a(@Nullable Resources.Theme theme) {
        return (GlideRequestBuilder) super.a(theme);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions d(@DrawableRes int resourceId) {
        return (GlideRequestBuilder) super.d(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions a(@Nullable Drawable drawable) {
        return (GlideRequestBuilder) super.a(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions e(@DrawableRes int resourceId) {
        return (GlideRequestBuilder) super.e(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions b(@Nullable Drawable drawable) {
        return (GlideRequestBuilder) super.b(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions f(@DrawableRes int resourceId) {
        return (GlideRequestBuilder) super.f(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions c(@Nullable Drawable drawable) {
        return (GlideRequestBuilder) super.c(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions a(@NonNull Priority priority) {
        return (GlideRequestBuilder) super.a(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions a(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequestBuilder) super.a(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions b(boolean value) {
        return (GlideRequestBuilder) super.b(value);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions c(boolean value) {
        return (GlideRequestBuilder) super.c(value);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions d(boolean value) {
        return (GlideRequestBuilder) super.d(value);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions a(@FloatRange(from = 0.0,
            to = 1.0) float sizeRatio) {
        // a(float) takes a ratio from 0.0 to 1.0 and is separate from b(float), which has no range
        // annotation here. setThumbnailMultiplier calls this one and setSizeMultiplier calls b.
        return (GlideRequestBuilder) super.a(sizeRatio);
    }

    @Override
    @CheckResult
    public final Object clone() throws CloneNotSupportedException {
        // Goes through super.p(), as p() and n() do, not through the superclass clone(). The
        // throws clause is kept for the Cloneable signature, but nothing shown here throws it.
        return (GlideRequestBuilder) super.p();
    }
}
