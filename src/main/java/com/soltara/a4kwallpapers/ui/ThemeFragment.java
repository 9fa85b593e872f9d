/*
 * Home screen listing wallpaper categories in a two-column grid. setupViews builds the adapter
 * over categoryItems and calls loadCategories, which fetches the category list and starts one
 * image request per category. Each CategoryLoadCallback appends its result and refreshes the grid.
 * If the category request fails, the no-internet view appears; its retry button, or an onLoaded
 * event from LoadHolder, checks the network through ConnectivityCheckTask, which reloads or
 * reshows the grid. Tapping a category opens ThemeListFragment, after an interstitial ad for
 * non-premium users.
 */
package com.soltara.a4kwallpapers.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.bsoft.core.BannerAdLoader;
import com.bsoft.core.InterstitialAds;
import com.soltara.a4kwallpapers.activity.MainActivity;
import com.soltara.a4kwallpapers.adapter.CategoryAdapter;
import com.soltara.a4kwallpapers.api.ApiClient;
import com.soltara.a4kwallpapers.binding.ThemeLayoutBinding;
import com.soltara.a4kwallpapers.events.DoneHolder;
import com.soltara.a4kwallpapers.events.EmptyListener;
import com.soltara.a4kwallpapers.events.LoadHolder;
import com.soltara.a4kwallpapers.events.LoadedListener;
import com.soltara.a4kwallpapers.model.CategoriesResponse;
import com.soltara.a4kwallpapers.model.CategoryId;
import com.soltara.a4kwallpapers.model.ImagesResponse;
import com.soltara.a4kwallpapers.model.PagedImages;
import com.soltara.a4kwallpapers.util.PreferenceUtils;
import com.soltara.uhd.wallpapers.R;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;

public class ThemeFragment extends BaseFragment
        implements View.OnClickListener, CategoryAdapter.OnCategoryClickListener, LoadedListener, EmptyListener {
    /**
     * Id and name of each category from the last successful category reply; ConnectivityCheckTask
     * checks whether it is empty to decide if categories must be fetched again.
     */
    List<CategoryId> categories = new ArrayList<>();
    /**
     * One PagedImages per category whose image request succeeded. The adapter is built on this
     * list, so it is changed in place, and its indexes are the positions onItemClick receives.
     */
    ArrayList<PagedImages> categoryItems = new ArrayList<>();
    CategoryAdapter adapter;
    ThemeLayoutBinding binding;
    private BannerAdLoader adLoader;

    public static ThemeFragment newInstance() {
        return new ThemeFragment();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_theme_layout, container, false);
        return binding.getRoot();
    }

    /**
     * RESULT_FAILED and RESULT_NO_NETWORK both show the no-internet view and hide the grid
     * (INVISIBLE keeps its space in the layout); RESULT_SUCCESS and any other value leave the
     * views unchanged.
     */
    final void showState(int state) {
        switch (state) {
            case MainActivity.RESULT_FAILED:
                binding.contentNoInternet.setVisibility(View.VISIBLE);
                binding.recycleTheme.setVisibility(View.INVISIBLE);
                break;
            case MainActivity.RESULT_SUCCESS:
                break;
            case MainActivity.RESULT_NO_NETWORK:
                binding.contentNoInternet.setVisibility(View.VISIBLE);
                binding.recycleTheme.setVisibility(View.INVISIBLE);
                break;
        }
    }

    final void loadCategories() {
        Call<CategoriesResponse> callGetCat = ApiClient.getApi().getCategories();
        callGetCat.enqueue(new Callback<CategoriesResponse>() {
            @Override
            public final void onResponse(@NonNull Call<CategoriesResponse> call,
                                @NonNull Response<CategoriesResponse> response) {
                if (response.isSuccessful()) {
                    assert response.body() != null;
                    // Both lists are cleared before refilling so a reload does not duplicate
                    // categories; categoryItems is rebuilt by the new per-category requests.
                    categories.clear();
                    categoryItems.clear();
                    // The loop runs up to the reply's count, not items.size(), so count must not
                    // exceed the number of items in the reply.
                    for (int i = 0; i < response.body().count; i++) {
                        categories.add(new CategoryId(response.body().items.get(i).categoryId,
                                response.body().items.get(i).title));
                    }
                    // One image request per category, all in flight at once; for example, three
                    // categories start three CategoryLoadCallback instances, and each adds one
                    // entry when its reply arrives.
                    for (int i = 0; i < categories.size(); i++) {
                        int id = categories.get(i).categoryId;
                        String catName = categories.get(i).categoryName;
                        Call<ImagesResponse> callCatItems = ApiClient.getApi().getCategoryImages(id);
                        callCatItems.enqueue(new CategoryLoadCallback(ThemeFragment.this, catName, id));
                    }
                    // tell the adapter's observers that the data set changed
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public final void onFailure(@NonNull Call<CategoriesResponse> call,
                                @NonNull Throwable t) {
                // No categories: the no-internet view offers a retry.
                showState(MainActivity.RESULT_FAILED);
            }
        });
    }

    @Override
    protected final void loadBannerAd() {
        // Premium users never get a banner request; hideAdIfPremium separately hides the ad view
        // once premium is known.
        if (!PreferenceUtils.isPremium(mContext)) {
            // Uses the SMART_BANNER size from Google Mobile Ads, with the ad unit id taken from a
            // string resource.
            adLoader = new BannerAdLoader(getContext(), binding.adView)
                    .setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER)
                    .setAdUnitId(getString(R.string.admob_banner_id));

            adLoader.loadAd();
        }
    }

    @SuppressLint("StaticFieldLeak")
    final class BackgroundTask extends AsyncTask<Void, Void, Void> {
        private BackgroundTask() {
        }

        @Override
        protected final Void doInBackground(Void[] params) {
            return null;
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected final void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    @Override
    protected final void setupViews() {
        // Registers this fragment on the shared LoadHolder singleton so that its onLoaded gets
        // called; the latest fragment to run setupViews replaces any earlier one.
        LoadHolder.getInstance().listener = this;
        binding.retryAction.setOnClickListener(this);
        // The adapter must exist before loadCategories runs, because the callbacks call
        // adapter.notifyDataSetChanged.
        adapter = new CategoryAdapter(mContext, categoryItems);
        adapter.listener = this;
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        binding.recycleTheme.setLayoutManager(manager);
        binding.recycleTheme.setAdapter(adapter);
        loadCategories();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.retry_action) {
            checkNetworkAndRetry();
            // After the network check starts, onFinished is called on whatever listener DoneHolder
            // currently holds.
            DoneHolder.getInstance().listener.onFinished();
        }
    }

    @Override
    public final void onEmpty() {

    }

    /**
     * getActiveNetworkInfo only tells whether the device has any network; when it is null nothing
     * happens and the no-internet view stays, otherwise ConnectivityCheckTask runs a real
     * connection probe in the background.
     */
    private void checkNetworkAndRetry() {
        ConnectivityManager manager =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();

        if (activeNetworkInfo != null) {
            new ConnectivityCheckTask(this).execute();
        }
    }

    // checks real connectivity by opening a socket to a public DNS server
    public static boolean isNetworkAvailable() {
        // Opens a TCP socket to the host and port from ApiConfig with a 10 second connect timeout,
        // and a completed connect counts as online. try-with-resources closes the socket on every
        // path. The call blocks, so it must run off the main thread, as ConnectivityCheckTask
        // does.
        try (Socket socket = new Socket()) {
            SocketAddress dns = new InetSocketAddress(com.soltara.a4kwallpapers.api.ApiConfig.probeHost(), com.soltara.a4kwallpapers.api.ApiConfig.probePort());
            socket.connect(dns, 10000);
            return true;
        } catch (IOException e) {
            return false;
        } catch (OutOfMemoryError oma) {
            return false;
        }
    }

    @Override
    public final void onLoaded() {
        // Runs the same check as the retry button but does not notify DoneHolder.
        checkNetworkAndRetry();
    }

    public final void hideAdIfPremium() {
        if (PreferenceUtils.isPremium(mContext)) {
            binding.adView.setVisibility(View.GONE);
        }
    }

    private void loadAllCategoryWallpapers() {
        for (int i = 0; i < categories.size(); i++) {
            int id = categories.get(i).categoryId;
            String catName = categories.get(i).categoryName;
            Call<ImagesResponse> callCatItems = ApiClient.getApi().getCategoryImages(id);
            callCatItems.enqueue(new CategoryLoadCallback(ThemeFragment.this, catName, id));
        }
    }

    private void loadCategoryWallpapers(int id, String catName) {
        Call<ImagesResponse> callCatItems = ApiClient.getApi().getCategoryImages(id);
        callCatItems.enqueue(new CategoryLoadCallback(ThemeFragment.this, catName, id));
    }

    private void setupAdapter(List<PagedImages> imageItemList) {
        adapter = new CategoryAdapter(mContext, imageItemList);
        adapter.listener = this;
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        binding.recycleTheme.setLayoutManager(manager);
        binding.recycleTheme.setAdapter(adapter);
    }

    @Override
    public final void onItemClick(int position) {
        // Ignores taps while a ThemeListFragment is already current, so a second tap does not open
        // another.
        if (!(getCurrentFragment() instanceof ThemeListFragment)) {
            if (!PreferenceUtils.isPremium(mContext)) {
                InterstitialAds.showAd();
            }
            // position indexes categoryItems, which is in reply-arrival order rather than category
            // order.
            replaceFragment(ThemeListFragment.newInstance(categoryItems.get(position)));
        }
    }
}
