package com.rd.util;

import android.os.Build;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewIds {

    private static final AtomicInteger sNextId = new AtomicInteger(1);

    /**
     * Retries whenever another thread changes the counter between get and compareAndSet. Returns
     * the previous value, so ids run from 1 up to 0x00FFFFFF and then wrap.
     */
    private static int generateIdCompat() {
        int result;
        int newValue;
        do {
            result = sNextId.get();
            // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            newValue = result + 1;
            if (newValue > 0x00FFFFFF) {
                newValue = 1; // Roll over to 1, not 0.
            }
        } while (!sNextId.compareAndSet(result, newValue));

        return result;
    }

    public static int generateId() {
        // View.generateViewId exists only from API 17, so older devices use the local counter.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return generateIdCompat();
        } else {
            return View.generateViewId();
        }
    }
}
