/*
 * Actions the screen asks of its presenter: saving supplementary info, loading province data, and
 * teardown.
 */
package com.brisaren.chaoka.ui.baseinfo.extra;

import com.brisaren.chaoka.entity.SaveSupplementInfoRequest;

public interface ExtraInfoPresenter {
    void saveSupplementInfo(SaveSupplementInfoRequest request);

    void initProvinceData();

    void onDestroy();
}
