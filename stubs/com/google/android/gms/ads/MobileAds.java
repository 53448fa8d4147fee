// Stand-in for the ad service's SDK, which no registry serves: nothing is ever loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * The application code is ignored; the SDK uses it to start up before any ad loads.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
