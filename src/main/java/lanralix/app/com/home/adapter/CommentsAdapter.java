/*
 * Renders user comments as RecyclerView rows. Each row has a masked nickname, a formatted comment
 * date, the comment text with a fallback, a star rating derived from a numeric score, a circular
 * avatar and an optional grid of attached pictures. The adapter keeps the caller's list by
 * reference, and addAll or clear refresh every row. Each picture grid gets its own PicAdapter, and
 * only that adapter's big-image callback is forwarded to the listener set through
 * setOnItemClickListener.
 */
package lanralix.app.com.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import business.com.commonutils.DateStyle;
import business.com.commonutils.DateUtil;
import business.com.commonutils.GlideHelper;
import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.common.adapter.PicAdapter;
import lanralix.app.com.home.bean.CommentsBean;
import lanralix.app.com.view.MyRecyclerView;
import lanralix.app.com.view.StarLayout;

public class CommentsAdapter extends RecyclerAdapter<RecyclerView.ViewHolder>  {

    private Context mContext;
    private List<CommentsBean> listBean = new ArrayList<>();
    private onItemClickListener mListener;

    /**
     * The list is held by reference. A null list gives zero rows, but addAll and clear need a
     * non-null one.
     */
    public CommentsAdapter(Context context, List<CommentsBean> listData){
        this.mContext=context;
        this.listBean=listData;
        notifyDataSetChanged();
    }
    public void addAll(List<CommentsBean> listData){
        listBean.addAll(listData);
        notifyDataSetChanged();
    }
    public void clear(){
        listBean.clear();
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        //根据布局文件item_comments_list.xml生成转换View对象
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comments_list,parent,false);
        //生成ViewHolder对象
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        //获取当前项的实体数据
        final CommentsBean bean = listBean.get(position);
        if (bean==null){
            return;
        }
        String name = bean.getUserName();
        // An empty or null name goes straight to setText, which leaves the nickname blank.
        if (TextUtils.isEmpty(name)){
            ((ViewHolder)holder).tv_nickname.setText(name);
        }else {
            // Names of 11 or more characters keep their first three characters and everything from
            // index 7 on, with four asterisks in between. For example, "abcdefghijk" becomes
            // "abc****hijk". Shorter names are shown unchanged.
            if(name.length() >= 11) {
                String start = name.substring(0, 3);
                String end = name.substring(7, name.length());
                name = start + "****" + end;
            }
            ((ViewHolder)holder).tv_nickname.setText(name);
        }
        ((ViewHolder)holder).tv_date.setText(DateUtil.StringToString(bean.getCommentDate(),DateStyle.YYYY_MM_DD_CN));
        if (TextUtils.isEmpty(bean.getContent())){
            ((ViewHolder)holder).tv_content.setText("没有填写评论内容");
        }else {
            ((ViewHolder)holder).tv_content.setText(bean.getContent());
        }
        // A missing score draws zero stars. Otherwise the score must be an integer string, because
        // Integer.parseInt throws on anything else.
        if (TextUtils.isEmpty(bean.getScore())){
            ((ViewHolder)holder).ll_stars.setStarNumber("0",100,false);
        }else {
            // Half the score, rounded down, is the star count, and an odd score sets banStar. A
            // score of 7 gives "3" with banStar true, and 8 gives "4" with banStar false.
            int score = Integer.parseInt(bean.getScore());
            String starCount = String.valueOf(score/2);
            boolean banStar = false;
            if(score % 2 > 0){
                banStar = true;
            }
            ((ViewHolder)holder).ll_stars.setStarNumber(starCount,100,banStar);
        }
        // Both branches use default_head_portrait as the fallback image, and an absent URL is
        // passed as an empty string.
        if (TextUtils.isEmpty(bean.getAvatarUrl())){
            GlideHelper.showCircleImageSkipMemoryCache(mContext,"",R.mipmap.default_head_portrait, ((ViewHolder)holder).iv_portrait);
        }else {
            GlideHelper.showCircleImageSkipMemoryCache(mContext,bean.getAvatarUrl(), R.mipmap.default_head_portrait,((ViewHolder)holder).iv_portrait);
        }

        List<String> listPic = new ArrayList<>();
        // Without a picture string the grid is hidden, so a recycled row that once showed pictures
        // does not keep them.
        if (!TextUtils.isEmpty(bean.getCommentImgs())){
            // Picture URLs arrive as one comma-separated string; "a,b,c" gives three entries laid
            // out in a four-column grid.
            String[] str = bean.getCommentImgs().split(",");
            for (int i = 0; i < str.length; i++) {
                listPic.add(str[i]);
            }
            if (listPic.size()>0){
                if (listPic.size()>0){
                    ((ViewHolder)holder).rv_child.setVisibility(View.VISIBLE);
                    GridLayoutManager gridLayout = new GridLayoutManager(mContext, 4);
                    ((ViewHolder)holder).rv_child.setLayoutManager(gridLayout);
                    // A new layout manager and PicAdapter are built on every bind, so a recycled
                    // row never shows the previous comment's pictures.
                    PicAdapter picAdapter = new PicAdapter(mContext);
                    picAdapter.addAll(listPic);
                    ((ViewHolder)holder).rv_child.setAdapter(picAdapter);
                    picAdapter.setOnItemClickListener(new PicAdapter.onItemClickListener() {
                        @Override
                        public void onBtnClick(View view, int position) {

                        }
                        @Override
                        public void onBtnCancelClick(View view, int position) {

                        }
                        @Override
                        public void onItemClick(View view, int position) {

                        }
                        @Override
                        public void onLeftItemClick(View view, int position) {

                        }
                        @Override
                        public void onRightItemClick(View view, int position) {

                        }
                        @Override
                        public void lookBigImgOnClick(View view, int position,List<String> listPic) {
                            if(mListener != null){
                                mListener.lookBigImgOnClick(view,position,listPic);
                            }
                        }

                    });
                }else {
                    ((ViewHolder)holder).rv_child.setVisibility(View.GONE);
                }
            }else {
                ((ViewHolder)holder).rv_child.setVisibility(View.GONE);
            }
        }else {
            ((ViewHolder)holder).rv_child.setVisibility(View.GONE);
        }


    }


    @Override
    public int getItemCount() {
        return listBean==null?0:listBean.size();
    }

    public void setOnItemClickListener(onItemClickListener l){
        mListener = l;
    }

    /**
     * The fields are filled by CommentsAdapter$ViewHolder$$ViewBinder during ButterKnife.bind, so
     * their types must match the casts made there.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_nickname;
        ImageView iv_portrait;
        StarLayout ll_stars;
        TextView tv_content;
        TextView tv_date;
        LinearLayout ll_item;
        MyRecyclerView rv_child;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }

    /**
     * Of these six methods, onBindViewHolder calls only lookBigImgOnClick, and only while a
     * listener is set.
     */
    public interface onItemClickListener{
        void onBtnClick(View view, int position);
        void onBtnCancelClick(View view, int position);
        void onItemClick(View view, int position);
        void onLeftItemClick(View view, int position);
        void onRightItemClick(View view, int position);
        void lookBigImgOnClick(View view, int position,List<String> listPic);
    }
}
