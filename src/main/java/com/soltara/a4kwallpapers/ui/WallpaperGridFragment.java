/*
 * Shows wallpapers in a three-column grid. The first page comes from a shuffled default request,
 * and later pages are fetched by offset when scrolling reaches the last item or the image viewer
 * asks for more. Items are appended to one list that the adapter reads, and each arrival triggers
 * a full adapter refresh. When loading fails the grid gives way to an empty view whose retry
 * button checks the network off the main thread, then either reloads categories and rebuilds the
 * grid or just shows it again.
 */
package com.soltara.a4kwallpapers.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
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
import com.soltara.a4kwallpapers.activity.MainActivity;
import com.soltara.a4kwallpapers.adapter.HomeImageAdapter;
import com.soltara.a4kwallpapers.api.ApiClient;
import com.soltara.a4kwallpapers.binding.HomeImageBinding;
import com.soltara.a4kwallpapers.events.DoneHolder;
import com.soltara.a4kwallpapers.events.FinishedListener;
import com.soltara.a4kwallpapers.events.LoadHolder;
import com.soltara.a4kwallpapers.events.ListHolder;
import com.soltara.a4kwallpapers.model.CategoriesResponse;
import com.soltara.a4kwallpapers.model.CategoryId;
import com.soltara.a4kwallpapers.model.ImageItem;
import com.soltara.a4kwallpapers.model.ImagesResponse;
import com.soltara.a4kwallpapers.util.AppConfig;
import com.soltara.a4kwallpapers.util.PreferenceUtils;
import com.soltara.uhd.wallpapers.R;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WallpaperGridFragment extends BaseFragment implements View.OnClickListener, HomeImageAdapter.OnImageClickListener, ImageViewerFragment.ImageViewerListener, FinishedListener {
    /**
     * Filled from the categories response; retry uses its emptiness to choose between reloading
     * categories and simply showing the grid.
     */
    List<CategoryId> categories = new ArrayList<>();
    /**
     * Given to the adapter at setup and only ever cleared or appended to, never reassigned, so the
     * adapter keeps seeing the current items.
     */
    List<ImageItem> wallpapers = new ArrayList<>();
    HomeImageAdapter gridAdapter;
    /**
     * Set when scrolling reaches the last item and cleared when a page call ends; while it is set,
     * further scrolling starts no paging.
     */
    boolean isLoading;
    private HomeImageBinding binding;
    /**
     * Start offset for page requests, shared by the paging calls; scroll and viewer paging set it
     * to the current count, so 30 items give offset 30.
     */
    private int nextOffset = 0;

    private BannerAdLoader adBanner;

    public static WallpaperGridFragment newInstance() {

        return new WallpaperGridFragment();
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_homeimage_layout, container, false);

        return binding.getRoot();
    }


    /**
     * Loads a smart banner into the ad container only for users who are not premium; premium users
     * get no loader.
     */
    @Override
    protected final void loadBannerAd() {
        if (!PreferenceUtils.isPremium(mContext)) {
            adBanner = new BannerAdLoader(getContext(), binding.adContainer)
                    .setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER)
                    .setAdUnitId(getString(R.string.admob_banner_id));
            adBanner.loadAd();
        }
    }

    /**
     * count bounds the loop that indexes items, so the response list must hold at least count
     * entries; a failed call leaves categories unchanged.
     */
    private void loadCategories() {
        ApiClient.getApi().getCategories().enqueue(new Callback<CategoriesResponse>() {
            @Override
            public void onResponse(@NonNull Call<CategoriesResponse> call, @NonNull Response<CategoriesResponse> response) {
                if (response.isSuccessful()) {
                    assert response.body() != null;
                    for (int i = 0; i < response.body().count; i++) {
                        categories.add(new CategoryId(response.body().items.get(i).categoryId, response.body().items.get(i).title));
                    }
                    // resetLayout builds a new adapter and fetches the first page again in place
                    // of the list.
                    resetLayout();
                }
            }

            @Override
            public void onFailure(@NonNull Call<CategoriesResponse> call, @NonNull Throwable t) {

            }
        });
    }

    @Override
    protected final void setupViews() {

        // resetLayout runs first, so the first page request is already in flight when retry and
        // refresh are wired.
        resetLayout();
        binding.retryButton.setOnClickListener(this);
        // Registers for onFinished through the holder's single listener field, replacing any
        // earlier registration.
        DoneHolder.getInstance().listener = this;
        binding.swipeRefresh.setColorSchemeColors(requireContext().getResources().getColor(R.color.colorAccent));
        // A pull runs refreshWallpapers, and fetchWallpapers' callback turns the spinner off.
        binding.swipeRefresh.setOnRefreshListener(this::refreshWallpapers);

    }

    private void refreshWallpapers() {
        // The grid empties at once; the spinner stops when the fetch completes.
        wallpapers.clear();
        gridAdapter.notifyDataSetChanged();
        fetchWallpapers();
    }

    /**
     * Clears the list, swaps in a new adapter and grid, starts the first page request and adds a
     * scroll listener, then shows the grid and loading indicator and hides the empty view.
     * Retrofit delivers enqueue callbacks on the main thread after this method returns, so the
     * views are set before any response is applied.
     */
    final void resetLayout() {
        wallpapers.clear();
        setupRecycler();
        fetchWallpapers();
        attachScrollListener();
        binding.recycleImage.setVisibility(View.VISIBLE);
        binding.loadingIndicator.setVisibility(View.VISIBLE);
        binding.emptyLayout.setVisibility(View.INVISIBLE);

    }

    /**
     * RESULT_FAILED and RESULT_NO_NETWORK both show the empty view with retry enabled;
     * RESULT_SUCCESS leaves the layout unchanged.
     */
    final void showState(int state) {
        switch (state) {
            case MainActivity.RESULT_FAILED:
                binding.retryButton.setClickable(true);
                binding.emptyLayout.setVisibility(View.VISIBLE);
                binding.loadingIndicator.setVisibility(View.INVISIBLE);
                binding.recycleImage.setVisibility(View.INVISIBLE);
                break;
            case MainActivity.RESULT_SUCCESS:
                break;
            case MainActivity.RESULT_NO_NETWORK:
                binding.retryButton.setClickable(true);
                binding.emptyLayout.setVisibility(View.VISIBLE);
                binding.loadingIndicator.setVisibility(View.INVISIBLE);
                binding.recycleImage.setVisibility(View.INVISIBLE);

                break;
        }

    }


    private void attachScrollListener() {
        binding.recycleImage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because setupRecycler installs a GridLayoutManager, which extends
                // LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading) {
                    // Paging starts when the last visible item is the final element of the list;
                    // the flag blocks repeat triggers until the page's call ends.
                    if (layoutManager != null && layoutManager.findLastVisibleItemPosition() == wallpapers.size() - 1) {
                        binding.loadingIndicator.show();
                        binding.loadingIndicator.show();
                        // loadMore runs half a second later on the main thread; the flag is set
                        // right after posting, before the delay ends.
                        new Handler().postDelayed(() -> loadMore(), 500);

                        // Cleared when the page's call ends, successful or not.
                        isLoading = true;
                    }
                }
            }
        });
    }

    /**
     * Three columns over the wallpapers list, with this fragment receiving image clicks.
     */
    private void setupRecycler() {
        gridAdapter = new HomeImageAdapter(mContext, wallpapers, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        binding.recycleImage.setLayoutManager(gridLayoutManager);
        binding.recycleImage.setAdapter(gridAdapter);

    }

    /**
     * Requests the shuffled first page and appends it. An unsuccessful HTTP response adds nothing
     * and shows no failure state; only onFailure switches to the empty view.
     */
    private void fetchWallpapers() {
        ApiClient.getApi().getShuffledDefault().enqueue(new Callback<ImagesResponse>() {
            @Override
            public void onResponse(@NonNull Call<ImagesResponse> call, @NonNull Response<ImagesResponse> response) {
                if (response.isSuccessful()) {
                    assert response.body() != null;
                    if (wallpapers != null) {
                        wallpapers.addAll(response.body().items);
                        gridAdapter.notifyDataSetChanged();

                    }
                }
                // Runs for successful and unsuccessful responses alike, so the spinner stops
                // either way.
                binding.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(@NonNull Call<ImagesResponse> call, @NonNull Throwable t) {
                // No first page: the empty view offers a retry.
                showState(MainActivity.RESULT_FAILED);
                binding.swipeRefresh.setRefreshing(false);
            }
        });
    }


    /**
     * Posts loadMore after the same half-second delay as the scroll path, but does not set
     * isLoading.
     */
    private void scheduleLoadMore() {
        binding.loadingIndicator.show();
        new Handler().postDelayed(() -> loadMore(), 500);
    }

    /**
     * Uses the current count as the next offset, so with 45 items the request starts at 45. The
     * indicator is hidden and the adapter refreshed right after the request is sent, without
     * waiting; the items show up when onResponse appends them and refreshes again.
     */
    private void loadMore() {
        int currentCount = wallpapers.size();
        gridAdapter.notifyItemInserted(currentCount);
        if (currentCount - 1 < currentCount + 9) {
            nextOffset = currentCount;
            ApiClient.getApi().getShuffledPage(nextOffset).enqueue(new Callback<ImagesResponse>() {
                @Override
                public void onResponse(@NonNull Call<ImagesResponse> call, @NonNull Response<ImagesResponse> response) {
                    if (response.isSuccessful()) {
                        assert response.body() != null;
                        wallpapers.addAll(response.body().items);
                        gridAdapter.notifyDataSetChanged();
                    }
                    isLoading = false;
                }

                @Override
                public void onFailure(@NonNull Call<ImagesResponse> call, @NonNull Throwable t) {
                    isLoading = false;
                }
            });
        }
        gridAdapter.notifyDataSetChanged();
        binding.loadingIndicator.hide();
    }

    /**
     * Does nothing if the viewer is already showing. For users who are not premium, an
     * interstitial appears when the current millisecond count is even, so about half the clicks
     * show one. The viewer opens with the list, the clicked position and this fragment as its
     * listener.
     */
    @Override
    public final void onImageClick(int position) {
        if (!(getCurrentFragment() instanceof ImageViewerFragment)) {
            if (!PreferenceUtils.isPremium(mContext) && System.currentTimeMillis() % 2L == 0L) {
                InterstitialAds.showAd();
            }
            replaceFragment(ImageViewerFragment.newInstance(wallpapers, position, this, true));
        }
    }

    /**
     * Requests the page at the stored offset again and appends it; only a successful response
     * clears isLoading, and a failure changes nothing.
     */
    private void retryLoadNextPage() {
        ApiClient.getApi().getShuffledPage(nextOffset).enqueue(new Callback<ImagesResponse>() {
            @Override
            public void onResponse(@NonNull Call<ImagesResponse> call, @NonNull Response<ImagesResponse> response) {
                if (response.isSuccessful()) {
                    assert response.body() != null;
                    wallpapers.addAll(response.body().items);
                    gridAdapter.notifyDataSetChanged();
                    isLoading = false;
                }
            }

            @Override
            public void onFailure(@NonNull Call<ImagesResponse> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Same request as retryLoadNextPage, but instead of clearing isLoading it passes the new items
     * to the list holder's listener, which must be set or the call throws.
     */
    private void reloadCurrentPage() {
        ApiClient.getApi().getShuffledPage(nextOffset).enqueue(new Callback<ImagesResponse>() {
            @Override
            public void onResponse(@NonNull Call<ImagesResponse> call, @NonNull Response<ImagesResponse> response) {
                if (response.isSuccessful()) {
                    assert response.body() != null;
                    wallpapers.addAll(response.body().items);
                    gridAdapter.notifyDataSetChanged();
                    ListHolder.getInstance().listener.onListLoaded(response.body().items);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ImagesResponse> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * The offset is the last index plus AppConfig.itemCount: 30 items and an itemCount of 20 give
     * 29 + 20 = 49. New items are appended and passed to the list listener.
     */
    private void loadNextBatchAfterRefresh() {
        nextOffset = wallpapers.size() - 1 + AppConfig.itemCount;
        ApiClient.getApi().getShuffledPage(nextOffset).enqueue(new Callback<ImagesResponse>() {
            @Override
            public void onResponse(@NonNull Call<ImagesResponse> call, @NonNull Response<ImagesResponse> response) {
                if (response.isSuccessful()) {
                    assert response.body() != null;
                    wallpapers.addAll(response.body().items);
                    gridAdapter.notifyDataSetChanged();


                    ListHolder.getInstance().listener.onListLoaded(response.body().items);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ImagesResponse> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Retry starts the network check and calls the load listener at once, without waiting for the
     * check's result.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.retry_action:
                checkNetworkAndRetry();
                LoadHolder.getInstance().listener.onLoaded();
                break;
        }
    }

    /**
     * The probe opens a socket, which Android does not allow on the main thread, so it runs in
     * doInBackground and the result is used in onPostExecute on the main thread. With no active
     * network nothing is done, and if the probe fails the empty view stays.
     */
    @SuppressLint("StaticFieldLeak")
    private void checkNetworkAndRetry() {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null) {
            new AsyncTask<Void, Integer, Void>() {
                // Written in doInBackground and read in onPostExecute; AsyncTask makes the
                // background write visible on the main thread.
                boolean online;

                @Override
                protected Void doInBackground(Void... voids) {
                    online = isOnline();
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    // Both branches show the progress bar and hide the empty view for one second
                    // before acting.
                    if (online) {//app is online

                        if (categories.isEmpty()) {
                            binding.progressBar.setVisibility(View.VISIBLE);
                            binding.emptyLayout.setVisibility(View.GONE);
                            new Handler().postDelayed(this::showCategoriesAfterCheck, 1000);


                        } else {
                            binding.progressBar.setVisibility(View.VISIBLE);
                            binding.emptyLayout.setVisibility(View.GONE);
                            new Handler().postDelayed(this::showGrid, 1000);


                        }
                    }
                    super.onPostExecute(aVoid);
                }

                // Sends the categories request; on success it appends the categories and rebuilds
                // through resetLayout, and on failure the progress bar stays hidden and nothing
                // else changes.
                private void showCategoriesAfterCheck() {
                    binding.progressBar.setVisibility(View.GONE);
                    ApiClient.getApi().getCategories().enqueue(new Callback<CategoriesResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<CategoriesResponse> call, @NonNull Response<CategoriesResponse> response) {
                            if (response.isSuccessful()) {
                                assert response.body() != null;
                                for (int i = 0; i < response.body().count; i++) {
                                    categories.add(new CategoryId(response.body().items.get(i).categoryId, response.body().items.get(i).title));
                                }
                                resetLayout();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<CategoriesResponse> call, @NonNull Throwable t) {

                        }
                    });

                }

                // Used when categories are already loaded: it hides the progress bar and shows the
                // grid without a new request.
                private void showGrid() {

                    binding.progressBar.setVisibility(View.GONE);

                    binding.recycleImage.setVisibility(View.VISIBLE);
                }
            }.execute();
        }
    }

    // Probes connectivity by opening a TCP connection to a public DNS server.
    public static boolean isOnline() {
        // try-with-resources closes the socket on every path. A connect that takes longer than
        // 10,000 ms throws and counts as offline, as does any other IOException.
        try (Socket socket = new Socket()) {
            SocketAddress socketAddress = new InetSocketAddress(com.soltara.a4kwallpapers.api.ApiConfig.probeHost(), com.soltara.a4kwallpapers.api.ApiConfig.probePort());

            socket.connect(socketAddress, 10000);
            return true;
        } catch (IOException e) {
            return false;
        } catch (OutOfMemoryError e) {
            return false;
        }
    }

    /**
     * A finish event elsewhere triggers the same network check as the retry button, without the
     * load listener call.
     */
    @Override
    public final void onFinished() {

        checkNetworkAndRetry();


    }

    @Override
    public final void onLoadMore() {
        // The next page starts at the current count, as in loadMore; new items are also passed to
        // the list listener so the viewer can extend its pages.
        nextOffset = wallpapers.size();
        ApiClient.getApi().getShuffledPage(nextOffset).enqueue(new Callback<ImagesResponse>() {
            @Override
            public void onResponse(@NonNull Call<ImagesResponse> call, @NonNull Response<ImagesResponse> response) {
                if (response.isSuccessful()) {
                    assert response.body() != null;
                    wallpapers.addAll(response.body().items);
                    gridAdapter.notifyDataSetChanged();
                    ListHolder.getInstance().listener.onListLoaded(response.body().items);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ImagesResponse> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Hides the ad container only for premium users; for others it stays as it was.
     */
    public final void hideBannerIfPremium() {
        if (PreferenceUtils.isPremium(mContext)) {
            binding.adContainer.setVisibility(View.GONE);
        }
    }

}
