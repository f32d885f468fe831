/*
 * Shows a read-only personal information screen filled from a PersonInfoResponse. initData creates
 * the presenter with this activity as its view and a new interactor, then asks for the data. The
 * presenter shows the loading indicator, and on success hides it and passes the response to setUI.
 * setUI either swaps the scroll view for the empty layout or copies the education, work, contact
 * and address values into the bound text views. onDestroy hands teardown to the presenter, so a
 * late response no longer reaches this activity.
 */
package com.brisaren.chaoka.ui.home.fragment.my.set.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.base.BaseActivity;
import com.brisaren.chaoka.entity.PersonInfoResponse;
import com.brisaren.chaoka.utils.MyScrollView;
import com.brisaren.chaoka.utils.ToastUtils;

import java.util.List;

/**
 * des: 个人信息
 */


public class PersonInfoDisplayActivity extends BaseActivity implements PersonInfoDisplayView{

    /**
     * The views below are assigned by PersonInfoDisplayActivity_ViewBinding from the ids in their
     * annotations, so each id must exist in activity_person_info_display.
     */
    @BindView(R.id.uniRec_msg)
    TextView uniRecMsg;
    @BindView(R.id.graduateDate)
    TextView graduateDate;
    @BindView(R.id.uniName)
    TextView uniName;
    @BindView(R.id.hasWork)
    TextView hasWork;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.expectAmount)
    TextView expectAmount;
    @BindView(R.id.cName1)
    TextView cName1;
    @BindView(R.id.cPhone1)
    TextView cPhone1;
    @BindView(R.id.cRelation_msg1)
    TextView cRelationMsg1;
    @BindView(R.id.cName2)
    TextView cName2;
    @BindView(R.id.cPhone2)
    TextView cPhone2;
    @BindView(R.id.cRelation_msg2)
    TextView cRelationMsg2;
    @BindView(R.id.home_address)
    TextView homeAddress;
    @BindView(R.id.home_address_detail)
    TextView homeAddressDetail;
    @BindView(R.id.industry)
    TextView industry;
    @BindView(R.id.job)
    TextView job;
    @BindView(R.id.merry)
    TextView merry;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.info)
    MyScrollView info;
    @BindView(R.id.work_container)
    LinearLayout workContainer;
    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;

    /**
     * Created in initData; onDestroy relies on it to cancel the request.
     */
    private PersonInfoDisplayPresenter presenter;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_person_info_display;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The activity itself is the view the presenter calls back, and the request starts at
        // once, so the loading indicator appears as soon as data setup runs.
        presenter = new PersonInfoDisplayPresenterImpl(this,new PersonInfoDisplayInteractorImpl());
        presenter.getPersonInfo();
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
    public void setUI(PersonInfoResponse personInfoResponse) {
        // A missing work section counts as no profile at all: the whole scroll view is hidden and
        // the empty layout shown, and none of the fields below are touched.
        if (personInfoResponse.getData().getWorkInfo() == null){
            info.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }else {
            String uniRec_msg = personInfoResponse.getData().getEducationalInfo().getUniRec_msg();
            // Only the education values fall back to "-" when null or empty; the work, address and
            // other values below are set exactly as received.
            if (TextUtils.isEmpty(uniRec_msg)){
                uniRecMsg.setText("-");
            }else {
                uniRecMsg.setText(uniRec_msg);
            }
            String graduateDate = personInfoResponse.getData().getEducationalInfo().getGraduateDate();
            if (TextUtils.isEmpty(graduateDate)){
                this.graduateDate.setText("-");
            }else {
                this.graduateDate.setText(graduateDate);
            }
            String uniName = personInfoResponse.getData().getEducationalInfo().getUniName();
            if (TextUtils.isEmpty(uniName)){
                this.uniName.setText("-");
            }else {
                this.uniName.setText(uniName);
            }
            hasWork.setText(personInfoResponse.getData().getWorkInfo().getHasWork_msg());
            company.setText(personInfoResponse.getData().getWorkInfo().getCompany());
            expectAmount.setText(personInfoResponse.getData().getExpectAmount());
            List<PersonInfoResponse.DataBean.ContactArrBean> contactArr = personInfoResponse.getData().getContactArr();
            // Contacts fill at most two rows: one entry fills only the first row, two or more fill
            // both and ignore any beyond the second, and a null or empty list leaves both rows
            // with their layout text.
            if (contactArr!=null&&contactArr.size() == 1){
                cName1.setText(contactArr.get(0).getCName());
                cPhone1.setText(contactArr.get(0).getCPhone());
                cRelationMsg1.setText(contactArr.get(0).getCRelation_msg());
            }else if (contactArr!=null&&contactArr.size() >=2){
                cName1.setText(contactArr.get(0).getCName());
                cPhone1.setText(contactArr.get(0).getCPhone());
                cRelationMsg1.setText(contactArr.get(0).getCRelation_msg());
                cName2.setText(contactArr.get(1).getCName());
                cPhone2.setText(contactArr.get(1).getCPhone());
                cRelationMsg2.setText(contactArr.get(1).getCRelation_msg());
            }
            homeAddress.setText(personInfoResponse.getData().getProvinceCityDistrict());
            homeAddressDetail.setText(personInfoResponse.getData().getLiveAddrDetailInfo());
            industry.setText(personInfoResponse.getData().getIndustry());
            job.setText(personInfoResponse.getData().getOccupation());
            merry.setText(personInfoResponse.getData().getMarriage());
            email.setText(personInfoResponse.getData().getEmail());

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending request and clears the presenter's view reference, so a response
        // arriving after this point is dropped instead of updating views.
        presenter.onDestroy();
    }
}
