/*
 * Search screen showing a three-column grid of images backed by the shared items list. Pressing
 * the keyboard's search action clears the list, shows a spinner and sends the query text and 0 to
 * the API. SearchCallback then fills the list and refreshes the adapter when the reply comes.
 * Tapping a result opens ImageViewerFragment with the same list at that position, and the back
 * button pops the fragment back stack.
 */
package com.soltara.a4kwallpapers.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.soltara.a4kwallpapers.adapter.DetailImageAdapter;
import com.soltara.a4kwallpapers.api.ApiClient;
import com.soltara.a4kwallpapers.binding.SearchLayoutBinding;
import com.soltara.a4kwallpapers.model.ImageItem;
import com.soltara.a4kwallpapers.model.ImagesResponse;
import com.soltara.a4kwallpapers.util.KeyboardUtils;
import com.soltara.uhd.wallpapers.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SearchFragment extends BaseFragment
        implements DetailImageAdapter.OnDetailClickListener, ImageViewerFragment.ImageViewerListener {
    /**
     * Shared with the adapter and SearchCallback: the adapter is built on this same list, so it
     * must be changed in place (clear, addAll) and never replaced, or the grid would stop showing
     * updates.
     */
    List<ImageItem> items = new ArrayList<>();
    /**
     * Set in onCreateView; setupViews and every callback read it, so they rely on the view having
     * been created first.
     */
    SearchLayoutBinding binding;
    DetailImageAdapter adapter;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_layout, container, false);
        return binding.getRoot();
    }

    @Override
    protected final void setupViews() {
        binding.backButton.setOnClickListener(this::onBackClick);
        Context context = getActivity();
        EditText editText = binding.searchView;
        // Focusing the field and forcing the soft keyboard open lets the user type as soon as the
        // screen appears.
        editText.requestFocus();
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);

        binding.searchView.setOnEditorActionListener(this::onEditorAction);
        // All three watcher methods are empty, so typing alone never starts a search; only the
        // search editor action does.
        binding.searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void afterTextChanged(Editable s) {
            }
        });

        // setupGrid creates the adapter, so anything that calls adapter.notifyDataSetChanged must
        // run after this point.
        setupGrid();
    }

    private void onBackClick(View v) {
        if (getParentFragmentManager() != null) {
            getParentFragmentManager().popBackStack();
            KeyboardUtils.showKeyboard(getActivity(), binding.searchView);
        }
    }

    private void setupGrid() {
        // Three columns per row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        binding.recycleSearch.setLayoutManager(manager);
        adapter = new DetailImageAdapter(mContext, items, this);
        binding.recycleSearch.setAdapter(adapter);
    }

    private void runSearch() {
        binding.textNoImage.setVisibility(View.GONE);
        items.clear();
        // tell the adapter's observers that the data set changed
        adapter.notifyDataSetChanged();
        binding.progressCircular.setVisibility(View.VISIBLE);
        Call<ImagesResponse> callSearch = ApiClient.getApi()
                .searchImages(binding.searchView.getText().toString(), 0);
        callSearch.enqueue(new SearchCallback(this));
    }

    @Override
    protected final void loadBannerAd() {
    }

    private void reloadSearch() {
        Call<ImagesResponse> callSearch =
                ApiClient.getApi().searchImages(binding.searchView.getText().toString(), 0);
        callSearch.enqueue(new SearchCallback(this));
    }

    @Override
    public final void onDetailClick(int position) {
        // Passes the whole items list with the tapped index, and this fragment as the viewer's
        // listener.
        replaceFragment(ImageViewerFragment.newInstance(items, position, this, true));
    }

    @Override
    public final void onLoadMore() {

    }

    /**
     * Returns true only for IME_ACTION_SEARCH, marking that event as handled; any other action
     * returns false and is left to the default handling.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            binding.textNoImage.setVisibility(View.GONE);
            // Clearing first matters because SearchCallback appends to the list; notifying the
            // adapter at once removes old results while the request is in flight.
            items.clear();
            adapter.notifyDataSetChanged();
            binding.progressCircular.setVisibility(View.VISIBLE);
            Call<ImagesResponse> callSearch = ApiClient.getApi()
                    .searchImages(binding.searchView.getText().toString(), 0);
            callSearch.enqueue(new SearchCallback(this));
            return true;
        }
        return false;
    }
}
