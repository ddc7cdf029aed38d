/*
 * Shows a dialog built from R.layout.dialog_pay_action with three options and a cancel action, and
 * reports the tap through an onClicMyListener. An instance comes from newInStance and takes its
 * listener through setClicTakePhotookListener, which returns this so the calls chain. initView
 * wires each view to dismiss the dialog and then pass a fixed code: 0 for tv_gaode_map, 3 for
 * ll_baidu_map, 7 for ll_tengxun_map, or onClose for tv_cancel.
 */
package lanralix.app.com.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import lanralix.app.com.R;

public class PayActionDialogFragment extends BaseDialogFragment {
    private TextView tv_gaode_map,  tv_cancel;
    private  LinearLayout ll_baidu_map, ll_tengxun_map;
 private  onClicMyListener  onClicMyListener = null;

    public PayActionDialogFragment setClicTakePhotookListener(onClicMyListener onClicMyListener) {
        this.onClicMyListener = onClicMyListener;
        return this;
    }

    public  static PayActionDialogFragment newInStance() {
        PayActionDialogFragment fragment = new PayActionDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return  fragment ;

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must be an Activity, otherwise this cast throws ClassCastException;
        // isInstalled reads the package manager through mActivity.
        this.mActivity  = (Activity) context ;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments() ;
        }
    }


    /**
     * Walks the full installed-package list and returns true on the first exact, case-sensitive
     * name match; a null or empty list gives false.
     */
    private boolean isInstalled(String packageName) {
        List<PackageInfo> packageInfos = mActivity.getApplicationContext().getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (PackageInfo info : packageInfos) {
                if (info.packageName.equals(packageName)) return true;
            }
        }
        return false;
    }
    @Override
    protected void initView(View view) {


         tv_gaode_map = (TextView)  view. findViewById(R.id.tv_gaode_map);
         tv_gaode_map.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 if (onClicMyListener != null ) {
                     // Dismissing first means the listener runs while the dialog is already
                     // closing; with no listener set, this tap does nothing at all, not even
                     // dismiss.
                     dismiss();
                     onClicMyListener.onSelectType(0);
                 }
             }
         });


         ll_baidu_map =  (LinearLayout) view. findViewById(R.id.ll_baidu_map);
         ll_baidu_map.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 dismiss();
                 onClicMyListener.onSelectType(3);
             }
         });

         ll_tengxun_map  =  (LinearLayout) view. findViewById(R.id.ll_tengxun_map);
         ll_tengxun_map.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 dismiss();
                 onClicMyListener.onSelectType(7);
             }
         });
         tv_cancel =  (TextView) view. findViewById(R.id.tv_cancel);
         tv_cancel.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // As with tv_gaode_map, cancel is ignored entirely while no listener is set.
                 if (onClicMyListener != null ) {
                     dismiss();
                     onClicMyListener.onClose();
                 }
             }
         });
    }

    @Override
    protected void initData() {

    }


    @Override
    protected int setFragmentViewId() {
        return R.layout.dialog_pay_action;
    }


    @Override
    public void onClick(View v) {
    }


    /**
     * onSelectType receives 0, 3 or 7 depending on the option tapped; onClose follows tv_cancel.
     */
    public interface onClicMyListener{
       void  onSelectType(int i);
        void  onClose() ;
    }

}
