/*
 * Shows the static HomeFragment.favorites list in a three-column grid, with a "no image" text
 * shown while that list is empty. The adapter holds the shared list itself, so changes made
 * elsewhere appear here after a notify. onError toggles the empty text and notifies. Tapping an
 * item opens ImageViewerFragment over the same list at the tapped position.
 */
package com.soltara.a4kwallpapers.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bsoft.core.BannerAdLoader;
import com.bsoft.core.InterstitialAds;
import com.soltara.a4kwallpapers.adapter.DetailImageAdapter;
import com.soltara.a4kwallpapers.binding.FavoriteBinding;
import com.soltara.a4kwallpapers.events.ErrorHolder;
import com.soltara.a4kwallpapers.events.ErrorListener;
import com.soltara.a4kwallpapers.util.PreferenceUtils;
import com.soltara.uhd.wallpapers.R;

/**
 * Grid over the shared HomeFragment.favorites list; it registers itself with ErrorHolder as the
 * listener, which is how it hears about changes.
 */
public final class FavoriteFragment extends BaseFragment implements DetailImageAdapter.OnDetailClickListener, ImageViewerFragment.ImageViewerListener, ErrorListener {
    private FavoriteBinding binding;
    private DetailImageAdapter adapter;
    private BannerAdLoader bannerAd;


    /**
     * The arguments bundle is empty; the fragment reads nothing from it.
     */
    public static FavoriteFragment newInstance() {

        Bundle args = new Bundle();

        FavoriteFragment fragment = new FavoriteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_layout, container, false);
        return binding.getRoot();
    }

    @Override
    protected final void loadBannerAd() {
        //--- banner ads
        if (!PreferenceUtils.isPremium(mContext)) {
            bannerAd = new BannerAdLoader(getContext(), binding.adView)
                    .setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER)
                    .setAdUnitId(getString(R.string.admob_banner_id));
            bannerAd.loadAd();
        }
    }

    @Override
    protected final void setupViews() {
        // INVISIBLE rather than GONE keeps the text's space in the layout when it is hidden.
        if(HomeFragment.favorites.isEmpty())
        {
            binding.noImageText.setVisibility(View.VISIBLE);
        }
        else{
            binding.noImageText.setVisibility(View.INVISIBLE);
        }
        adapter = new DetailImageAdapter(mContext, HomeFragment.favorites, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        binding.recycleFavorite.setLayoutManager(gridLayoutManager);
        binding.recycleFavorite.setAdapter(adapter);
        // ErrorHolder keeps one listener field, so this assignment replaces whatever fragment
        // registered before.
        ErrorHolder.getInstance().listener = this;
    }

    /**
     * Unlike onError, this builds a new adapter and layout manager instead of notifying the
     * existing ones.
     */
    private void refreshAdapter() {
        if(HomeFragment.favorites.isEmpty())
        {
            binding.noImageText.setVisibility(View.VISIBLE);
        }
        else{
            binding.noImageText.setVisibility(View.INVISIBLE);
        }
        adapter = new DetailImageAdapter(mContext, HomeFragment.favorites, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        binding.recycleFavorite.setLayoutManager(gridLayoutManager);
        binding.recycleFavorite.setAdapter(adapter);
    }


    /**
     * Called through ErrorHolder; refreshes the empty state and the grid from HomeFragment.favorites.
     */
    @Override
    public void onError() {
        if(HomeFragment.favorites.isEmpty())
        {
            binding.noImageText.setVisibility(View.VISIBLE);
        }
        else{
            binding.noImageText.setVisibility(View.INVISIBLE);
        }
        // Guards against an onError call arriving before setupViews has created the adapter.
        if(adapter!=null)
        {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDetailClick(int position) {
        // As elsewhere, non-premium users see an interstitial only when the current millisecond
        // count is even.
        if (!PreferenceUtils.isPremium(mContext) && System.currentTimeMillis() % 2 == 0) {
            InterstitialAds.showAd(); ///show full admod
        }
        // Passes the shared favorites list itself and the tapped index, with this fragment as the
        // viewer's listener.
        replaceFragment(ImageViewerFragment.newInstance(HomeFragment.favorites,position,this,false));
    }

    /**
     * Left empty, so requests for more items from the viewer have no effect on this list.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * Redraws the grid without touching the empty-state text.
     */
    final void notifyDataChanged(){
        if(adapter!=null)
        {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only hides the ad view; a non-premium state never makes it visible again here.
     */
    public final void hideAdIfPremium(){
        if(PreferenceUtils.isPremium(mContext)){
            binding.adView.setVisibility(View.GONE);
        }
    }
}
