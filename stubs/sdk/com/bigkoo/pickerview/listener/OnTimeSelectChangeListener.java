// Replacement for PickerView (com.bigkoo.pickerview), which is not on Maven Central: the members this app calls.
package com.bigkoo.pickerview.listener;

import java.util.Date;

/** Called whenever a column of the time picker is turned. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
