/*
 * Displays a list of SiteInfoBean records in a RecyclerView, using one item_site_list row per
 * record that shows name, distance, price with an optional discounted price, two availability
 * counts, several labels, park fee and a star rating. The adapter keeps the caller's list by
 * reference, and addAll and clear change that list in place and then call notifyDataSetChanged, so
 * every row is rebound. Rows are recycled, so onBindViewHolder first hides each label view and
 * then shows only the labels present in the current record. Taps on a row or on its ll_daohang
 * view pass the bound position to the listener set through setOnItemClickListener.
 */
package lanralix.app.com.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.home.bean.DemonLablesBean;
import lanralix.app.com.home.bean.LablesBean;
import lanralix.app.com.map.bean.SiteInfoBean;
import lanralix.app.com.view.StarLayout;

public class SiteAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The constructor replaces this initial list with the caller's list; if that is null,
     * getItemCount returns 0, but addAll and clear would throw.
     */
    private List<SiteInfoBean> listBean = new ArrayList();


    /**
     * Stores the given list itself rather than a copy, so later changes the caller makes to it
     * appear after the next notify.
     */
    public SiteAdapter(Context mContext, List<SiteInfoBean> listBean) {
        this.mContext = mContext;
        this.listBean = listBean;
        notifyDataSetChanged();
    }


    public void addAll(List<SiteInfoBean> listBean) {
        this.listBean.addAll(listBean);
        notifyDataSetChanged();
    }

    public void clear() {
        this.listBean.clear();
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_site_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null entry returns before any view or click listener is set, so that row keeps
        // whatever the reused holder last displayed.
        SiteInfoBean siteInfoBean = listBean.get(position);
        if (siteInfoBean == null) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_stationName.setText(siteInfoBean.getStationName());
        // An empty or null distance shows the placeholder "未知" instead of blank text.
        if (TextUtils.isEmpty(siteInfoBean.getDistance())) {
            viewHolder.tv_distance.setText("未知");
        } else {
            viewHolder.tv_distance.setText(siteInfoBean.getDistance());
        }

        // 总金额 / 优惠后的总金额
        if (TextUtils.isEmpty(siteInfoBean.getTotalPrice())) {
            viewHolder.tv_totalPrice.setText("--");
        } else {
            // "-1" is treated as having no price: the currency symbol is hidden and "--" is shown;
            // the empty-price branch above sets "--" but leaves the symbol's visibility as it was.
            if (siteInfoBean.getTotalPrice().equals("-1")) {
                viewHolder.tv_totalPrice_fuhao.setVisibility(View.GONE);
                viewHolder.tv_totalPrice.setText("--");
            } else {
                viewHolder.tv_totalPrice_fuhao.setVisibility(View.VISIBLE);
                viewHolder.tv_totalPrice.setText(siteInfoBean.getTotalPrice());
            }

        }

        // The discount overrides the text set above: for a total of "50" and a discount of "40",
        // tv_totalPrice shows 40 in the accent color and tv_oldPrice shows 50 struck through; with
        // an empty or "-1" discount, tv_oldPrice is hidden and the dark color is restored.
        if (TextUtils.isEmpty(siteInfoBean.getDiscountTotalPrice())) {
            viewHolder.tv_oldPrice.setVisibility(View.GONE);
            viewHolder.tv_totalPrice.setTextColor(Color.parseColor("#333333"));
        } else {
            if (siteInfoBean.getDiscountTotalPrice().equals("-1")) {
                viewHolder.tv_oldPrice.setVisibility(View.GONE);
                // Restores the regular total only when it is a real value, so a total of "-1"
                // keeps the "--" set earlier.
                if (!TextUtils.isEmpty(siteInfoBean.getTotalPrice()) && !siteInfoBean.getTotalPrice().equals("-1")) {
                    viewHolder.tv_totalPrice.setText(siteInfoBean.getTotalPrice());
                }
                viewHolder.tv_totalPrice.setTextColor(Color.parseColor("#333333"));
            } else {
                viewHolder.tv_totalPrice.setText(siteInfoBean.getDiscountTotalPrice());

                viewHolder.tv_totalPrice.setTextColor(Color.parseColor("#F54511"));
                viewHolder.tv_oldPrice.setVisibility(View.VISIBLE);
                viewHolder.tv_oldPrice.setText(siteInfoBean.getTotalPrice());

                // OR-ing the strike-through flag keeps the paint's other flags; the flag is only
                // added here, and the branches without a discount hide tv_oldPrice instead of
                // clearing it.
                viewHolder.tv_oldPrice.getPaint().setFlags(viewHolder.tv_oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            }

        }

        //  可用
        if (TextUtils.isEmpty(siteInfoBean.getDirectAvaliable())) {
            // An empty value shows "未知" and leaves the text color unchanged; "0" is drawn in red
            // and any other value in blue, and the alternating count below follows the same rule.
            viewHolder.tv_directAvaliable.setText("未知");
        } else {
            if (siteInfoBean.getDirectAvaliable().equals("0")) {
                viewHolder.tv_directAvaliable.setText(siteInfoBean.getDirectAvaliable());
                viewHolder.tv_directAvaliable.setTextColor(Color.parseColor("#F44B4B"));

            } else {
                viewHolder.tv_directAvaliable.setText(siteInfoBean.getDirectAvaliable());
                viewHolder.tv_directAvaliable.setTextColor(Color.parseColor("#2D6CF7"));

            }

        }
        if (TextUtils.isEmpty(siteInfoBean.getAlternatingAvaliable())) {
            viewHolder.tv_alternatingAvaliable.setText("未知");
        } else {
            if (siteInfoBean.getAlternatingAvaliable().equals("0")) {
                viewHolder.tv_alternatingAvaliable.setText(siteInfoBean.getAlternatingAvaliable());
                viewHolder.tv_alternatingAvaliable.setTextColor(Color.parseColor("#F44B4B"));

            } else {
                viewHolder.tv_alternatingAvaliable.setText(siteInfoBean.getAlternatingAvaliable());
                viewHolder.tv_alternatingAvaliable.setTextColor(Color.parseColor("#2D6CF7"));

            }

        }

        // 标签
        List<LablesBean> lstLablesBean = siteInfoBean.getLstLablesBean();
        // These views are reset to GONE because the holder may be reused, and the loop below only
        // makes visible the labels found in this record.
        viewHolder.tv_johnson.setVisibility(View.GONE);
        viewHolder.tv_operatorDiscount.setVisibility(View.GONE);
        viewHolder.tv_levle.setVisibility(View.GONE);
        viewHolder.tv_position.setVisibility(View.GONE);
        viewHolder.tv_isParkingFree.setVisibility(View.GONE);
        // Labels are matched by lableCode; if a code appears more than once, the later entry
        // overwrites what the earlier one set.
        for (int i = 0; i < lstLablesBean.size(); i++) {
            LablesBean lablesBean = lstLablesBean.get(i);
            //资源标签
            if (lablesBean.getLableCode().equals("specialPurposeDesc")) {
                if (TextUtils.isEmpty(lablesBean.getLableName())) {
                    viewHolder.tv_johnson.setVisibility(View.GONE);

                } else {
                    viewHolder.tv_johnson.setVisibility(View.VISIBLE);
                }
            }
            //位置
            if (lablesBean.getLableCode().equals("position")) {
                if (TextUtils.isEmpty(lablesBean.getLableName())) {
                    viewHolder.tv_position.setVisibility(View.GONE);

                } else {
                    viewHolder.tv_position.setVisibility(View.VISIBLE);
                    viewHolder.tv_position.setText(lablesBean.getLableName());
                }
            }// 停车费
            if (lablesBean.getLableCode().equals("parkFeeType")) {
                //停车费
                if (TextUtils.isEmpty(lablesBean.getLableName())) {
                    // With an empty name the placeholder text is set, but tv_isParkingFree stays
                    // GONE from the reset above, so the placeholder is not displayed.
                    viewHolder.tv_isParkingFree.setText("暂无相关信息");
                } else {
                    viewHolder.tv_isParkingFree.setText(lablesBean.getLableName());
                    viewHolder.tv_isParkingFree.setVisibility(View.VISIBLE);
                }
            }
            //优惠
            if (lablesBean.getLableCode().equals("operatorDiscountFlag")) {
                if (TextUtils.isEmpty(lablesBean.getLableName())) {
                    viewHolder.tv_operatorDiscount.setVisibility(View.GONE);

                } else {
                    viewHolder.tv_operatorDiscount.setVisibility(View.VISIBLE);
                    viewHolder.tv_operatorDiscount.setText(lablesBean.getLableName());
                }
            }


        }

        //示范、充电站等级
        List<DemonLablesBean> listDemonLablesBean = siteInfoBean.getListDemonLablesBean();
        viewHolder.tv_levle3.setVisibility(View.GONE);
        viewHolder.tv_levle2.setVisibility(View.GONE);
        viewHolder.tv_levle1.setVisibility(View.GONE);

        viewHolder.tv_demonstration.setVisibility(View.GONE);
        // Each demonstration or stationLevel entry can show at most one of the three level views:
        // the two exact level names select tv_levle3 or tv_levle2, and any other non-empty name
        // goes to tv_levle1.
        for (int i = 0; i < listDemonLablesBean.size(); i++) {
            DemonLablesBean bean = listDemonLablesBean.get(i);
            if (bean.getLableCode().equals("demonstration")) {
                if (TextUtils.isEmpty(bean.getLableName())) {
                    viewHolder.tv_demonstration.setVisibility(View.GONE);
                } else {
                    viewHolder.tv_demonstration.setVisibility(View.VISIBLE);
                    viewHolder.tv_demonstration.setText(bean.getLableName());
                }
            }
            if (bean.getLableCode().equals("stationLevel")) {
                if (TextUtils.isEmpty(bean.getLableName())) {
                    viewHolder.tv_levle3.setVisibility(View.GONE);
                    viewHolder.tv_levle2.setVisibility(View.GONE);
                    viewHolder.tv_levle1.setVisibility(View.GONE);
                } else {
                    if (bean.getLableName().equals("三星站点")) {

                        viewHolder.tv_levle3.setVisibility(View.VISIBLE);
                        viewHolder.tv_levle3.setText(bean.getLableName());

                    } else if (bean.getLableName().equals("二星站点")) {
                        viewHolder.tv_levle2.setVisibility(View.VISIBLE);

                        viewHolder.tv_levle2.setText(bean.getLableName());
                    } else {
                        viewHolder.tv_levle1.setVisibility(View.VISIBLE);
                        viewHolder.tv_levle1.setText(bean.getLableName());
                    }
                }
            }
        }

        //停车费
        if (TextUtils.isEmpty(siteInfoBean.getParkFee())) {
            // An empty or null park fee shows the same placeholder text used for a parking label
            // that has no name.
            viewHolder.tv_parkFee.setText("暂无相关信息");
        } else {
            viewHolder.tv_parkFee.setText(siteInfoBean.getParkFee());
        }

        // 显示星级：评分的一半为整星数，余数表示半星
        if (TextUtils.isEmpty(siteInfoBean.getCommentScore())) {
            viewHolder.ll_stars.setStarNumber("0", 100, false);
        } else {
            // A non-numeric score makes parseInt throw. For a score of 7, the code gets 3 full
            // stars and a remainder of 1, so isShow is true and a half star is shown; a score of 8
            // gives 4 full stars and no half star.
            int star = Integer.parseInt(siteInfoBean.getCommentScore());
            int var = star / 2;
            int i = star % 2;
            boolean isShow = false;
            if (i > 0) {
                isShow = true;
            } else {
                isShow = false;
            }
            // The value 100 is passed to setStarNumber unchanged for every row, including the
            // empty-score case.
            viewHolder.ll_stars.setStarNumber(String.valueOf(var), 100, isShow);
        }


        //item点击事件
        viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            }
        });
        //导航点击事件
        viewHolder.ll_daohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // mListener is read when the tap happens, not when the row is bound, so a listener
                // set after binding still receives taps on the ll_daohang view as
                // onRightItemClick.
                if (mListener != null) {
                    mListener.onRightItemClick(v, position);

                }
            }
        });


    }


    @Override
    public int getItemCount() {
        // Returns 0 for a null list so RecyclerView can ask for the count before any data is set.
        return listBean == null ? 0 : listBean.size();
    }

    //自定义回调接口
    public interface onItemClickListener {

        void onItemClick(View view, int position);

        void onBtnClick(View view, int position);

        void onBtnCancelClick(View view, int position);

        void onRightItemClick(View view, int position);

        void onLeftItemClick(View view, int position);
    }

    /**
     * Stays null until setOnItemClickListener is called; taps before that are ignored by the null
     * checks in the click handlers.
     */
    private SiteAdapter.onItemClickListener mListener;

    public void setOnItemClickListener(SiteAdapter.onItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Fields have package access so the binder class in this package can assign them; they are all
     * set in the constructor, before onBindViewHolder uses the holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_stationName;
        TextView tv_johnson;
        TextView tv_distance;
        TextView tv_directAvaliable_title;
        TextView tv_directAvaliable;
        TextView tv_alternatingAvaliable_title;
        TextView tv_alternatingAvaliable;
        TextView tv_totalPrice;
        TextView tv_oldPrice;
        TextView tv_totalPrice_fuhao;
        TextView tv_levle;

        TextView tv_levle3;
        TextView tv_levle2;
        TextView tv_levle1;
        TextView tv_demonstration;
        TextView tv_operatorDiscount;
        TextView tv_vincode;
        TextView tv_position;
        TextView tv_parkFee;
        ImageView iv_parkFee;
        ImageView iv_daohang;
        RelativeLayout rl_bottom;
        LinearLayout ll_daohang;
        LinearLayout ll_item;
        StarLayout ll_stars;
        TextView tv_isParkingFree;




        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



}
