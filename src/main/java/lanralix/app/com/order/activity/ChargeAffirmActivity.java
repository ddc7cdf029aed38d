/*
 * Shows a charge point's details and fees before charging starts, then hands off to the waiting
 * screen. initData reads the ChargeInfoBean and scan code from the launching intent, and only when
 * the bean is present does onRefreshView fill the labels and a computed total. Tapping the confirm
 * control broadcasts the close action that ChargeMerchantActivity listens for, starts
 * ChargeWaitActivity with the operator, connector and scan code, and finishes this screen. The
 * presenter callbacks are left empty.
 */
package lanralix.app.com.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.BigDecimalUtil;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.order.bean.ChargeInfoBean;
import lanralix.app.com.order.presenter.OrderPresenter;
import lanralix.app.com.order.view.IOrderMvpView;

@CreatePresenter(OrderPresenter.class)
public class ChargeAffirmActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView {

    TitleView title;
    LinearLayout ll_titile_vive;

    TextView tv_stationName;
    TextView tv_bianhao_value;
    TextView tv_status_value;
    TextView tv_electricityFee;
    TextView tv_serviceFee;
    TextView tv_curFeeTimeSlot1;
    TextView tv_total;

    TextView tv_curFeeTimeSlot2;

    private ChargeInfoBean bean;
    /**
     * Defaults to empty, but initData overwrites it with the intent extra, which is null when the
     * extra is absent.
     */
    private String qrCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate, so the view fields are already
        // assigned when the base class's setup runs.
        setContentView(R.layout.activity_chargeaffirm);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // reset() clears earlier bar settings, and titleBar pads the title container so it sits
        // below the status bar.
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initTitle() {
        setTitle("充电确认");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        bean = (ChargeInfoBean) getIntent().getSerializableExtra("bean");
        qrCode = getIntent().getStringExtra("qrCode");

        // Without a bean the labels keep their layout defaults and no total is computed.
        if (bean != null) {
            onRefreshView();
        }
    }

    private void onRefreshView() {
        tv_stationName.setText(bean.getStationName());
        tv_bianhao_value.setText(bean.getConnectorId());
        tv_status_value.setText(bean.getConnectorStatus());
        tv_electricityFee.setText(bean.getElectricityFee());
        tv_serviceFee.setText(bean.getServiceFee());
        tv_curFeeTimeSlot1.setText("电费(" +bean.getCurFeeTimeSlot() + ")");
        tv_curFeeTimeSlot2.setText("服务费(" + bean.getCurFeeTimeSlot() + ")");

        // The total is the electricity fee plus the service fee, both parsed from strings; for
        // example "1.20" and "0.80" add to 2.0 before BigDecimalUtil converts it for display.
        try {
            double dcDue = BigDecimalUtil.add(Double.parseDouble(bean.getElectricityFee()), Double.parseDouble(bean.getServiceFee()));
            tv_total.setText("" + BigDecimalUtil.strToBigDecimal(String.valueOf(dcDue)));
        } catch (Exception e) {
            if (!TextUtils.isEmpty(bean.getElectricityFee())) {
                double dcDue = BigDecimalUtil.add(Double.parseDouble(bean.getElectricityFee()), Double.parseDouble("0"));
                tv_total.setText("" + BigDecimalUtil.strToBigDecimal(String.valueOf(dcDue)));
            } else {
                tv_total.setText("" + BigDecimalUtil.strToBigDecimal(String.valueOf(0)));
            }
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_login:
                // Tells the scan and merchant screens to close
                sendBroadcast(new Intent(ChargeMerchantActivity.MESSAGE_RECEIVED_ACTION));
                Intent intent = new Intent(ChargeAffirmActivity.this, ChargeWaitActivity.class);
                // ChargeWaitActivity receives the operator and connector ids from the bean plus
                // the scan code read in initData.
                intent.putExtra("operatorId", bean.getOperatorId());
                intent.putExtra("connectorId", bean.getConnectorId());
                intent.putExtra("qrCode", qrCode);
                startActivity(intent);
                // Finishing removes this confirmation from the back stack once charging is handed
                // off.
                finish();

                break;
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {
    }

    @Override
    public void succeed(BaseFeed data) {

    }

    @Override
    public void addData(Feed<ChargeInfoBean> data) {

    }


    @Override
    public void showErrorMsg(String code, String errormessage) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void close() {

    }

    @Override
    public void showLoading(String msg, final int type) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void responseSucceed(Feed data) {

    }

}
