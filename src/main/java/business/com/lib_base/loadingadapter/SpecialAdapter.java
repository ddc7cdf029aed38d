/*
 * A Gloading adapter shows a custom overlay only for the loading status and uses
 * GlobalLoadingStatusView for every other status. A convertView is reused when it already has the
 * needed class and is replaced otherwise.
 */
package business.com.lib_base.loadingadapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import business.com.lib_base.R;
import business.com.lib_base.loadingadapter.view.GlobalLoadingStatusView;
import business.com.lib_base.loadingadapter.view.anim.LVFinePoiStar;

import com.billy.android.loading.Gloading;

public class SpecialAdapter implements Gloading.Adapter {
    @Override
    public View getView(Gloading.Holder holder, View convertView, int status) {
        View retView = null;
        if (status == Gloading.STATUS_LOADING) {
            if (convertView == null || !(convertView instanceof SpecialLoadingStatusView)) {
                // 不是特殊的 loading 视图则创建
                retView = new SpecialLoadingStatusView(holder.getContext());
            } else {
                // 是特殊的 loading 则复用
                retView = convertView;
            }
        } else {
            // 其它使用全局的 Adapter 进行构建
            GlobalLoadingStatusView loadingStatusView = (convertView == null || !(convertView instanceof GlobalLoadingStatusView)) ? null : (GlobalLoadingStatusView) convertView;
            // A new view gets the holder's retry task; a reused one keeps the task it was built
            // with.
            if (loadingStatusView == null) {
                loadingStatusView = new GlobalLoadingStatusView(holder.getContext(), holder.getRetryTask());
            }
            retView = loadingStatusView;
            // This branch never calls setMsgViewVisibility, so, unlike in GlobalAdapter, the
            // holder's data has no effect here.
            loadingStatusView.setStatus(status);
        }
        return retView;
    }

    /**
     * As an inner non-static class, each instance keeps a reference to the enclosing adapter. It
     * inflates view_special_loading into itself and starts the star animation as soon as it is
     * constructed.
     */
    class SpecialLoadingStatusView extends RelativeLayout {
        public SpecialLoadingStatusView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            // ARGB value: alpha 0xCC, which is 204 of 255 or about 80 percent, over the gray
            // 0xCCCCCC.
            setBackgroundColor(0xccCCCCCC);
            LayoutInflater.from(context).inflate(R.layout.view_special_loading, this, true);
            LVFinePoiStar loadingAnim = (LVFinePoiStar) findViewById(R.id.loading_anim);
            loadingAnim.setViewColor(0xFFFFFFFF); // 设置视图颜色
            loadingAnim.setCircleColor(0xFFFFFF00); // 圆的颜色
            loadingAnim.setDrawPath(true); // 是否要绘制路径
            loadingAnim.startAnim(2000);
        }
    }
}
