/*
 * Screen callbacks the presenter drives: progress display, messages, moving to the next step, and
 * receiving province data.
 */
package com.brisaren.chaoka.ui.baseinfo.extra;

import com.brisaren.chaoka.entity.ProvinceDataPersistModel;

public interface ExtraInfoView {

    void showProgress();

    void hideProgress();

    void showMessage(String msg);

    void toNext();

    void initProvince(ProvinceDataPersistModel data);
}
