/*
 * Shows bill images full screen. initView reads the intent extras and flattens every bill's images
 * into one ImageBean list, which a LargerImageAdapter shows in a ViewPager starting at the
 * requested position. The adapter's item-change callback sets the title to the image's place
 * within its bill group. A page-scroll listener records drag offsets so that onPageSelected can
 * tell the swipe direction and update countIndex. The ILoginMvpView callbacks have empty bodies.
 */
package lanralix.app.com.image;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.account.bean.LoginFeed;
import lanralix.app.com.account.presenter.LoginPresenter;
import lanralix.app.com.account.view.ILoginMvpView;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.common.bean.CommonFeed;
import lanralix.app.com.image.adapter.LargerImageAdapter;
import lanralix.app.com.image.bean.BillInfoBean;
import lanralix.app.com.image.bean.BillInfoResult;
import lanralix.app.com.image.bean.ImageBean;

/**
 * 图片放大展示类
 */
@CreatePresenter(LoginPresenter.class)
public class ViewLargerImageActivity  extends BaseActivity<ILoginMvpView, LoginPresenter> implements ILoginMvpView , View.OnClickListener {


	private ViewPager mViewPager;
	private   List<String> imgUrls;
	private int position;


	RelativeLayout title_left;
    TextView title_text;

	private TextView tv_re_upload;
	private   String imgPath="";
	private int certificateType=1;
	private int imgType=0;
	private   BillInfoResult billInfoResult ;

	LinearLayout ll_titile_vive;
	private List<ImageBean> mList=new ArrayList<>();
	private float[]  offset=new float[100];
	int  prevPosition=0;
	int  prevCount=1;

	int   index=0;

    int countIndex=1;

	int currentImgSize=0;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The content view and ButterKnife binding come before super.onCreate, so the title fields
		// are already set if the base onCreate calls initTitle or initImmersionBar.
		setContentView(R.layout.activity_viewlargerimage);
		ButterKnife.bind(this);

		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initImmersionBar() {
		super.initImmersionBar();
		// titleBar(ll_titile_vive) makes ImmersionBar pad the title layout by the status bar
		// height.
		ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
	}

	/**
	 * 防止状态栏和title栏重叠
	 */
	@Override
	protected void onResume() {

		super.onResume();
		// Reapplied on every resume, after the base onResume, with the same reset-then-titleBar
		// settings as initImmersionBar.
		ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();

	}

	@Override
	protected void initTitle() {
		title_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	protected void setData() {

	}

	@Override
	protected void initData() {

	}


	@Override
	public boolean isActive() {
		return false;
	}
	@Override
	protected void initView() {


		Intent intent = getIntent();
		try {
     // Missing extras default to position 0, imgType 0 and certificateType 1. imgPath and
     // billInfoResult become null when absent.
     position =intent.getIntExtra("position", 0);
     imgType=intent.getIntExtra("imgType",0);
	 certificateType=intent.getIntExtra("certificateType",1);
	 imgPath=  intent.getStringExtra("imgPath");
	 billInfoResult= (BillInfoResult) intent.getSerializableExtra("billInfoResult");
	 // The loop bound comes from this separate extra, not from the bills list size. If it is
	 // larger than the list, get throws, the catch swallows it and mList keeps only the groups
	 // already built.
	 int  billInfoResult_bill_size =intent.getIntExtra("billInfoResult_bill_size",0);
	 if (billInfoResult!=null&&billInfoResult.getBills()!=null){
	    for (int i=0;i<  billInfoResult_bill_size;i++){
			BillInfoBean item=   billInfoResult.getBills().get(i);
			// A non-numeric count throws NumberFormatException, which also ends loading in the
			// catch. A count of zero adds no images.
			int billCount=Integer.parseInt(item.getBillCount());
			if (billCount>=0){

				for (int j=0;j<billCount;j++){
					ImageBean imageBean=new ImageBean();
					imageBean.setGroupId(i);
					// Example: bills with counts 2 and 3 give group 0 ids 0 and 1, both with low
					// 0. Group 1 gets ids 3, 4 and 5 (list size plus one), with low 3 on its first
					// image and 101 on the rest.
					if (i!=0){
						imageBean.setId(mList.size()+1);
					  if (j==0){
						  imageBean.setLow(mList.size()+1);
					  }else{
					   imageBean.setLow(101);//硬生生设置一个不可能有的值
					  }

					}else{
						imageBean.setId(j);
						imageBean.setLow(0);
					}

					imageBean.setCount(billCount);
					// Each bill needs at least billCount image URLs; otherwise get throws and the
					// catch stops loading.
					imageBean.setImgUrl(item.getImages().get(j));
					// The bill name becomes the type that the title and page logic compare to tell
					// groups apart.
					imageBean.setType(item.getBillName());
					mList.add(imageBean);
				}
			}
		}
	 }
	 }catch (Exception e){

		}

        // Looked up directly, because the view binder covers only the three title views.
        tv_re_upload = (TextView) findViewById(R.id.tv_re_upload);

		initViewEvent();
		// Runs after mList is filled, since the adapter is constructed with mList here.
		initGalleryViewPager();

		tv_re_upload.setOnClickListener(this);



	}
	private void initGalleryViewPager() {

			LargerImageAdapter   largerImageAdapter=new LargerImageAdapter(ViewLargerImageActivity.this,mList);

		largerImageAdapter.setOnItemChangeListener(new LargerImageAdapter.OnItemChangeListener() {
			@Override
			public void onItemChange(int position) {
                Log.e("error","position :---------"+position);

				ImageBean imageBean =mList.get(position);
				// The title shows the image's place within its bill group over that group's count.
				int first=position;
				// Walks back while the previous item has the same type, so first stops at the
				// group's first index. With groups of 2 and 3, position 3 stops at 2 and the title
				// reads 2/3.
				while (first>0&&TextUtils.equals(imageBean.getType(),mList.get(first-1).getType())){
					first--;
				}
				title_text.setText(position-first+1+"/"+imageBean.getCount());


			}
		});

		mViewPager = (ViewPager) findViewById(R.id.viewer);
		mViewPager.setAdapter(largerImageAdapter);
		// The current item is set before the page listener is attached, so opening at position
		// does not reach onPageSelected.
		mViewPager.setCurrentItem(position);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {

				Log.d("onPageScrolled", "position："+position);
				Log.d("onPageScrolled", "positionOffset："+positionOffset);
				Log.d("onPageScrolled", "positionOffsetPixels："+positionOffsetPixels);

				// offset holds the successive positionOffset values of one drag. index returns to
				// 0 whenever the offset reaches 0 and stops at the last slot, so the 100-entry
				// array is never overrun.
				offset[index]=positionOffset;

				if (positionOffset==0){
				   index=0;
				}else if (index<offset.length-1){
					index++;
				}
			}

			@Override
			public void onPageSelected(int position) {
				try {

					ImageBean imageBean =mList.get(position);
					// offset[0] and offset[1] are the first two offsets of the current drag. A
					// falling pair such as 0.9 then 0.8 takes this branch and checks the next
					// item; otherwise the previous item is checked.
					if (offset[0]>offset[1]){//向右滑动
						ImageBean imageBean1 =mList.get(position+1);
						if (imageBean.getType().equals(imageBean1.getType())){
							// Within one group countIndex moves by one. Entering another group
							// resets it to that group's count here, or to 1 in the other branch.
							countIndex--;
						}else{
							countIndex=imageBean.getCount();
						}

					}else{ //向左滑动

						// At position 0 this get(-1) throws, and on the last page get(position+1)
						// above throws. The catch then leaves countIndex unchanged.
						ImageBean imageBean1 =mList.get(position-1);
						if (imageBean.getType().equals(imageBean1.getType())){
							countIndex++;

						}else{
                            countIndex=1;
						}
					}
				}catch (Exception e){

				}

			}
		});



    }


	@Override
	public void onClick(View v) {
        v.getId();

	}

	private void initViewEvent() {

	}

	@Override
	public void showLoading() {

	}

	@Override
	public void showLoading(String msg) {

	}

	@Override
	public void showLoading(String msg, int progress) {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showErrorMsg(String errorMsg, String errCode) {

	}

	@Override
	public void showMsg(String msg) {

	}

	@Override
	public void login(Feed<LoginFeed> feed) {

	}

	@Override
	public void close() {

	}

	@Override
	public void responseSucceed(Feed feed) {

	}

	@Override
	public void getAgreement(Feed<CommonFeed> feed) {

	}

	@Override
	public void pileapply_success() {

	}

	@Override
	public void succeed(BaseFeed res) {

	}



}
