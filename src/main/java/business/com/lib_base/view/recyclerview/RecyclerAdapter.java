package business.com.lib_base.view.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base RecyclerView adapter that keeps an item click listener for its subclasses.
 */
public abstract class RecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected OnItemClick mOnItemClick;

    public void setOnItemClickListener(OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }
}
