/*
 * The screen shown after a successful upload. Its only action, tapping the back view, calls
 * MyApplication.finishAllActivityExceptMain with MainActivity and then finishes this activity.
 */
package com.brisaren.chaoka.ui.baseinfo.edu;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.base.BaseActivity;
import com.brisaren.chaoka.base.MyApplication;
import com.brisaren.chaoka.ui.MainActivity;

public class QuoteResultActivity extends BaseActivity {


    @Override
    protected int initLayoutId() {
        return R.layout.activity_quote_result;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.back})
    public void click(View view) {
        MyApplication.finishAllActivityExceptMain(MainActivity.class);
        this.finish();
    }
}
