/*
 * Lets a user rate a station on four star bars, pick tags, write text and attach up to four
 * photos, then posts a comment. A star click lands in starNumber, which records the grade; for the
 * overall bar it also requests the tag list. succeed sends a tag reply to onRefreshView, and a
 * save reply, recognised through netType, closes the screen. Photos come from the camera, the
 * gallery or a multi-select picker, are compressed with Luban and sent through
 * submitCertifications. getFilepath receives paths through the view interface and appends them to
 * imageList. saveComment reads the grades, content, mList and imageList once isAllow passes.
 */
package lanralix.app.com.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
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

import business.com.commonutils.PermissionHelper;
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

import org.greenrobot.eventbus.EventBus;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.common.adapter.GridViewUploadBillsAdapter;
import lanralix.app.com.common.bean.TagBean;
import lanralix.app.com.common.bean.TagFeed;
import lanralix.app.com.event.MessageEvent;
import lanralix.app.com.image.ViewLargerImageActivity;
import lanralix.app.com.image.bean.BillInfoBean;
import lanralix.app.com.image.bean.BillInfoResult;
import lanralix.app.com.my.bean.UserInfoBean;
import lanralix.app.com.my.presenter.UserPresenter;
import lanralix.app.com.my.view.IUserMvpView;
import lanralix.app.com.order.activity.OrderListActivity;
import lanralix.app.com.util.SignUtils;
import lanralix.app.com.view.StarLayoutOld;
import lanralix.app.com.view.dialog.PhotoDialogFragment;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @descrip 发布评论
 **/
@CreatePresenter(UserPresenter.class)
public class PublishCommentActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView
        , StarLayoutOld.IStarOnclick
        , GridViewUploadBillsAdapter.DeleteCallBackQianShou, PhotoDialogFragment.OnClicTakePhotookListener {
    /**
     * Used only as the fragment tag when the photo source dialog is shown.
     */
    private static final String TAG = "PhotoDialogFragment";
    /**
     * onActivityResult matches 160 (gallery) and 161 (camera). Any other request code falls to its
     * default branch, which treats the result as a multi-select picker result; addImage uses
     * imgType, normally 0, as its request code and so lands there.
     */
    private static final int CODE_GALLERY_REQUEST = 160;
    /**
     * doNext tells the camera and storage permission replies apart by these two values.
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x00000003;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x00000004;
    private static final int CODE_CAMERA_REQUEST = 161;
    TitleView title;
    LinearLayout ll_titile_vive;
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
    private FlowLayoutAdapter<String> flowLayoutServiceAdapter;
    /**
     * Assigned in onRefreshView and read by the tag click handler, which finds a chip by child
     * position, so the child order has to match mList.
     */
    private FlowLayout serviceFlowLayout;
    private List<String> servicelist;

    //保存id
    private String operatorId;
    private String stationId;
    private String which;

    /**
     * imgCount is the fixed cap on attached photos. imgQianshouCount is the number of free slots:
     * it goes down in getFilepath, goes up in deleteLine, and caps how many images the
     * multi-select picker may return.
     */
    private int imgCount = 4;// 图片总数
    private int imgQianshouCount = 4;// 签收图片
    /**
     * Paths received in getFilepath. They are shown in the grid and joined into imgUrls when
     * saving.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * uploadingCountTemp is the number of uploads still pending. getFilepath and multi-select
     * compression errors count it down, and at zero the progress dialog is closed.
     */
    private int uploadingCount = 0;//正在上传的图片数
    private int uploadingCountTemp = 0;//正在上传的图片数

    /**
     * The camera's output file, named by the current time. autoObtainCameraPermission sets it, and
     * doNext and the camera result branch read it later, so those steps must run in that order.
     */
    private File fileUri = null;
    private Uri imageUri;
    private int TAKE_PHOTO_TYPE = 0;
    private boolean isDontAskagain = true;

    //签收
    GridView gv_signfor_bills;
    private GridViewUploadBillsAdapter signforAdapter;
    /**
     * The last type passed to deleteLine. addImage uses it both to decide whether to cap the
     * selection and as its request code.
     */
    private int imgType = 0;
    /**
     * deleteLine acts only while this is true.
     */
    private boolean isOperatePicture = true;
    /**
     * Paths in the current upload. The single-photo branches reset it to one entry; the
     * multi-select branch replaces it with the picked list.
     */
    private List<String> imageOperatePictureList = new ArrayList<>();//操作图片
    CheckEditTextEmptyButton cbLogin;
    private List<TagBean> mList = new ArrayList<>();
    /**
     * Set to "0" in initView and to "1" once a save reply arrives.
     */
    private String isSave;
    //评论参数
    private int netType = 0;//网络请求0查询，1评论
    private String tagType = "1";
    /**
     * Grades are kept as strings for the request. score stays empty until the overall bar is above
     * zero, which isAllow requires. The other three stay empty until touched and become "0" if set
     * back to zero.
     */
    private String score = "";
    private String priceGrade = "";
    private String serverGrade = "";
    private String envGrade = "";
    private String content = "";
    private String tagIds = "";
    private String imgUrls = "";
    private String orderId = "";
    private String vcTitle = "";

    /**
     * params holds the paths of the upload being submitted; each multi-select compression callback
     * fills a new map with its own path only.
     */
    HashMap<String, String> params = null;
    String filePath = "";
    /**
     * Counts finished multi-select compressions and supplies the key for each upload map.
     */
    int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate runs, so anything the base
        // class does during onCreate already sees the fields filled.
        setContentView(R.layout.activity_publishcomment);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * 刷新标题栏高度
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();//.reset()必须要写，否则会重复刷新
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume as well as from initImmersionBar, so the title bar offset is
        // applied again whenever the screen comes back to the front.
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();//.reset()必须要写，否则会重复刷新
    }

    @Override
    public void showErrorMsg(String msg, String statusCode) {
        if (activity != null && !activity.isFinishing()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        ToastUtil.showShort(this, msg);

    }

    @Override
    public void succeed(BaseFeed responseBeans) {
        if (responseBeans instanceof TagFeed) {
            mList = ((TagFeed) responseBeans).getData();
            if (mList != null) {
                if (mList.size() > 0) {
                    ll_tag.setVisibility(View.VISIBLE);
                    onRefreshView();
                } else {
                    ll_tag.setVisibility(View.GONE);
                }
            } else {
                ll_tag.setVisibility(View.GONE);
            }
        } else if (netType == 1) {
            isSave = "1";
            ToastUtil.showShort(this, responseBeans.getMsg());
            if (which.equals("orderdetail")) {//待评价中评论完刷新列表
                EventBus.getDefault().post(new MessageEvent("finish"));
            }
            finish();
        }
    }

    @Override
    protected void initTitle() {
        // 标题文字颜色
        title.setTColor(Color.WHITE);
        // 左边文字按钮或图片按钮
        title.setLeftImageButton(R.mipmap.back);
        title.getLeftTitleView().setVisibility(View.VISIBLE);
        title.getLeftTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (which.equals("orderdetail")) {//待评价中评论完刷新列表
                    EventBus.getDefault().post(new MessageEvent("finish"));
                }
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        isSave = "0";
        //设置评分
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
        edt_feedback.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The counter shows how much of 200 characters is left: 35 typed characters show
                // 165. content mirrors the full text so that saveComment can read it.
                if (s.length() >= 0) {
                    int num = 200 - s.length();
                    tv_content_sum.setText(String.valueOf(num));
                    content = edt_feedback.getText().toString();
                }
            }
        });
    }

    @Override
    protected void initData() {
        operatorId = getIntent().getStringExtra("operatorId");
        stationId = getIntent().getStringExtra("stationId");
        orderId = getIntent().getStringExtra("orderId");
        vcTitle = getIntent().getStringExtra("title");
        which = getIntent().getStringExtra("which");
        title.setTitle(vcTitle);
    }

    @Override
    protected void setData() {
        // Builds the photo grid from imageList and the starting slot count.
        billsHandle();

    }

    /**
     * Reached from the bound submit button through the debounced listener. Saving goes ahead only
     * when isAllow passes.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_login:
                //填写信息成功
                if (isAllow()) {
                    saveComment();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only the overall score is required. The price, service and environment grades, the text, the
     * tags and the photos may all be empty. An empty score shows a toast and returns false.
     */
    public boolean isAllow() {
        try {
            if (TextUtils.isEmpty(score)) {
                Toast.makeText(this, "请为此站点打分", Toast.LENGTH_SHORT).show();
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private void getData() {
        // netType is reset before the call so that a later reply is not taken for a save.
        netType = 0;
        DataManagementCenter sp = new DataManagementCenter(this);
        String sessionId = sp.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = new HashMap<>();
        params.put("tagType", tagType);
        // Asks for the tags that match the current overall score, with tagType fixed at "1".
        // SignUtils.getParams combines these parameters with the session id from local storage.
        params.put("tagGrade", String.valueOf(score));
        String url = "rest/app/v3/common/getTagList";
        ((UserPresenter) getMvpPresenter()).getTagList(url, SignUtils.getParams(params, sessionId));
    }

    /**
     * @descrip 评论提交
     **/
    private void saveComment() {
        // Marks the next non-tag reply as the save result, which succeed uses to close the screen.
        netType = 1;
        DataManagementCenter sp = new DataManagementCenter(this);
        String sessionId = sp.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = new HashMap<>();
        params.put("operatorId", operatorId);
        params.put("stationId", stationId);
        params.put("orderId", orderId);
        params.put("score", score);
        params.put("priceGrade", priceGrade);
        params.put("serverGrade", serverGrade);
        params.put("envGrade", envGrade);
        params.put("content", content);
        tagIds = "";
        if (mList != null) {
            if (mList.size() > 0) {
                for (TagBean tagBean : mList) {
                    if (tagBean.isSelected()) {
                        // Each selected tag adds its id and a comma: ids 3 and 7 give "3,7,". trim
                        // removes only whitespace, so the trailing comma is sent.
                        tagIds += tagBean.getTagId() + ",";
                    }
                }
            }
        }

        params.put("tagIds", tagIds.trim());
        // Paths are joined the same way: two paths a and b become "a,b,", and an empty list sends
        // an empty string.
        String imgUrls = "";
        if (imageList != null) {
            if (imageList.size() > 0) {
                for (String str : imageList) {
                    imgUrls += str + ",";
                }
            }
        }
        params.put("imgUrls", imgUrls);

        String url = "rest/app/v3/station/saveComment";
        ((UserPresenter) getMvpPresenter()).post(url, SignUtils.getParams(params, sessionId));
    }

    @Override
    public void getFilepath(String filepath) {
        // Each delivered path uses one free slot while any are left: 4 free becomes 3, and the
        // label follows. The path is appended and the grid reloaded even when the count is already
        // zero.
        if (imgQianshouCount > 0) {
            imgQianshouCount--;
            tv_img_sum.setText(String.valueOf(imgQianshouCount));
        }
        if (uploadingCountTemp > 0) {
            uploadingCountTemp--;
        }
        // When the last pending upload arrives, the progress dialog is closed and a success toast
        // is shown.
        if (uploadingCountTemp == 0) {
            if (activity != null && !activity.isFinishing()) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            ToastUtil.showShort(this, "上传成功");
        }
        imageList.add(filepath);
        signforAdapter.setData(imageList);
    }

    @Override
    public void starNumber(int number, int starType) {
        String str = "";
        // Numbers 1 to 5 map to a label that includes the score, so 4 gives 好(4分). Zero, or any
        // value outside 1 to 5, leaves the label empty.
        if (number == 0) {

        } else if (number == 1) {
            str = "很差(" + number + "分)";
        } else if (number == 2) {
            str = "差(" + number + "分)";
        } else if (number == 3) {
            str = "一般(" + number + "分)";
        } else if (number == 4) {
            str = "好(" + number + "分)";
        } else if (number == 5) {
            str = "很好(" + number + "分)";
        }
        // Only the overall bar (type 0) drives score and the tag request. Setting it back to 0
        // empties score, which makes isAllow fail, and hides the tag row without a request.
        if (starType == 0) {
            tv_stars_totalpoints.setText(str);
            if (number != 0) {
                score = String.valueOf(number);
            } else {
                score = "";
            }
            if (number == 0) {
                ll_tag.setVisibility(View.GONE);
            } else {
                // Every nonzero change of the overall score fetches the tags again, because the
                // request sends the score as tagGrade.
                getData();
            }
        } else if (starType == 1) {
            tv_stars_price.setText(str);
            priceGrade = String.valueOf(number);
        } else if (starType == 2) {
            tv_stars_server.setText(str);
            serverGrade = String.valueOf(number);
        } else if (starType == 3) {
            tv_stars_env.setText(str);
            envGrade = String.valueOf(number);
        }
    }


    private void onRefreshView() {
        // Chip labels are built from mList in order, so chip i stands for tag i. onItemClick
        // relies on that match to find both the bean and the chip view.
        servicelist = new ArrayList<String>();
        //下面是数据源
        for (TagBean tag : mList) {
            servicelist.add(tag.getTagName());
        }
        flowLayoutServiceAdapter = new FlowLayoutAdapter<String>(servicelist) {
            @Override
            public void bindDataToView(FlowLayoutAdapter.ViewHolder holder, final int position, final String bean) {
                holder.setText(R.id.tv, bean);
            }

            @Override
            public void onItemClick(int position, String bean) {
                // Toggling updates the bean and restyles the chip directly. saveComment later
                // reads isSelected from mList, not from the chips.
                TagBean tagBean = mList.get(position);
                if (tagBean.isSelected()) {
                    tagBean.setSelected(false);
                    TextView tv = serviceFlowLayout.getChildAt(position).findViewById(R.id.tv);
                    tv.setTextColor(0xff666666);
                    tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                } else {
                    tagBean.setSelected(true);
                    TextView tv = serviceFlowLayout.getChildAt(position).findViewById(R.id.tv);
                    tv.setTextColor(0xff2D6CF7);
                    tv.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                }

            }

            @Override
            public int getItemLayoutID(int position, String bean) {
                return R.layout.flowlayout_item_layout;
            }
        };
        FlowLayout fl_service = findViewById(R.id.fl_service);
        fl_service.setAdapter(flowLayoutServiceAdapter);
        // Assigned after the adapter is attached; it is read only when a chip is clicked.
        serviceFlowLayout = findViewById(R.id.fl_service);


    }

    /**
     * 签收图片处理
     */
    private void billsHandle() {
        ///签收
        tv_img_sum.setText(String.valueOf(imgCount));
        // The adapter gets imageList and the starting slot count. Later changes are pushed to it
        // through setData.
        signforAdapter = new GridViewUploadBillsAdapter(this, imageList, imgQianshouCount, 0);
        gv_signfor_bills.setAdapter(signforAdapter);
        signforAdapter.setDeleteCallBack(this);
        // When the grid is full, any tap opens the image viewer. Otherwise position 0 opens the
        // photo source dialog and any other position opens the viewer.
        gv_signfor_bills.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                //如果是快速点击，就直接返回
                if (Tools.isFastDoubleClick()) {
                    return;
                }
                // The viewer receives one BillInfoResult holding a single bill with a copy of
                // every path, and always opens at position 0, whichever cell was tapped.
                if (imageList.size() == imgCount) {
                    ArrayList<String> imageUrlList = new ArrayList<String>();
                    for (String string : imageList) {
                        imageUrlList.add(string);
                    }
                    List<BillInfoBean> list = new ArrayList<BillInfoBean>();
                    BillInfoBean billInfoBean = new BillInfoBean();
                    billInfoBean.setBillCount(String.valueOf(imageUrlList.size()));
                    billInfoBean.setImages(imageUrlList);
                    billInfoBean.setBillName("图片浏览");
                    list.add(billInfoBean);
                    ArrayList<String> list2 = new ArrayList<String>();
                    list2.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508571468844&di=f7d3356dc2bc9630411274e976aae106&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123914329.jpg");
                    list2.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508572511597&di=a5235f41fe60cf575d0cdfdde1038462&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123921838.jpg");
                    List<BillInfoBean> bills = new ArrayList<BillInfoBean>();
                    BillInfoBean billInfoBean2 = new BillInfoBean();
                    billInfoBean2.setBillCount("2");
                    billInfoBean2.setImages(imageUrlList);
                    billInfoBean2.setBillName("test02");
                    bills.add(billInfoBean2);
                    BillInfoResult billInfoResult = new BillInfoResult();
                    List<BillInfoBean> temp_ALLlist = new ArrayList<BillInfoBean>();
                    temp_ALLlist.addAll(list);
                    billInfoResult.setBills(temp_ALLlist);

                    Intent intent = new Intent(PublishCommentActivity.this, ViewLargerImageActivity.class);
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
                    PublishCommentActivity.this.startActivity(intent);
                } else {
                    if (position == 0) {
                        if (imageList.size() < imgCount) {
                            PhotoDialogFragment.newInStance().setClicTakePhotookListener(PublishCommentActivity.this).show(getSupportFragmentManager(), TAG);
                        } else {
                            ToastUtil.showShort(PublishCommentActivity.this, "最多只能上传" + imgCount + "张照片!");

                        }
                    } else {
                        ArrayList<String> imageUrlList = new ArrayList<String>();
                        for (String string : imageList) {
                            imageUrlList.add(string);
                        }
                        List<BillInfoBean> list = new ArrayList<BillInfoBean>();
                        BillInfoBean billInfoBean = new BillInfoBean();
                        billInfoBean.setBillCount(String.valueOf(imageUrlList.size()));
                        billInfoBean.setImages(imageUrlList);
                        billInfoBean.setBillName("图片浏览");
                        list.add(billInfoBean);
                        ArrayList<String> list2 = new ArrayList<String>();
                        list2.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508571468844&di=f7d3356dc2bc9630411274e976aae106&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123914329.jpg");
                        list2.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508572511597&di=a5235f41fe60cf575d0cdfdde1038462&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123921838.jpg");
                        List<BillInfoBean> bills = new ArrayList<BillInfoBean>();
                        BillInfoBean billInfoBean2 = new BillInfoBean();
                        billInfoBean2.setBillCount("2");
                        billInfoBean2.setImages(imageUrlList);
                        billInfoBean2.setBillName("test02");
                        bills.add(billInfoBean2);
                        BillInfoResult billInfoResult = new BillInfoResult();
                        List<BillInfoBean> temp_ALLlist = new ArrayList<BillInfoBean>();
                        temp_ALLlist.addAll(list);
                        billInfoResult.setBills(temp_ALLlist);

                        Intent intent = new Intent(PublishCommentActivity.this, ViewLargerImageActivity.class);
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
                        PublishCommentActivity.this.startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void deleteLine(int position, int imgType) {
        this.imgType = imgType;
        if (isOperatePicture) {
            if (imgType == 0) {
                if (imageList.size() > 0) {
                    if (imgQianshouCount < imgCount) {
                        if (imgQianshouCount < 0) {

                        } else {
                            imgQianshouCount += 1;
                            tv_img_sum.setText(String.valueOf(imgQianshouCount));
                        }
                    }
                    if (imageList.size() >= position) {
                        imageList.remove(position);
                        signforAdapter.setData(imageList);
                    }
                }
            }
        }
    }

    /**
     * 照相
     */
    @Override
    public void takePhoto() {
        // Starts the camera path. autoObtainCameraPermission asks for permissions first when they
        // are missing, and otherwise opens the camera at once.
        TAKE_PHOTO_TYPE = 0;
        autoObtainCameraPermission();
    }


    /**
     * 查看相册
     */
    @Override
    public void checkPhoto() {
        TAKE_PHOTO_TYPE = 2;
        // When any of the three permissions is missing, they are requested with the storage code,
        // and doNext continues with autoObtainStoragePermission once they are granted.
        if (PermissionHelper.checkingPermission(this, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            autoObtainStoragePermission();
        } else {
            PermissionHelper.requestPermissions(this, STORAGE_PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, permissions, grantResults);
    }

    /**
     * The grant is judged by grantResults[0] alone. For the camera request that entry is CAMERA,
     * since it comes first in the requested array. The camera case relies on fileUri having been
     * set before the request.
     */
    private void doNext(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (hasSdcard()) {
                        imageUri = Uri.fromFile(fileUri);
                        //通过FileProvider创建一个content类型的Uri
                        if (Build.VERSION.SDK_INT >= 24) {
                            // From API 24, a file Uri cannot be handed to another app, so a
                            // content Uri from FileProvider is used instead. This authority must
                            // match the provider declared for the app.
                            imageUri = FileProvider.getUriForFile(PublishCommentActivity.this, "lanralix.app.com.fileprovider", fileUri);
                        }
                        PhotoUtils.takePicture(PublishCommentActivity.this, imageUri, CODE_CAMERA_REQUEST);
                    } else {
                        ToastUtils.getInstance(PublishCommentActivity.this).show("设备没有SD卡！");
                    }

                } else {
                    ToastUtils.getInstance(PublishCommentActivity.this).show("请允许打开相机！！");
                }
                break;
            case STORAGE_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    autoObtainStoragePermission();
                } else {
                    ToastUtils.getInstance(PublishCommentActivity.this).show("请允许打操作SDCard！！");
                }
                break;
        }
    }


    /**
     * 检查设备是否存在SDCard的工具方法
     */
    public static boolean hasSdcard() {
        // True only for the MEDIA_MOUNTED state. A read-only mount counts as no card.
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 自动获取相机权限
     */
    private void autoObtainCameraPermission() {
        // The output file goes in the root of external storage, named by getNowTime. If either
        // CAMERA or READ_EXTERNAL_STORAGE is missing, all three permissions are requested. The
        // extra toast appears only when the camera permission was denied before.
        fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/" + getNowTime() + ".jpg");
        if (ContextCompat.checkSelfPermission(PublishCommentActivity.this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                (ContextCompat.checkSelfPermission(PublishCommentActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(PublishCommentActivity.this, android.Manifest.permission.CAMERA)) {
                //拒绝过了
                ToastUtils.getInstance(PublishCommentActivity.this).show("您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        } else {
            if (hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);
                //通过FileProvider创建一个content类型的Uri
                if (Build.VERSION.SDK_INT >= 24) {
                    imageUri = FileProvider.getUriForFile(PublishCommentActivity.this, "lanralix.app.com.fileprovider", fileUri);
                }
                PhotoUtils.takePicture(PublishCommentActivity.this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                ToastUtils.getInstance(PublishCommentActivity.this).show("设备没有SD卡！");
            }

        }
    }

    /**
     * 获取当前时间 用来当做图片名的一部分
     */
    @SuppressLint("SimpleDateFormat")
    private String getNowTime() {
        // The pattern gives month, day, hour, minute and second, then milliseconds with at least
        // two digits: 12 or 13 digits in all, with no year.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmssSS");
        return format.format(date);
    }

    public void addImage() {
        // This local shadows the field and stays empty, so the picker opens with nothing
        // preselected. When imgType is not 0, no maximum count is put in the intent.
        ArrayList<String> imageList = new ArrayList<String>();
        Intent intent = new Intent(PublishCommentActivity.this, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", false);
        // 最大可选择图片数量
        if (imgType == 0) {
            intent.putExtra("max_select_count", imgQianshouCount);
        }
        // 选择模式
        intent.putExtra("select_count_mode", 1);
        // 默认选择
        intent.putStringArrayListExtra("default_list", imageList);
        startActivityForResult(intent, imgType);
    }


    /**
     * 自动获取sdk卡读写权限，并返回
     */
    private void autoObtainStoragePermission() {
        // Only READ_EXTERNAL_STORAGE is checked before the gallery opens. If it is missing, all
        // three permissions are requested, and the reply comes back through doNext with the
        // storage code.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. Each branch shows the progress dialog before
        // compressing, and getFilepath or showErrorMsg closes it later.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case CODE_GALLERY_REQUEST:
                    dialog = initProgressDialog(activity, "正在上传...");
                    dialog.show();
                    // The gallery Uri is turned into a file path so that Luban can load the file.
                    String photoPath = getPhotoFromPhotoAlbum.getRealPathFromUri(this, data.getData());
                    File file = new File(photoPath);
                    // ignoreBy(100) leaves files under 100 KB uncompressed. The output goes into
                    // the folder from getPath.
                    Luban.with(this).load(file).ignoreBy(100).setTargetDir(getPath()).setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                            // 压缩开始前调用
                        }

                        @Override
                        public void onSuccess(File file) {
                            // 压缩成功后调用，返回压缩后的图片文件

                            filePath = file.getAbsolutePath();
                            // The single-photo branches reset the pending list to this one path,
                            // so the pending count becomes 1 and the next getFilepath closes the
                            // dialog.
                            if (imageOperatePictureList.size() > 0) {
                                imageOperatePictureList.clear();
                            }
                            imageOperatePictureList.add(filePath);
                            uploadingCountTemp = imageOperatePictureList.size();

                            params = new HashMap<>();
                            params.put("1", filePath);

                            ((UserPresenter) getMvpPresenter()).submitCertifications("6666", "1", params);
                        }

                        @Override
                        public void onError(Throwable e) {
                            showErrorMsg("上传失败", "");
                        }
                    }).launch();    //启动压缩
                    break;
                case CODE_CAMERA_REQUEST:
                    dialog = initProgressDialog(activity, "正在上传...");
                    dialog.show();
                    // Compresses the file the camera wrote, which relies on fileUri still pointing
                    // at the file set before the camera was launched.
                    Luban.with(this).load(fileUri)// 传入要压缩的图片
                            .ignoreBy(100)  // 忽略不压缩图片的大小
                            .setTargetDir((getPath()))// 设置压缩后文件存储位置
                            .setCompressListener(new OnCompressListener() { //设置回调
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    // 压缩成功后调用，返回压缩后的图片文件

                                    filePath = file.getAbsolutePath();
                                    if (imageOperatePictureList.size() > 0) {
                                        imageOperatePictureList.clear();
                                    }
                                    imageOperatePictureList.add(filePath);
                                    uploadingCountTemp = imageOperatePictureList.size();

                                    params = new HashMap<>();
                                    params.put("1", filePath);

                                    ((UserPresenter) getMvpPresenter()).submitCertifications("6666", "1", params);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    showErrorMsg("上传失败", "");
                                }
                            }).launch();    //启动压缩


                    break;
                default:
                    dialog = initProgressDialog(activity, "正在上传...");
                    dialog.show();
                    index = 0;
                    List<String> stringList = data.getStringArrayListExtra("select_result");
                    if (stringList != null && stringList.size() > 0) {
                        if (imageOperatePictureList.size() > 0) {
                            imageOperatePictureList.clear();
                        }
                        // The picked list replaces the pending list by reference.
                        imageOperatePictureList = stringList;
                        // The pending count starts at the number of images picked. Each finished
                        // compression puts its path in a new params map under key "1", "2", and
                        // so on, then submits that map. For example, three images send three
                        // single-entry maps.
                        uploadingCount = stringList.size();
                        uploadingCountTemp = uploadingCount;
                        params = new HashMap<>();
                        for (int i = 0; i < stringList.size(); i++) {
                            String imagePath = stringList.get(i).toString();
                            File imageFile = new File(imagePath);
                            Luban.with(this).load(imageFile).ignoreBy(100).setTargetDir(getPath()).setCompressListener(new OnCompressListener() { //设置回调
                                @Override
                                public void onStart() {
                                    // 压缩开始前调用
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // 压缩成功后调用，返回压缩后的图片文件
                                    filePath = file.getAbsolutePath();
                                    params = new HashMap<>();
                                    // index is shared by every compression in the batch and read
                                    // when each one finishes, so the keys follow completion order,
                                    // not the order of picking.
                                    params.put(((index + 1) + ""), filePath);

                                    ((UserPresenter) getMvpPresenter()).submitCertifications("666", "66", params);
                                    index++;
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed compression counts as finished. The error toast and
                                    // the dialog close happen only when a failure brings the
                                    // pending count to zero.
                                    if (uploadingCountTemp > 0) {
                                        uploadingCountTemp--;
                                    }
                                    if (uploadingCountTemp == 0) {
                                        showErrorMsg("上传失败", "");
                                    }
                                }
                            }).launch();    //启动压缩

                        }
                    }
                    break;
            }
        }


    }

    /**
     * 压缩后图片的存储路径
     */
    private String getPath() {
        // The Luban/image folder under external storage, created if needed. mkdirs returns false
        // for a folder that already exists, and the path is returned either way.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {

        }
        return path;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the order list with which set to "other" and finishes this screen. super
        // still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, OrderListActivity.class);
            intent.putExtra("which", "other");
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Photo dialog and user view callbacks that this screen does not need are left empty. Progress
     * is shown through the dialog field and toasts rather than through showLoading.
     */
    @Override
    public void takeClose() {

    }

    @Override
    public void close() {

    }

    @Override
    public void responseSucceed(Feed feed) {

    }


    @Override
    public void getUser(Feed<UserInfoBean> responseObject) {

    }

    @Override
    public void logout(BaseFeed responseObject) {

    }

    @Override
    public void getCancelAccountCheck(BaseFeed responseObject) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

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

}
