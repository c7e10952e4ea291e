// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: it connects to nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
