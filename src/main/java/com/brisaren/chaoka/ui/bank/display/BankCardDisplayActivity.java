/*
 * Shows the user's bank cards on screen, in a capital section and a p2p section, and lets the user
 * open the bind screen to change either card. Each time the screen resumes, it asks the presenter
 * for the open-account check. Only a successful check leads to the bank-list request, and the
 * returned list is drawn by setUI. Data goes from here to the presenter, then to the interactor,
 * and back through the BankCardDisplayView callbacks, always on the main thread. The presenter is
 * built in initData and released in onDestroy.
 */
package com.brisaren.chaoka.ui.bank.display;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brisaren.chaoka.R;
import com.brisaren.chaoka.base.BaseActivity;
import com.brisaren.chaoka.base.GlobalParams;
import com.brisaren.chaoka.entity.BankCardListResponse;
import com.brisaren.chaoka.entity.IsOpenAcountRequest;
import com.brisaren.chaoka.entity.IsOpenAcountResponse;
import com.brisaren.chaoka.ui.bank.bind.BankBindActivity;
import com.brisaren.chaoka.utils.ToastUtils;

public class BankCardDisplayActivity extends BaseActivity implements BankCardDisplayView {
    @BindView(R.id.bank_layout)
    LinearLayout bankLayout;
    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;
    @BindView(R.id.p2p_logo)
    ImageView p2pLogo;
    @BindView(R.id.p2p_name)
    TextView p2pName;
    @BindView(R.id.p2p_change_card)
    ImageView p2pChangeCard;
    @BindView(R.id.p2p_num)
    TextView p2pNum;
    @BindView(R.id.capital_logo)
    ImageView capitalLogo;
    @BindView(R.id.capital_name)
    TextView capitalName;
    @BindView(R.id.capital_change_card)
    ImageView capitalChangeCard;
    @BindView(R.id.capital_num)
    TextView capitalNum;
    @BindView(R.id.p2p_layout)
    LinearLayout p2pLayout;
    @BindView(R.id.capital_layout)
    LinearLayout capitalLayout;
    private BankCardDisplayPresenter presenter;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_bank_card_display;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The presenter receives this activity as its view, so its callbacks come back to the
        // methods below.
        presenter = new BankCardDisplayPresenterImpl(new BankCardDisplayInteractorImpl(), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so coming back from the bind screen
        // fetches the cards again and shows a changed card. The presenter must already be set by
        // initData, or this call throws a NullPointerException.
        IsOpenAcountRequest request = new IsOpenAcountRequest();
        request.setCallBackUrl("https://app.example/blankPage");
        presenter.isOpenAcount(request);
    }

    /**
     * Both change-card buttons open the same bind screen in change mode. Only the capital button
     * adds a source extra, and that extra is how the bind screen can tell the two apart.
     */
    @OnClick({R.id.p2p_change_card, R.id.capital_change_card})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.p2p_change_card:
                Bundle bundle = new Bundle();
                bundle.putInt("type",GlobalParams.CHANGE_BANK_CARD);
                gotoActivity(mContext, BankBindActivity.class,bundle);
                break;
            case R.id.capital_change_card:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type",GlobalParams.CHANGE_BANK_CARD);
                // This key is absent for the p2p button, so a missing source means the p2p card.
                bundle1.putString("source","capital_change_card");
                gotoActivity(mContext, BankBindActivity.class,bundle1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void showProgress() {
        showLoadingProgress();
    }

    @Override
    public void hideProgress() {
        hideLoadingProgress();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void queryBankList(BankCardListResponse bankCardListResponse) {
        // The presenter calls this only after a successful list request. A failed request only
        // hides the progress indicator, so the screen keeps whatever it showed before.
        setUI(bankCardListResponse);
    }

    @Override
    public void isOpenAcountCallback(IsOpenAcountResponse response) {
        // The response is not read. A successful check is enough to request the list, and if the
        // check fails the list is never requested.
        presenter.getBankList();
    }

    /**
     * With no data, the whole card area is hidden and the empty layout is shown. Otherwise the card
     * area is shown again and each section is shown or hidden on its own, so a response with one bank hides only the other.
     */
    private void setUI(BankCardListResponse bankCardListResponse) {
        BankCardListResponse.DataBean data = bankCardListResponse.getData();
        if (data == null) {
            bankLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            bankLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // The two sections are independent. For example, data with only p2p info hides
            // capitalLayout and fills p2pLayout.
            BankCardListResponse.DataBean.CapitalBankInfoBean capitalBankInfo = bankCardListResponse.getData().getCapitalBankInfo();
            BankCardListResponse.DataBean.P2pBankInfoBean p2PBankInfo = bankCardListResponse.getData().getP2pBankInfo();
            if(capitalBankInfo == null){
                capitalLayout.setVisibility(View.GONE);
            }else {
                capitalLayout.setVisibility(View.VISIBLE);
                capitalName.setText(capitalBankInfo.getBelongedBankcard());
                // Whether the change button shows depends on the server flag for each card, so a
                // card that can't be edited has no way into the bind screen.
                capitalChangeCard.setVisibility(capitalBankInfo.isShowEditBankButton() ? View.VISIBLE:View.GONE);
                Glide.with(mContext).load(capitalBankInfo.getLogoUrl()).into(capitalLogo);
                String capitalBankNum = capitalBankInfo.getCardNo();
                // show only the last four digits of the card number
                if(!TextUtils.isEmpty(capitalBankNum)){
                    // For example, the card number "6222021234567890" has length 16, so
                    // substring(12, 16) gives "7890".
                    capitalBankNum = capitalBankNum.substring(capitalBankNum.length() - 4,capitalBankNum.length());
                }
                capitalNum.setText(capitalBankNum);
            }

            if(p2PBankInfo == null){
                p2pLayout.setVisibility(View.GONE);
            }else {
                p2pLayout.setVisibility(View.VISIBLE);
                p2pName.setText(p2PBankInfo.getBelongedBankcard());
                p2pChangeCard.setVisibility(p2PBankInfo.isShowEditBankButton() ? View.VISIBLE:View.GONE);
                Glide.with(mContext).load(p2PBankInfo.getLogoUrl()).into(p2pLogo);
                String p2pBankNum = p2PBankInfo.getCardNo();
                // Same rule as the capital card: only the last four characters are kept, for
                // example "1234567890123456" becomes "3456".
                if(!TextUtils.isEmpty(p2pBankNum)){
                    p2pBankNum = p2pBankNum.substring(p2pBankNum.length() - 4,p2pBankNum.length());
                }
                p2pNum.setText(p2pBankNum);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This cancels the running requests and drops the presenter's reference to this activity,
        // so a response that arrives late does not touch views that are already gone.
        presenter.onDestroy();
    }
}
