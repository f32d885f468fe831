/*
 * Mirrors BaseActivity for fragments: onCreateView inflates the layout from initLayoutId without
 * attaching it, binds the views through ButterKnife, then runs initView and initData before
 * returning the view. The loading calls forward to the host when it is a BaseActivity and do
 * nothing otherwise. checkIsLogin reads the stored token to decide whether to send the user to the
 * login screen.
 */
package com.brisaren.chaoka.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brisaren.chaoka.ui.account.LoginActivity;
import com.brisaren.chaoka.utils.SharedPreferencesManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab and record pages: inflates the layout, binds its views, then runs initView and
 * initData with mContext set to the host activity.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Taken before initView and initData so both can use it as the host activity.
        mContext = getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(initLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view bindings when the view is destroyed, since the fragment object can live
        // on without its view.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected abstract int initLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public void showLoadingProgress() {
        // The instanceof check is false for another activity type or a null host, so the call is
        // skipped.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingProgress();
        }
    }

    public void hideLoadingPregress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoadingProgress();
        }
    }

    public void gotoActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle != null ? bundle : new Bundle());
        context.startActivity(intent);
    }

    /**
     * True when a login token is stored; otherwise opens the login screen and answers false.
     */
    public boolean checkIsLogin() {
        // An unset key falls back to the empty default, so an absent token and an empty one both
        // count as logged out.
        if (!TextUtils.isEmpty(SharedPreferencesManager.getInstance().getString(SharedPreferencesManager.TOKEN, ""))) {
            return true;
        }
        gotoActivity(mContext, LoginActivity.class, null);
        return false;
    }
}
