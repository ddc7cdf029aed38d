/*
 * Sets up a titled screen with a rules button and two coupon tabs. initView pairs each entry of
 * titles with the same index of couponTypes and makes one fragment per pair. It then hands the
 * fragments and titles to a pager adapter, which the TabLayout follows.
 */
package lanralix.app.com.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import business.com.lib_base.adapter.MyNormalFragmentPagerAdapter;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.presenter.BaseMvpPresenter;
import business.com.lib_mvp.view.IBaseMvpView;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.order.fragment.CouponsCardFragment;

/**
 * 我的消费券: one CouponsCardFragment tab per coupon list (couponType "1" usable, "2" used or
 * expired); the extra "type" is handed to each tab as fromType. The title's right button opens the
 * coupon rules.
 */
public class CouponsActivity extends BaseActivity<IBaseMvpView, BaseMvpPresenter<IBaseMvpView>> {

    /**
     * titles and couponTypes are parallel: index 0 pairs "可使用" with "1", and index 1 pairs "已失效"
     * with "2". couponTypes must be at least as long as titles, since the loop runs to
     * titles.length.
     */
    private final String[] titles = {"可使用", "已失效"};
    private final String[] couponTypes = {"1", "2"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coupons);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).reset().titleBar(findViewById(R.id.ll_titile_vive)).init();
    }

    @Override
    protected void initTitle() {
        setTitle("消费券");
        TitleView title = findViewById(R.id.title);
        title.setRightTextButton("规则");
        title.getRightTitleView().setVisibility(View.VISIBLE);
        title.getRightTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the rules screen with no extras.
                startActivity(new Intent(CouponsActivity.this, CouponsRulesActivity.class));
            }
        });
    }

    @Override
    protected void initView() {
        // getStringExtra returns null when "type" is absent, and that null is passed unchanged to
        // every tab.
        String fromType = getIntent().getStringExtra("type");
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            fragments.add(CouponsCardFragment.getInstance(titles[i], couponTypes[i], fromType));
        }
        ViewPager viewPager = findViewById(R.id.viewPager);
        // setupWithViewPager below builds one tab per adapter page and takes each label from the
        // adapter's page titles.
        viewPager.setAdapter(new MyNormalFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles, this));
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }

    @Override
    protected void setData() {

    }
}
