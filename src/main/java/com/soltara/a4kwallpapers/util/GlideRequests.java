/*
 * Builds Glide image requests for this app so that every request builder comes back as
 * GlideRequestBuilder instead of Glide's plain RequestBuilder. Each public load(...) override
 * hands its model to a private typed helper, which calls the base load and casts the result. The
 * as...() and download methods cast the base result the same way. Those casts depend on the base
 * class creating its builders through the overridden as(), which constructs a GlideRequestBuilder.
 * Default request options are changed through synchronized private helpers, which share this
 * manager's state with every request it issues.
 */
package com.soltara.a4kwallpapers.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * A final RequestManager subclass, so the typed builder it produces cannot be replaced by a
 * further subclass.
 */
public final class GlideRequests extends RequestManager {

   /**
    * The lifecycle and tree node let the base class pause, resume and clear this manager's
    * requests along with the screen that owns them.
    */
   public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
      super(glide, lifecycle, treeNode, context);
   }

   @NonNull
   @CheckResult
   private <ResourceType> GlideRequestBuilder<ResourceType> asType(@NonNull Class<ResourceType> resourceClass) {
      // Creates the builder directly for the given resource class, the same way as() does.
      return new GlideRequestBuilder<>(this.glide, this, resourceClass, this.context);
   }

   @NonNull
   private synchronized GlideRequests applyRequestOptions(@NonNull RequestOptions options) {
      // Merges the given options over the current defaults rather than replacing them; the cast
      // holds because the base method returns this manager.
      return (GlideRequests)super.applyDefaultRequestOptions(options);
   }

   @NonNull
   private synchronized GlideRequests replaceDefaultRequestOptions(@NonNull RequestOptions options) {
      // Replaces the current defaults wholesale, unlike applyRequestOptions, which merges into
      // them.
      return (GlideRequests)super.setDefaultRequestOptions(options);
   }

   @NonNull
   private GlideRequests addRequestListener(RequestListener<Object> listener) {
      return (GlideRequests)super.addDefaultRequestListener(listener);
   }

   @Override
   public final void setRequestOptions(@NonNull RequestOptions options) {
      // A plain RequestOptions is copied into a new GlideRequestOptions, so the stored defaults
      // carry the app's options type; an instance that already has that type is stored as given.
      if (!(options instanceof GlideRequestOptions)) {
         options = new GlideRequestOptions().apply(options);
         super.setRequestOptions(options);
      } else {
         super.setRequestOptions(options);
      }
   }

   @NonNull
   @CheckResult
   public GlideRequestBuilder<Bitmap> asBitmap() {
      // Bitmap results skip drawable wrapping; the cast relies on the builder having been created
      // by as().
      return (GlideRequestBuilder)super.asBitmap();
   }

   @NonNull
   @CheckResult
   public GlideRequestBuilder<GifDrawable> asGif() {
      return (GlideRequestBuilder)super.asGif();
   }

   @NonNull
   @CheckResult
   public GlideRequestBuilder<Drawable> asDrawable() {
      return (GlideRequestBuilder)super.asDrawable();
   }

   @NonNull
   @CheckResult
   private GlideRequestBuilder<Drawable> loadBitmap(@Nullable Bitmap bitmap) {
      return (GlideRequestBuilder)super.load(bitmap);
   }

   @NonNull
   @CheckResult
   private GlideRequestBuilder<Drawable> loadDrawable(@Nullable Drawable drawable) {
      return (GlideRequestBuilder)super.load(drawable);
   }

   @NonNull
   @CheckResult
   private GlideRequestBuilder<Drawable> loadString(@Nullable String string) {
      return (GlideRequestBuilder)super.load(string);
   }

   @NonNull
   @CheckResult
   private GlideRequestBuilder<Drawable> loadUri(@Nullable Uri uri) {
      return (GlideRequestBuilder)super.load(uri);
   }

   @NonNull
   @CheckResult
   private GlideRequestBuilder<Drawable> loadFile(@Nullable File file) {
      return (GlideRequestBuilder)super.load(file);
   }

   @NonNull
   @CheckResult
   private GlideRequestBuilder<Drawable> loadResourceId(@Nullable @RawRes @DrawableRes Integer resourceId) {
      return (GlideRequestBuilder)super.load(resourceId);
   }

   @Deprecated
   @CheckResult
   private GlideRequestBuilder<Drawable> loadUrl(@Nullable URL url) {
      return (GlideRequestBuilder)super.load(url);
   }

   @NonNull
   @CheckResult
   private GlideRequestBuilder<Drawable> loadBytes(@Nullable byte[] model) {
      return (GlideRequestBuilder)super.load(model);
   }

   @NonNull
   @CheckResult
   private GlideRequestBuilder<Drawable> loadGeneric(@Nullable Object model) {
      return (GlideRequestBuilder)super.load(model);
   }

   @NonNull
   @CheckResult
   public GlideRequestBuilder<File> downloadOnly() {
      // Produces a File builder whose target receives the cached file of the source rather than a
      // decoded image.
      return (GlideRequestBuilder)super.downloadOnly();
   }

   @NonNull
   @CheckResult
   private GlideRequestBuilder<File> downloadOnlyFrom(@Nullable Object model) {
      // Like downloadOnly(), but with the model already set.
      return (GlideRequestBuilder)super.download(model);
   }

   @NonNull
   @CheckResult
   public GlideRequestBuilder<File> asFile() {
      return (GlideRequestBuilder)super.asFile();
   }

   @Override
   @NonNull
   @CheckResult
   public final RequestBuilder as(@NonNull Class resourceClass) {
      // Every builder that comes from the typed as...() calls is created here, which is what makes
      // the casts elsewhere in this class hold.
      return new GlideRequestBuilder<>(this.glide, this, resourceClass, this.context);
   }

   // Base request manager entry points, routed to the typed builders above.

   @Override
   @NonNull
   @CheckResult
   public final RequestBuilder load(@Nullable Bitmap bitmap) {
      // Like each load overload here, this builds a Drawable request, because the base load starts
      // from asDrawable().
      return loadBitmap(bitmap);
   }

   @Override
   @NonNull
   @CheckResult
   public final RequestBuilder load(@Nullable Drawable drawable) {
      return loadDrawable(drawable);
   }

   @Override
   @NonNull
   @CheckResult
   public final RequestBuilder load(@Nullable Uri uri) {
      return loadUri(uri);
   }

   @Override
   @NonNull
   @CheckResult
   public final RequestBuilder load(@Nullable File file) {
      return loadFile(file);
   }

   @Override
   @NonNull
   @CheckResult
   public final RequestBuilder load(@Nullable @RawRes @DrawableRes Integer resourceId) {
      return loadResourceId(resourceId);
   }

   @Override
   @NonNull
   @CheckResult
   public final RequestBuilder load(@Nullable String string) {
      return loadString(string);
   }

   @Override
   @Deprecated
   @CheckResult
   public final RequestBuilder load(@Nullable URL url) {
      // The java.net.URL overload is kept only for callers of the deprecated base method.
      return loadUrl(url);
   }

   @Override
   @NonNull
   @CheckResult
   public final RequestBuilder load(@Nullable byte[] model) {
      return loadBytes(model);
   }

   @Override
   @NonNull
   public final RequestManager setDefaultRequestOptions(@NonNull RequestOptions options) {
      // Routes through the synchronized helper, so replacing the defaults holds this manager's
      // lock.
      return replaceDefaultRequestOptions(options);
   }

   @Override
   @NonNull
   @CheckResult
   public final RequestBuilder load(@Nullable Object model) {
      return loadGeneric(model);
   }

   @Override
   @NonNull
   public final RequestManager applyDefaultRequestOptions(@NonNull RequestOptions options) {
      // Merges rather than replaces, for example when placeholder options are added on top of
      // existing defaults.
      return applyRequestOptions(options);
   }
}
