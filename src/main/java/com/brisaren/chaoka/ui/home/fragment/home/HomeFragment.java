/*
 * Drives the home screen. Each resume asks the presenter to reload home data, and setData fills
 * the amount, the main button label, the news list and the carousel, and caches the user status
 * string. That cached status decides what a tap on the main button does: open login, load the
 * diversion ad slot, or open borrow records. The quote link exchanges a token for a web entry
 * instead. Presenter callbacks chain further requests, such as re-reading verification states
 * after a reset, and navigate through gotoActivity bundles carrying a type and url. One shared
 * dialog hosts both popups.
 */
package com.brisaren.chaoka.ui.home.fragment.home;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisaren.chaoka.BuildConfig;
import com.brisaren.chaoka.R;
import com.brisaren.chaoka.base.BaseFragment;
import com.brisaren.chaoka.base.ConstantCode;
import com.brisaren.chaoka.base.GlobalParams;
import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.CreditCardResponse;
import com.brisaren.chaoka.entity.DiversionResponse;
import com.brisaren.chaoka.entity.GetSuperTokenRequest;
import com.brisaren.chaoka.entity.HomeInitResponse;
import com.brisaren.chaoka.entity.LoginResponse;
import com.brisaren.chaoka.entity.VerifyInfoListResponse;
import com.brisaren.chaoka.ui.account.LoginActivity;
import com.brisaren.chaoka.ui.bank.bind.BankBindActivity;
import com.brisaren.chaoka.ui.baseinfo.information.InformationAuthenticationActivity;
import com.brisaren.chaoka.ui.baseinfo.person.FaceActivity;
import com.brisaren.chaoka.ui.home.adapter.DiversionAdapter;
import com.brisaren.chaoka.ui.home.adapter.ZixunAdapter;
import com.brisaren.chaoka.ui.record.BorrowRecordActivity;
import com.brisaren.chaoka.ui.web.WebViewActivity;
import com.brisaren.chaoka.utils.ChannelUtil;
import com.brisaren.chaoka.utils.DetectionUtil;
import com.brisaren.chaoka.utils.GlideImageLoader;
import com.brisaren.chaoka.utils.SharedPreferencesManager;
import com.brisaren.chaoka.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements HomeFragmentView, OnBannerListener {

    @BindView(R.id.back_layout)
    RelativeLayout back;
    @BindView(R.id.calculate)
    TextView calculate;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.zixun_list)
    RecyclerView zixunList;
    @BindView(R.id.tv_amount_title)
    TextView tvAmountTitle;

    /**
     * Last home response whose data part was non-null. It is assigned before the status and amount
     * check, so OnBannerClick can read a response whose status was rejected. It is null until the
     * first load.
     */
    private HomeInitResponse mData;
    /**
     * Status string from the last home load, null before it. Values acted on are "0", "1", "2",
     * "5", "6", "7" and "8". Any other value makes a calculate tap do nothing, and "5" also stops
     * verification routing.
     */
    private String status;
    private HomeFragmentPresenter presenter;
    /**
     * Carousel image urls, cleared and refilled on each setData so repeated loads don't pile up
     * entries.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Shared by the ad popup and the diversion popup. Each show replaces the content view, so the
     * later popup's layout replaces the earlier one.
     */
    private Dialog dialog;

    @Override
    protected void initView() {
        back.setVisibility(View.GONE);
        //咨讯list
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        zixunList.setLayoutManager(manager);
        zixunList.setFocusable(false);
    }

    @Override
    protected void initData() {
        // The presenter must exist before onResume calls presenter.init() and before any click
        // reaches it.
        presenter = new HomeFragmentPresenterImpl(this, new HomeFragmentInteractorImpl());
        // The dialog gets its content later, from showAdDialog or showDiversionDialog.
        dialog = new Dialog(mContext, R.style.Translucent_NoTitle);
    }

    @OnClick({R.id.calculate,R.id.tv_show_quote})
    public void click(View view){
        switch (view.getId()){
            case R.id.calculate:
                // Status is empty before the first home load, or after a load whose status was
                // empty. In that case a tap only shows a retry toast.
                if(TextUtils.isEmpty(status)) {
                    ToastUtils.show("服务器异常，请稍后重试!");
                    return;
                }
                // Statuses "1", "2", "5", "6" and "7" all request the diversion ad slot, whose
                // answer arrives in getAdvertisingPosition. Unlisted statuses do nothing.
                switch (status){
                    case "0"://未登录,去登录
                        gotoActivity(mContext, LoginActivity.class,null);
                        break;
                    case "1":
                    case "2":
                    case "5":
                    case "6":
                        presenter.getAdvertisingPosition();
                        break;
                    case "7":
                            presenter.getAdvertisingPosition();
                        break;
                    case "8"://还款,去还款
                        gotoActivity(mContext, BorrowRecordActivity.class ,null);
                        break;
                }
                break;
            case R.id.tv_show_quote:
                // checkIsLogin comes from the base class. The token exchange starts only when it
                // returns true.
                if (checkIsLogin()){
                    getSuperToken();
                }
                break;
        }
    }

    /**
     * Only the "release" build type uses the production endpoint, and every other build type uses
     * the test host. The request carries fixed business type and platform id values, and the
     * answer returns through getSuperTokenSuccess.
     */
    private void getSuperToken() {
        String url = BuildConfig.BUILD_TYPE.equals("release")?"https://app.example/uloginc/clc/token/exchange":"http://203.0.113.10:8015/uloginc/clc/token/exchange";
        GetSuperTokenRequest request = new GetSuperTokenRequest();
        request.setBusinessType("3");
        request.setPlatformId("60");
        presenter.getSuperToken(url,request);
    }

    /**
     * Puts the ad layout into the shared dialog. The image loads from url through Glide, and the
     * close icon dismisses the dialog. Tapping the image dismisses it and opens route in
     * WebViewActivity with type "8".
     */
    private void showAdDialog(String url,String route){
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_ad_dialog, null);
        dialog.setContentView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        ImageView imgClose = view.findViewById(R.id.img_close);
        ImageView adImg = view.findViewById(R.id.img_ad);
        Glide.with(mContext).load(url).into(adImg);//加载图片
        imgClose.setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        adImg.setOnClickListener(view1 -> {
            dialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("type", "8");
            bundle.putString("url",route);
            gotoActivity(mContext, WebViewActivity.class, bundle);
        });

        // The window is sized after the content is set: full width, height wrapping the content,
        // no x offset. onWindowAttributesChanged applies these, and touches outside the dialog
        // don't cancel it.
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Shows the products of the first ad position in the shared dialog, so the response needs at
     * least one position. Rows, the apply button and the more link all open WebViewActivity with
     * type "9". Rows and apply also log a behavior point made of a fixed prefix plus the product
     * name.
     */
    private void showDiversionDialog(DiversionResponse response){
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_diversion, null);
        dialog.setContentView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        ImageView imgClose = view.findViewById(R.id.img_close);
        TextView tvMore = view.findViewById(R.id.tv_more);
        TextView tvApply = view.findViewById(R.id.tv_apply);
        // This list is captured by the listeners below. Row taps index it by adapter position, and
        // apply always uses entry 0.
        List<DiversionResponse.DataBean.AdvertisingPositionsBean.TrailDiversionsBeanX> diversions = response.getData().getAdvertisingPositions().get(0).getTrailDiversions();
        // The apply button shows only when there is exactly one product, and it always targets
        // entry 0.
        if (diversions.size() != 1){
            tvApply.setVisibility(View.GONE);
        }else {
            tvApply.setVisibility(View.VISIBLE);
        }
        //更多
        if ("1".equals(response.getData().getMore())){
            tvMore.setVisibility(View.VISIBLE);
        }else {
            tvMore.setVisibility(View.GONE);
        }
        //展示产品list
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rvList.setLayoutManager(manager1);
        DiversionAdapter adapter = new DiversionAdapter(diversions,mContext);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The first row logs under the GOODS1 prefix, and every later row under GOODS2.
                // For example, the second row with product name X logs "APP_ENDGUIDEGOODS2X".
                if (position ==0){
                    presenter.behavior("APP_ENDGUIDEGOODS1"+diversions.get(position).getProductName());
                }else {
                    presenter.behavior("APP_ENDGUIDEGOODS2"+diversions.get(position).getProductName());
                }
                Bundle bundle = new Bundle();
                bundle.putString("type", "9");
                bundle.putString("url", diversions.get(position).getPartyUrl());
                gotoActivity(mContext, WebViewActivity.class, bundle);
            }
        });

        imgClose.setOnClickListener(view1 -> dialog.dismiss());
        tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Apply logs under its own button point code, separate from the row codes, even
                // when it targets the same product as row 0.
                presenter.behavior("APP_ENDGUIDEBUTTON"+diversions.get(0).getProductName());
                Bundle bundle = new Bundle();
                bundle.putString("type", "9");
                bundle.putString("url", diversions.get(0).getPartyUrl());
                gotoActivity(mContext, WebViewActivity.class, bundle);
            }
        });

        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "9");
                // The more page gets the token stored under SharedPreferencesManager.TOKEN as a
                // query parameter.
                bundle.putString("url", "https://app.example/failguidemore?token="+ SharedPreferencesManager.getInstance().getString(SharedPreferencesManager.TOKEN, ""));
                gotoActivity(mContext, WebViewActivity.class, bundle);
            }
        });

        // Same window sizing and outside-touch behavior as the ad popup.
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_home2;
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
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Returns early with a toast if the data part is null, or if status or totalQuata is empty. In
     * that case the views keep what the previous load showed. Otherwise it renders the amount and
     * labels, saves the status, may show the ad popup, and rebuilds the news list and the
     * carousel.
     */
    @Override
    public void setData(HomeInitResponse data) {
        if (data.getData() == null){
            ToastUtils.show("获取数据异常，请稍后重试!");
            return;
        }
        mData = data;
        // Assigned before the emptiness check, so an empty status is kept, and later calculate
        // taps show the retry toast.
        status = data.getData().getUser().getStatus();
        String waittingPaied = data.getData().getUser().getWaittingPaied();
        data.getData().getUser().getOverdueDay();
        String totalQuata = data.getData().getUser().getTotalQuata();
        if (TextUtils.isEmpty(status) || TextUtils.isEmpty(totalQuata)){
            ToastUtils.show("获取数据异常,请稍后重试!");
            return;
        }
        // Status 8 shows waittingPaied instead of totalQuata. Statuses 7 and 8 relabel calculate;
        // the others keep the layout's label. Status 0 also clears the saved token.
        calculate.setText("立即申请");
        switch (status){
            case "0"://未登录
                total.setText(DetectionUtil.addComma(totalQuata));
                tvAmountTitle.setText("最高可借额度(元)");
                //登陆状态重置为空
                SharedPreferencesManager.getInstance().putString(SharedPreferencesManager.TOKEN,"");
                break;
            case "1":
                total.setText(DetectionUtil.addComma(totalQuata));
                tvAmountTitle.setText("最高可借额度(元)");
                break;
            case "2":
                total.setText(DetectionUtil.addComma(totalQuata));
                tvAmountTitle.setText("最高可借额度(元)");
                break;
            case "8"://待还款
                tvAmountTitle.setText("近七日待还金额(元)");
                calculate.setText("去还款");
                total.setText(DetectionUtil.addComma(waittingPaied));
                break;
            case "5":
                total.setText(DetectionUtil.addComma(totalQuata));
                tvAmountTitle.setText("最高可借额度(元)");
                break;
            case "6":
                total.setText(DetectionUtil.addComma(totalQuata));
                tvAmountTitle.setText("最高可借额度(元)");
                break;
            case "7":
                total.setText(DetectionUtil.addComma(totalQuata));
                tvAmountTitle.setText("我的专属额度(元)");
                calculate.setText("马上借款");
                break;
        }
        // The raw status is persisted under the plain key "status", including values the switch
        // above does not handle.
        SharedPreferencesManager.getInstance().putString("status", data.getData().getUser().getStatus());

        //首页弹出广告
        if (data.getData().isAdIfShow()){
            showAdDialog(data.getData().getAppAdImgUrl(),data.getData().getAdJumpUrl());
        }
        //咨讯列表
        //set一下adapter
        ZixunAdapter zixunAdapter = new ZixunAdapter(data.getData().getNews(), mContext);//new一个adapter对象
        zixunList.setAdapter(zixunAdapter);//将adapter添加到recyclerview中
        // The handler reads the news list from this call's data, not from mData, so taps map onto
        // the list this adapter was built from.
        zixunAdapter.setOnItemClickListener((adapter, view, position) -> {
            //跳转链接
            Bundle bundle = new Bundle();
            bundle.putString("type", "8");
            bundle.putString("url", data.getData().getNews().get(position).getAppJumpUrl());
            gotoActivity(mContext, WebViewActivity.class, bundle);
        });
        //设置轮播图
        images.clear();
        // A null or empty carousel leaves images empty, and the banner is still started with that
        // empty list.
        if (data.getData().getCarousel()!=null){
            int size = data.getData().getCarousel().size();//轮播图的个数
            if (size>0){
                for (int i=0;i<size;i++){
                    images.add(data.getData().getCarousel().get(i).getAppPicUrl());
                }
            }
        }
        banner.setImages(images)//要播放的图片
                .setImageLoader(new GlideImageLoader()).setOnBannerListener(this).start();//调用
        banner.setBannerAnimation(Transformer.Default); //设置轮播样式
        // The delay is in milliseconds, so 4000 advances the carousel every four seconds.
        banner.setDelayTime(4000); //设置轮播时间
    }

    /**
     * Sends the user to the first unfinished verification step. All five states must be non-empty,
     * or it only shows a toast, and status "5" stops after that check without navigating.
     */
    @Override
    public void getVerifyInfoListCallback(VerifyInfoListResponse data) {
        if (data.getData() == null){
            ToastUtils.show("获取数据异常，请稍后重试！");
            return;
        }
        String realNameAuthState = data.getData().getRealNameAuthState();
        String bankCardAuthState = data.getData().getBankCardAuthState();
        String operatorAuthState = data.getData().getOperatorAuthState();
        String perInfoAuthState = data.getData().getPerInfoAuthState();
        String creditCardState = data.getData().getCreditCardState();
        if (TextUtils.isEmpty(realNameAuthState) || TextUtils.isEmpty(bankCardAuthState)
                || TextUtils.isEmpty(operatorAuthState) ||TextUtils.isEmpty(perInfoAuthState) ||TextUtils.isEmpty(creditCardState)){
            ToastUtils.show("获取数据异常，请稍后重试！");
            return;
        }
        if ("5".equals(status))return;
        //开始跳转顺序
        if (realNameAuthState.equals("0")){//去实名认证web
            Bundle bundle = new Bundle();
            bundle.putString("type", "8");
            bundle.putString("url", ConstantCode.REAL_NAME_AUTHENTICATION);
            gotoActivity(mContext, WebViewActivity.class, bundle);
        }else if (bankCardAuthState.equals("0")){//绑卡
            Bundle bundle = new Bundle();
            // The bank screen takes an int type, unlike the string type passed to the web screens.
            bundle.putInt("type", GlobalParams.BIND_BANK_CARD);
            gotoActivity(mContext, BankBindActivity.class, bundle);
        }else if (operatorAuthState.equals("0") || perInfoAuthState.equals("0")
                || creditCardState.equals("3")){
            gotoActivity(mContext, InformationAuthenticationActivity.class,null);
        }else if (operatorAuthState.equals("1") && perInfoAuthState.equals("1") &&
                bankCardAuthState.equals("1") && realNameAuthState.equals("1")){//计算页面
            Bundle bundle = new Bundle();
            bundle.putString("type", "8");
            bundle.putString("url", ConstantCode.CALCULATE);
            gotoActivity(mContext, WebViewActivity.class, bundle);
        }
    }
    /**
     * Ignores the response body and fetches the verification list again. The answer lands in
     * getVerifyInfoListCallback.
     */
    @Override
    public void clearAuthInfo(BaseResponse data) {//清空认证信息之后再请求检测是否认证
        presenter.getVerifyInfoList();
    }
    /**
     * Same chain as clearAuthInfo: the reset result is not read before the list is fetched.
     */
    @Override
    public void resetUserStatusCallback(BaseResponse data) {//重置状态后再请求检测
        presenter.getVerifyInfoList();
    }
    /**
     * Null data ends the chain with a toast. Otherwise only the next verification-list request
     * follows, and the credit card fields are not read.
     */
    @Override
    public void creditCardSwitchCallback(CreditCardResponse data) {
        if (data.getData() == null){
            ToastUtils.show("获取数据异常，请稍后重试！");
            return;
        }

        presenter.getVerifyInfoList();
    }

    /**
     * Null data is dropped without a message. A switchValue of "on" shows the product dialog, and
     * any other value, including null, shows a toast.
     */
    @Override
    public void getAdvertisingPosition(DiversionResponse response) {
        if(response.getData()==null)return;
        if ("on".equals(response.getData().getSwitchValue())){//开启
            showDiversionDialog(response);
        }else {
            ToastUtils.show("您的信用等级不足，过段时间后再来尝试吧！");
        }
    }

    /**
     * Reloading the slot after an update ends in getAdvertisingPosition again, which can reopen
     * the diversion dialog.
     */
    @Override
    public void updateAdvertisingPosition(BaseResponse response) {
        // 重新获取广告位
        presenter.getAdvertisingPosition();
    }

    /**
     * A null response is dropped. Otherwise its data string is the exchanged token.
     */
    @Override
    public void getSuperTokenSuccess(LoginResponse response) {
        if (response == null)return;
        String token = response.getData();
        openSuperLB(token);
    }

    /**
     * Chooses the release or dev base from ConstantCode by build type and appends token and
     * channel code as query parameters, giving base?token=T&channelCode=C. It opens the result
     * through FaceActivity with type "2".
     */
    private void openSuperLB(String token){
        String channelCode = ChannelUtil.getChannelInfo();
        Bundle bundle = new Bundle();
        bundle.putString("type", "2");
        String url = BuildConfig.BUILD_TYPE.equals("release")?ConstantCode.SUPER_LB_RELEASE+"?token="+token+"&channelCode="+channelCode:ConstantCode.SUPER_LB_DEV+"?token="+token+"&channelCode="+channelCode;
        bundle.putString("url", url);
        gotoActivity(mContext, FaceActivity.class, bundle);
    }

    /**
     * Position indexes the cached carousel directly. Nothing happens before a home load, or when
     * the carousel has no entries.
     */
    @Override
    public void OnBannerClick(int position) {//轮播点击
        if (mData == null || mData.getData() == null)return;
        if (mData.getData().getCarousel().size() > 0){
            //跳转链接
            Bundle bundle = new Bundle();
            bundle.putString("type", "8");
            bundle.putString("url", mData.getData().getCarousel().get(position).getAppJumpUrl());
            gotoActivity(mContext, WebViewActivity.class, bundle);
        }
    }

    @Override
    public void onStart() {
        // Autoplay runs only between onStart and onStop, so the carousel stops advancing while the
        // fragment is stopped.
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes status and amounts after returning from login,
        // binding or repayment screens. The result arrives in setData.
        presenter.init();//首页初始化/刷新
    }

}
