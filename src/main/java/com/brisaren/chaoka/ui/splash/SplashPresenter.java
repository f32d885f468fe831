/*
 * Presenter contract for the splash screen: the version check, detaching the view, and
 * contact-list and location hooks.
 */
package com.brisaren.chaoka.ui.splash;

public interface SplashPresenter {
    void checkUpdate(String versionCode);
    void onDestroy();
    void getContactList();
    void getLocationData();
}
