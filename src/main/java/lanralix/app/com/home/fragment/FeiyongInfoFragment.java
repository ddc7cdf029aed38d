/*
 * Shows a station's fee breakdown and, on request, a list of fee time slots. setParmData or
 * setData calls getData, which signs the stored operator and station ids with the stored sessionId
 * and asks the presenter for fees; a tap on the current-slot text runs getDianjiaData against a
 * second endpoint. Both replies arrive in succeed, which tells them apart by type: a DianjiaFeed
 * opens a dialog with its list, and anything else becomes the fee bean that onRefreshView renders.
 * Views must be bound in onCreateView before their default colours are saved, because every
 * refresh restores those colours first.
 */
package lanralix.app.com.home.fragment;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.commonutils.BigDecimalUtil;
import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseFragment;
import lanralix.app.com.common.bean.CityFeed;
import lanralix.app.com.home.bean.DianjiaBean;
import lanralix.app.com.home.bean.DianjiaFeed;
import lanralix.app.com.home.bean.FeiyongInfoBean;
import lanralix.app.com.home.bean.SiteListFeed;
import lanralix.app.com.home.presenter.SiteListPresenter;
import lanralix.app.com.home.view.ISiteListMvpView;
import lanralix.app.com.util.SignUtils;
import lanralix.app.com.view.dialog.DianjiaDialogFragment;

@CreatePresenter(SiteListPresenter.class)
public class FeiyongInfoFragment extends BaseFragment<ISiteListMvpView, SiteListPresenter> implements ISiteListMvpView, DianjiaDialogFragment.onClicMyListener {

    /**
     * Both ids are only set by setParmData; until then they are null, and a request from setData
     * puts null values into the parameter map.
     */
    private String operatorId;
    private String stationId;

    // views are bound by FeiyongInfoFragment$$ViewBinder
    TextView tv_current_jifei;//点费类型时间段

    TextView tv_dianfei;//电费
    TextView tv_service_value;//服务费
    TextView tv_total_value;//总价

    TextView tv_oldDianfei;//原电费
    TextView tv_service_oldValue;//原服务费
    TextView tv_oldTotal_value;//原总价

    TextView tv_parkFee;//停车费
    TextView tv_parkFee_content;//停车费

    RelativeLayout rl_parkFee;

    // text colours of the price views as inflated, restored before each refresh
    private ColorStateList dianfeiColors;
    private ColorStateList serviceColors;
    private ColorStateList totalColors;

    /**
     * Latest fee data from succeed; onRefreshView does nothing while it is null.
     */
    private FeiyongInfoBean bean;
    /**
     * Replaced by each non-null DianjiaFeed reply before the dialog is shown.
     */
    private ArrayList<DianjiaBean> dList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_feiyonginfo, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before the colour reads below, since the price fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this, rootView);
        // Saved once from the layout so a refresh can undo the orange set for a discounted price.
        dianfeiColors = tv_dianfei.getTextColors();
        serviceColors = tv_service_value.getTextColors();
        totalColors = tv_total_value.getTextColors();
        return rootView;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
    }

    /**
     * Replaces both ids and requests fees for them straight away.
     */
    public void setParmData(String operatorId, String stationId) {
        this.operatorId = operatorId;
        this.stationId = stationId;
        getData();
    }

    @Override
    protected void setData() {
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

    }


    @Override
    public void showMsg(String msg) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int flag) {

    }

    @Override
    public void showErrorMsg(String code, String msg) {
    }

    @Override
    public void succeed(BaseFeed feed) {
        // A reply that is not a DianjiaFeed is cast as a Feed holding a FeiyongInfoBean, so the
        // fee request's reply lands in this branch.
        if (!(feed instanceof DianjiaFeed)) {
            bean = ((Feed<FeiyongInfoBean>) feed).getData();
            onRefreshView();
        } else {
            DianjiaFeed dFeed = (DianjiaFeed) feed;
            // A null list is ignored without a message; a list that is empty gets the no-data
            // toast, and only a list with at least one entry opens the dialog, with this fragment
            // as its click listener.
            if (dFeed.getData() != null) {
                dList = (ArrayList<DianjiaBean>) dFeed.getData();
                if (dList == null) {
                    ToastUtil.showShort(getActivity(), "暂无数据!");
                } else {
                    if (dList.size() > 0) {
                        DianjiaDialogFragment.newInStance(dList).setClicTakePhotookListener(this).show(getFragmentManager(), "");
                    } else {
                        ToastUtil.showShort(getActivity(), "暂无数据!");
                    }
                }
            }
        }
    }

    @Override
    public void addData(SiteListFeed feed) {

    }

    @Override
    public void onSelectType(int flag) {

    }

    @Override
    public void close() {

    }

    @Override
    public void addCityData(CityFeed feed) {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    private void getData() {
        // The sessionId from local storage signs the parameters.
        String sessionId = new DataManagementCenter(getActivity()).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> map = new HashMap<>();
        map.put("operatorId", operatorId);
        map.put("stationId", stationId);
        getMvpPresenter().getFeiyongInfo("rest/app/v3/station/fee", SignUtils.getParams(map, sessionId));
    }

    /**
     * Sends the same signed ids as getData but to the time-slot endpoint; succeed separates the
     * two replies by the DianjiaFeed type.
     */
    private void getDianjiaData() {
        String sessionId = new DataManagementCenter(getActivity()).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> map = new HashMap<>();
        map.put("operatorId", operatorId);
        map.put("stationId", stationId);
        getMvpPresenter().getDianjiaList("rest/app/v3/station/feeTimeSlot", SignUtils.getParams(map, sessionId));
    }

    @Override
    public boolean isActive() {
        return false;
    }

    private void onRefreshView() {
        if (bean == null) {
            return;
        }
        tv_current_jifei.setText(bean.getCurFeeTimeSlot());
        // Colours are reset first because an earlier discounted render may have left them orange,
        // and the plain branches below never set a colour.
        tv_dianfei.setTextColor(dianfeiColors);
        tv_service_value.setTextColor(serviceColors);
        tv_total_value.setTextColor(totalColors);
        // An empty or "-" discount price means no discount: the regular fee is shown and the old
        // price hidden. With discount "0.6" and fee "0.8", 0.6 shows in orange and 0.8 is struck
        // through.
        if (TextUtils.isEmpty(bean.getDiscountElecPrice())) {
            tv_oldDianfei.setVisibility(View.GONE);
            tv_dianfei.setText(bean.getElectricityFee());
        } else {
            if (bean.getDiscountElecPrice().equals("-")) {
                tv_oldDianfei.setVisibility(View.GONE);
                tv_dianfei.setText(bean.getElectricityFee());
            } else {
                tv_dianfei.setText(bean.getDiscountElecPrice());
                tv_dianfei.setTextColor(0xFFF54511);
                tv_oldDianfei.setVisibility(View.VISIBLE);
                tv_oldDianfei.setText(bean.getElectricityFee());
                // The strike-through flag is added to the existing flags and not removed later;
                // this view is hidden whenever there is no discount.
                tv_oldDianfei.setPaintFlags(tv_oldDianfei.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        // Each total adds the shown electricity price: the discounted one where there is one.
        String elecPrice = TextUtils.isEmpty(bean.getDiscountElecPrice()) || bean.getDiscountElecPrice().equals("-") ? bean.getElectricityFee() : bean.getDiscountElecPrice();
        // Without a service discount the old total stays hidden even when electricity is
        // discounted; the total then uses the discounted electricity price, so 0.6 and 0.4 give
        // 1.0.
        if (TextUtils.isEmpty(bean.getDiscountServPrice())) {
            tv_service_oldValue.setVisibility(View.GONE);
            tv_service_value.setText(bean.getServiceFee());
            tv_oldTotal_value.setVisibility(View.GONE);
            // Without a service discount, the total is the shown electricity price plus the
            // service fee. For example, "0.8" and "0.4" give 1.2. Both strings must parse as
            // numbers or parseDouble throws.
            double val = BigDecimalUtil.add(Double.parseDouble(elecPrice), Double.parseDouble(bean.getServiceFee()));
            tv_total_value.setText("" + BigDecimalUtil.strToBigDecimal(String.valueOf(val)));

        } else {
            // "-" is handled exactly like an empty service discount above.
            if (bean.getDiscountServPrice().equals("-")) {
                tv_service_oldValue.setVisibility(View.GONE);
                tv_service_value.setText(bean.getServiceFee());
                tv_oldTotal_value.setVisibility(View.GONE);
                double val = BigDecimalUtil.add(Double.parseDouble(elecPrice), Double.parseDouble(bean.getServiceFee()));
                tv_total_value.setText("" + BigDecimalUtil.strToBigDecimal(String.valueOf(val)));
            } else {
                tv_service_value.setText(bean.getDiscountServPrice());
                tv_service_value.setTextColor(0xFFF54511);
                tv_service_oldValue.setVisibility(View.VISIBLE);
                tv_service_oldValue.setText(bean.getServiceFee());
                tv_service_oldValue.setPaintFlags(tv_service_oldValue.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                // The discounted total adds both shown prices. The struck-through old total
                // adds both regular fees, for example 0.6 + 0.3 against 0.8 + 0.4.
                double val = BigDecimalUtil.add(Double.parseDouble(elecPrice), Double.parseDouble(bean.getDiscountServPrice()));
                // The struck-through total ignores both discounts and adds the two regular fees.
                double oldValue = BigDecimalUtil.add(Double.parseDouble(bean.getElectricityFee()), Double.parseDouble(bean.getServiceFee()));
                tv_total_value.setText("" + BigDecimalUtil.strToBigDecimal(String.valueOf(val)));
                // Orange marks a discounted total, matching the discounted electricity and service
                // prices.
                tv_total_value.setTextColor(0xFFF54511);
                tv_oldTotal_value.setVisibility(View.VISIBLE);
                tv_oldTotal_value.setText("" + BigDecimalUtil.strToBigDecimal(String.valueOf(oldValue)));
                tv_oldTotal_value.setPaintFlags(tv_oldTotal_value.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        // A null or empty parking fee shows the placeholder text; only the content view changes
        // here.
        if (TextUtils.isEmpty(bean.getParkFee())) {
            tv_parkFee_content.setText("暂无数据");
        } else {
            tv_parkFee_content.setText(bean.getParkFee());
        }
    }

    public void onClick(View v) {
        // Only the fee-slot view has a click listener bound, so the default case takes any other
        // id.
        switch (v.getId()) {
            case R.id.tv_current_jifei:
                getDianjiaData();
                break;
            default:
                break;
        }
    }
}
