package com.talvelor.bjdsf;

import android.content.Context;

/**
 * The running activity, which the ads show on.
 */
public class TopOnConstant {
    /**
     * Set to MainActivity in its onCreate. It is null until then.
     */
    public static Context context;
}
