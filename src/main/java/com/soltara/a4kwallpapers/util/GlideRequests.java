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
 * Typed request manager: every load and "as" entry point of the base manager is overridden here so
 * callers get GlideRequestBuilder instances instead of plain RequestBuilder, keeping the typed
 * option methods available in chains.
 */
public final class GlideRequests extends RequestManager {

   public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
      super(glide, lifecycle, treeNode, context);
   }

   @NonNull
   @CheckResult
   private <ResourceType> GlideRequestBuilder<ResourceType> asType(@NonNull Class<ResourceType> resourceClass) {
      // Passes the same Glide instance and context fields the base manager holds, so builders made
      // here share its lifecycle and registry.
      return new GlideRequestBuilder<>(this.a, this, resourceClass, this.b);
   }

   @NonNull
   private synchronized GlideRequests applyRequestOptions(@NonNull RequestOptions options) {
      // The cast holds because the base call returns this manager itself; applied options merge
      // into the ones already set.
      return (GlideRequests)super.c(options);
   }

   @NonNull
   private synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions options) {
      // Replaces rather than merges the default options; the cast relies on the base call
      // returning this manager.
      return (GlideRequests)super.b(options);
   }

   @NonNull
   private GlideRequests addRequestListener(RequestListener<Object> listener) {
      return (GlideRequests)super.a(listener);
   }

   @Override
   public final void a(@NonNull RequestOptions options) {
      // Options stored on this manager must be GlideRequestOptions so builders can copy them as
      // that type; a plain RequestOptions is wrapped first, and the wrapped copy is what gets
      // stored.
      if (!(options instanceof GlideRequestOptions)) {
         options = (new GlideRequestOptions()).useOption(options);
         super.a((RequestOptions)options);
      } else {
         super.a(options);
      }
   }

   @NonNull
   @CheckResult
   private GlideRequestBuilder<Bitmap> asBitmap() {
      // Each cast below is valid only because the base calls build their builder through the
      // class-based override near the end, which always creates a GlideRequestBuilder.
      return (GlideRequestBuilder)super.e();
   }

   @NonNull
   @CheckResult
   private GlideRequestBuilder<GifDrawable> asGif() {
      return (GlideRequestBuilder)super.d();
   }

   @NonNull
   @CheckResult
   private GlideRequestBuilder<Drawable> asDrawable() {
      return (GlideRequestBuilder)super.c();
   }

   @NonNull
   @CheckResult
   private GlideRequestBuilder<Drawable> loadBitmap(@Nullable Bitmap bitmap) {
      return (GlideRequestBuilder)super.a(bitmap);
   }

   @NonNull
   @CheckResult
   private GlideRequestBuilder<Drawable> loadDrawable(@Nullable Drawable drawable) {
      return (GlideRequestBuilder)super.a(drawable);
   }

   @NonNull
   @CheckResult
   private GlideRequestBuilder<Drawable> loadString(@Nullable String string) {
      return (GlideRequestBuilder)super.a(string);
   }

   @NonNull
   @CheckResult
   private GlideRequestBuilder<Drawable> loadUri(@Nullable Uri uri) {
      return (GlideRequestBuilder)super.a(uri);
   }

   @NonNull
   @CheckResult
   private GlideRequestBuilder<Drawable> loadFile(@Nullable File file) {
      return (GlideRequestBuilder)super.a(file);
   }

   @NonNull
   @CheckResult
   private GlideRequestBuilder<Drawable> loadResourceId(@Nullable @RawRes @DrawableRes Integer resourceId) {
      return (GlideRequestBuilder)super.a(resourceId);
   }

   @Deprecated
   @CheckResult
   private GlideRequestBuilder<Drawable> loadUrl(@Nullable URL url) {
      return (GlideRequestBuilder)super.a(url);
   }

   @NonNull
   @CheckResult
   private GlideRequestBuilder<Drawable> loadBytes(@Nullable byte[] model) {
      return (GlideRequestBuilder)super.a(model);
   }

   @NonNull
   @CheckResult
   private GlideRequestBuilder<Drawable> loadGeneric(@Nullable Object model) {
      return (GlideRequestBuilder)super.c(model);
   }

   @NonNull
   @CheckResult
   private GlideRequestBuilder<File> asFile() {
      // Builds a File request that writes the source to the disk cache and yields the cached file.
      return (GlideRequestBuilder)super.b();
   }

   @NonNull
   @CheckResult
   private GlideRequestBuilder<File> downloadOnlyFrom(@Nullable Object model) {
      return (GlideRequestBuilder)super.a(model);
   }

   @NonNull
   @CheckResult
   private GlideRequestBuilder<File> downloadOnly() {
      return (GlideRequestBuilder)super.a();
   }

   @Override
   @NonNull
   @CheckResult
   public final RequestBuilder a(@NonNull Class resourceClass) {
      // Overrides the factory the base manager calls for every builder it makes; changing this
      // return type breaks every cast in this class.
      return new GlideRequestBuilder<>(this.a, this, resourceClass, this.b);
   }

   // Base request manager entry points, routed to the typed builders above.

   @Override
   @NonNull
   @CheckResult
   public final RequestBuilder a(@Nullable Bitmap bitmap) {
      return loadBitmap(bitmap);
   }

   @Override
   @NonNull
   @CheckResult
   public final RequestBuilder a(@Nullable Drawable drawable) {
      return loadDrawable(drawable);
   }

   @Override
   @NonNull
   @CheckResult
   public final RequestBuilder a(@Nullable Uri uri) {
      return loadUri(uri);
   }

   @Override
   @NonNull
   @CheckResult
   public final RequestBuilder a(@Nullable File file) {
      return loadFile(file);
   }

   @Override
   @NonNull
   @CheckResult
   public final RequestBuilder a(@Nullable @RawRes @DrawableRes Integer resourceId) {
      return loadResourceId(resourceId);
   }

   @Override
   @NonNull
   @CheckResult
   public final RequestBuilder a(@Nullable String string) {
      return loadString(string);
   }

   @Override
   @Deprecated
   @CheckResult
   public final RequestBuilder a(@Nullable URL url) {
      return loadUrl(url);
   }

   @Override
   @NonNull
   @CheckResult
   public final RequestBuilder a(@Nullable byte[] model) {
      return loadBytes(model);
   }

   /**
    * Public overrides keep the base signatures and only forward to the private typed helpers, so
    * the typed behaviour lives in one place.
    */
   @Override
   @NonNull
   public final RequestManager b(@NonNull RequestOptions options) {
      return applyDefaultRequestOptions(options);
   }

   @Override
   @NonNull
   @CheckResult
   public final Object b(@Nullable Bitmap bitmap) {
      return loadBitmap(bitmap);
   }

   @Override
   @NonNull
   @CheckResult
   public final Object b(@Nullable Uri uri) {
      return loadUri(uri);
   }

   @Override
   @NonNull
   @CheckResult
   public final Object b(@Nullable File file) {
      return loadFile(file);
   }

   @Override
   @NonNull
   @CheckResult
   public final Object b(@Nullable @RawRes @DrawableRes Integer resourceId) {
      return loadResourceId(resourceId);
   }

   @Override
   @NonNull
   @CheckResult
   public final Object b(@Nullable Object model) {
      return loadGeneric(model);
   }

   @Override
   @NonNull
   @CheckResult
   public final Object b(@Nullable String string) {
      return loadString(string);
   }

   @Override
   @Deprecated
   @CheckResult
   public final Object b(@Nullable URL url) {
      return loadUrl(url);
   }

   @Override
   @NonNull
   @CheckResult
   public final Object b(@Nullable byte[] model) {
      return loadBytes(model);
   }

   @Override
   @NonNull
   @CheckResult
   public final RequestBuilder c(@Nullable Object model) {
      return loadGeneric(model);
   }

   @Override
   @NonNull
   public final RequestManager c(@NonNull RequestOptions options) {
      return applyRequestOptions(options);
   }

   @Override
   @NonNull
   @CheckResult
   public final Object e(@Nullable Drawable drawable) {
      return loadDrawable(drawable);
   }
}
