/*
 * Gathers typed references to the dashboard layout's views: a ListView with a TextView for the
 * empty state, two SwipeRefreshLayout containers, three buttons, LinearLayout and FrameLayout
 * containers, several BandChart2D charts and plain views for member progress. The class holds no
 * variables and no binding logic of its own. A subclass maps the inflated views into the
 * constructor, and callers then reach each view through these final fields instead of looking it
 * up by id.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Every field is final and marked non-null, so each view must be supplied at construction and
 * cannot be swapped later.
 */
public abstract class DashboardBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.view.View acceptMemberProgress;
    @NonNull
    public final android.widget.ListView dashboardList;
    @NonNull
    public final android.widget.TextView emptyView;
    @NonNull
    public final android.view.View finishMemberProgress;
    @NonNull
    public final android.widget.Button manualButton;
    /**
     * BandChart2D comes from the app's widget package; five fields use it: manualFinishChart,
     * manualReadChart, summaryFinishChart, summaryOpenChart and summaryReadChart.
     */
    @NonNull
    public final jp.cylevia.teachme_biz.widget.BandChart2D manualFinishChart;
    @NonNull
    public final jp.cylevia.teachme_biz.widget.BandChart2D manualReadChart;
    @NonNull
    public final android.widget.LinearLayout manualView;
    @NonNull
    public final android.widget.Button memberButton;
    @NonNull
    public final android.widget.FrameLayout memberContainer;
    @NonNull
    public final android.widget.TextView memberProgressTitleAccept;
    @NonNull
    public final android.view.View openMemberProgress;
    @NonNull
    public final android.view.View readMemberProgress;
    @NonNull
    public final android.widget.Button summaryButton;
    @NonNull
    public final jp.cylevia.teachme_biz.widget.BandChart2D summaryFinishChart;
    @NonNull
    public final jp.cylevia.teachme_biz.widget.BandChart2D summaryOpenChart;
    @NonNull
    public final jp.cylevia.teachme_biz.widget.BandChart2D summaryReadChart;
    @NonNull
    public final android.widget.LinearLayout summaryView;
    /**
     * Two separate SwipeRefreshLayout fields exist, swipelayout and swipelayout2, each bound to
     * its own view in the layout.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipelayout;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipelayout2;
    @NonNull
    public final android.widget.TextView textView1;
    public DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View acceptMemberProgress, android.widget.ListView dashboardList, android.widget.TextView emptyView, android.view.View finishMemberProgress
        , android.widget.Button manualButton, jp.cylevia.teachme_biz.widget.BandChart2D manualFinishChart, jp.cylevia.teachme_biz.widget.BandChart2D manualReadChart, android.widget.LinearLayout manualView
        , android.widget.Button memberButton, android.widget.FrameLayout memberContainer, android.widget.TextView memberProgressTitleAccept, android.view.View openMemberProgress
        , android.view.View readMemberProgress, android.widget.Button summaryButton, jp.cylevia.teachme_biz.widget.BandChart2D summaryFinishChart, jp.cylevia.teachme_biz.widget.BandChart2D summaryOpenChart
        , jp.cylevia.teachme_biz.widget.BandChart2D summaryReadChart, android.widget.LinearLayout summaryView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipelayout, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipelayout2
        , android.widget.TextView textView1
    ) {
        // _localFieldCount tells the base class how many observable fields to track; this class
        // declares no binding variables of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptMemberProgress = acceptMemberProgress;
        this.dashboardList = dashboardList;
        this.emptyView = emptyView;
        this.finishMemberProgress = finishMemberProgress;
        this.manualButton = manualButton;
        this.manualFinishChart = manualFinishChart;
        this.manualReadChart = manualReadChart;
        this.manualView = manualView;
        this.memberButton = memberButton;
        this.memberContainer = memberContainer;
        this.memberProgressTitleAccept = memberProgressTitleAccept;
        this.openMemberProgress = openMemberProgress;
        this.readMemberProgress = readMemberProgress;
        this.summaryButton = summaryButton;
        this.summaryFinishChart = summaryFinishChart;
        this.summaryOpenChart = summaryOpenChart;
        this.summaryReadChart = summaryReadChart;
        this.summaryView = summaryView;
        this.swipelayout = swipelayout;
        this.swipelayout2 = swipelayout2;
        this.textView1 = textView1;
    }
}
