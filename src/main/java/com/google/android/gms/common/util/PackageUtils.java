/*
 * Reads data on installed packages through Wrappers.packageManager: package info with its
 * metadata, a version integer stored in that metadata, and the application flags. A package that
 * is not found yields null, NO_VERSION or false rather than an exception.
 */
package com.google.android.gms.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class PackageUtils {
	private PackageUtils() {
	}
    /**
     * Returned by getVersion when the package, its application info, its metadata or the version
     * key is missing.
     */
    public static final int NO_VERSION = -1;

	@androidx.annotation.Nullable
	public static PackageInfo getPackageInfo(Context context, String packageName) {
		try {
			// GET_META_DATA is requested so that applicationInfo.metaData is filled in for
			// getVersion.
			return com.google.android.gms.common.wrappers.Wrappers.packageManager(context).getPackageInfo(packageName, PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	private static boolean isSupported() {
		return false;
	}

	private static int getVersion(PackageInfo packageInfo) {
        Bundle metadata;
        if (packageInfo == null || packageInfo.applicationInfo == null || (metadata = packageInfo.applicationInfo.metaData) == null) {
            return NO_VERSION;
        }
        return metadata.getInt("com.google.android.gms.version", NO_VERSION);
    }

    private static int getVersionFromMetadata(Context context, String packageName) {
        return getVersion(getPackageInfo(context, packageName));
    }

    // Checks the 0x200000 bit of the package's application flags.
    public static boolean hasAppFlag(Context context, String packageName) {
        "com.google.android.gms".equals(packageName);
        // A package that is not found is reported as false.
        try {
            if ((com.google.android.gms.common.wrappers.Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                return true;
            }
            return false;
        } catch (PackageManager.NameNotFoundException ex) {
            return false;
        }
    }
}
