/*
 * Hosts a three-page screen in a CustomViewPager, with Home, Ku and My fragments at positions 0, 1
 * and 2 and a bottom bar whose icons mirror the selected page. Taps on the bar and page swipes
 * both write the shared index field, which onKeyDown reads to decide what the back key does. Back
 * works as a press-twice-to-quit gesture, and forSkip hands the pager to a registered
 * FragmentInterface.
 */
package com.brisaren.chaoka.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.base.BaseActivity;
import com.brisaren.chaoka.ui.home.adapter.MainViewPagerAdapter;
import com.brisaren.chaoka.ui.home.fragment.home.HomeFragment;
import com.brisaren.chaoka.ui.home.fragment.ku.KuFragment;
import com.brisaren.chaoka.ui.home.fragment.my.MyFragment;
import com.brisaren.chaoka.utils.SharedPreferencesManager;
import com.brisaren.chaoka.utils.ToastUtils;
import com.brisaren.chaoka.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.viewPagerLayout)
    CustomViewPager viewPager;
    @BindView(R.id.home_icon)
    ImageView homeIcon;
    @BindView(R.id.ku_icon)
    ImageView kuIcon;
    @BindView(R.id.my_icon)
    ImageView myIcon;
    @BindView(R.id.txtHome)
    TextView txtHome;
    @BindView(R.id.txtKu)
    TextView txtKu;
    @BindView(R.id.txtMy)
    TextView txtMy;

    private List<Fragment> list;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show it.
     */
    private long exitTime;
    /**
     * Current page position, written by clickB and onPageSelected and read by onKeyDown; a value
     * outside 0 to 2 makes the back key do nothing.
     */
    private int index = 0;
    private FragmentInterface fragmentInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        list.add(new HomeFragment());
        list.add(new KuFragment());
        list.add(new MyFragment());
        viewPager.setAdapter(new MainViewPagerAdapter(getSupportFragmentManager(),list));
        viewPager.setOffscreenPageLimit(1);
    }

    public void setBottomItem(int position) {
        // Each branch resets all three icons first so only the chosen one ends up selected; any
        // other position leaves the bar unchanged.
        switch (position) {
            case 0:
                resetUI();
                homeIcon.setImageResource(R.mipmap.home_selected);
                break;
            case 1:
                resetUI();
                kuIcon.setImageResource(R.mipmap.monku_selected);
                break;
            case 2:
                resetUI();
                myIcon.setImageResource(R.mipmap.my_selected);
                break;
        }
    }

    @OnClick({R.id.home_layout, R.id.ku_layout, R.id.my_layout})
    public void clickB(View view) {
        switch (view.getId()) {
            case R.id.home_layout:
                index = 0;
                viewPager.setCurrentItem(0);
                break;
            case R.id.ku_layout:
                index = 1;
                viewPager.setCurrentItem(1);
                break;
            case R.id.my_layout:
                index = 2;
                viewPager.setCurrentItem(2);
                break;
        }
    }

    public void resetUI() {
        homeIcon.setImageResource(R.mipmap.home_nomal);
        kuIcon.setImageResource(R.mipmap.monku_nomal);
        myIcon.setImageResource(R.mipmap.my_nomal);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        index=position;
        setBottomItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    public void exit() {
        // Quits only if the previous toast press was within 2000 ms: a press at 10,000 ms shows
        // the toast, one at 11,500 ms (gap 1,500) exits, one at 12,500 ms (gap 2,500) shows the
        // toast again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtils.show("再按一次退出应用");
            exitTime = System.currentTimeMillis();
        } else {
            System.exit(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Read on every key event, defaulting to "2", but used only for the back key on page 1.
        String status = SharedPreferencesManager.getInstance().getString("flag", "2");
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            switch (index){
                case 0:
                    exit();
                    return false;
                case 1:
                    // On page 1 a flag other than "1" or "2" breaks out to return false, so back
                    // then neither exits nor toasts.
                    if (status.equals("1") || status.equals("2")) {
                        exit();
                        return false;
                    }
                    break;
                case 2:
                    exit();
                    return false;

            }
            // Every back press returns without calling super.onKeyDown, so the activity's default
            // back handling is never started from this method.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setFragmentInterface(FragmentInterface fragmentInterface) {
        this.fragmentInterface = fragmentInterface;
    }

    public interface FragmentInterface {
        void gotoFragment(ViewPager v);
    }

    //跳转
    public void forSkip() {
        // Without a registered FragmentInterface this does nothing; the listener receives the
        // pager so it can change pages.
        if (fragmentInterface == null) {
            return;
        }
        fragmentInterface.gotoFragment(viewPager);
    }
}
