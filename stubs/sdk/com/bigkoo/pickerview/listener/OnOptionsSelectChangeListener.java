// Replacement for PickerView (com.bigkoo.pickerview), which is not on Maven Central: the members this app calls.
package com.bigkoo.pickerview.listener;

/** Called whenever a column of the options picker is turned. */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
