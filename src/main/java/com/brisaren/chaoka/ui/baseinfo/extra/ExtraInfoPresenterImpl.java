/*
 * Mediates between the screen and the interactor. Saving shows progress and hands the request to
 * the interactor with this presenter as the callback. On success it hides progress and moves the
 * screen on, and on failure it only hides progress. onDestroy drops the view, so results that
 * arrive later are ignored. initProvinceData reads province JSON on a pool thread, trying a cached
 * file before the bundled asset, and gives the parsed model to the view.
 */
package com.brisaren.chaoka.ui.baseinfo.extra;

import android.text.TextUtils;

import com.brisaren.chaoka.base.MyApplication;
import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.ProvinceDataPersistModel;
import com.brisaren.chaoka.entity.SaveSupplementInfoRequest;
import com.brisaren.chaoka.utils.FileUtil;
import com.brisaren.chaoka.utils.ThreadPoolManager;
import com.brisaren.chaoka.utils.WrappedGson;

import java.io.InputStream;

public class ExtraInfoPresenterImpl implements ExtraInfoPresenter, ExtraInfoInteractor.OnSaveInformationFinishedListener {

    private ExtraInfoView view;
    private ExtraInfoInteractor interactor;

    public ExtraInfoPresenterImpl(ExtraInfoInteractor interactor, ExtraInfoView view) {
        this.interactor = interactor;
        this.view = view;
    }

    @Override
    public void saveSupplementInfo(SaveSupplementInfoRequest request) {
        if (view != null) {
            view.showProgress();
        }
        // Sent even when the view is already gone, so teardown does not cancel a request.
        interactor.saveSupplementInfo(request, this);
    }


    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void onSaveSuccessed(BaseResponse response) {
        // The view may already be gone when the request completes
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.toNext();
    }

    @Override
    public void onSaveFailed() {
        if (view == null) {
            return;
        }
        view.hideProgress();
    }

    @Override
    public void initProvinceData() {
        // The task runs on a pool thread, so view.initProvince is called from that thread rather
        // than the main thread.
        ThreadPoolManager.getInstance().execute(() -> {
            try {
                // Prefer the cached copy in the files dir, fall back to the bundled asset
                String content = FileUtil.readStringFromFileDir("province.dat", null, false);
                if (content == null) {
                    InputStream inputStream = MyApplication.mContext.getAssets().open("province.dat");
                    content = FileUtil.readStringFromInputStream(inputStream, null);
                }
                // Empty or missing content leaves the view without province data; failure to open
                // the asset or to parse the JSON is caught and only printed.
                if (!TextUtils.isEmpty(content)) {
                    ProvinceDataPersistModel model = WrappedGson.getInstance().fromJson(content, ProvinceDataPersistModel.class);
                    view.initProvince(model);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
