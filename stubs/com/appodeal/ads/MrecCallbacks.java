// Stand-in for the Appodeal SDK's MrecCallbacks, which no registry serves.
package com.appodeal.ads;

public interface MrecCallbacks {
    void onMrecLoaded(boolean precache);

    void onMrecFailedToLoad();

    void onMrecShown();

    void onMrecShowFailed();

    void onMrecClicked();

    void onMrecExpired();
}
