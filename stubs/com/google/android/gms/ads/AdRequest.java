// Stand-in for the AdMob ad service's AdRequest: an empty request made by its Builder.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
