/*
 * Builds a scan screen as a fragment. Its setup runs in this order: onCreateView inflates
 * fragment_scan, binds title and ll_titile_vive, then applies the ImmersionBar status-bar layout.
 * That layout is applied again from initImmersionBar, and each time the fragment is shown after
 * being hidden. initTitle sets the title text in white. The ILoginMvpView callbacks for the
 * LoginPresenter chosen by @CreatePresenter have empty bodies, and isActive returns false.
 */
package lanralix.app.com.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;

import lanralix.app.com.R;
import lanralix.app.com.account.bean.LoginFeed;
import lanralix.app.com.account.presenter.LoginPresenter;
import lanralix.app.com.account.view.ILoginMvpView;
import lanralix.app.com.base.BaseFragment;
import lanralix.app.com.common.bean.CommonFeed;

@SuppressLint({"ValidFragment", "CheckResult"})
@CreatePresenter(LoginPresenter.class)
public class ScanFragment extends BaseFragment<ILoginMvpView, LoginPresenter> implements ILoginMvpView {

    TitleView title;  //标题栏
    LinearLayout ll_titile_vive;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is assigned before super.onCreateView runs. The super call's return value is
        // dropped, and the view inflated here is what gets returned.
        rootView = inflater.inflate(R.layout.fragment_scan, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come after inflation and before the ImmersionBar call, which reads
        // ll_titile_vive.
        ButterKnife.bind(this, rootView);
        // reset() clears earlier bar settings for this fragment, and titleBar(...) keeps the title
        // container clear of the status bar.
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment switched with show/hide gets no new onCreateView, so the bar layout is
        // reapplied each time it becomes visible again.
        if(!hidden){
            ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initImmersionBar(){
        super.initImmersionBar();
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initTitle() {
        title.setTitle("扫描");
        title.setTColor(0xFFFFFFFF);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showLoading(String msg, int progress) {

    }
    @Override
    public void responseSucceed(Feed response) {

    }
    @Override
    public void login(Feed<LoginFeed> response) {

    }

    @Override
    public void succeed(BaseFeed response) {

    }

    @Override
    public void getAgreement(Feed<CommonFeed> response) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String msg, String content) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void close() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setData() {

    }

    @Override
    public void pileapply_success() {

    }
}
