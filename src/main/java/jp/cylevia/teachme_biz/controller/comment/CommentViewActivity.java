/*
 * Shows the comments of one manual or step and lets the user post and delete them. The family id
 * from the intent names whose comments are shown. Every server call runs on the io scheduler and
 * its result is handled on the main thread; each call is added to disposables, which onDestroy
 * clears. A successful post or delete calls loadComments again, and showComments replaces the
 * shared list and redraws it. finish reports the comment count to the caller only if a load has
 * succeeded.
 */
package jp.cylevia.teachme_biz.controller.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.comment.CommentDao;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.model.modelobject.CommentElement;

/**
 * コメント画面 <br>
 * The comments of a manual or of one step: read them, post one (at most COMMENT_LIMIT
 * characters, the rest is counted down while typing) and delete one's own.
 */
public class CommentViewActivity extends AppCompatActivity {

    /**
     * Used both as the input filter's maximum and as the counter's starting value.
     */
    public static final int COMMENT_LIMIT = 500;
    public static final String EXTRA_FAMILY_ID = "family_id";
    public static final String EXTRA_CONTENT_FAMILY_ID = "content_family_id";
    public static final String EXTRA_LIMITED_TOKEN = "limited_token";
    public static final String EXTRA_MODE = "mode";
    /**
     * Result extra: how many comments the manual or step has now.
     */
    public static final String EXTRA_COMMENT_COUNT = "comment_count";

    /**
     * Both icons are reloaded from this activity's resources on every onCreate.
     */
    public static Drawable noImageIcon;
    public static Drawable loadingIcon;

    public View listContainer;
    public EditText editText;
    public TextView textCountView;
    public int textCount;
    /**
     * Read once in onCreate from EXTRA_FAMILY_ID; it is 0 when the extra is missing. Every load,
     * post and delete uses it.
     */
    public int familyId;
    public final List<CommentElement> comments = new ArrayList<>();
    /**
     * Set only by a successful load. Until then finish sets no result, so the caller gets a cancel
     * and no count.
     */
    private boolean commentsLoaded;
    public CommentListAdapter adapter;
    /**
     * Holds every running request; onDestroy clears it so that no result reaches a destroyed
     * activity.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The comments of the manual or step with this family id.
     */
    public static Intent createIntent(Context context, int familyId) {
        return new Intent(context, CommentViewActivity.class).putExtra(EXTRA_FAMILY_ID, familyId);
    }

    /**
     * From the activity feed: the step's comments when stepFamilyId is set, else the manual's.
     */
    public static Intent createIntent(Context context, int contentFamilyId, int stepFamilyId, String limitedToken, int mode) {
        // A step's comments take priority. For example, stepFamilyId 45 and contentFamilyId 120
        // open step 45, while stepFamilyId 0 opens manual 120. The manual's id is added in both
        // cases.
        return createIntent(context, stepFamilyId > 0 ? stepFamilyId : contentFamilyId)
                .putExtra(EXTRA_CONTENT_FAMILY_ID, contentFamilyId)
                .putExtra(EXTRA_LIMITED_TOKEN, limitedToken)
                .putExtra(EXTRA_MODE, mode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_view);
        noImageIcon = ContextCompat.getDrawable(this, R.drawable.icon_no_user_image);
        loadingIcon = ContextCompat.getDrawable(this, R.drawable.common_loading);
        // Without the extra this is 0.
        familyId = getIntent().getIntExtra(EXTRA_FAMILY_ID, 0);

        findViewById(R.id.commentBackButton).setOnClickListener(v -> onViewClick(this, v));
        listContainer = findViewById(R.id.commentListContainer);
        ListView listView = (ListView) findViewById(R.id.commentListView);
        listView.setEmptyView(findViewById(R.id.commentEmptyView));
        // A row's delete action goes through the activity, so it joins the same disposables and
        // reloads the list.
        adapter = new CommentListAdapter(this, comments) {
            @Override
            public void deleteComment(int commentId) {
                CommentViewActivity.this.deleteComment(commentId);
            }
        };
        listView.setAdapter(adapter);

        textCountView = (TextView) findViewById(R.id.commentTextCount);
        // The counter starts with the full allowance, since the field is empty.
        textCountView.setText(Integer.toString(COMMENT_LIMIT));
        editText = (EditText) findViewById(R.id.commentEditText);
        // The filter cuts any typed or pasted text at 500 characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COMMENT_LIMIT)});
        // The touch and text listeners and the post button's listener are separate classes that
        // each hold this activity.
        editText.setOnTouchListener(new CommentViewActivity$1(this));
        editText.addTextChangedListener(new CommentViewActivity$2(this));
        findViewById(R.id.commentPostButton).setOnClickListener(new CommentViewActivity$3(this));

        // The first load runs on every creation.
        loadComments();
    }

    @Override
    public void onDestroy() {
        // Disposes the running requests so their callbacks never reach this destroyed activity.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void finish() {
        // The count is the size of the last loaded list. For example, after one post to a manual
        // with two comments and the reload that follows, the caller receives 3.
        if (commentsLoaded) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_COMMENT_COUNT, comments.size()));
        }
        super.finish();
    }

    public void loadComments() {
        final Activity activity = this;
        // The DAO call runs on an io thread; showComments or showError runs on the main thread.
        disposables.add(Single.fromCallable(() -> CommentDao.getInstance().getItems(familyId, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showComments, this::showError));
    }

    public void showComments(List<CommentElement> items) {
        // The list is refilled in place because the adapter holds this same list object.
        comments.clear();
        comments.addAll(items);
        commentsLoaded = true;
        adapter.notifyDataSetChanged();
    }

    public void showError(Throwable error) {
        // The error is logged and an alert is shown; the list already shown stays.
        LogUtil.stackTrace(error);
        MessageUtil.getInstance().alert(this, R.string.data_load_error_messaga);
    }

    /**
     * Posts the comment, then reads the list again.
     */
    public void addComment(String text) {
        final Activity activity = this;
        disposables.add(Single.fromCallable(() -> CommentDao.getInstance().addComment(familyId, text, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commentId -> {
                    // A positive id means the comment was posted, and a reload then shows it. Zero
                    // or a negative id shows the post-failed alert.
                    if (commentId > 0) {
                        loadComments();
                    } else {
                        MessageUtil.getInstance().alert(this, R.string.comment_post_failed);
                    }
                }, this::showError));
    }

    /**
     * Deletes one of one's own comments, then reads the list again.
     */
    public void deleteComment(int commentId) {
        final Activity activity = this;
        disposables.add(Single.fromCallable(() -> CommentDao.getInstance().removeComment(commentId, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(removed -> {
                    // A false result shows the delete-failed alert and the list is left as it was.
                    if (removed) {
                        loadComments();
                    } else {
                        MessageUtil.getInstance().alert(this, R.string.comment_delete_failed);
                    }
                }, this::showError));
    }

    /**
     * Back button.
     */
    public static void onViewClick(CommentViewActivity activity, View view) {
        // Goes through finish, so the comment count is returned as a result when a load has
        // succeeded.
        activity.finish();
    }

    /**
     * The keyboard was closed with the back key: the list shows again.
     */
    public static void onBackKeyUp(CommentViewActivity activity) {
        // Shows the list container again.
        activity.listContainer.setVisibility(View.VISIBLE);
    }
}
