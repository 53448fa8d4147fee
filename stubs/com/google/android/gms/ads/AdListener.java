// Stand-in for the ad service's SDK, which no registry serves: no ad ever loads, so no event fires.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
