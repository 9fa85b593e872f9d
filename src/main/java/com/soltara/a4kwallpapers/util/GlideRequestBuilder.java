/*
 * Configures Glide image requests through a final, generic subclass of RequestBuilder whose
 * overrides send each call to the superclass method of the same name. Every public load overload
 * goes through one private typed helper. That helper calls the matching super.load and casts the
 * result back to GlideRequestBuilder. The remaining overrides pass their arguments to super and
 * return its result as the raw RequestBuilder or BaseRequestOptions type. The private set and add
 * helpers, typed as GlideRequestBuilder, reach super directly and never pass through the final
 * overrides. Instances come from the package-private constructor or the private copy constructor,
 * which getDownloadOnlyRequest uses to build a File-typed copy with DOWNLOAD_ONLY_OPTIONS applied;
 * the class declares no fields, so all request state lives in the superclass.
 */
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
    /**
     * The declared return type is the raw RequestBuilder, but the object returned is the one the
     * helper has already cast to GlideRequestBuilder, so a caller can cast it back without a
     * ClassCastException.
     */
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

    /**
     * A Uri reaches super.load(Uri) through setUriModel; the same address held as a String would
     * take load(String) instead, since the overload follows the argument's static type.
     */
    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder load(@Nullable Uri model) {
        return setUriModel(model);
    }

    /**
     * The options go to applyRequestOptions, which getDownloadOnlyRequest also uses, so both share
     * the same cast and superclass call. The parameter is raw here, while the helper takes
     * BaseRequestOptions<?>.
     */
    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder apply(@NonNull BaseRequestOptions requestOptions) {
        return applyRequestOptions(requestOptions);
    }

    /**
     * A null File still resolves to this overload when the variable's static type is File, since
     * the overload is chosen at compile time, before the value is known.
     */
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
        return setResourceIdModel(model);
    }

    /**
     * A bare literal null cannot be passed to load. Every reference overload applies, and none of
     * Bitmap, Uri, File, Integer, String, URL, byte[] or Drawable is more specific than the rest,
     * so the compiler reports ambiguity. A null typed as Object, or a value such as a
     * StringBuilder that has no overload of its own, lands here.
     */
    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder load(@Nullable Object model) {
        return setModelValue(model);
    }

    /**
     * A String model reaches super.load(String) through setStringModel; a string held in an Object
     * variable goes through load(Object) instead.
     */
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
        return setUrlModel(model);
    }

    /**
     * Passes the array reference on unchanged to setBytesModel and then to super.load(byte[]).
     */
    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder load(@Nullable byte[] model) {
        return setBytesModel(model);
    }

    /**
     * Here the Drawable is the model itself, not an option as in placeholder(Drawable) or
     * error(Drawable).
     */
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
        // Passes resourceClass and other straight to the superclass constructor, which decides
        // what is carried over from other. Because it is private, only code inside this class can
        // reach it.
        super(resourceClass, other);
    }

    /**
     * Package-private, so only code in com.soltara.a4kwallpapers.util can create an instance
     * directly. The transcode class is a raw Class, so the compiler does not tie it to
     * TranscodeType.
     */
    GlideRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
                        @NonNull Class transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The diamond infers GlideRequestBuilder<File> from File.class, which is why the result type
     * is File rather than TranscodeType.
     */
    @NonNull
    @CheckResult
    private GlideRequestBuilder<File> toFileRequest() {
        // DOWNLOAD_ONLY_OPTIONS is applied to the new File builder once it is built. Without that
        // step the File request would not carry those options. This body must stay the
        // same as getDownloadOnlyRequest().
        return new GlideRequestBuilder<>(File.class, this).applyRequestOptions(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * This helper, like every private set helper below, calls its method with super., so the final
     * override of the same name in this class is skipped and cannot recurse. The result is cast
     * back to this builder type. The cast is unchecked, so only the class, not the type argument,
     * is tested at run time. The 0.0 to 1.0 range is a lint annotation, not a run-time check.
     */
    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setSizeMultiplier(@FloatRange(from = 0.0,
            to = 1.0) float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setUseUnlimitedSourceGeneratorsPool(boolean flag) {
        // The three boolean helpers map to useUnlimitedSourceGeneratorsPool, useAnimationPool and
        // onlyRetrieveFromCache of the superclass, in that order.
        return (GlideRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setUseAnimationPool(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.useAnimationPool(flag);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setOnlyRetrieveFromCache(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    /**
     * The disk cache, priority, placeholder, fallback and error helpers each call the superclass
     * method with the same name and argument type; for example, setPlaceholderResId(int) resolves
     * to super.placeholder(int), not to the Drawable form.
     */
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
    private GlideRequestBuilder<TranscodeType> setPlaceholderDrawable(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setPlaceholderResId(@DrawableRes int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setFallbackDrawable(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.fallback(drawable);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setFallbackResId(@DrawableRes int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.fallback(resourceId);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setErrorDrawable(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.error(drawable);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setErrorResId(@DrawableRes int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setTheme(@Nullable Resources.Theme theme) {
        return (GlideRequestBuilder<TranscodeType>) super.theme(theme);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setSkipMemoryCache(boolean skip) {
        // Reaches super.skipMemoryCache(boolean), as the public skipMemoryCache(boolean) below does.
        return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(skip);
    }

    /**
     * Two private overloads share this name and differ by argument count: two ints reach
     * super.override(width, height), and one int reaches super.override(size).
     */
    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setOverrideSize(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setOverrideSize(int size) {
        return (GlideRequestBuilder<TranscodeType>) super.override(size);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setSignature(@NonNull Key key) {
        return (GlideRequestBuilder<TranscodeType>) super.signature(key);
    }

    /**
     * The type variable Y ties the option to its value, so an Option<Integer> accepts only an
     * Integer here. The public set(Option, Object) override uses raw types and has no such
     * compile-time check.
     */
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

    /**
     * Quality is annotated 0 to 100. A call with 101 is flagged by lint but still compiles, and
     * this method passes it on unchanged.
     */
    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setQualityValue(@IntRange(from = 0L,
            to = 100L) int quality) {
        return (GlideRequestBuilder<TranscodeType>) super.encodeQuality(quality);
    }

    /**
     * The value is in microseconds, as the name says, so a frame at 2.5 seconds is 2_500_000.
     */
    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setFrameTimeMicros(@IntRange(from = 0L) long value) {
        return (GlideRequestBuilder<TranscodeType>) super.frame(value);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setDecodeFormat(@NonNull DecodeFormat decodeFormat) {
        return (GlideRequestBuilder<TranscodeType>) super.format(decodeFormat);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setDisallowHardwareConfig() {
        return (GlideRequestBuilder<TranscodeType>) super.disallowHardwareConfig();
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setDownsampleStrategy(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setTimeout(@IntRange(from = 0L) int value) {
        // Reaches super.timeout(int) with a value of zero or more, per the annotation.
        return (GlideRequestBuilder<TranscodeType>) super.timeout(value);
    }

    /**
     * The crop helpers come in pairs, an optional and a plain form of each of centerCrop,
     * fitCenter, centerInside and circleCrop, and each calls the superclass method with the same
     * name.
     */
    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setOptionalCenterCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setCenterCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setOptionalFitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setFitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.fitCenter();
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setOptionalCenterInside() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setCenterInside() {
        return (GlideRequestBuilder<TranscodeType>) super.centerInside();
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setOptionalCircleCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setCircleCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.circleCrop();
    }

    /**
     * Takes exactly one Transformation<Bitmap>. For several at once, setTransformationsVarargs
     * goes to the array overload instead.
     */
    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setTransformation(@NonNull Transformation<Bitmap>
                                                                               transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setTransformationsVarargs(@NonNull Transformation<Bitmap>...
                                                                                 transformation) {
        // A varargs array goes to super.transform(Transformation[]). The single form in
        // setTransformation goes to super.transform(Transformation). Passing one item through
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

    /**
     * The untyped optional form is fixed to Transformation<Bitmap>. A transformation for another
     * resource type needs setOptionalTypedTransformation together with its Class.
     */
    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setOptionalTransformation(@NonNull Transformation<Bitmap>
                                                                               transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.optionalTransform(transformation);
    }

    @NonNull
    @CheckResult
    private <Y> GlideRequestBuilder<TranscodeType> setOptionalTypedTransformation(@NonNull Class<Y>
                                                                                  resourceClass,
                                                                          @NonNull Transformation<Y> transformation) {
        // The typed setters call optionalTransform(Class, ...) and transform(Class, ...). Keep each
        // one paired with the matching public override.
        return (GlideRequestBuilder<TranscodeType>) super.optionalTransform(resourceClass, transformation);
    }

    /**
     * Y must match between the class and the transformation, so Drawable.class pairs only with a
     * Transformation<Drawable>. The public transform(Class, Transformation) override takes both
     * raw.
     */
    @NonNull
    @CheckResult
    private <Y> GlideRequestBuilder<TranscodeType> setTypedTransformation(@NonNull
                                                                                        Class<Y>
                                                                                        resourceClass,
                                                                                @NonNull Transformation<Y>
                                                                                        transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.transform(resourceClass, transformation);
    }

    /**
     * dontTransform and dontAnimate take no arguments; each returns the superclass result cast to
     * this type.
     */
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
    private GlideRequestBuilder<TranscodeType> applyRequestOptions(@NonNull BaseRequestOptions<?> options) {
        // This one helper serves the public apply(BaseRequestOptions) override, and
        // also toFileRequest and getDownloadOnlyRequest(). Changing it affects all of them.
        return (GlideRequestBuilder<TranscodeType>) super.apply(options);
    }

    /**
     * The lower bound ? super TranscodeType allows a transition written for a supertype. For
     * example, a GlideRequestBuilder<BitmapDrawable> accepts options typed for Drawable.
     */
    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setTransitionOptions(@NonNull TransitionOptions<?, ? super
            TranscodeType> transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setRequestListener(@Nullable RequestListener<TranscodeType>
                                                                                 requestListener) {
        // Two setters map to listener and addListener of the superclass. Which name goes with which call
        // is set only here.
        return (GlideRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> addRequestListener(@Nullable RequestListener<TranscodeType>
                                                                          requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    @NonNull
    private GlideRequestBuilder<TranscodeType> setErrorRequest(@Nullable RequestBuilder<TranscodeType>
                                                                           errorRequest) {
        return (GlideRequestBuilder<TranscodeType>) super.error(errorRequest);
    }

    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setThumbnailRequest(@Nullable RequestBuilder<TranscodeType>
                                                                         thumbnailRequest) {
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequest);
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
    private GlideRequestBuilder<TranscodeType> setThumbnailMultiplier(float sizeMultiplier) {
        // No range annotation, unlike setSizeMultiplier, so values outside 0 to 1 are not
        // flagged by the tools.
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    /**
     * Receives whatever reached load(Object) and passes it on still typed as Object, so
     * super.load(Object) is the overload called, whatever the run-time class of model.
     */
    @NonNull
    @CheckResult
    private GlideRequestBuilder<TranscodeType> setModelValue(@Nullable Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    /**
     * Each model helper from here to setBytesModel keeps the parameter's static type, so each
     * super.load call picks the superclass overload for that exact type.
     */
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

    /**
     * Returns the superclass copy cast to the raw GlideRequestBuilder. The class declares
     * Cloneable, and the cast throws ClassCastException if super.clone() yields an object of
     * another class.
     */
    @Override
    @CheckResult
    public final RequestBuilder clone() {
        return (GlideRequestBuilder) super.clone();
    }

    /**
     * The three thumbnail overloads return the superclass result without a cast. A float goes to
     * thumbnail(float), one builder to thumbnail(RequestBuilder), and an array of builders to the
     * varargs form.
     */
    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder thumbnail(float sizeMultiplier) {
        return super.thumbnail(sizeMultiplier);
    }

    /**
     * A call with a single builder still resolves to thumbnail(RequestBuilder) rather than this
     * one, because fixed-arity matches are tried before varargs.
     */
    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final RequestBuilder thumbnail(@Nullable RequestBuilder... thumbnailRequests) {
        return super.thumbnail(thumbnailRequests);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder thumbnail(@Nullable RequestBuilder thumbnailRequest) {
        return super.thumbnail(thumbnailRequest);
    }

    @Override
    @NonNull
    public final RequestBuilder error(@Nullable RequestBuilder errorRequest) {
        // error(RequestBuilder) has no @CheckResult, unlike thumbnail(RequestBuilder), so the compiler tools
        // will not warn when its result is ignored.
        return super.error(errorRequest);
    }

    /**
     * Both listener overrides take a raw RequestListener, so the listener's type argument is not
     * checked against TranscodeType here, unlike in setRequestListener and addRequestListener.
     */
    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder addListener(@Nullable RequestListener requestListener) {
        return super.addListener(requestListener);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder listener(@Nullable RequestListener requestListener) {
        return super.listener(requestListener);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder transition(@NonNull TransitionOptions transitionOptions) {
        return super.transition(transitionOptions);
    }

    /**
     * Each override from here down is declared to return BaseRequestOptions, a wider type than
     * RequestBuilder. A caller who chains dontAnimate() and then wants a RequestBuilder method
     * such as load needs a cast.
     */
    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions dontAnimate() {
        return super.dontAnimate();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions dontTransform() {
        return super.dontTransform();
    }

    /**
     * Class and Transformation are raw here, so Drawable.class paired with a
     * Transformation<Bitmap> still compiles; setTypedTransformation is the checked route.
     */
    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions transform(@NonNull Class resourceClass, @NonNull Transformation
            transformation) {
        return super.transform(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions optionalTransform(@NonNull Class resourceClass, @NonNull Transformation
            transformation) {
        return super.optionalTransform(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions optionalTransform(@NonNull Transformation transformation) {
        return super.optionalTransform(transformation);
    }

    @Override
    @Deprecated
    @NonNull
    @CheckResult
    public final BaseRequestOptions transforms(@NonNull Transformation[] transformation) {
        return super.transforms(transformation);
    }

    /**
     * Array form: transform(new Transformation[]{a, b}) comes here, while transform(a) goes to the
     * single-argument override below.
     */
    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions transform(@NonNull Transformation[] transformation) {
        return super.transform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions transform(@NonNull Transformation transformation) {
        return super.transform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions circleCrop() {
        return super.circleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions optionalCircleCrop() {
        return super.optionalCircleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions centerInside() {
        return super.centerInside();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions optionalCenterInside() {
        return super.optionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions fitCenter() {
        return super.fitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions optionalFitCenter() {
        return super.optionalFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions centerCrop() {
        return super.centerCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions optionalCenterCrop() {
        return super.optionalCenterCrop();
    }

    /**
     * Milliseconds, zero or more per the annotation; 2500 means two and a half seconds.
     */
    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions timeout(@IntRange(from = 0L) int timeoutMs) {
        return super.timeout(timeoutMs);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return super.downsample(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions disallowHardwareConfig() {
        return super.disallowHardwareConfig();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions format(@NonNull DecodeFormat decodeFormat) {
        return super.format(decodeFormat);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions frame(@IntRange(from = 0L) long frameTimeMicros) {
        // Takes a long that must be zero or more, per the annotation. setFrameTimeMicros reaches it.
        return super.frame(frameTimeMicros);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions encodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
        return super.encodeQuality(quality);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat bitmapCompressFormat) {
        return super.encodeFormat(bitmapCompressFormat);
    }

    /**
     * Takes a raw Class, so any class compiles. setResourceClass takes Class<?>, which accepts the
     * same arguments.
     */
    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions decode(@NonNull Class resourceClass) {
        return super.decode(resourceClass);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions set(@NonNull Option option, @NonNull Object value) {
        return super.set(option, value);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions signature(@NonNull Key key) {
        return super.signature(key);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions override(int size) {
        return super.override(size);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions override(int width, int height) {
        return super.override(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions skipMemoryCache(boolean skip) {
        return super.skipMemoryCache(skip);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions theme(@Nullable Resources.Theme theme) {
        return super.theme(theme);
    }

    /**
     * There are three error overloads: int, Drawable and RequestBuilder. An int literal goes here.
     * error(null) does not compile, because null fits both Drawable and RequestBuilder and neither
     * is more specific.
     */
    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions error(@DrawableRes int resourceId) {
        return super.error(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions error(@Nullable Drawable drawable) {
        return super.error(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions fallback(@DrawableRes int resourceId) {
        return super.fallback(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions fallback(@Nullable Drawable drawable) {
        return super.fallback(drawable);
    }

    /**
     * For placeholder and fallback, a literal null resolves to the Drawable overload, because the
     * int overload cannot take null.
     */
    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions placeholder(@DrawableRes int resourceId) {
        return super.placeholder(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions placeholder(@Nullable Drawable drawable) {
        return super.placeholder(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions priority(@NonNull Priority priority) {
        return super.priority(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return super.diskCacheStrategy(strategy);
    }

    /**
     * The three boolean overrides below pass the flag on unchanged, as do their private set twins
     * above.
     */
    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions onlyRetrieveFromCache(boolean value) {
        return super.onlyRetrieveFromCache(value);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions useAnimationPool(boolean value) {
        return super.useAnimationPool(value);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions useUnlimitedSourceGeneratorsPool(boolean value) {
        return super.useUnlimitedSourceGeneratorsPool(value);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions sizeMultiplier(@FloatRange(from = 0.0,
            to = 1.0) float sizeRatio) {
        // sizeMultiplier(float) takes a ratio from 0.0 to 1.0, unlike thumbnail(float), which has no range
        // annotation here. setSizeMultiplier calls this one and setThumbnailMultiplier calls thumbnail.
        return super.sizeMultiplier(sizeRatio);
    }
}
