/*
 * Shows the content being edited plus its steps as a selectable list, and on completion writes the
 * checked items into the clip database on a background task, then closes. The content comes in
 * through the static field set by setClippingTarget before launch. After recreation it is read
 * back from the saved bundle, which holds it without image binaries, and its front image binary is
 * reloaded from the local cache. The list is built in doInOnCreate before delegating to the
 * superclass, and getItems returns it.
 */
package jp.cylevia.teachme_biz.controller.edit.content;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.content.LocalCacheDao;
import jp.cylevia.teachme_biz.controller.async.AsyncTaskWithProgress;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.model.database.DBClipOpenHelper;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsStep;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

@Instrumented
public class ExportClipActivity extends AbstractClippingActivity {

    /**
     * インテントを生成します。
     * @param context コンテキスト
     * @return インテント
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ExportClipActivity.class);
    }

    /**
     * クリップ対象のコンテンツを指定します。
     * @param content 現在編集中のコンテンツ
     */
    public static void setClippingTarget(TeachmeContents content) {
        // Held statically, so it lives only as long as the process; after process recreation it is
        // null until doInOnCreate reassigns it from the bundle.
        ExportClipActivity.content = content;
    }

    public static TeachmeContents content;

    @Override
    public void doInOnCreate(Bundle savedInstanceState) {
        List<ContentsStep> otherContents;
        LocalCacheDao dao = new LocalCacheDao(this);
        TeachmeContents content;
        // A null bundle means a fresh launch using the handed-over content. Otherwise the bundle
        // copy lacks image bytes, so they must be restored.
        if (savedInstanceState == null) {
            content = ExportClipActivity.content;
        } else {
            content = (TeachmeContents) savedInstanceState.getSerializable("content");
            // 復元したコンテンツを onSaveInstanceState で再び保存できるよう保持する
            ExportClipActivity.content = content;
            // A failed restore is only logged; the list is still built, with the content lacking
            // its front image.
            try {
                dao.restoreFrontImageBinary(content);
            } catch (IOException e) {
                LogUtil.stackTrace(e);
            }
        }
        // The content is added first and its steps after it, so index 0 of stepGuides is the
        // content itself.
        otherContents = dao.getSteps4ListView(content);
        stepGuides = new ArrayList<ContentsElement>();
        stepGuides.add(content);
        stepGuides.addAll(otherContents);
        // Called only after stepGuides is filled.
        super.doInOnCreate(savedInstanceState);
    }

    @Override
    public void complete() {
        // The inserts run off the UI thread behind a progress dialog titled with the save_button
        // string. finish() runs in postProcess, so the screen closes only after every insert has
        // been tried.
        AsyncTaskInstrumentation.execute(new AsyncTaskWithProgress<Void, Void, Void>(this, getString(R.string.save_button)) {
            @Override
            public Void doInBackground(Void... params)  {
                DBClipOpenHelper helper = new DBClipOpenHelper(ExportClipActivity.this);
                SQLiteDatabase db = helper.getWritableDatabase();
                // The finally block closes the database even if an insert throws.
                try {
                    // Each checked element becomes one insert; an empty selection writes nothing
                    // and still closes the screen.
                    List<ContentsElement> selected = getCheckedItems();
                    for (ContentsElement each : selected) {
                        DBClipOpenHelper.execInsert(db, each);
                    }
                } finally {
                    db.close();
                }
                return null;
            }
            
            @Override
            public void postProcess(Void result) {
                finish();
            }
        }, new Void[0]);
    }
    
    public List<ContentsElement> stepGuides;

    @Override
    public List<ContentsElement> getItems() {
        return stepGuides;
    }
    
    /**
     * 画像のバイナリを除いたコピーを生成します。
     * @param content コピー元
     * @return コピー
     */
    public final TeachmeContents generateContentCacheWithoutBinary(TeachmeContents content) {
        // Both the binary and the origin binary are cleared on the copy to keep the saved bundle
        // small; restoreFrontImageBinary puts the front image back on restore.
        TeachmeContents dcl = content.getDeepCopy();
        dcl.getImage().setBinary(null);
        dcl.getImage().setOriginBinary(null);
        return dcl;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the static content, which doInOnCreate reassigns on restore, so repeated
        // recreations keep working.
        outState.putSerializable("content", generateContentCacheWithoutBinary(content));
        FirebaseCrashlytics.getInstance().log("called onSavedInstanceState in " + getClass().getSimpleName());
    }

    @Override
    public int getWindowMessage() {
        return R.string.step_save_temporary_message;
    }
}
