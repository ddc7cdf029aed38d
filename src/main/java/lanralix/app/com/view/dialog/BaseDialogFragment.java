/*
 * Subclasses give a layout id and two hooks; onCreateView inflates the layout and calls initView
 * before initData, so initData can use the views found in initView. onStart then reshapes the
 * window, which exists only once the dialog is created.
 */
package lanralix.app.com.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Bottom sheet style dialog: inflates setFragmentViewId(), then runs initView and initData.
 */
public abstract class BaseDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Not assigned here; subclasses set it, as PhotoDialogFragment does in onAttach.
     */
    protected Activity mActivity;

    protected abstract int setFragmentViewId();

    protected abstract void initView(View view);

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before the dialog gets its content, which DialogFragment sets after
        // onCreateView, or requestWindowFeature throws.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // Not attached to the container, because DialogFragment installs the returned view as the
        // dialog content itself.
        View view = inflater.inflate(setFragmentViewId(), container, false);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes set here apply to the shown dialog; earlier, in onCreateView, the
        // window isn't laid out yet.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // A transparent background removes the default dialog frame, so only the inflated
            // layout is drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }
}
