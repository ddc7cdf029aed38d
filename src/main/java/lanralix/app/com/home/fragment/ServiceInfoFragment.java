/*
 * Shows a station's service information: the operator name, the hotline, and a row for each nearby
 * facility that is flagged as present. setParmData or setData calls getData, which signs
 * operatorId and stationId with the stored session id and asks the presenter for serviceInfo. A
 * feed arriving at succeed is kept in bean, and onRefreshView then sets the texts and row
 * visibility from it. Tapping the hotline opens a confirm dialog, then a runtime permission check,
 * and only then an ACTION_CALL intent. Tapping the feedback row opens FeedbackActivity with the
 * same station ids.
 */
package lanralix.app.com.home.fragment;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.sweetalert.SweetAlertDialog;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseFragment;
import lanralix.app.com.common.bean.CityFeed;
import lanralix.app.com.home.activity.FeedbackActivity;
import lanralix.app.com.home.activity.SiteDetailActivity;
import lanralix.app.com.home.bean.ServiceInfoBean;
import lanralix.app.com.home.bean.SiteListFeed;
import lanralix.app.com.home.presenter.SiteListPresenter;
import lanralix.app.com.home.view.ISiteListMvpView;
import lanralix.app.com.util.SignUtils;

/**
 * 阐述:服务信息页面
 */
@CreatePresenter(SiteListPresenter.class)
public class ServiceInfoFragment extends BaseFragment<ISiteListMvpView, SiteListPresenter> implements ISiteListMvpView {


    /**
     * These fields are filled by ButterKnife.bind in onCreateView and cleared by the binder's
     * unbind, so they are null outside that window.
     */
    TextView tv_name;
    TextView tv_tell_value;
    RelativeLayout rl_weishengjian;
    RelativeLayout rl_cangting;
    RelativeLayout rl_bianlidain;
    RelativeLayout rl_xiuxishi;
    RelativeLayout rl_yupeng;
    LinearLayout ll_headmemu;
    TextView tv_null;

    /**
     * These identify the station. They are sent with every request and handed to FeedbackActivity,
     * and in this class only setParmData assigns them.
     */
    private String operatorId, stationId;
    /**
     * Holds the last service info received. It is null until the first response, so onRefreshView
     * and the hotline click both check it before use.
     */
    private ServiceInfoBean bean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is assigned before super.onCreateView runs. ButterKnife.bind then fills the
        // view fields from that same root.
        rootView = inflater.inflate(R.layout.fragment_serviceinfo, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * 设置参数
     *
     * @param operatorId
     * @param stationId
     */
    public void setParmData(String operatorId, String stationId) {
        // getData runs at once and reads the session through getActivity(), so call this only
        // while the fragment is attached.
        this.operatorId = operatorId;
        this.stationId = stationId;
        getData();
    }

    /**
     * The loading and error callbacks of ISiteListMvpView do nothing here, so no progress or
     * failure is shown.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int progress) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMsg(String msg, String type) {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

    }

    /**
     * getData always resets this to 0, and succeed only handles a feed while it is 0.
     */
    private int netType = 0;

    @Override
    public void succeed(BaseFeed feed) {
        if (netType == 0) {
            // This is an unchecked cast to Feed<ServiceInfoBean>. If getData() returns null,
            // onRefreshView returns early and leaves the screen as it was.
            bean = ((Feed<ServiceInfoBean>) feed).getData();
            onRefreshView();
        }
    }

    @Override
    public void addData(SiteListFeed feed) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    protected void setData() {
        // Refetches with whatever operatorId and stationId currently hold; before setParmData has
        // run, both are null.
        getData();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    private void getData() {
        netType = 0;
        // The session id is read from the DataManagementCenter store under DataType.sp and the key
        // "sessionId", and is passed to SignUtils together with the parameters.
        String sessionId = new DataManagementCenter(getActivity()).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("operatorId", operatorId);
        hashMap.put("stationId", stationId);
        getMvpPresenter().getServiceInfo("rest/app/v3/station/serviceInfo", SignUtils.getParams(hashMap, sessionId));
    }

    /**
     * 刷新页面
     */
    private void onRefreshView() {
        if (bean == null) {
            return;
        }
        // Counts how many facility rows end up visible, so the empty-state text can be chosen
        // afterwards.
        int childCount = 0;
        tv_name.setText(bean.getOperatorName());
        tv_tell_value.setText(bean.getHotline());
        // Each facility row is shown only when its flag equals "1"; a null, empty or other value
        // hides it. For example, toilet "1", restaurant "0" and the rest empty leave only
        // rl_weishengjian visible, with childCount 1.
        if (TextUtils.isEmpty(bean.getIsNearToilet())) {
            rl_weishengjian.setVisibility(View.GONE);
        } else {
            if (bean.getIsNearToilet().equals("1")) {
                rl_weishengjian.setVisibility(View.VISIBLE);
                childCount++;
            } else {
                rl_weishengjian.setVisibility(View.GONE);
            }
        }
        if (TextUtils.isEmpty(bean.getIsNearRestaurant())) {
            rl_cangting.setVisibility(View.GONE);
        } else {
            if (bean.getIsNearRestaurant().equals("1")) {
                rl_cangting.setVisibility(View.VISIBLE);
                childCount++;
            } else {
                rl_cangting.setVisibility(View.GONE);
            }
        }
        if (TextUtils.isEmpty(bean.getIsNearStore())) {
            rl_bianlidain.setVisibility(View.GONE);
        } else {
            if (bean.getIsNearStore().equals("1")) {
                rl_bianlidain.setVisibility(View.VISIBLE);
                childCount++;
            } else {
                rl_bianlidain.setVisibility(View.GONE);
            }
        }
        if (TextUtils.isEmpty(bean.getIsNearLounge())) {
            rl_xiuxishi.setVisibility(View.GONE);
        } else {
            if (bean.getIsNearLounge().equals("1")) {
                rl_xiuxishi.setVisibility(View.VISIBLE);
                childCount++;
            } else {
                rl_xiuxishi.setVisibility(View.GONE);
            }
        }
        if (TextUtils.isEmpty(bean.getIsNearCanopy())) {
            rl_yupeng.setVisibility(View.GONE);
        } else {
            if (bean.getIsNearCanopy().equals("1")) {
                rl_yupeng.setVisibility(View.VISIBLE);
                childCount++;
            } else {
                rl_yupeng.setVisibility(View.GONE);
            }
        }
        // tv_null and ll_headmemu are only changed here, and are set again on every refresh.
        if (childCount == 0) {
            // With no facility rows visible, tv_null takes the place of the whole ll_headmemu
            // block.
            tv_null.setVisibility(View.VISIBLE);
            ll_headmemu.setVisibility(View.GONE);
        } else {
            tv_null.setVisibility(View.GONE);
            ll_headmemu.setVisibility(View.VISIBLE);
        }
    }

    public void onClick(View view) {
        // Clicks come from the binder's listeners, which are attached only to tv_tell_value and
        // rl_fankui.
        switch (view.getId()) {
            case R.id.tv_tell_value:
                // The hotline is read from bean both for the dialog text and for the call, so
                // nothing happens until it has loaded.
                if (bean == null) {
                    break;
                }
                // Both the dialog text and the number dialled come from bean.getHotline(). Cancel
                // only closes the dialog.
                new SweetAlertDialog(getActivity()).setTitleText(null).setContentText(bean.getHotline()).setSecondTitleText(null).setConfirmText("呼叫")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                                PHONE = bean.getHotline();
                                if (Build.VERSION.SDK_INT > 22) {//Android 6.0开始的动态权限，这里进行版本判断
                                    // On API 23 and up, the call goes ahead here only if
                                    // CALL_PHONE and READ_PHONE_STATE are both already granted;
                                    // otherwise it waits for onRequestPermissionsResult.
                                    checkPermissions(needPermissions);
                                } else {
                                    callPhone(bean.getHotline());
                                }
                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                    }
                }).setCancelText("取消").show();
                break;
            case R.id.rl_fankui://反馈
                // The station ids go along as extras, and the result comes back under request code
                // 7878. Right after starting it, the host is cast to SiteDetailActivity for
                // setChange("true"), so this fragment must be hosted by that activity.
                Intent intent = new Intent(getActivity(), FeedbackActivity.class);
                intent.putExtra("operatorId", operatorId);
                intent.putExtra("stationId", stationId);
                startActivityForResult(intent, 7878);
                ((SiteDetailActivity) getActivity()).setChange("true");
                break;
        }
    }


    /**
     * This request code ties requestPermissions to the matching branch in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSON_REQUESTCODE = 0;
    /**
     * These are the permissions checked before dialling on API 23 and up.
     */
    protected String[] needPermissions = {
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE
    };
    private String PHONE = "";

    // 检测权限
    private void checkPermissions(String... permissions) {
        // If any permission still needs requesting, the call is deferred to
        // onRequestPermissionsResult; otherwise it dials straight away.
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (null != needRequestPermissonList && needRequestPermissonList.size() > 0) {
            requestPermissions(needRequestPermissonList.toArray(new String[needRequestPermissonList.size()]), PERMISSON_REQUESTCODE);
        } else {
            //权限全都开启后执行的操作
            callPhone(bean.getHotline());
        }
    }

    /**
     * 获取权限集合
     *
     * @param permissions
     * @return
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions) {
            // A permission is listed when it is not granted, or when the platform says a rationale
            // should be shown for it.
            if (ContextCompat.checkSelfPermission(getActivity(), perm) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * 检测是否说有的权限都已经授权
     *
     * @param grantResults
     * @return
     */
    private boolean verifyPermissions(int[] grantResults) {
        // An empty results array, as in a cancelled request, counts as not granted.
        if (grantResults.length == 0) {
            return false;
        }
        // A single non-granted entry fails the whole check. For example, {GRANTED, DENIED} returns
        // false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results with any other request code are ignored. When every entry is granted, the
        // hotline is read from bean again and dialled.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(grantResults)) {
                ToastUtil.showLong(getContext(), "您已拒绝拨号授权!");
            } else {
                //全部权限通过后的操作
                callPhone(bean.getHotline());
            }
        }
    }

    /**
     * 显示提示信息
     */
    private void showMissingPermissionDialog() {
        // Because setCancelable(false) is set, the dialog can only be left through its buttons.
        // Cancel just closes it, and 设置 opens this app's settings page.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("权限提示");
        builder.setMessage("请到应用设置里为该应用设置拨打电话权限!");

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                startAppSettings();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The details URI is built from the current process name. If no process matches, it
        // becomes "package:" with nothing after it.
        intent.setData(Uri.parse("package:" + getAppProcessName(getActivity())));
        startActivity(intent);
    }

    public static String getAppProcessName(Context context) {
        //当前应用pid
        int pid = android.os.Process.myPid();
        //任务管理类
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //遍历所有应用
        List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
        // Scans the running processes for the one whose pid equals this process's pid, and returns
        // "" when none matches.
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.pid == pid)//得到当前应用
                return info.processName;//返回包名
        }
        return "";
    }

    /**
     * 拨打电话
     *
     * @param phone
     */
    private void callPhone(String phone) {
        // ACTION_CALL dials directly, which is why the permission check comes first on API 23 and
        // up. The tel: URI is built by plain concatenation, so a null phone gives "tel:null".
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Among the data callbacks, only succeed acts in this fragment; this one and those below are
     * empty.
     */
    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void addCityData(CityFeed feed) {

    }

    @Override
    public void close() {

    }

}
