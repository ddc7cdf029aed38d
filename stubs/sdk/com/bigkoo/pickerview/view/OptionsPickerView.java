// Replacement for PickerView (com.bigkoo.pickerview), which is not on Maven Central: the members this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/** Up to three independent columns of options; a column with an empty list is not shown. */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener selectListener;
    private final OnOptionsSelectChangeListener changeListener;
    private final List<List<T>> columns = new ArrayList<>();
    private final NumberPicker[] pickers = new NumberPicker[3];
    private final int[] selected = new int[3];

    public OptionsPickerView(Context context, OnOptionsSelectListener selectListener,
                             OnOptionsSelectChangeListener changeListener) {
        super(context, false);
        this.selectListener = selectListener;
        this.changeListener = changeListener;
    }

    /** Sets the three columns; they do not depend on each other. */
    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        columns.clear();
        columns.add(options1);
        columns.add(options2);
        columns.add(options3);
        build();
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        build();
    }

    /** Lays out a wheel per non-empty column; lists may have grown since setNPicker, so show() rebuilds. */
    private void build() {
        wheels.removeAllViews();
        for (int i = 0; i < 3; i++) {
            pickers[i] = null;
            List<T> col = i < columns.size() ? columns.get(i) : null;
            if (col == null || col.isEmpty()) {
                continue;
            }
            String[] labels = new String[col.size()];
            for (int j = 0; j < labels.length; j++) {
                labels[j] = String.valueOf(col.get(j));
            }
            pickers[i] = addWheel(0, labels.length - 1, selected[i]);
            pickers[i].setDisplayedValues(labels);
        }
    }

    private int value(int i) {
        return pickers[i] == null ? selected[i] : pickers[i].getValue();
    }

    @Override
    public void show() {
        build();
        super.show();
    }

    @Override
    protected void onWheelChanged() {
        if (changeListener != null) {
            changeListener.onOptionsSelectChanged(value(0), value(1), value(2));
        }
    }

    @Override
    protected void returnData() {
        for (int i = 0; i < 3; i++) {
            selected[i] = value(i);
        }
        if (selectListener != null) {
            selectListener.onOptionsSelect(selected[0], selected[1], selected[2], clickView);
        }
    }
}
