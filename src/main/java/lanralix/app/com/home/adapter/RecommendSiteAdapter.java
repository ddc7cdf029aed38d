/*
 * Shows a list of charging-station beans in a RecyclerView, one inflated row per bean. Each bind
 * first hides the optional label views, then shows only those named by the bean's label lists. It
 * then writes the price twice, once from the total and once from the discount, which can overwrite
 * the first value. After that it fills the star rating and wires a row click that reports the
 * bound position to the single registered OnItemClick. The list given to the constructor is kept
 * by reference, so addAll and clear change that same list before refreshing the whole view.
 */
package lanralix.app.com.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.commonutils.BigDecimalUtil;
import business.com.lib_base.view.recyclerview.OnItemClick;
import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.home.bean.DemonLablesBean;
import lanralix.app.com.home.bean.LablesBean;
import lanralix.app.com.home.bean.RecommendSiteBean;
import lanralix.app.com.view.StarLayout;

/**
 *推荐页面充电站列表适配器
 */
public class RecommendSiteAdapter  extends RecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * The empty list is replaced by the constructor argument, so it only matters if that argument
     * is null. getItemCount guards against that case.
     */
    private List<RecommendSiteBean> listBean = new ArrayList<>();
    private Context mContext;
    /** 点击事件处理*/
    private OnItemClick onItemClickListener;

    /**
     * Stores the caller's list itself, not a copy. Later changes made through addAll and clear are
     * visible to the caller, and the reverse is also true.
     */
    public RecommendSiteAdapter(Context mContext, List<RecommendSiteBean> listBean){
        this.mContext = mContext;
        this.listBean = listBean;
        notifyDataSetChanged();
    }



    /**
     * Appends to the end of the held list and redraws every row, not just the new range.
     */
    public void addAll(List<RecommendSiteBean> datas) {
        this.listBean.addAll(datas);
        notifyDataSetChanged();
    }
    public void clear() {
        this.listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is still passed
        // so the row's layout params are read against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommendsite_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        // A null entry skips binding entirely.
        RecommendSiteBean bean = listBean.get(position);
        if (bean == null)
            return;

        final  ViewHolder holder = (ViewHolder) holders;
        holder.tv_stationName.setText(bean.getStationName());
        List<LablesBean> lsPrice = bean.getLstLablesBean();
        List<LablesBean> list = bean.getLstLablesBean();

        // Rows are recycled, so every optional label starts hidden and is shown again only when
        // this bean carries it. tv_level is hidden here and nothing below shows it.
        holder.tv_operatorDiscount.setVisibility(View.GONE);
        holder.tv_level.setVisibility(View.GONE);
        holder.tv_position.setVisibility(View.GONE);
        holder.tv_isParkingFree.setVisibility(View.GONE);
        // Codes other than the three handled cases are ignored. If a code repeats, the last entry
        // wins because each case rewrites the same view.
        for (int i = 0; i < list.size(); i++) {
            LablesBean lablesBean = list.get(i);
            switch (lablesBean.getLableCode()) {
                case "position":
                    if (TextUtils.isEmpty(lablesBean.getLableName())){
                        holder.tv_position.setVisibility(View.GONE);
                    }else {
                        holder.tv_position.setVisibility(View.VISIBLE);
                        holder.tv_position.setText(lablesBean.getLableName());
                    }
                    break;
                case "parkFeeType":
                    if (TextUtils.isEmpty(lablesBean.getLableName())) {
                        // A parkFeeType label is always shown once present. An empty name falls
                        // back to the fixed "no information yet" text instead of hiding the view.
                        String isParkingFree ="暂无相关信息";
                        holder.tv_isParkingFree.setText(isParkingFree);
                        holder.tv_isParkingFree.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_isParkingFree.setText(lablesBean.getLableName());
                        holder.tv_isParkingFree.setVisibility(View.VISIBLE);
                    }
                    break;
                case "operatorDiscountFlag":
                    if (TextUtils.isEmpty(lablesBean.getLableName())) {
                        holder.tv_operatorDiscount.setVisibility(View.GONE);
                    } else {
                        holder.tv_operatorDiscount.setVisibility(View.VISIBLE);
                        holder.tv_operatorDiscount.setText(lablesBean.getLableName());
                    }
                    break;
            }
        }
        // A null list leaves all four tag views hidden. The loop below can reveal more than one
        // level view if several stationLevel entries appear.
        List<DemonLablesBean> listDemonLablesBean = bean.getListDemonLablesBean();//标签信息
        holder.tv_level3.setVisibility(View.GONE);
        holder.tv_level2.setVisibility(View.GONE);
        holder.tv_level1.setVisibility(View.GONE);
        holder.tv_demonstration.setVisibility(View.GONE);
        if (listDemonLablesBean != null){
            for (int i=0;i<listDemonLablesBean.size();i++){
                DemonLablesBean demonLablesBean = listDemonLablesBean.get(i);
                if (demonLablesBean.getLableCode().equals("demonstration")){//判断标签类型是否是 演示示范站标签
                    if (TextUtils.isEmpty(demonLablesBean.getLableName())){
                        holder.tv_demonstration.setVisibility(View.GONE);
                    }else {
                        holder.tv_demonstration.setVisibility(View.VISIBLE);
                        holder.tv_demonstration.setText(demonLablesBean.getLableName());
                    }
                }
                if (demonLablesBean.getLableCode().equals("stationLevel")){//判断标签类型是否是 站点等级标签
                    if(TextUtils.isEmpty(demonLablesBean.getLableName())){
                        holder.tv_level3.setVisibility(View.GONE);
                        holder.tv_level2.setVisibility(View.GONE);
                        holder.tv_level1.setVisibility(View.GONE);
                    }else {
                        // The name picks the view. "三星站点" goes to tv_level3 and "二星站点" goes to
                        // tv_level2. Any other non-empty name, for example "一星站点", falls through
                        // to tv_level1.
                        if(demonLablesBean.getLableName().equals("三星站点")){
                            holder.tv_level3.setVisibility(View.VISIBLE);
                            holder.tv_level3.setText(demonLablesBean.getLableName());
                        }else if(demonLablesBean.getLableName().equals("二星站点")){
                            holder.tv_level2.setVisibility(View.VISIBLE);
                            holder.tv_level2.setText(demonLablesBean.getLableName());
                        }else{
                            holder.tv_level1.setVisibility(View.VISIBLE);
                            holder.tv_level1.setText(demonLablesBean.getLableName());
                        }
                    }
                }
            }
        }
            // An empty total or the value "-1" shows "--" and hides the currency sign. Any other
            // string goes through BigDecimalUtil.strToBigDecimal and is shown with the sign.
            if (TextUtils.isEmpty(bean.getTotalPrice())){//充电当前电费信息
                holder.tv_totalPrice.setText("--");
                holder.tv_totalPrice_fuhao.setVisibility(View.GONE);
            }else {
                if (bean.getTotalPrice().equals("-1")){
                    holder.tv_totalPrice_fuhao.setVisibility(View.GONE);
                    holder.tv_totalPrice.setText("--");
                }else {
                    holder.tv_totalPrice_fuhao.setVisibility(View.VISIBLE);
                    holder.tv_totalPrice.setText(String.valueOf(BigDecimalUtil.strToBigDecimal(bean.getTotalPrice())));
                }
            }
        // Runs after the price block and overwrites tv_totalPrice. A "-1" discount puts a set
        // total price back raw in dark gray. Any other discount is shown in orange, with the original
        // price struck through beside it.
        if (TextUtils.isEmpty(bean.getDiscountTotalPrice())){
            holder.tv_oldPrice.setVisibility(View.GONE);
            holder.tv_totalPrice.setTextColor(0xFF333333);
        }else {
            if (bean.getDiscountTotalPrice().equals("-1")){
                holder.tv_oldPrice.setVisibility(View.GONE);
                // The raw total is only restored when it is a real value. With a total of "-1" and
                // a discount of "-1", the "--" set above stays.
                if (!TextUtils.isEmpty(bean.getTotalPrice()) && !bean.getTotalPrice().equals("-1"))
                    holder.tv_totalPrice.setText(bean.getTotalPrice());
                holder.tv_totalPrice.setTextColor(0xFF333333);
            }else {
                // The old-price view gets the total string as it is, without the BigDecimal
                // conversion used above.
                holder.tv_totalPrice.setText(bean.getDiscountTotalPrice());
                holder.tv_totalPrice.setTextColor(0xFFF54511);
                holder.tv_oldPrice.setVisibility(View.VISIBLE);
                holder.tv_oldPrice.setText(bean.getTotalPrice());
                // The struck-through view is only made visible in this branch.
                holder.tv_oldPrice.setPaintFlags(holder.tv_oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        // A missing score draws zero stars with no half star. The same 100 is passed in both
        // branches.
        if (TextUtils.isEmpty(bean.getCommentScore())){//显示星级信息
            holder.ll_stars.setStarNumber("0",100,false);
        }else {
            // The score must be an integer string, since parseInt throws on anything else. It
            // counts half stars. A score of 7 gives 7 / 2 = 3 full stars, and 7 % 2 = 1 adds a
            // half star. A score of 8 gives 4 stars and no half.
            int commentScore = Integer.parseInt(bean.getCommentScore());//评分
            int star = commentScore / 2;
            boolean isHaveHalfStar = false;//是否有半星
            if ((commentScore%2)>0){
                isHaveHalfStar = true;
            }
            holder.ll_stars.setStarNumber(String.valueOf(star),100,isHaveHalfStar);//显示几颗星
        }
        // A new listener is made on every bind and captures the position at that moment. The field
        // is read at click time, so a listener registered after binding still receives clicks.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBean ==null?0:listBean.size();
    }


    @Override
    public void setOnItemClickListener(OnItemClick listener) {
        this.onItemClickListener = listener;
    }

    /**
     * The fields are package-private so the binder class in this package can assign and clear them
     * directly.
     */
    static class ViewHolder  extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_stationName)
        TextView tv_stationName;   //站点名称

        @Bind(R.id.tv_position)
        TextView tv_position;   //站点位置


        @Bind(R.id.tv_isParkingFree)
        TextView tv_isParkingFree;   //是否收取停车费信息

        @Bind(R.id.tv_totalPrice_fuhao)
        TextView tv_totalPrice_fuhao;   //电站电费￥符号

        @Bind(R.id.tv_totalPrice)
        TextView tv_totalPrice;   //电站电费-金额

        @Bind(R.id.tv_oldPrice)
        TextView tv_oldPrice;   //电站打折之后的电费-金额

        /**
         * The whole-row view that carries the click listener set in onBindViewHolder.
         */
        @Bind(R.id.ll_item)
        LinearLayout ll_item;

        @Bind(R.id.ll_stars)
        StarLayout ll_stars;  //自定义星星布局

        @Bind(R.id.tv_level)
        TextView tv_level;   //电站等级（标签）三星 二星 一星

        @Bind(R.id.tv_demonstration)
        TextView tv_demonstration;   //电站：演示示范站（标签）

        @Bind(R.id.tv_level3)
        TextView tv_level3;   //电站等级（标签）三星


        @Bind(R.id.tv_level2)
        TextView tv_level2;   //电站等级（标签） 二星

        @Bind(R.id.tv_level1)
        TextView tv_level1;   //电站等级（标签） 一星


        @Bind(R.id.tv_operatorDiscount)
        TextView tv_operatorDiscount;   //电站：运营商优惠（标签）


        @Bind(R.id.tv_vincode)
        TextView tv_vincode;

        ViewHolder(View view) {
            super(view);
            // Fills every @Bind field from this row's view. It must run before onBindViewHolder
            // touches any field, which the constructor guarantees.
            ButterKnife.bind(this,view);
        }
    }

}
