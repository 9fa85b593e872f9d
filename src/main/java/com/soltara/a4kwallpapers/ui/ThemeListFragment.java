/*
 * Shows one category's images, starting from a PagedImages, and appends further pages from
 * ApiClient.getCategoryImagesPaged using the current item count as the offset. themes is
 * category.items itself, so every append also changes the caller's object. Scrolling until the
 * last item is visible sets isLoading, shows the spinner and posts loadMore half a second later.
 * loadMore's callback clears isLoading again. The image viewer opened from here calls back into
 * onLoadMore, which appends a page and forwards the new items to the ResultHolder listener.
 */
package com.soltara.a4kwallpapers.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bsoft.core.BannerAdLoader;
import com.bsoft.core.InterstitialAds;
import com.soltara.a4kwallpapers.adapter.DetailImageAdapter;
import com.soltara.a4kwallpapers.api.ApiClient;
import com.soltara.a4kwallpapers.binding.ThemeDetailBinding;
import com.soltara.a4kwallpapers.events.ResultHolder;
import com.soltara.a4kwallpapers.model.ImageItem;
import com.soltara.a4kwallpapers.model.ImagesResponse;
import com.soltara.a4kwallpapers.model.PagedImages;
import com.soltara.a4kwallpapers.util.AppConfig;
import com.soltara.a4kwallpapers.util.PreferenceUtils;
import com.soltara.uhd.wallpapers.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThemeListFragment extends BaseFragment  implements DetailImageAdapter.OnDetailClickListener, ImageViewerFragment.ImageViewerListener {
    ThemeDetailBinding binding;
    DetailImageAdapter adapter;
    /**
     * Shared by reference with the adapter and with the PagedImages passed to newInstance; it is
     * only ever appended to.
     */
    List<ImageItem> themes;
    private String title;
    private int categoryId;
    private int offset;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private BannerAdLoader bannerAd;
    private PagedImages category;
    /**
     * State goes straight into instance fields rather than into an arguments bundle.
     */
    public static ThemeListFragment newInstance(PagedImages category) {
        ThemeListFragment fragment = new ThemeListFragment();
        fragment.category = category;
        fragment.themes = category.items;
        fragment.title = category.categoryName;
        // The count is taken as the offset.
        fragment.categoryId = category.categoryId;
        fragment.offset = category.count;
        return fragment;
    }

    /**
     * Overwritten before each request in loadInitialPage, loadMore and onLoadMore. loadPage and
     * loadNextPage send whatever value it holds at that moment.
     */
    private int nextOffset=15;
    private int loadThreshold =5;
    private int currentPage=1;

    private int pendingLoads=0;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail_theme_layout, container, false);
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
    /**
     * Guards against starting a second load while one is in flight; loadMore clears it when its
     * call ends, whether it succeeded or not.
     */
    boolean isLoading = false;
    /**
     * Installs the same scroll trigger as setupViews.
     */
    private void attachScrollListener() {
        binding.recycleTheme.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast works because GridLayoutManager extends LinearLayoutManager.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // Check if it's not loading already and the last item is visible
                if (!isLoading && linearLayoutManager != null && linearLayoutManager.findLastVisibleItemPosition() == themes.size() - 1) {
                    // Start the loading process
                    // show view loading
                    binding.avLoading.show();

                   binding.avLoading.show();
                   // new Handler() binds to the current thread's looper, so loadMore runs on the
                   // main thread after the 500 ms delay.
                   new Handler().postDelayed(() -> loadMore(), 500);

                    // The flag is set before the delayed runnable runs, so scroll events arriving
                    // in that 500 ms window cannot post a second load.
                    isLoading = true; // Set to loading state to prevent multiple loads
                }
            }


        });
    }
    /**
     * Shows the spinner and schedules loadMore without setting isLoading, so a scroll in the
     * meantime can still post another load.
     */
    private void finishInitialLoad() {
        binding.avLoading.show();
        new Handler().postDelayed(() -> loadMore(), 500);
    }
    private void setupAdapter() {

        adapter = new DetailImageAdapter(mContext, themes, ThemeListFragment.this);
        gridLayoutManager = new GridLayoutManager(mContext, 3);
        binding.recycleTheme.setLayoutManager(gridLayoutManager);
        binding.recycleTheme.setAdapter(adapter);
    }

    /**
     * The offset is the last index plus AppConfig.itemCount; with 15 items that is 14 plus
     * itemCount. The new items go both to this grid and to the ResultHolder listener.
     */
    private void loadInitialPage() {
        nextOffset =themes.size() -1+ AppConfig.itemCount ;
        ApiClient.getApi().getCategoryImagesPaged(categoryId, nextOffset).enqueue(new Callback<ImagesResponse>() {

            @Override
            public void onResponse(@NonNull Call<ImagesResponse> call, @NonNull Response<ImagesResponse> response) {
                if (response.isSuccessful()) {
                    assert response.body() != null;
                    themes.addAll(response.body().items);
                    adapter.notifyDataSetChanged();

                    ResultHolder.getInstance().listener.onItemsLoaded(response.body().items);

                }

            }


            @Override
            public void onFailure(@NonNull Call<ImagesResponse> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Sends page as the first argument together with the current nextOffset. It then appends the
     * items and forwards them to the ResultHolder listener.
     */
    private void loadPage(int page) {
        ApiClient.getApi().getCategoryImagesPaged(page, nextOffset).enqueue(new Callback<ImagesResponse>() {

            @Override
            public void onResponse(@NonNull Call<ImagesResponse> call, @NonNull Response<ImagesResponse> response) {
                if (response.isSuccessful()) {
                    assert response.body() != null;
                    themes.addAll(response.body().items);
                    adapter.notifyDataSetChanged();

                    ResultHolder.getInstance().listener.onItemsLoaded(response.body().items);

                }

            }


            @Override
            public void onFailure(@NonNull Call<ImagesResponse> call, @NonNull Throwable t) {
            }
        });
    }
    /**
     * Like loadPage but without the ResultHolder call. It clears isLoading only on a successful
     * response, so a failure leaves the scroll trigger blocked.
     */
    private void loadNextPage(int page) {
        ApiClient.getApi().getCategoryImagesPaged(page, nextOffset).enqueue(new Callback<ImagesResponse>() {

            @Override
            public void onResponse(@NonNull Call<ImagesResponse> call, @NonNull Response<ImagesResponse> response) {
                if (response.isSuccessful()) {
                    assert response.body() != null;
                    themes.addAll(response.body().items);
                    adapter.notifyDataSetChanged();
                    // done loading
                    isLoading = false;
                }
            }


            @Override
            public void onFailure(@NonNull Call<ImagesResponse> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Shows a loading slot at the current end, requests from categoryId with nextOffset set to the
     * current size, and hides the loading view at once, before the response comes back.
     */
    private void loadMore() {
        // With 30 items, startIndex is 30, and nextOffset becomes 30 before the request.
        int startIndex = themes.size();
        int maxLoadMore = startIndex +  AppConfig.itemCount;
        adapter.notifyItemInserted(startIndex);

        // Holds whenever AppConfig.itemCount is at least 0, because startIndex - 1 is then below
        // startIndex + itemCount.
        if (startIndex-1 < maxLoadMore) {
            nextOffset = startIndex;
            // load list
            ApiClient.getApi().getCategoryImagesPaged(categoryId, nextOffset).enqueue(new Callback<ImagesResponse>() {
                @Override
                public void onResponse(@NonNull Call<ImagesResponse> call, @NonNull Response<ImagesResponse> response) {
                    if (response.isSuccessful()) {
                        assert response.body() != null;
                        themes.addAll(response.body().items);
                        adapter.notifyDataSetChanged();
                    }
                    // Reached on non-2xx responses too; nothing is appended then, but scrolling
                    // can trigger a new load.
                    isLoading = false;
                }

                @Override
                public void onFailure(@NonNull Call<ImagesResponse> call, @NonNull Throwable t) {
                    isLoading = false;
                }
            });

        }
        // Runs right after enqueueing, before any response arrives, so it redraws the current list
        // and drops the slot announced by notifyItemInserted.
        adapter.notifyDataSetChanged();
        binding.avLoading.hide();
    }



    private void setupToolbar() {
        binding.toolBar.setTitle(title);
        binding.toolBar.setNavigationOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        if (getParentFragmentManager() != null) {
            getParentFragmentManager().popBackStack();
        }
    }

    /**
     * Skips the tap when an ImageViewerFragment already occupies root_main, so a second tap cannot
     * stack another viewer.
     */
    @Override
    public void onDetailClick(int position) {
        if (!(getCurrentFragment() instanceof ImageViewerFragment)) {
            if (!PreferenceUtils.isPremium(mContext) && System.currentTimeMillis() % 2 == 0) {
                InterstitialAds.showAd(); ///show full admod
            }
            replaceFragment(ImageViewerFragment.newInstance(themes, position, this,true));
        }
    }


    /**
     * Has no isLoading guard, so it can overlap a scroll-triggered loadMore and request the same
     * offset twice.
     */
    @Override
    public void onLoadMore() {
        // The next page starts at the current count, as in loadMore.
        nextOffset = themes.size();
        ApiClient.getApi().getCategoryImagesPaged(categoryId, nextOffset).enqueue(new Callback<ImagesResponse>() {

            @Override
            public void onResponse(@NonNull Call<ImagesResponse> call, @NonNull Response<ImagesResponse> response) {
                if (response.isSuccessful()) {
                    assert response.body() != null;
                    themes.addAll(response.body().items);
                    adapter.notifyDataSetChanged();

                    // Hands the new page to whichever listener ResultHolder currently holds, in
                    // addition to this grid.
                    ResultHolder.getInstance().listener.onItemsLoaded(response.body().items);

                }

            }


            @Override
            public void onFailure(@NonNull Call<ImagesResponse> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Does inline what setupToolbar, setupAdapter and attachScrollListener do. Runs once from
     * onViewCreated, after onCreateView has set binding.
     */
    @Override
    protected final void setupViews() {
        //setup views
        binding.toolBar.setTitle(title);
        binding.toolBar.setNavigationOnClickListener(this::onBackClicked);

        adapter = new DetailImageAdapter(mContext, themes, this);
        gridLayoutManager = new GridLayoutManager(mContext, 3);
        binding.recycleTheme.setLayoutManager(gridLayoutManager);
        binding.recycleTheme.setAdapter(adapter);
        binding.recycleTheme.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView,newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // Check if it's not loading already and the last item is visible
                if (!isLoading && linearLayoutManager != null && linearLayoutManager.findLastVisibleItemPosition() == themes.size() - 1) {
                    // Start the loading process
                    // show view loading
                    binding.avLoading.show();

                    binding.avLoading.show();
                    new Handler().postDelayed(() -> loadMore(), 500);

                    // Cleared only inside loadMore's callbacks, so one posted load at a time is
                    // allowed.
                    isLoading = true; // Set to loading state to prevent multiple loads
                }
            }


        });
    }


}
