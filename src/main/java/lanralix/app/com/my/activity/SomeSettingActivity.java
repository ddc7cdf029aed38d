/*
 * One screen serves two on/off preferences, chosen by the "which" extra: "notify" gives the
 * message-notification switch, and any other value gives the personalised-recommendation switch.
 * initTitle reads the extra and initView depends on it. initView then restores the switch from
 * local storage and writes back each change under a key equal to which. No server request is made.
 */
package lanralix.app.com.my.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.view.IBaseMvpView;
import business.com.lib_mvp.presenter.BaseMvpPresenter;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;

/**
 * 个性化推荐 / 消息通知开关（extra which："individualization" 或 "notify"），保存在本地。
 */
public class SomeSettingActivity extends BaseActivity<IBaseMvpView, BaseMvpPresenter<IBaseMvpView>> implements IBaseMvpView {

    /**
     * Doubles as the local storage key for the switch; it is set in initTitle and must be set
     * before initView runs.
     */
    private String which;
    private CheckBox ck_switch;
    private TextView tv_desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_some_setting);
        ck_switch = findViewById(R.id.ck_switch);
        tv_desc = findViewById(R.id.tv_desc);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        which = getIntent().getStringExtra("which");
        setTitle("notify".equals(which) ? "消息通知" : "个性化推荐");
    }

    @Override
    protected void initView() {
        if ("notify".equals(which)) {
            ck_switch.setText("接收消息通知");
            tv_desc.setText("关闭后将不再收到充电进度、活动等消息通知");
        } else {
            ck_switch.setText("个性化推荐");
            tv_desc.setText("关闭后将不再根据您的使用习惯推荐站点和活动");
        }
        final DataManagementCenter center = new DataManagementCenter(this);
        // 默认开启；保存 "1" 开、"0" 关
        ck_switch.setChecked(!"0".equals(center.getDataString(DataType.sp, which)));
        // The listener is attached after setChecked, so restoring the saved state does not write
        // it back; each toggle after that is saved at once.
        ck_switch.setOnCheckedChangeListener((buttonView, isChecked) ->
                center.addData(DataType.sp, which, isChecked ? "1" : "0"));
    }

    @Override
    protected void setData() {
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
    public void showMsg(String msg) {
    }

    @Override
    public void showErrorMsg(String code, String msg) {
    }

    @Override
    public void close() {
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void succeed(BaseFeed feed) {
    }

    @Override
    public void responseSucceed(Feed feed) {
    }
}
