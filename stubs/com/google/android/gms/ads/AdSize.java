// Stand-in for the AdMob SDK's AdSize, which no registry serves: the three banner sizes the app asks for.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * These hold no width or height, unlike the real constants.
     */
    public static final AdSize SMART_BANNER = new AdSize();
    public static final AdSize LARGE_BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
}
