// Replacement for PickerView (com.bigkoo.pickerview), which is not on Maven Central: the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called with the chosen index of each column when the picker is confirmed. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
