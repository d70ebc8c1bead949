/*
 * Both counters are read through a Context, with one call for each count.
 */
package com.cyridor.yun.common.base.services;

import android.content.Context;

/** Today's ad counters. */
public interface ISdkConfigService {
    int getAdShowTimes(Context context);

    int getAdClickTimes(Context context);
}
