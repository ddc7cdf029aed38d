/*
 * Shows one day's use of a station as a line chart of hour against times. setData reads date,
 * operatorId and stationId from the arguments, then calls getData, which signs them with the
 * stored session id and requests the useSituation list. A non-null list reaching succeed replaces
 * mlist, and onRefreshView then writes the date label and, if the list has entries, draws the
 * chart through LineChartManager. filterData swaps in new station ids and refetches with the same
 * date.
 */
package lanralix.app.com.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import business.com.commonutils.DateStyle;
import business.com.commonutils.DateUtil;
import business.com.commonutils.QuickSort;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseFragment;
import lanralix.app.com.chart.LineChartManager;
import lanralix.app.com.common.bean.CityFeed;
import lanralix.app.com.home.bean.FeiyongInfoBean;
import lanralix.app.com.home.bean.SiteListFeed;
import lanralix.app.com.home.bean.SiteUseinfoBean;
import lanralix.app.com.home.bean.SiteUseinfoFeed;
import lanralix.app.com.home.presenter.SiteListPresenter;
import lanralix.app.com.home.view.ISiteListMvpView;
import lanralix.app.com.util.SignUtils;

@CreatePresenter(SiteListPresenter.class)
public class UseInfoContentFragment extends BaseFragment<ISiteListMvpView, SiteListPresenter> implements ISiteListMvpView {


    LineChart lineChart;
    TextView tv_date;

    private int arrayTimes[];
    private String operatorId, stationId;
    private FeiyongInfoBean bean;
    /**
     * This is assigned only from the arguments. It is sent with each request and shown in tv_date
     * in the DateStyle.MM_DD_CN form.
     */
    private String date;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is set before super.onCreateView runs, and ButterKnife.bind fills lineChart and
        // tv_date from it.
        rootView = inflater.inflate(R.layout.fragment_useinfo_content, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * 设置参数
     *
     * @param operatorId
     * @param stationId
     */
    public void filterData(String operatorId, String stationId) {
        // The date is left as it is, so the refetch uses the date from the arguments.
        this.operatorId = operatorId;
        this.stationId = stationId;
        getData();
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
    public void showErrorMsg(String msg, String type) {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

    }

    private int netType = 0;
    /**
     * Holds the latest usage entries. It is replaced only by a non-null response.
     */
    private List<SiteUseinfoBean> mlist = new ArrayList<>();

    @Override
    public void succeed(BaseFeed feed) {
        if (netType == 0) {
            SiteUseinfoFeed siteUseinfoFeed = (SiteUseinfoFeed) feed;
            // A response with null data is ignored, so the previous list and chart stay on screen.
            if (siteUseinfoFeed.getData() != null) {
                mlist = siteUseinfoFeed.getData();
                onRefreshView();
            }
        }
    }

    @Override
    public void addData(SiteListFeed feed) {

    }


    @Override
    protected void setData() {
        // Without arguments, the fields keep their current values, which are null before
        // filterData has run.
        if (getArguments() != null) {
            date = getArguments().getString("date");
            operatorId = getArguments().getString("operatorId");
            stationId = getArguments().getString("stationId");
        }
        getData();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    private void getData() {
        netType = 0;
        String sessionId = new DataManagementCenter(getActivity()).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("operatorId", operatorId);
        hashMap.put("stationId", stationId);
        hashMap.put("date", date);
        getMvpPresenter().getSiteUseinfoList("rest/app/v3/station/useSituation", SignUtils.getParams(hashMap, sessionId));
    }

    /**
     * 刷新页面
     */
    private void onRefreshView() {
        // The date label is rewritten on every refresh. The chart is only made visible here, so an
        // empty list leaves its visibility as it was.
        tv_date.setText(DateUtil.StringToString(date, DateStyle.MM_DD_CN));
        if (mlist != null && mlist.size() > 0) {
            showAlone();
            lineChart.setVisibility(View.VISIBLE);
        }
    }

    private void showAlone() {
        LineChartManager lineChartManager = new LineChartManager(lineChart);
        List<Float> xAxisValues = new ArrayList<>();
        List<Float> yAxisValues = new ArrayList<>();
        for (int i = 0; i < mlist.size(); i++) {
            SiteUseinfoBean siteUseinfoBean = mlist.get(i);
            // Each entry becomes one point. A non-numeric hour or times string throws
            // NumberFormatException.
            float x = Float.parseFloat(siteUseinfoBean.getHour());//定义x轴坐标
            float y = Float.parseFloat(siteUseinfoBean.getTimes());//定义y轴坐标
            xAxisValues.add(x);
            yAxisValues.add(y);
        }
        // The counts are parsed again, this time as ints, into their own array so they can be
        // sorted. A value such as "3.5" parses above but throws here.
        arrayTimes = new int[mlist.size()];
        for (int i = 0; i < mlist.size(); i++) {
            String s = mlist.get(i).getTimes();
            arrayTimes[i] = Integer.parseInt(s);
        }
        QuickSort.quickSort(arrayTimes);
        // Passes the sorted counts at index 0, size/2 and size-1. For example, four entries use
        // indexes 0, 2 and 3; a single entry uses index 0 for all three.
        lineChartManager.showLineChart(xAxisValues, yAxisValues, "", Color.parseColor("#55C328"),
                arrayTimes[0], arrayTimes[mlist.size() / 2], arrayTimes[mlist.size() - 1]);
        lineChartManager.setDescription("");
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void addCityData(CityFeed feed) {

    }

    @Override
    public void close() {

    }

}
