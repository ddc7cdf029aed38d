/*
 * Shows a list of DianjiaBean items in a dialog fragment, with a close row and a confirm button
 * that report back through onClicMyListener. The list travels as a Serializable under the key
 * "dList". newInStance puts it into the arguments, and onCreate reads it back before initView
 * builds the adapter from it. Both controls dismiss the dialog before calling the listener.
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
import lanralix.app.com.home.adapter.DianjiaAdapter;
import lanralix.app.com.home.bean.DianjiaBean;

/**
 * 选择电价类型Dialog
 */
public class DianjiaDialogFragment extends BaseDialogFragment {
    private LinearLayout ll_delete;
    private TextView tv_confirm;
    private RecyclerView filter_recyclerview;

    private DianjiaAdapter mAdapter;
    private List<DianjiaBean> mData = new ArrayList<>();
    private ImageView iv_delete;
    private int payType = 0;

    private onClicMyListener onClicMyListener = null;

    public DianjiaDialogFragment setClicTakePhotookListener(DianjiaDialogFragment.onClicMyListener clicListener) {
        this.onClicMyListener = clicListener;
        return this;
    }


    /**
     * The parameter is an ArrayList because putSerializable takes a Serializable, which ArrayList
     * is and List is not.
     */
    public static DianjiaDialogFragment newInStance(ArrayList<DianjiaBean> dList) {
        DianjiaDialogFragment dialogFragment = new DianjiaDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dList", dList);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity; the adapter
        // and layout manager in initView are built on this activity.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // Without arguments, mData keeps the empty list from its declaration; the key has to
            // match the one written in newInStance.
            mData = (List<DianjiaBean>) bundle.getSerializable("dList");
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view) {
        filter_recyclerview = view.findViewById(R.id.filter_recyclerview);
        mAdapter = new DianjiaAdapter(mActivity, mData);
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(mActivity);
        filter_recyclerview.setLayoutManager(linerLayoutManager);
        filter_recyclerview.setItemAnimator(new DefaultItemAnimator());
        filter_recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new DianjiaAdapter.onItemClickListener() {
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
                // Unlike the confirm button, this calls the listener without a null check, so a
                // listener must be set before the close row can be tapped.
                onClicMyListener.onClose();

            }
        });
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClicMyListener != null) {
                    dismiss();
                    // payType keeps its initial 0 in this class, so onSelectType receives 0 from
                    // here.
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
        return R.layout.dialog_dianjia_layout;
    }

    @Override
    public void onClick(View v) {

    }


}
