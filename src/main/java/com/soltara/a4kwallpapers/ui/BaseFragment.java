/*
 * Base for the app's fragments. It fixes the order of view setup: onViewCreated calls setupViews
 * and then loadBannerAd, so subclasses can build views before an ad is attached to them. It keeps
 * the attached Context in mContext, and offers helpers that swap fragments inside the
 * R.id.root_main container with a back-stack entry. It also wraps Dexter runtime-permission
 * requests so that a grant, whether already held or newly given, lands in onPermissionGranted(18).
 */
package com.soltara.a4kwallpapers.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bsoft.core.PermissionDialogs;
import com.soltara.uhd.wallpapers.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;

import java.util.List;

public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach and never cleared in this class, so getContext keeps returning it even after
     * the fragment detaches.
     */
    protected Context mContext = null;

    protected abstract void loadBannerAd();

    /**
     * Final, so subclasses cannot change the order. Their loadBannerAd reads views that setupViews
     * and onCreateView have already prepared.
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        loadBannerAd();
    }

    protected abstract void setupViews();

    @Override
    public final Context getContext() {
        // Before onAttach has run, mContext is null and the framework's own context is returned
        // instead.
        return mContext != null ? mContext : super.getContext();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Looks up whichever fragment currently occupies root_main in the activity's support manager.
     * Returns null when there is no activity.
     */
    public final Fragment getCurrentFragment() {
        if (getActivity() != null) {
            return getActivity().getSupportFragmentManager().findFragmentById(R.id.root_main);
        }
        return null;
    }

    /**
     * requireActivity throws if the fragment is not attached. The back-stack entry is named by the
     * new fragment's simple class name, so popping returns to this screen.
     */
    public final void replaceFragment(Fragment fragment) {
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
                .replace(R.id.root_main, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    /**
     * Performs the same replace and back-stack entry as replaceFragment, but without custom
     * animations.
     */
    private void addFragment(Fragment fragment) {
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.root_main, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    /**
     * commitAllowingStateLoss lets the transaction go through even after state is saved, at the
     * cost of it possibly being lost on restore.
     */
    private void replaceFragmentAnimated(Fragment fragment, boolean animated) {
        // Works through the parent fragment manager rather than the activity's, and only animates
        // when asked to.
        FragmentManager manager = getParentFragmentManager();
        if (manager != null) {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            if (animated) {
                fragmentTransaction
                        .setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
            }
            fragmentTransaction
                    .replace(R.id.root_main, fragment)
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * When every permission is already held, the callback fires synchronously with no prompt.
     * Otherwise Dexter prompts the user. A full grant calls the same callback, and a permanent
     * denial shows the settings dialog. A partial denial that is not permanent ends silently.
     */
    protected final void requestPermissions(String ... permissions) {
        if (hasAllPermissions(mContext, permissions)) {
            onPermissionGranted(18);
        } else {
            Dexter.withActivity(getActivity())
                    .withPermissions(permissions)
                    .withListener(new BaseMultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            super.onPermissionsChecked(report);
                            if (report.areAllPermissionsGranted()) {
                                onPermissionGranted(18);
                            } else if (report.isAnyPermissionPermanentlyDenied()) {
                                PermissionDialogs.showPermissionDeniedDialog(getActivity(), 18, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                            }

                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            super.onPermissionRationaleShouldBeShown(permissions, token);
                            // Continues straight to the system prompt instead of showing a
                            // separate rationale first.
                            token.continuePermissionRequest();
                        }
                    })
                    .check();
        }
    }

    /**
     * Default no-op; subclasses override it to act on code 18, the only code passed in this class.
     */
    protected void onPermissionGranted(int requestCode) {
        //empty
    }

    /**
     * ANDs the grant state of every permission. An empty list returns true, so
     * requestPermissions() with no arguments reports a grant at once. Because && short-circuits, a
     * first denied permission skips the checks for the rest, e.g. (denied, granted) gives false
     * after one check.
     */
    private static boolean hasAllPermissions(Context context, String... permissions) {
        boolean hasPerm = true;
        for (String permission : permissions) {
            hasPerm = hasPerm && (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
        }

        return hasPerm;
    }



}
