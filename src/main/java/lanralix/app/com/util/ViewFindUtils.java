/*
 * Looks up child views either directly or through a per-view SparseArray cache kept in the view's
 * tag.
 */
package lanralix.app.com.util;

import android.util.SparseArray;
import android.view.View;

public class ViewFindUtils {

    /**
     * The tag must be unset or already hold this cache, or the cast fails; a view that is found is
     * stored by id, so later calls for it skip findViewById.
     */
    public static <T extends View> T hold(View view,int id){
        SparseArray<View> viewHolder=(SparseArray<View>)view.getTag();
        if(viewHolder==null){
            viewHolder=new SparseArray<>();
            view.setTag(viewHolder);
        }
        View childView=viewHolder.get(id);
        if(childView==null){
            childView=view.findViewById(id);
            viewHolder.put(id,childView);
        }
        return (T)childView;
    }


    public static <T extends View> T find(View view,int id){

        return view.findViewById(id);

    }

}
