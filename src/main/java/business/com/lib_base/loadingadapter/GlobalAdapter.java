/*
 * A Gloading adapter builds or reuses a GlobalLoadingStatusView for each status; a convertView of
 * any other class is replaced by a new view that carries the holder's retry task.
 */
package business.com.lib_base.loadingadapter;

import android.view.View;

import business.com.lib_base.loadingadapter.view.GlobalLoadingStatusView;

import com.billy.android.loading.Gloading;

public class GlobalAdapter implements Gloading.Adapter {
    @Override
    public View getView(Gloading.Holder holder, View convertView, int status) {
        GlobalLoadingStatusView retView = (convertView == null || !(convertView instanceof GlobalLoadingStatusView)) ? null : (GlobalLoadingStatusView) convertView;
        if (retView == null) {
            retView = new GlobalLoadingStatusView(holder.getContext(), holder.getRetryTask());
        }
        retView.setStatus(status);
        // The message is hidden only when the holder's data equals "hide_loading_status_msg"; any
        // other data, null included, shows it.
        retView.setMsgViewVisibility(!"hide_loading_status_msg".equals(holder.getData()));
        return retView;
    }
}
