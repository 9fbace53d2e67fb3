// Stand-in for Google Mobile Ads' MobileAds: there is no SDK to start here.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    public static void initialize(Context context) {
    }
}
