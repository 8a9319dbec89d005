/*
 * Shows who has given a good job for one family id and lets the current user give or take back
 * their own. Each server call goes through GoodJobDao on an io thread and delivers its result on
 * the main thread. It shows the loading dialog when subscribed and is held in one
 * CompositeDisposable, which onDestroy clears. The int hasGoodJob starts from the intent, is set
 * after each add or remove, and is recomputed from the owners of every loaded list.
 * showGoodJobState draws it and finish() hands it back to the caller. Clicks and async results
 * arrive through listener and consumer objects built with this activity and an int.
 */
package jp.cylevia.teachme_biz.controller.goodjob;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.goodjob.GoodJobDao;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.model.modelobject.GoodJobElement;

import app.goodjob.GoodJobClickListener;
import app.goodjob.GoodJobDismissLoadingTask;
import app.goodjob.GoodJobLoadConsumer;

/**
 * グッドジョブ画面 <br>
 * Who gave the manual a good job; the user gives or takes back their own. The state is handed
 * back to the viewer under EXTRA_HAS_GOOD_JOB.
 */
public class GoodJobViewActivity extends AppCompatActivity {

    /**
     * Read by onCreate with a default of 0, so a missing family id loads the list for id 0.
     */
    public static final String EXTRA_FAMILY_ID = "family_id";
    public static final String EXTRA_LIMITED_TOKEN = "limited_token";
    /**
     * The same key carries the caller's state in and the final state back out through finish().
     */
    public static final String EXTRA_HAS_GOOD_JOB = "has_good_job";

    /**
     * These are static, so every onCreate replaces them for all instances.
     */
    public static Drawable loadingIcon;
    public static Drawable noImageIcon;

    public int familyId;
    /**
     * This class only ever sets it to 0 or 1, and tests it as > 0; a caller could pass any other
     * int through the extra.
     */
    public int hasGoodJob;
    /**
     * The adapter is built on this exact list, so it is refilled in place and never reassigned.
     */
    public final List<GoodJobElement> goodJobs = new ArrayList<>();
    public GoodJobListAdapter adapter;
    public ImageButton goodJobButton;
    public TextView countView;
    public ProgressDialog loadingDialog;
    /**
     * Holds every pending request so that onDestroy can dispose of them in one call.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public static Intent createIntent(Context context, int familyId, int hasGoodJob) {
        return new Intent(context, GoodJobViewActivity.class)
                .putExtra(EXTRA_FAMILY_ID, familyId)
                .putExtra(EXTRA_HAS_GOOD_JOB, hasGoodJob);
    }

    /**
     * Puts the limited token on top of the two extras that the shorter factory sets.
     */
    public static Intent createIntent(Context context, int familyId, String limitedToken, int hasGoodJob) {
        return createIntent(context, familyId, hasGoodJob).putExtra(EXTRA_LIMITED_TOKEN, limitedToken);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.good_job_view);
        loadingIcon = ContextCompat.getDrawable(this, R.drawable.common_loading);
        noImageIcon = ContextCompat.getDrawable(this, R.drawable.icon_no_user_image);
        familyId = getIntent().getIntExtra(EXTRA_FAMILY_ID, 0);
        hasGoodJob = getIntent().getIntExtra(EXTRA_HAS_GOOD_JOB, 0);

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getString(R.string.progress_message_loading));
        // The dialog cannot be cancelled, so each request holds the screen until the dialog is
        // dismissed.
        loadingDialog.setCancelable(false);

        findViewById(R.id.goodJobBackButton).setOnClickListener(new GoodJobClickListener(this, 0));
        findViewById(R.id.goodJobRetryButton).setOnClickListener(new GoodJobClickListener(this, 3));
        goodJobButton = (ImageButton) findViewById(R.id.goodJobToggleButton);
        countView = (TextView) findViewById(R.id.goodJobCountText);
        ListView listView = (ListView) findViewById(R.id.goodJobListView);
        // The empty view also shows before the first load finishes, since the list starts empty.
        listView.setEmptyView(findViewById(R.id.goodJobEmptyView));
        adapter = new GoodJobListAdapter(this, goodJobs);
        listView.setAdapter(adapter);
        // Drawn before loading, so the button follows the extra at once; the count reads 0 until
        // the list arrives.
        showGoodJobState();

        loadGoodJobs();
    }

    @Override
    public void onDestroy() {
        // Pending requests are disposed first so that no callback reaches this screen's views
        // after destruction; the dialog is then closed directly.
        disposables.clear();
        dismissLoadingDialog();
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Every exit through finish() reports RESULT_OK with the current hasGoodJob, so the caller
        // sees any change made here.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_HAS_GOOD_JOB, hasGoodJob));
        super.finish();
    }

    public void loadGoodJobs() {
        // Each attempt hides the retry button; showError makes it visible again if the attempt
        // fails.
        findViewById(R.id.goodJobRetryButton).setVisibility(View.GONE);
        // The order matters: subscribeOn puts the request on an io thread, and observeOn delivers
        // the subscribe hook, the final hook and the results on the main thread, where views can
        // be touched.
        disposables.add(GoodJobDao.getInstance().getItems(familyId, this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new GoodJobLoadConsumer(this, 0))
                .doFinally(new GoodJobDismissLoadingTask(this, 0))
                .subscribe(new GoodJobLoadConsumer(this, 6), new GoodJobLoadConsumer(this, 1)));
    }

    public void addGoodJob() {
        disposables.add(GoodJobDao.getInstance().addGoodJob(familyId, this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new GoodJobLoadConsumer(this, 2))
                .doFinally(new GoodJobDismissLoadingTask(this, 0))
                .subscribe(goodJobId -> {
                    // Set at once so the button turns active before the reload; the reload then
                    // recomputes the value from the owners.
                    hasGoodJob = 1;
                    showGoodJobState();
                    loadGoodJobs();
                }, new GoodJobLoadConsumer(this, 4)));
    }

    public void removeGoodJob() {
        disposables.add(GoodJobDao.getInstance().removeGoodJob(familyId, this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new GoodJobLoadConsumer(this, 5))
                .doFinally(new GoodJobDismissLoadingTask(this, 0))
                .subscribe(new GoodJobLoadConsumer(this, 3), new GoodJobLoadConsumer(this, 1)));
    }

    /**
     * The list arrived: the user has given a good job when they are among its owners.
     */
    public void loadGoodJobListView(List<GoodJobElement> list) {
        // Refilled in place because the adapter holds this list object.
        goodJobs.clear();
        goodJobs.addAll(list);
        adapter.notifyDataSetChanged();
        int userId = TMAccountManager.getInstance(this).getUserId();
        hasGoodJob = 0;
        // The loop has no break, so any match sets 1 and duplicates change nothing. With owners 5
        // and 8 and user 8 the result is 1; an empty list gives 0.
        for (GoodJobElement element : list) {
            if (element.getOwnerId() == userId) {
                hasGoodJob = 1;
            }
        }
        showGoodJobState();
    }

    public void showGoodJobState() {
        countView.setText(getString(R.string.good_job_count_format, goodJobs.size()));
        // The icon uses the same > 0 test as the listener set below, so icon and action always
        // agree.
        goodJobButton.setImageResource(hasGoodJob > 0 ? R.drawable.good_job_active : R.drawable.good_job);
        // A good job already given is taken back by the same button.
        goodJobButton.setOnClickListener(new GoodJobClickListener(this, hasGoodJob > 0 ? 2 : 1));
    }

    public void showError(Throwable error) {
        LogUtil.stackTrace(error);
        // Makes the retry button visible so the user can start loadGoodJobs again.
        findViewById(R.id.goodJobRetryButton).setVisibility(View.VISIBLE);
        MessageUtil.getInstance().alert(this, R.string.data_load_error_messaga);
    }

    public void dismissLoadingDialog() {
        // The dialog may already be closed, because both the request's final step and onDestroy
        // can reach here.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        // Skipped once the activity is finishing, so a late subscribe does not open a dialog over
        // a closing window.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    // ---- async callbacks (app.goodjob.GoodJobLoadConsumer) ----

    /**
     * The list is being loaded.
     */
    public static void onFirstResult(GoodJobViewActivity activity, Disposable disposable) {
        // Each of the three start callbacks only shows the dialog; the Disposable argument is not
        // used.
        activity.showLoadingDialog();
    }

    /**
     * The good job is being given.
     */
    public static void onSecondResult(GoodJobViewActivity activity, Disposable disposable) {
        activity.showLoadingDialog();
    }

    /**
     * The good job is being taken back.
     */
    public static void onThirdResult(GoodJobViewActivity activity, Disposable disposable) {
        activity.showLoadingDialog();
    }

    /**
     * The good job was taken back.
     */
    public static void onTextResult(GoodJobViewActivity activity, String result) {
        // Cleared before the reload, which sets it again from the owners of the returned list.
        activity.hasGoodJob = 0;
        activity.showGoodJobState();
        activity.loadGoodJobs();
    }

    // ---- clicks (app.goodjob.GoodJobClickListener) ----

    /**
     * Back.
     */
    public static void onClickFirst(GoodJobViewActivity activity, View view) {
        activity.finish();
    }

    /**
     * Give a good job.
     */
    public static void onClickSecond(GoodJobViewActivity activity, View view) {
        activity.addGoodJob();
    }

    /**
     * Take the good job back.
     */
    public static void onClickThird(GoodJobViewActivity activity, View view) {
        activity.removeGoodJob();
    }

    /**
     * Load the list again after an error.
     */
    public static void onClickFourth(GoodJobViewActivity activity, View view) {
        activity.loadGoodJobs();
    }

    /**
     * Any other click leaves the screen, as Back does.
     */
    public static void onClickOther(GoodJobViewActivity activity, View view) {
        activity.finish();
    }
}
