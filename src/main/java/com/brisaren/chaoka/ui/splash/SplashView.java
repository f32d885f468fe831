/*
 * Callbacks the splash presenter drives: turning progress on and off, reporting an available
 * update, or going on without one.
 */
package com.brisaren.chaoka.ui.splash;

import com.brisaren.chaoka.entity.VersionCheckResponse;

public interface SplashView {
    void showProgress();

    void hideProgress();

    void update(VersionCheckResponse versionCheckResponse);

    void noUpdate();
}
