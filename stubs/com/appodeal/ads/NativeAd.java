// Stand-in for the Appodeal SDK's NativeAd, which no registry serves: a native ad with no content.
package com.appodeal.ads;

public class NativeAd {
}
