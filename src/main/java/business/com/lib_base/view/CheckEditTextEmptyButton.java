/*
 * Acts as the TextWatcher for its own fields. setEditText registers the button with each field,
 * and each change of text re-runs AutoExecuteonTextChanged, which enables the button only when no
 * field is empty. A call with no fields enables it, since an empty array has nothing to fail.
 */
package business.com.lib_base.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;

/**
 * A button that is enabled only while every watched EditText holds text.
 */
public class CheckEditTextEmptyButton extends Button implements TextWatcher {

    /**
     * Starts as an empty array, not null, so the first setEditText can loop over it to unregister.
     */
    private EditText[] mEditTexts = new EditText[0];

    public CheckEditTextEmptyButton(Context context) {
        super(context);
    }

    public CheckEditTextEmptyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckEditTextEmptyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Watches these fields instead of the ones given before, and sets the state now.
     */
    public void setEditText(EditText... editTexts) {
        for (EditText editText : mEditTexts) {
            // Removing the old registrations keeps fields that are no longer watched from toggling
            // this button.
            editText.removeTextChangedListener(this);
        }
        mEditTexts = editTexts;
        for (EditText editText : mEditTexts) {
            editText.addTextChangedListener(this);
        }
        AutoExecuteonTextChanged();
    }

    /**
     * Re-checks the watched fields now.
     */
    public void AutoExecuteonTextChanged() {
        boolean allFilled = true;
        for (EditText editText : mEditTexts) {
            // TextUtils.isEmpty treats only null or zero length as empty, so a field of spaces
            // counts as filled; the first empty field ends the scan.
            if (TextUtils.isEmpty(editText.getText())) {
                allFilled = false;
                break;
            }
        }
        setEnabled(allFilled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the after-change callback re-checks, once the field holds its new text; the other
        // two callbacks are left empty.
        AutoExecuteonTextChanged();
    }
}
