/*
 * Callback receiving the clicked item view and its adapter position.
 */
package business.com.lib_base.view.recyclerview;

import android.view.View;

public interface OnItemClick {
    void onItemClick(View view, int position);
}
