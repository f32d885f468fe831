/*
 * Shows the repayment record list from the "orderList" JSON stored in shared preferences, without
 * making a request of its own. On every resume, and whenever the tab becomes visible while
 * resumed, it parses the stored string and shows or hides the empty layout. It then builds a new
 * adapter whose click handler opens the order detail in WebViewActivity.
 */
package com.brisaren.chaoka.ui.record;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brisaren.chaoka.R;
import com.brisaren.chaoka.base.BaseFragment;
import com.brisaren.chaoka.entity.OrderListResponse;
import com.brisaren.chaoka.ui.web.WebViewActivity;
import com.brisaren.chaoka.utils.SharedPreferencesManager;

/**
 * 还款记录
 */

public class RepayFragment extends BaseFragment {

    @BindView(R.id.repay_list)
    RecyclerView repayList;
    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;


    @Override
    protected int initLayoutId() {
        return R.layout.fragment_repay;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        repayList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initData() {

    }

    /**
     * The loan tab caches its answer after this tab has already resumed beside it, so showing the
     * tab reads the cache again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only acts while the fragment is resumed. Before that point, the normal onResume reads
        // the cache anyway.
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Gson gson = new Gson();
        // If the stored value is empty or missing, the empty layout is shown and the method
        // returns before parsing, leaving the list's current adapter in place.
        String repayStr = SharedPreferencesManager.getInstance().getString("orderList", "");
        if (TextUtils.isEmpty(repayStr)) {
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Parses the whole stored response, but only the repayment list is used here.
        OrderListResponse response = gson.fromJson(repayStr, new TypeToken<OrderListResponse>() {}.getType());

        // An empty list shows the empty layout, but the adapter is still set below, so the list is
        // cleared.
        if (response.getData().getOrderRepaymentList().size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }

        // A new adapter is built on every resume and replaces the previous one.
        RepayOrderAdapter repayOrderAdapter = new RepayOrderAdapter(mContext, response.getData().getOrderRepaymentList());
        repayList.setAdapter(repayOrderAdapter);
        repayOrderAdapter.setOnItemClickListener((adapter1, view, position) -> {
            // The lambda reads from the response captured during this resume, so positions refer
            // to that parsed list.
            String orderNo = response.getData().getOrderRepaymentList().get(position).getOrderNo();
            // The detail address carries the order number, order type, capital flag, a fixed page
            // value and the stored token as query parameters.
            String url = "https://app.example/withdrawal/record-order-detail?prevKey=" + orderNo
                    + "&orderTyep=" + response.getData().getOrderRepaymentList().get(position).getOrderTyep()
                    + "&page=sureOrderNew4"
                    + "&captilFlag=" + response.getData().getOrderRepaymentList().get(position).getCaptilFlag()
                    + "&token=" + SharedPreferencesManager.getInstance().getString(SharedPreferencesManager.TOKEN, "");
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderNo);
            bundle.putString("url", url);
            // The web screen reads the orderId, url and type "9" extras set here.
            bundle.putString("type", "9");
            gotoActivity(mContext, WebViewActivity.class, bundle);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
