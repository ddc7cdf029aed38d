// Replacement for PickerView (com.bigkoo.pickerview), which is not on Maven Central: the members this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/** Wheels for the fields switched on by type (year, month, day, hours, minutes, seconds), starting at now. */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener selectListener;
    private final OnTimeSelectChangeListener changeListener;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar date = Calendar.getInstance();

    public TimePickerView(Context context, boolean[] type, boolean isDialog, OnTimeSelectListener selectListener,
                          OnTimeSelectChangeListener changeListener) {
        // This stub always shows the picker in a Dialog; PickerView adds a picker not built as a
        // dialog to the activity's window instead.
        super(context, isDialog);
        this.selectListener = selectListener;
        this.changeListener = changeListener;
        int[][] ranges = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            // With no type set, this stub gives every field a wheel; PickerView then shows only
            // year, month and day.
            if (type == null || (i < type.length && type[i])) {
                int v = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
                pickers[i] = addWheel(ranges[i][0], ranges[i][1], v);
            }
        }
        fitDays();
    }

    /** The wheels' date; a day past the month's end is moved back to its last day. */
    private Date current() {
        Calendar c = (Calendar) date.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null && i != 2) {
                c.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        int day = pickers[2] != null ? pickers[2].getValue() : date.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c.getTime();
    }

    private void fitDays() {
        if (pickers[2] != null) {
            Calendar c = Calendar.getInstance();
            c.setTime(current());
            pickers[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
    }

    @Override
    protected void onWheelChanged() {
        fitDays();
        if (changeListener != null) {
            changeListener.onTimeSelectChanged(current());
        }
    }

    @Override
    protected void returnData() {
        Date d = current();
        date.setTime(d);
        if (selectListener != null) {
            selectListener.onTimeSelect(d, clickView);
        }
    }
}
