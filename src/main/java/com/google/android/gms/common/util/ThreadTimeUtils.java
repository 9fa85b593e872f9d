/*
 * Reports the milliseconds of CPU time the calling thread has used.
 */
package com.google.android.gms.common.util;

import android.os.SystemClock;

public final class ThreadTimeUtils {

	private static long getThreadTimeMillis() {
		return SystemClock.currentThreadTimeMillis();
	}
}
