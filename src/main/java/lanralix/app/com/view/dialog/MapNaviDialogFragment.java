/*
 * Offers up to three map apps for navigation and reports the choice as a code: 0 for the
 * tv_gaode_map row, 1 for ll_baidu_map and 2 for ll_tengxun_map. isInstalled decides by package
 * name whether each app is present. The second and third rows are shown or hidden once, when the
 * view is built. The first row is always shown; its app is checked at tap time, and if the app is
 * missing the dialog closes and shows a toast. Every action dismisses the dialog first.
 */
package lanralix.app.com.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;

import java.util.List;

import lanralix.app.com.R;

/**
 * 地图导航Dialog
 */
public class MapNaviDialogFragment extends BaseDialogFragment {
    private LinearLayout ll_tengxun_map, ll_baidu_map;
    private TextView tv_cancel, tv_gaode_map;

    private onClicMyListener onClicMyListener = null;

    public MapNaviDialogFragment setClicTakePhotookListener(MapNaviDialogFragment.onClicMyListener clicListener) {
        this.onClicMyListener = clicListener;
        return this;
    }


    /**
     * The arguments are an empty bundle, and onCreate reads nothing from them.
     */
    public static MapNaviDialogFragment newInStance() {
        MapNaviDialogFragment dialogFragment = new MapNaviDialogFragment();
        Bundle bundle = new Bundle();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Walks the full list of installed packages and compares each name exactly, treating a null
     * list as not installed. The cost grows with the number of installed apps, and it runs twice
     * when the view is built and once more on each tap of the first row.
     */
    private boolean isInstalled(String packageName) {
        PackageManager packageManager = mActivity.getApplicationContext().getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void initView(View view) {
        tv_gaode_map = view.findViewById(R.id.tv_gaode_map);
        tv_gaode_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs at tap time, so an app installed while the dialog is open is
                // found; the toast appears after dismiss and uses the activity as its context.
                if (!isInstalled("com.autonavi.minimap")) {
                    dismiss();
                    ToastUtil.showShort(mActivity, " 请先安装高德地图客户端");
                } else {
                    if (onClicMyListener != null) {
                        dismiss();
                        onClicMyListener.onSelectMap(0);
                    }
                }
            }
        });

        ll_baidu_map = view.findViewById(R.id.ll_baidu_map);
        if (isInstalled("com.baidu.BaiduMap")) {
            ll_baidu_map.setVisibility(View.VISIBLE);
        } else {
            ll_baidu_map.setVisibility(View.GONE);
        }
        // This row is visible only if the package was found when the view was built, so a tap here
        // means the app was installed then. The listener is called without a null check, so it has
        // to be set.
        ll_baidu_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onClicMyListener.onSelectMap(1);
            }
        });
        ll_tengxun_map = view.findViewById(R.id.ll_tengxun_map);
        if (isInstalled("com.tencent.map")) {
            ll_tengxun_map.setVisibility(View.VISIBLE);
        } else {
            ll_tengxun_map.setVisibility(View.GONE);
        }
        ll_tengxun_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onClicMyListener.onSelectMap(2);
            }
        });
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClicMyListener != null) {
                    dismiss();
                    onClicMyListener.onClose();
                }
            }
        });

    }

    public interface onClicMyListener {
        void onClose();
        void onSelectMap(int type);
    }

    @Override
    protected int setFragmentViewId() {
        return R.layout.dialog_mapnavi;
    }

    @Override
    public void onClick(View v) {

    }


}
