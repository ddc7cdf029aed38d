/*
 * Collects station feedback: four star ratings, optional tags, free text with a countdown from
 * 200, and up to four uploaded photos, then posts them with operatorId, stationId and orderId
 * taken from the launching intent. setData asks the presenter for the tag list, and the presenter
 * answers through succeed: a TagFeed builds the tag flow layout, while any other response is taken
 * as a finished submission that closes the screen with result 8989. Photos come from the camera or
 * the gallery through PhotoDialogFragment, pass a runtime permission check, are compressed by
 * Luban and then uploaded via submitCertifications. Each upload comes back through getFilepath,
 * which appends to imageList and counts down the remaining slots; deleteLine undoes both.
 */
package lanralix.app.com.home.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import business.com.commonutils.PhotoUtils;
import business.com.commonutils.ToastUtil;
import business.com.commonutils.ToastUtils;
import business.com.commonutils.Tools;
import business.com.commonutils.getPhotoFromPhotoAlbum;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.FileUtils;
import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.common.adapter.GridViewUploadBillsAdapter;
import lanralix.app.com.common.bean.TagBean;
import lanralix.app.com.common.bean.TagFeed;
import lanralix.app.com.image.ViewLargerImageActivity;
import lanralix.app.com.image.bean.BillInfoBean;
import lanralix.app.com.image.bean.BillInfoResult;
import lanralix.app.com.my.bean.UserInfoBean;
import lanralix.app.com.my.presenter.UserPresenter;
import lanralix.app.com.my.view.IUserMvpView;
import lanralix.app.com.util.SignUtils;
import lanralix.app.com.view.StarLayoutOld;
import lanralix.app.com.view.dialog.PhotoDialogFragment;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@CreatePresenter(UserPresenter.class)
public class FeedbackActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView,   StarLayoutOld.IStarOnclick  , GridViewUploadBillsAdapter.DeleteCallBackQianShou , PhotoDialogFragment.OnClicTakePhotookListener  {


    /**
     * The four star rows are registered in initView with types 0 to 3, in the order total, price,
     * service and environment, and starNumber branches on that type.
     */
    StarLayoutOld ll_stars_totalpoints;

    StarLayoutOld ll_stars_price;
    StarLayoutOld ll_stars_server;
    StarLayoutOld ll_stars_env;
    EditText edt_feedback;
    TextView tv_content_sum;
    TextView tv_img_sum;
    TextView tv_stars_totalpoints;
    TextView tv_stars_server;
    TextView tv_stars_price;
    TextView tv_stars_env;
    LinearLayout ll_tag;
    CheckEditTextEmptyButton cbLogin;
    GridView gv_signfor_bills;
    TitleView title;
    LinearLayout ll_titile_vive;
    /**
     * Fixed cap on attached photos; billsHandle shows it as the starting counter, and the grid tap
     * handler compares imageList's size against it.
     */
    private int imgCount = 4;//最多4张
    /**
     * Remaining slots: getFilepath decrements it to no lower than 0, and deleteLine increments it
     * to no higher than imgCount. Example: after two uploads it reads 2, and one delete brings it
     * back to 3.
     */
    private int imgQianshouCount = 4;//剩余可上传的图片数
    /**
     * Paths returned by uploads, in arrival order; the grid adapter shows them, and saveComment
     * joins them into imgUrls.
     */
    private   ArrayList<String> imageList = new ArrayList<>();
    /**签收图片*/
    private GridViewUploadBillsAdapter signforAdapter;
    /**
     * uploadingCountTemp counts uploads still pending in the current batch. getFilepath and the
     * multi-select onError decrement it, and reaching 0 ends the batch's progress dialog or error.
     */
    private int uploadingCount = 0;
    private int uploadingCountTemp = 0;

    /**相机流程开始******************************************************************/
    private File fileUri = null;
    /**
     * The permission request codes are matched in doNext; the two activity request codes below are
     * matched in onActivityResult.
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 3;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 4;
    private static final int CODE_CAMERA_REQUEST = 0xa1;// 拍照
    private static final int CODE_GALLERY_REQUEST = 0xa0;// 图库选择

    /**
     * Written by takePhoto and checkPhoto to record which source was chosen.
     */
    private int TAKE_PHOTO_TYPE = 0;//TAKE_PHOTO_TYPE 0:相机  TAKE_PHOTO_TYPE 2:相册 图片
    private boolean isDontAskagain = true;
    /**
     * Set by deleteLine from the adapter's fileType. addImage uses it both to decide whether to
     * pass max_select_count and as its request code, so with 0 the result falls into
     * onActivityResult's default branch.
     */
    private int imgType = 0; //上传图片类型

    private static final String TAG = "PhotoDialogFragment";
    private Uri imageUri;
    /**相机流程结束******************************************************************/
    private boolean isOperatePicture = true;
    /**
     * Paths of the batch now being uploaded; its size seeds uploadingCountTemp.
     */
    private List<String> imageOperatePictureList = new ArrayList<>();
    /** 标签 的相关 */
    private FlowLayoutAdapter<String> flowLayoutServiceAdapter;
    /**
     * Replaced by each TagFeed. The selection flag on each TagBean is toggled by the flow layout
     * and read back in saveComment.
     */
    private List<TagBean> mList = new ArrayList<>();
    private List<String> servicelist;
    private FlowLayout serviceFlowLayout;

    private String operatorId;
    private String stationId;

    /**
     * tagType and score are sent with getTagList. score changes in starNumber, and only a
     * total-row tap reloads the tags with it.
     */
    private String tagType = "2";//标签类型
    private String score = "";//总评分
    private String priceGrade = "";//价格评分
    private String serverGrade = "";//服务评分
    private String envGrade = "";//环境评分
    private String content = "";//反馈类容
    private String tagIds = "";//标签Id
    private String imgUrls = "";//图片链接
    private String orderId = "";//订单Id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and binding come before super.onCreate, so the bound fields are already set if
        // the base class runs the init and setData hooks from its own onCreate.
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    protected void initImmersionBar() {
//        设置共同沉浸式样式
        super.initImmersionBar();
        // Resets the bar and uses ll_titile_vive as the title bar view; onResume repeats this so
        // the style is applied again on each return to the screen.
        ImmersionBar.with(this)
                .reset()
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .reset()
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    public void showErrorMsg(String error, String code) {
        // The nested if without braces makes the dismissal depend on both the activity and the
        // dialog checks, while the toast below shows in every case.
        if (activity != null && !activity.isFinishing())
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        ToastUtil.showShort(this, error);
    }

    @Override
    public void succeed(BaseFeed feed) {
        // The response type tells the two requests apart: a TagFeed is the tag list, any other
        // response means the feedback was submitted.
        if (feed instanceof TagFeed) {
            // This branch only sees a TagFeed. A null or empty list hides
            // the tag row.
            mList = ((TagFeed) feed).getData();
            if (mList != null) {
                if (mList.size() > 0) {
                    ll_tag.setVisibility(View.VISIBLE);
                    // Builds the tag chips from the list just stored in mList.
                    onRefreshView();
                } else {
                    ll_tag.setVisibility(View.GONE);
                }
            } else {
                ll_tag.setVisibility(View.GONE);
            }
        } else {
            // Any non-TagFeed success is the feedback post: the server message is shown, and the
            // caller receives result code 8989 before the screen closes.
            ToastUtil.showShort(this, feed.getMsg());
            setResult(8989);
            finish();
        }
    }

    @Override
    protected void initTitle() {
        setTitle("问题反馈");
    }

    @Override
    protected void initView() {
        // Every row starts at "0" with the same settings. starOnclickListener registers this
        // activity along with the row's type, which comes back as starlayoutType in starNumber.
        ll_stars_totalpoints.setStarNumber("0", 100);
        ll_stars_totalpoints.setStarModel(2);
        ll_stars_totalpoints.starOnclickListener(this, 0);
        ll_stars_price.setStarNumber("0", 100);
        ll_stars_price.setStarModel(2);
        ll_stars_price.starOnclickListener(this, 1);
        ll_stars_server.setStarNumber("0", 100);
        ll_stars_server.setStarModel(2);
        ll_stars_server.starOnclickListener(this, 2);
        ll_stars_env.setStarNumber("0", 100);
        ll_stars_env.setStarModel(2);
        ll_stars_env.starOnclickListener(this, 3);

        edt_feedback.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        //添加 Edittext 监听事件
        edt_feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void afterTextChanged(Editable editable) {
                // A length is never negative, so every edit runs this block. Example: 15
                // characters typed shows "185".
                if (editable.length() >= 0) {
                    int totLen = 200;
                    int strLen = totLen - editable.length();
                    tv_content_sum.setText(String.valueOf(strLen));
                    // content is mirrored here so that saveComment reads the latest text without
                    // touching the view.
                    content = edt_feedback.getText().toString();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // getStringExtra gives null for a missing extra, and that null is put into the save
        // request map as is.
        operatorId = getIntent().getStringExtra("operatorId");
        stationId = getIntent().getStringExtra("stationId");
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void setData() {
         // Starts the tag request first, then sets up the photo grid; the grid does not wait for
         // the tags.
         getData();
        billsHandle();
    }

    /**
     * Reached through the ViewBinder's debounced listener; only the save button's id is handled.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_login://保存
                if (isAllow()) {
                    saveComment();
                }
                break;
        }
    }


    /**
     * Returns false only for empty text, after a toast. If reading the text throws, the exception
     * is printed and the check passes.
     */
    public boolean isAllow() {
        try {
            if (TextUtils.isEmpty(edt_feedback.getText().toString())) {
                Toast.makeText(this, "请描述您的问题!", Toast.LENGTH_SHORT).show(); //描述
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private void getData() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        // The session id is read from the preference-backed store and handed to SignUtils along
        // with the request map.
        String sessionId = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("tagType", tagType);
        // Until the first star tap, score is "", so the first tag request carries an empty grade.
        hashMap.put("tagGrade", String.valueOf(score));
        getMvpPresenter().getTagList("rest/app/v3/common/getTagList", SignUtils.getParams(hashMap, sessionId));
    }


    /**
     * Posts the feedback. The response comes back through succeed, or through showErrorMsg on
     * failure.
     */
    private void saveComment() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String sessionId = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("operatorId", operatorId);
        hashMap.put("stationId", stationId);//站点Id
        hashMap.put("orderId", orderId);//订单Id
        hashMap.put("content", content);//反馈类容
        // Reset before the loop so that saving twice does not append the tag ids twice.
        tagIds = "";
        if (mList != null && mList.size() > 0) {
            for (TagBean tagBean : mList) {
                if (tagBean.isSelected()) {
                    /**获取标签Ids*/
                    tagIds = tagIds + tagBean.getTagId() + ",";
                }
            }
        }
        // trim removes only whitespace, so the trailing comma stays. Example: tags 3 and 7
        // selected give "3,7,", and no selection gives "".
        hashMap.put("tagIds", tagIds.trim());
        /**图片链接*/
        String strImgUrls = "";
        if (imageList != null && imageList.size() > 0) {
            for (String url : imageList) {
                // Every path is followed by a comma; two images give "a,b,".
                strImgUrls = strImgUrls + url + ",";
            }
        }
        hashMap.put("imgUrls", strImgUrls);
        getMvpPresenter().post("rest/app/v3/station/feedback", SignUtils.getParams(hashMap, sessionId));
    }


    /**
     * The remaining view callbacks are left empty; this screen reacts only to succeed,
     * showErrorMsg and getFilepath.
     */
    @Override
    public void close() {

    }

    @Override
    public void getUser(Feed<UserInfoBean> feedResult) {

    }

    @Override
    public void logout(BaseFeed loginFeed) {

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void getCancelAccountCheck(BaseFeed cancelAccountCheckBean) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int tag) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void takeClose() {

    }

    /**
     * Called once per uploaded image with the returned path. Example for a batch of three:
     * uploadingCountTemp goes 3, 2, 1, 0, so the dialog closes and "上传成功" shows on the third call,
     * while the slot counter drops by one each time.
     */
    @Override
    public void getFilepath(String filepath) {
        if (imgQianshouCount > 0) {
            imgQianshouCount --;
            tv_img_sum.setText(String.valueOf(imgQianshouCount));
        }
        if (uploadingCountTemp > 0) {
            uploadingCountTemp --;
        }
        if (uploadingCountTemp == 0) {
            if (activity != null && !activity.isFinishing())
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            ToastUtil.showShort(this, "上传成功");
        }
        // The adapter is refreshed with the same list after each append, so the grid grows one
        // cell per completed upload.
        imageList.add(filepath);
        signforAdapter.setData(imageList);
    }
    /**
     * Turns a tapped star count into a label and stores the grade for its row. Example: 4 gives
     * "好(4分)"; a number outside 1 to 5 leaves the label empty.
     */
    @Override
    public void starNumber(int number, int starlayoutType) {
        // score is assigned before the branch, so a tap on any row sets it.
        score = String.valueOf(number);
        String numStr = "";
        switch (number) {
            case 1:
                numStr = "很差(" + number + "分)";
                break;
            case 2:
                numStr = "差(" + number + "分)";
                break;
            case 3:
                numStr = "一般(" + number + "分)";
                break;
            case 4:
                numStr = "好(" + number + "分)";
                break;
            case 5:
                numStr = "很好(" + number + "分)";
                break;
        }
        if (starlayoutType == 0) {
            tv_stars_totalpoints.setText(numStr);
            // Only the total row reloads the tags, so the tag list follows the overall grade.
            getData();
        } else if (starlayoutType == 1) {
            tv_stars_price.setText(numStr);
            priceGrade = String.valueOf(number);
        } else if (starlayoutType == 2) {
            tv_stars_server.setText(numStr);
            serverGrade = String.valueOf(number);
        } else if (starlayoutType == 3) {
            tv_stars_env.setText(numStr);
            envGrade = String.valueOf(number);
        }
    }

    /**
     * 刷新标签
     */
    private void onRefreshView() {
        // Names are copied in mList order, so a chip's position is also the index of its TagBean
        // in mList.
        servicelist = new ArrayList<>();
        for (TagBean tag : mList) {
            servicelist.add(tag.getTagName());
        }
        flowLayoutServiceAdapter = new FlowLayoutAdapter<String>(servicelist) {
            @Override
            public void bindDataToView(ViewHolder holder, int position, String bean) {
                holder.setText(R.id.tv, bean);
            }
            @Override
            public void onItemClick(int position, String bean) {
                // Toggles the bean's flag and restyles the chip's text view at the same position,
                // giving the unselected or selected look.
                TagBean tagBean = mList.get(position);
                boolean isSelected = tagBean.isSelected();
                if (isSelected) {//取消选中
                    tagBean.setSelected(false);
                    TextView textview = serviceFlowLayout.getChildAt(position).findViewById(R.id.tv);
                    textview.setTextColor(0xFF666666);
                    textview.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                } else {//选中
                    tagBean.setSelected(true);
                    TextView textview = serviceFlowLayout.getChildAt(position).findViewById(R.id.tv);
                    textview.setTextColor(0xFF2D6CF7);
                    textview.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                }
            }
            @Override
            public int getItemLayoutID(int position, String bean) {
                return R.layout.flowlayout_item_layout;
            }
        };
        ((FlowLayout) findViewById(R.id.fl_service)).setAdapter(flowLayoutServiceAdapter);
        serviceFlowLayout = (FlowLayout) findViewById(R.id.fl_service);
    }


    /**
     * 签收照片评论处理事件
     */
    private void billsHandle() {
        // The counter starts at the full cap. The adapter gets the shared imageList, the remaining
        // slot count and fileType 0, and deleteLine checks for that fileType.
        tv_img_sum.setText(String.valueOf(imgCount));
        signforAdapter = new GridViewUploadBillsAdapter(this, imageList, imgQianshouCount, 0);
        gv_signfor_bills.setAdapter(signforAdapter);
        // Routes the adapter's delete taps into deleteLine.
        signforAdapter.setDeleteCallBack(this);
        gv_signfor_bills.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Repeated quick taps are ignored so that the dialog or viewer is not opened
                // twice.
                if (Tools.isFastDoubleClick()) {
                    return;
                }
                // With all four photos attached, any cell opens the viewer. Otherwise position 0
                // opens the photo source dialog, and any other position opens the viewer.
                if (imageList.size() == imgCount) {//照片已满时直接浏览大图
                    //拿到每个模块下的图片
                    ArrayList<String> billImgUrl = new ArrayList<>();
                    for (String image : imageList) {
                        billImgUrl.add(image);
                    }
                    List<BillInfoBean> mList = new ArrayList<>();
                    BillInfoBean billbean = new BillInfoBean();
                    billbean.setBillCount(String.valueOf(billImgUrl.size()));
                    billbean.setImages(billImgUrl);
                    billbean.setBillName("图片浏览");
                    mList.add(billbean);

                    ArrayList<String> billImgUrl2 = new ArrayList<>();
                    billImgUrl2.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508571468844&di=f7d3356dc2bc9630411274e976aae106&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123914329.jpg");
                    billImgUrl2.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508572511597&di=a5235f41fe60cf575d0cdfdde1038462&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123921838.jpg");
                    List<BillInfoBean> mList2 = new ArrayList<>();
                    BillInfoBean billbean2 = new BillInfoBean();
                    billbean2.setBillCount("2");
                    billbean2.setImages(billImgUrl);
                    billbean2.setBillName("test02");
                    mList2.add(billbean2);

                    // Only mList goes into the result, so billInfoResult_bill_size is 1 here.
                    BillInfoResult billInfoResult = new BillInfoResult();
                    List<BillInfoBean> dataList = new ArrayList<>();
                    dataList.addAll(mList);
                    billInfoResult.setBills(dataList);
                    Intent intent = new Intent(FeedbackActivity.this, ViewLargerImageActivity.class);
                    intent.putExtra("imgType", "2");
                    intent.putExtra("certificateType", "1");
                    intent.putExtra("billInfoResult", billInfoResult);
                    intent.putExtra("imgPath", "");

                    if (billInfoResult.getBills() != null) {
                        intent.putExtra("billInfoResult_bill_size", billInfoResult.getBills().size());
                    } else {
                        intent.putExtra("billInfoResult_bill_size", 0);
                    }
                    // The viewer opens at its first page, whichever cell was tapped.
                    intent.putExtra("position", 0);
                    startActivity(intent);
                } else if (i == 0) {
                    if (imageList.size() < imgCount) {
                        PhotoDialogFragment.newInStance().setClicTakePhotookListener(FeedbackActivity.this).show(getSupportFragmentManager(), TAG);
                    } else {
                        ToastUtil.showShort(FeedbackActivity.this, "最多只能上传" + imgCount + "张照片!");
                    }
                } else {
                    //拿到每个模块下的图片
                    ArrayList<String> billImgUrl = new ArrayList<>();
                    for (String image : imageList) {
                        billImgUrl.add(image);
                    }
                    List<BillInfoBean> mList = new ArrayList<>();
                    BillInfoBean billbean = new BillInfoBean();
                    billbean.setBillCount(String.valueOf(billImgUrl.size()));
                    billbean.setImages(billImgUrl);
                    billbean.setBillName("图片浏览");
                    mList.add(billbean);

                    ArrayList<String> billImgUrl2 = new ArrayList<>();
                    billImgUrl2.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508571468844&di=f7d3356dc2bc9630411274e976aae106&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123914329.jpg");
                    billImgUrl2.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508572511597&di=a5235f41fe60cf575d0cdfdde1038462&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123921838.jpg");
                    List<BillInfoBean> mList2 = new ArrayList<>();
                    BillInfoBean billbean2 = new BillInfoBean();
                    billbean2.setBillCount("2");
                    billbean2.setImages(billImgUrl);
                    billbean2.setBillName("test02");
                    mList2.add(billbean2);

                    BillInfoResult billInfoResult = new BillInfoResult();
                    List<BillInfoBean> dataList = new ArrayList<>();
                    dataList.addAll(mList);
                    billInfoResult.setBills(dataList);
                    Intent intent = new Intent(FeedbackActivity.this, ViewLargerImageActivity.class);
                    intent.putExtra("imgType", "2");
                    intent.putExtra("certificateType", "1");
                    intent.putExtra("billInfoResult", billInfoResult);
                    intent.putExtra("imgPath", "");

                    if (billInfoResult.getBills() != null) {
                        intent.putExtra("billInfoResult_bill_size", billInfoResult.getBills().size());
                    } else {
                        intent.putExtra("billInfoResult_bill_size", 0);
                    }
                    intent.putExtra("position", 0);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 签收图片点击x回调
     *
     * @param postion
     */
    @Override
    public void deleteLine(int postion, int fileType) {
        // Saved for addImage, which reads it as both its mode and its request code.
        imgType = fileType;
        if (isOperatePicture) {//可操作照片
            if (fileType == 0) {//签收
                if (imageList.size() > 0) {//签收列表有照片
                    // The counter is raised only while it is below the cap, so it never shows more
                    // than imgCount.
                    if (imgQianshouCount < imgCount) {//剩余可上传数未满
                        if (imgQianshouCount >= 0) {
                            imgQianshouCount++;
                            tv_img_sum.setText(String.valueOf(imgQianshouCount));
                        }
                    }
                    if (imageList.size() >= postion) {
                        imageList.remove(postion);
                        signforAdapter.setData(imageList);
                    }
                }
            }
        }
    }
    @Override
    public void takePhoto() {
        TAKE_PHOTO_TYPE = 0;
        autoObtainCameraPermission();
    }
    @Override
    public void checkPhoto() {
        TAKE_PHOTO_TYPE = 2;
        autoObtainStoragePermission();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // The base class is called first, and then the result is handled here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, permissions, grantResults);
    }
    /**
     * 处理授权申请结果
     *
     * @param requestCode  请求码
     * @param permissions  申请的权限
     * @param grantResults 授权结果
     */
    private void doNext(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                // Only grantResults[0] is checked. That entry is CAMERA, because CAMERA is first
                // in the request array.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (hasSdcard()) {
                        // fileUri was created in autoObtainCameraPermission before the request, so
                        // the camera writes into the same file that onActivityResult later
                        // compresses.
                        imageUri = Uri.fromFile(fileUri);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            //通过FileProvider创建一个content类型的Uri
                            imageUri = FileProvider.getUriForFile(this, "lanralix.app.com.fileprovider", fileUri);
                        }
                        PhotoUtils.takePicture(FeedbackActivity.this, imageUri, CODE_CAMERA_REQUEST);
                    } else {
                        ToastUtils.getInstance(this).show("设备没有SD卡！");
                    }
                } else {
                    ToastUtils.getInstance(this).show("请允许打开相机！！");
                }
                break;
            case STORAGE_PERMISSIONS_REQUEST_CODE:
                // Only the first requested permission, read storage, decides whether the gallery
                // opens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.openPic(FeedbackActivity.this, CODE_GALLERY_REQUEST);
                } else {
                    ToastUtils.getInstance(this).show("请允许打操作SDCard！！");
                }
                break;
        }
    }
    /**
     * True only when external storage reports MEDIA_MOUNTED.
     */
    public static boolean hasSdcard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
    /**
     * 自动获取相机权限
     */
    private void autoObtainCameraPermission() {
        /*创建file文件*/
        fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/" + getNowTime() + ".jpg");
        FileUtils.createOrExistsFile(fileUri);
        // On Android R and later, MANAGE_EXTERNAL_STORAGE is added to both the check and the
        // request; below R, only camera plus read and write are needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//判断是否大于11.0
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                /*有权限直接开启相机*/
                if (hasSdcard()) {
                    imageUri = Uri.fromFile(fileUri);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //通过FileProvider创建一个content类型的Uri
                        imageUri = FileProvider.getUriForFile(this, "lanralix.app.com.fileprovider", fileUri);
                    }
                    PhotoUtils.takePicture(FeedbackActivity.this, imageUri, CODE_CAMERA_REQUEST);
                } else {
                    ToastUtils.getInstance(this).show("设备没有SD卡！");
                }
            } else {
                // The toast shows only when the user has refused before. The request is made
                // either way.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    ToastUtils.getInstance(this).show("您已经拒绝过一次");
                }//第一个参数为要申请用户权限的环境；第二个参数为要申请的用户权限；第三个参数为requestCode
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ) {
                /*有权限直接开启相机*/
                if (hasSdcard()) {
                    imageUri = Uri.fromFile(fileUri);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //通过FileProvider创建一个content类型的Uri
                        imageUri = FileProvider.getUriForFile(this, "lanralix.app.com.fileprovider", fileUri);
                    }
                    PhotoUtils.takePicture(FeedbackActivity.this, imageUri, CODE_CAMERA_REQUEST);
                } else {
                    ToastUtils.getInstance(this).show("设备没有SD卡！");
                }
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    ToastUtils.getInstance(this).show("您已经拒绝过一次");
                }//第一个参数为要申请用户权限的环境；第二个参数为要申请的用户权限；第三个参数为requestCode
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
            }
        }
    }
    /**
     * 自动获取sdk权限
     */
    private void autoObtainStoragePermission() {
        // Opens the gallery at once if the permissions are already held; otherwise the answer
        // arrives in doNext under the storage request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//判断是否大于11.0
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                /*有权限直接打开相册*/
                PhotoUtils.openPic(FeedbackActivity.this, CODE_GALLERY_REQUEST);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE},
                        STORAGE_PERMISSIONS_REQUEST_CODE);
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                /*有权限直接打开相册*/
                PhotoUtils.openPic(FeedbackActivity.this, CODE_GALLERY_REQUEST);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        STORAGE_PERMISSIONS_REQUEST_CODE);
            }
        }
    }
    /**
     * 获取当前时间,强转为字符串
     */
    private String getNowTime() {
        // Pattern MMddHHmmssSS: March 5 at 14:07:09.123 gives "0305140709123", because SS prints
        // all three millisecond digits.
        Date date = new Date(System.currentTimeMillis());//获取当前时间
        SimpleDateFormat formatter = new SimpleDateFormat("MMddHHmmssSS");//格式化时间
        return formatter.format(date);
    }
    /**
     * 从多图选择器选择图片
     */
    public void addImage() {
        // This local shadows the field, so default_list is an empty list and nothing comes
        // preselected.
        ArrayList<String> imageList = new ArrayList<>();
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", false);//不显示相机
        // With imgType 0, the picker is capped at the remaining slot count, e.g. 2 when two photos
        // are attached.
        if (imgType == 0) {
            intent.putExtra("max_select_count", imgQianshouCount);
        }
        intent.putExtra("select_count_mode", 1);
        intent.putStringArrayListExtra("default_list", imageList);
        // imgType doubles as the request code; 0 matches neither the gallery code nor the camera
        // code, so the result goes to the default branch.
        startActivityForResult(intent, imgType);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are ignored, and no dialog is shown for them.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_GALLERY_REQUEST:
                    // The dialog is closed by getFilepath when the pending count reaches 0, or by
                    // showErrorMsg.
                    dialog = initProgressDialog(activity, "正在上传...");
                    dialog.show();
                    // The gallery's content Uri is turned into a file path so that Luban can load
                    // it as a File.
                    String realPathFromUri = getPhotoFromPhotoAlbum.getRealPathFromUri(FeedbackActivity.this, data.getData());
                    /*生成绝对路径*/
                    final File file = new File(realPathFromUri);
                    // Luban leaves files under 100 KB uncompressed and writes its output into the
                    // directory from getPath; the callbacks report the outcome.
                    Luban.with(this).load(file).ignoreBy(100).setTargetDir(getPath()).setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File f) {
                            filePath = f.getAbsolutePath();
                            // The batch list is reset to this single path, so uploadingCountTemp
                            // becomes 1 and the first getFilepath call ends the batch.
                            if (imageOperatePictureList.size() > 0) {
                                imageOperatePictureList.clear();
                            }
                            imageOperatePictureList.add(filePath);
                            uploadingCountTemp = imageOperatePictureList.size();
                            params = new HashMap<String, String>();
                            // The map holds one entry keyed "1" with the compressed file's path.
                            params.put("" + 1, filePath);
                            getMvpPresenter().submitCertifications("6666", "1", params);
                        }

                        @Override
                        public void onError(Throwable e) {
                            showErrorMsg("上传失败", "");
                        }
                    }).launch();
                    break;
                case CODE_CAMERA_REQUEST:
                    dialog = initProgressDialog(activity, "正在上传...");
                    dialog.show();
                    // Compresses the file the camera wrote to fileUri; the rest matches the
                    // gallery branch.
                    Luban.with(this).load(fileUri).ignoreBy(100).setTargetDir(getPath()).setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File f) {
                            filePath = f.getAbsolutePath();
                            if (imageOperatePictureList.size() > 0) {
                                imageOperatePictureList.clear();
                            }
                            imageOperatePictureList.add(filePath);
                            uploadingCountTemp = imageOperatePictureList.size();
                            params = new HashMap<String, String>();
                            params.put("" + 1, filePath);
                            getMvpPresenter().submitCertifications("6666", "1", params);
                        }

                        @Override
                        public void onError(Throwable e) {
                            showErrorMsg("上传失败", "");
                        }
                    }).launch();

                    break;
                default:
                    dialog = initProgressDialog(activity, "正在上传...");
                    dialog.show();
                    // Multi-select batch: index restarts at 0, and every selected image is
                    // compressed and uploaded on its own.
                    index = 0;
                    List<String> images = data.getStringArrayListExtra("select_result");
                    if (images != null && images.size() > 0) {
                        if (imageOperatePictureList.size() > 0) {
                            imageOperatePictureList.clear();
                        }
                        // After the clear, the field points at the picker's list itself.
                        imageOperatePictureList = images;
                        // Both counters start at the batch size; e.g. 3 images need three
                        // getFilepath calls or failures before the batch ends.
                        uploadingCountTemp = uploadingCount = images.size();
                        params = new HashMap<>();
                        for (int i = 0; i < images.size(); i++) {
                            String path = images.get(i).toString();
                            File file1 = new File(path);
                            Luban.with(this).load(file1).ignoreBy(100).setTargetDir(getPath()).setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File f) {
                                    filePath = f.getAbsolutePath();
                                    // Each completed image passes a new map with its own entry.
                                    params = new HashMap<>();
                                    // Keys follow completion order, not selection order: the first
                                    // image to finish is sent under "1", the next under "2".
                                    params.put("" + (index + 1), filePath);
                                    getMvpPresenter().submitCertifications("666", "66", params);
                                    index++;
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed image still lowers the pending count. The error
                                    // shows only when this failure brings the count to 0.
                                    if (uploadingCountTemp > 0) {
                                        uploadingCountTemp --;
                                    }
                                    if (uploadingCountTemp == 0) {
                                        showErrorMsg("上传失败", "");
                                    }
                                }
                            }).launch();
                        }
                    }
            }
        }
    }
    /**
     * These fields are shared by all compression callbacks of a batch, so each callback overwrites
     * filePath and params before using them.
     */
    String filePath = "";
    int index = 0;
    HashMap<String, String> params = null;

    private String getPath() {
        // Luban's output goes into a fixed folder under external storage.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        // mkdirs returns false when the folder already exists; the path is returned either way.
        if (file.mkdirs()) {

        }
        return path;
    }
}
