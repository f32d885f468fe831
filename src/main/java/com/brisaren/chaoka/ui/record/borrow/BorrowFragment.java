/*
 * Loads the user's borrow orders and shows them as a list. On data setup the fragment builds a
 * presenter with a new interactor and asks it for the orders. The network result comes back
 * through the presenter to setData, which caches the response as JSON, toggles the empty
 * placeholder and installs an adapter. Tapping a row routes by the order's view code to the
 * withdraw screen, to a web page for that order, or nowhere. When the view hierarchy is destroyed
 * the presenter is told to drop this view, so late results are ignored.
 */
package com.brisaren.chaoka.ui.record.borrow;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brisaren.chaoka.R;
import com.brisaren.chaoka.base.BaseFragment;
import com.brisaren.chaoka.entity.OrderListResponse;
import com.brisaren.chaoka.ui.home.fragment.my.withdraw.WithdrawActivity;
import com.brisaren.chaoka.ui.record.BorrowOrderAdapter;
import com.brisaren.chaoka.ui.web.WebViewActivity;
import com.brisaren.chaoka.utils.SharedPreferencesManager;
import com.brisaren.chaoka.utils.ToastUtils;

public class BorrowFragment extends BaseFragment implements BorrowView{
    @BindView(R.id.borrow_list)
    RecyclerView borrowList;
    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;
    private BorrowPresenter presenter;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_borrow;
    }

    @Override
    protected void initView() {
        // A vertical list; a RecyclerView lays out no rows until it has a layout manager, so this
        // must be in place before setData attaches an adapter.
        borrowList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initData() {
        // The presenter is created here, so initData has to have run before onDestroyView calls
        // presenter.onDestroy().
        presenter=new BorrowPresenterImpl(this,new BorrowInteractorImpl());
        presenter.getOrderList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are unbound here, so the presenter lets go of this fragment as well.
        presenter.onDestroy();
    }

    @Override
    public void showProgress() {
        showLoadingProgress();
    }

    @Override
    public void hideProgress() {
        hideLoadingPregress();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void setData(OrderListResponse response) {
        // A response without a data body stops here with an error toast; nothing is cached and the
        // list keeps whatever adapter it already had.
        if (response.getData() == null) {
            ToastUtils.show("获取数据异常,请稍后重试!");
            return;
        }
        // The whole response is serialized with Gson and stored under "orderList", replacing any
        // earlier copy.
        String data = new Gson().toJson(response);// 由JavaBean到String
        SharedPreferencesManager.getInstance().putString("orderList",data);
        // An empty list shows the placeholder, but an adapter is still set below, so rows from an
        // earlier load are replaced by none.
        if(response.getData().getOrderLoanMoneyList().size()==0){
            emptyLayout.setVisibility(View.VISIBLE);
        }else {
            emptyLayout.setVisibility(View.GONE);
        }
        BorrowOrderAdapter adapter=new BorrowOrderAdapter(mContext,response.getData().getOrderLoanMoneyList());
        borrowList.setAdapter(adapter);
        // The listener reads from the captured response, and position indexes the same list the
        // adapter was built from.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            int viewCode = response.getData().getOrderLoanMoneyList().get(position).getViewDto().getViewCode();
            // View code 7 opens WithdrawActivity with no extras. Code 6 falls through both
            // branches. Every other code opens the order's web page.
            if (viewCode == 7) {
                gotoActivity(mContext, WithdrawActivity.class, null);
            } else if (viewCode != 6) {// code 6 opens nothing
                String orderNo = response.getData().getOrderLoanMoneyList().get(position).getOrderNo();
                // The query carries the order number, order type, capital flag and the stored
                // token. The token is read at tap time and is an empty string when none is stored.
                String url = "https://app.lender.example/withdrawal/record-order-detail?prevKey=" +orderNo+
                        "&orderTyep=" + response.getData().getOrderLoanMoneyList().get(position).getOrderTyep() +
                        "&page=sureOrderNew4" +
                        "&captilFlag=" + response.getData().getOrderLoanMoneyList().get(position).getCaptilFlag() +
                        "&token=" + SharedPreferencesManager.getInstance().getString(SharedPreferencesManager.TOKEN, "");
                // WebViewActivity receives the order number, the built URL and the fixed type "9".
                Bundle bundle=new Bundle();
                bundle.putString("orderId",orderNo);
                bundle.putString("url",url);
                bundle.putString("type", "9");
                gotoActivity(mContext,WebViewActivity.class,bundle);
            }
        });
    }
}
