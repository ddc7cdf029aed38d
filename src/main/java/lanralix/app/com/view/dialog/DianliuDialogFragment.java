/*
 * Shows a list of DianliuBean items in a dialog fragment whose heading depends on a type code,
 * with close and confirm controls that report through onClicMyListener. newInStance stores the
 * list under "dList" and the code under "dianliuType". onCreate reads both back, initView builds
 * the list and finds the heading view, and initData writes the heading. Both controls dismiss the
 * dialog before calling the listener.
 */
package lanralix.app.com.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.home.adapter.DianliuAdapter;
import lanralix.app.com.home.bean.DianliuBean;

/**
 * 电流桩详情Dialog
 */
public class DianliuDialogFragment extends BaseDialogFragment {
    private LinearLayout ll_delete;
    private TextView tv_confirm, tv_type;
    private RecyclerView filter_recyclerview;

    private DianliuAdapter mAdapter;
    private List<DianliuBean> mData = new ArrayList<>();
    private ImageView iv_delete;
    private int payType = 0;
    private String dianliuType = "1"; // 1直流，否则交流

    private onClicMyListener onClicMyListener = null;

    public DianliuDialogFragment setClicTakePhotookListener(DianliuDialogFragment.onClicMyListener clicListener) {
        this.onClicMyListener = clicListener;
        return this;
    }


    public static DianliuDialogFragment newInStance(ArrayList<DianliuBean> dList, String dianliuType) {
        DianliuDialogFragment dialogFragment = new DianliuDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dList", dList);
        bundle.putString("dianliuType", dianliuType);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context has to be an Activity, or this cast throws; the adapter below is built
        // on it.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            mData = (List<DianliuBean>) bundle.getSerializable("dList");
            // This replaces the "1" default with whatever newInStance received, so a null passed
            // there arrives here as null.
            dianliuType = bundle.getString("dianliuType");
        }
    }

    @Override
    protected void initData() {
        // Only the exact string "1" gives the heading 直流桩详情, and any other value, such as "2",
        // gives 交流桩详情. tv_type has to be assigned by initView already, and dianliuType must not be
        // null, or this line throws.
        if (dianliuType.equals("1")) {
            tv_type.setText("直流桩详情");
        } else {
            tv_type.setText("交流桩详情");
        }
    }

    @Override
    protected void initView(View view) {
        tv_type = view.findViewById(R.id.tv_type);
        filter_recyclerview = view.findViewById(R.id.filter_recyclerview);
        // The adapter receives mActivity and the list read in onCreate, so onAttach and onCreate
        // both have to run before this.
        mAdapter = new DianliuAdapter(mActivity, mData);
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(mActivity);
        filter_recyclerview.setLayoutManager(linerLayoutManager);
        filter_recyclerview.setItemAnimator(new DefaultItemAnimator());
        filter_recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new DianliuAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onBtnClick(View v, int position) {


            }

            @Override
            public void onBtnCancelClick(View v, int position) {


            }

            @Override
            public void onLeftItemClick(View v, int position) {

            }

            @Override
            public void onRightItemClick(View v, int position) {

            }
        });

        ll_delete = view.findViewById(R.id.ll_delete);
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // There is no null check here, unlike the confirm button, so a listener must be
                // set before the close row is tapped.
                onClicMyListener.onClose();

            }
        });
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClicMyListener != null) {
                    dismiss();
                    // payType stays 0 in this class, so confirm reports 0.
                    onClicMyListener.onSelectType(payType);
                }
            }
        });

    }

    public interface onClicMyListener {
        void onClose();
        void onSelectType(int paySupply);
    }

    @Override
    protected int setFragmentViewId() {
        return R.layout.dialog_dianliu_layout;
    }

    @Override
    public void onClick(View v) {

    }


}
