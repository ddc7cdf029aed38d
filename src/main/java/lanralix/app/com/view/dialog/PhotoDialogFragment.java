/*
 * A bottom dialog with three choices; any tap closes it, then reports which choice was made to the
 * listener set through the chained setter, if there is one.
 */
package lanralix.app.com.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import lanralix.app.com.R;

/**
 * 选择照片Dialog：拍照 / 从相册选择 / 取消
 */
public class PhotoDialogFragment extends BaseDialogFragment {
    private TextView tv_take_photo, tv_check_photo, tv_cancel;

    private OnClicTakePhotookListener onClicTakePhotookListener = null;

    public PhotoDialogFragment setClicTakePhotookListener(OnClicTakePhotookListener clicListener) {
        this.onClicTakePhotookListener = clicListener;
        return this;
    }

    /**
     * Gives the fragment an empty arguments Bundle; no values are passed through it.
     */
    public static PhotoDialogFragment newInStance() {
        PhotoDialogFragment dialogFragment = new PhotoDialogFragment();
        dialogFragment.setArguments(new Bundle());
        return dialogFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity, or this cast throws ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    protected int setFragmentViewId() {
        return R.layout.dialog_photo;
    }

    @Override
    protected void initView(View view) {
        tv_take_photo = view.findViewById(R.id.tv_take_photo);
        tv_check_photo = view.findViewById(R.id.tv_check_photo);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_take_photo.setOnClickListener(this);
        tv_check_photo.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    /**
     * Nothing to load; the views are fully set up in initView.
     */
    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, so the dialog closes even when no listener is set.
        dismiss();
        if (onClicTakePhotookListener == null) {
            return;
        }
        if (v.getId() == R.id.tv_take_photo) {
            onClicTakePhotookListener.takePhoto();
        } else if (v.getId() == R.id.tv_check_photo) {
            onClicTakePhotookListener.checkPhoto();
        } else {
            onClicTakePhotookListener.takeClose();
        }
    }

    public interface OnClicTakePhotookListener {
        void takePhoto();

        void checkPhoto();

        void takeClose();
    }
}
