// Stand-in for the AdMob SDK's LoadAdError, which no registry serves: the reason an ad did not load.
package com.google.android.gms.ads;

/**
 * Empty in this stub, unlike the AdMob SDK's LoadAdError, which exposes an error code, message and
 * domain.
 */
public class LoadAdError {
}
