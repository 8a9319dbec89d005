/*
 * Loads a content and its steps from the local SQLite databases for preview. The content row comes
 * first, then its attachments, then the steps not marked deleted, read with FLOW_VIEW image size,
 * each with its own attachments. The result list holds the content followed by the steps. Each of
 * the three helpers owns its own database, and all three are opened and closed on every call.
 */
package jp.cylevia.teachme_biz.communication.v1.content;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.controller.util.ImageUtil;
import jp.cylevia.teachme_biz.model.database.DBContentOpenHelper;
import jp.cylevia.teachme_biz.model.database.DBLinkOpenHelper;
import jp.cylevia.teachme_biz.model.database.DBStepOpenHelper;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;
import jp.cylevia.teachme_biz.model.modelobject.ContentsStep;

public class PreviewContentsDao extends ContentsElementDao {

  private DBContentOpenHelper contentHelper;
  private DBStepOpenHelper stepHelper;
  private DBLinkOpenHelper linkHelper;

  public PreviewContentsDao(Context context) {
    contentHelper = new DBContentOpenHelper(context);
    stepHelper = new DBStepOpenHelper(context);
    linkHelper = new DBLinkOpenHelper(context);
  }


  @Override
  public List<ContentsListItem> getItems(int id, String syncStatus, String revision,
      Activity activity) throws IOException {
    return getItems(id, syncStatus, activity);
  }


  @Override
  public List<ContentsListItem> getItems(int id, String revision, Activity activity)
      throws IOException {
    // All three databases are opened for this call; the finally block closes each one even if a
    // lookup throws.
    SQLiteDatabase db = contentHelper.getReadableDatabase();
    SQLiteDatabase stepdb = stepHelper.getReadableDatabase();
    SQLiteDatabase stepLinkdb = linkHelper.getReadableDatabase();
    try {
      //contentを取得
      ContentsElement contents = DBContentOpenHelper.getContent(db, id);
      contents.setLinks(DBLinkOpenHelper.getAttachments(stepLinkdb, contents));

      //削除されていないstepを取得
      String query = " WHERE contentRowId=" + Integer.toString(id) + " AND deleteStatus <> 1 ";
      List<ContentsStep> steps =
          DBStepOpenHelper.getSteps(stepdb, null, query, ImageUtil.ImageSize.FLOW_VIEW);
      for (ContentsStep step : steps) {
        step.setLinks(DBLinkOpenHelper.getAttachments(stepLinkdb, step));
      }

      List<ContentsListItem> result = new ArrayList<>();
      // The content is always first, with the steps after it in the order getSteps returns them.
      result.add(contents);
      result.addAll(steps);
      return result;
    } finally {
      if (db != null) {
        db.close();
      }
      if (stepdb != null) {
        stepdb.close();
      }
      if (stepLinkdb != null) {
        stepLinkdb.close();
      }
    }
  }
}
