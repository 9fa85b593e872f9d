/*
 * Maps layout resource ids and view tags to the binding classes for eleven fragment layouts,
 * acting as a data binding mapper. A static SparseIntArray turns each resource id into a local id
 * from 1 to 11, and getDataBinder switches on that local id, checks the root view's tag and builds
 * the matching binding. LayoutIdMap holds the reverse path from tag string to resource id for
 * getLayoutId, and IdNameMap turns binding variable ids into names. The tag strings appear both in
 * the switch and in LayoutIdMap, so adding or renaming a layout means editing the constant,
 * layoutIdMap, the switch case and LayoutIdMap together.
 */
package com.soltara.a4kwallpapers;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soltara.a4kwallpapers.binding.DialogDetailsBindingImpl;
import com.soltara.a4kwallpapers.binding.DownloadImageBindingImpl;
import com.soltara.a4kwallpapers.binding.FavoriteBindingImpl;
import com.soltara.a4kwallpapers.binding.HomeBindingImpl;
import com.soltara.a4kwallpapers.binding.HomeImageBindingImpl;
import com.soltara.a4kwallpapers.binding.PhotoViewpagerBindingImpl;
import com.soltara.a4kwallpapers.binding.PreviewDownloadImageBindingImpl;
import com.soltara.a4kwallpapers.binding.SearchLayoutBindingImpl;
import com.soltara.a4kwallpapers.binding.ThemeDetailBindingImpl;
import com.soltara.a4kwallpapers.binding.ThemeLayoutBindingImpl;
import com.soltara.a4kwallpapers.binding.ThemeInfoBinding;
import com.soltara.uhd.wallpapers.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class LayoutDataBinderMapper extends DataBinderMapper {

  /**
   * Local ids begin at 1 because SparseIntArray.get returns 0 for a key it lacks, and
   * getDataBinder treats 0 as an unknown layout.
   */
  private static final int detailThemeLayout = 1;

  private static final int dialogDetailsLayout = 2;

  private static final int downloadImageLayout = 3;

  private static final int favoriteLayout = 4;

  private static final int homeLayout = 5;

  private static final int homeImageLayout = 6;

  private static final int photoViewpagerLayout = 7;

  private static final int previewDownloadImageLayout = 8;

  private static final int searchLayout = 9;

  private static final int themeLayout = 10;

  private static final int vipLayout = 11;

  /**
   * Keyed by R.layout resource id and valued by the local ids above; the initial capacity of 11
   * matches the eleven entries put in the static block.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(11);

  static {
    // Each entry links one layout to its switch case, for example R.layout.fragment_home_layout
    // maps to 5, which getDataBinder turns into a HomeBindingImpl.
    layoutIdMap.put(R.layout.fragment_detail_theme_layout, detailThemeLayout);
    layoutIdMap.put(R.layout.fragment_dialog_details, dialogDetailsLayout);
    layoutIdMap.put(R.layout.fragment_download_image_layout, downloadImageLayout);
    layoutIdMap.put(R.layout.fragment_favorite_layout, favoriteLayout);
    layoutIdMap.put(R.layout.fragment_home_layout, homeLayout);
    layoutIdMap.put(R.layout.fragment_homeimage_layout, homeImageLayout);
    layoutIdMap.put(R.layout.fragment_photo_viewpager_layout, photoViewpagerLayout);
    layoutIdMap.put(R.layout.fragment_preview_dowload_image_layout, previewDownloadImageLayout);
    layoutIdMap.put(R.layout.fragment_search_layout, searchLayout);
    layoutIdMap.put(R.layout.fragment_theme_layout, themeLayout);
    layoutIdMap.put(R.layout.fragment_vip_layout, vipLayout);
  }

  @Override
  public final ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View view, final int layoutId) {
    // An unregistered layout id yields 0 here, which skips the whole tag check and falls through
    // to return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout; a missing tag on a known layout is an error rather
      // than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only one exact tag, for example the home case needs
      // "layout/fragment_home_layout_0", so a view from the right layout with any other tag throws
      // IllegalArgumentException instead of binding.
      switch(localizedLayoutId) {
        case  detailThemeLayout: {
          if("layout/fragment_detail_theme_layout_0".equals(tag)) {
            return new ThemeDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_theme_layout is invalid. Received: " + tag);
        }
        case  dialogDetailsLayout: {
          if("layout/fragment_dialog_details_0".equals(tag)) {
            return new DialogDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_details is invalid. Received: " + tag);
        }
        case  downloadImageLayout: {
          if("layout/fragment_download_image_layout_0".equals(tag)) {
            return new DownloadImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_image_layout is invalid. Received: " + tag);
        }
        case  favoriteLayout: {
          if("layout/fragment_favorite_layout_0".equals(tag)) {
            return new FavoriteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_layout is invalid. Received: " + tag);
        }
        case  homeLayout: {
          if("layout/fragment_home_layout_0".equals(tag)) {
            return new HomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_layout is invalid. Received: " + tag);
        }
        case  homeImageLayout: {
          if("layout/fragment_homeimage_layout_0".equals(tag)) {
            return new HomeImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homeimage_layout is invalid. Received: " + tag);
        }
        case  photoViewpagerLayout: {
          if("layout/fragment_photo_viewpager_layout_0".equals(tag)) {
            return new PhotoViewpagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_viewpager_layout is invalid. Received: " + tag);
        }
        case  previewDownloadImageLayout: {
          if("layout/fragment_preview_dowload_image_layout_0".equals(tag)) {
            return new PreviewDownloadImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview_dowload_image_layout is invalid. Received: " + tag);
        }
        case  searchLayout: {
          if("layout/fragment_search_layout_0".equals(tag)) {
            return new SearchLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_layout is invalid. Received: " + tag);
        }
        case  themeLayout: {
          if("layout/fragment_theme_layout_0".equals(tag)) {
            return new ThemeLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theme_layout is invalid. Received: " + tag);
        }
        // The vip layout is bound with ThemeInfoBinding, the one case whose class is not a
        // ...BindingImpl.
        case  vipLayout: {
          if("layout/fragment_vip_layout_0".equals(tag)) {
            return new ThemeInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in layoutIdMap, since every local id from 1 to 11 either
    // returns a binding or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View[] views, final int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // For a known layout the first view must carry a tag or a RuntimeException is thrown; every
    // path that does not throw returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for a tag LayoutIdMap does not hold.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LayoutIdMap.layoutIds.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Id 0 gives "_all", and any other id gives null, since SparseArray.get returns null for a
    // missing key.
    return IdNameMap.idNames.get(localId);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Returns a one-element list holding the data binding library's base adapters mapper, sized 1
    // for that single entry.
    ArrayList<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse lookup from the tag strings checked in getDataBinder to layout resource ids, read by
   * getLayoutId; for example "layout/fragment_search_layout_0" gives
   * R.layout.fragment_search_layout.
   */
  static final class LayoutIdMap {

    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(11);

    static {
      layoutIds.put("layout/fragment_detail_theme_layout_0", com.soltara.uhd.wallpapers.R.layout.fragment_detail_theme_layout);
      layoutIds.put("layout/fragment_dialog_details_0", com.soltara.uhd.wallpapers.R.layout.fragment_dialog_details);
      layoutIds.put("layout/fragment_download_image_layout_0", com.soltara.uhd.wallpapers.R.layout.fragment_download_image_layout);
      layoutIds.put("layout/fragment_favorite_layout_0", com.soltara.uhd.wallpapers.R.layout.fragment_favorite_layout);
      layoutIds.put("layout/fragment_home_layout_0", com.soltara.uhd.wallpapers.R.layout.fragment_home_layout);
      layoutIds.put("layout/fragment_homeimage_layout_0", com.soltara.uhd.wallpapers.R.layout.fragment_homeimage_layout);
      layoutIds.put("layout/fragment_photo_viewpager_layout_0", com.soltara.uhd.wallpapers.R.layout.fragment_photo_viewpager_layout);
      layoutIds.put("layout/fragment_preview_dowload_image_layout_0", com.soltara.uhd.wallpapers.R.layout.fragment_preview_dowload_image_layout);
      layoutIds.put("layout/fragment_search_layout_0", com.soltara.uhd.wallpapers.R.layout.fragment_search_layout);
      layoutIds.put("layout/fragment_theme_layout_0", com.soltara.uhd.wallpapers.R.layout.fragment_theme_layout);
      layoutIds.put("layout/fragment_vip_layout_0", com.soltara.uhd.wallpapers.R.layout.fragment_vip_layout);
    }

    /**
     * Private constructor keeps this holder from being instantiated; only its static map is used.
     */
    private LayoutIdMap() {}
  }

  /**
   * Holds names for binding variable ids; its single entry matches BindingIds.all, which is 0.
   */
  static final class IdNameMap {

    static final SparseArray<String> idNames = new SparseArray<String>(2);

    static {
      idNames.put(0, "_all");
    }

    private IdNameMap() {}
  }
}
