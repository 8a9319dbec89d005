/*
 * Sends Firebase Analytics events. One event records which kind of item was opened and by which
 * route; the other records which slide-show page was reached. Each instance wraps the
 * FirebaseAnalytics handle obtained from the given context. Each send builds a fresh Bundle of
 * string parameters before logging the event.
 */
package jp.cylevia.teachme_biz.communication.v1.firebase;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import jp.cylevia.teachme_biz.controller.util.LogUtil;

public class FirebaseAnalyticsManager {

    /**
     * Public event and parameter names, plus the values callers pass to sendItemOpen as itemType
     * and sendType.
     */
    public static final String EVENT_SHOW_ITEM = "show_item";
    public static final String PARAM_SEND_TYPE = "send_type";
    public static final String ITEM_TYPE_TASK = "task";
    public static final String ITEM_TYPE_CONTENT = "content";
    public static final String PARAM_ITEM_TYPE = "item_type";
    public static final String SEND_TYPE_RECENTLY_VIEWED = "recently_viewed";
    public static final String SEND_TYPE_RECENTLY_UPDATED = "recently_updated";
    public static final String SEND_TYPE_FOLDER = "folder";
    public static final String SEND_TYPE_QR = "qr";
    public static final String SEND_TYPE_SEARCH = "search";
    public static final String SEND_TYPE_PUSH = "push";
    public static final String SEND_TYPE_BOOKMARK = "bookmark";
    public static final String SEND_TYPE_MANUAL_LINK = "manual_link";
    public static final String SEND_TYPE_DEEPLINK = "deeplink";
    public static final String SEND_TYPE_NORMAL = "normal";

    /**
     * Used only by sendSlideshowLog.
     */
    private static final String EVENT_SLIDE_SHOW = "slide_show";
    private static final String PARAM_OPEN_FROM = "open_from";

    private FirebaseAnalytics firebase;

    public FirebaseAnalyticsManager(Context appContext) {
        firebase = FirebaseAnalytics.getInstance(appContext);
    }

    /**
     * Returns a new manager on every call, since nothing is cached here.
     */
    public static FirebaseAnalyticsManager getInstance(Context context) {
        return new FirebaseAnalyticsManager(context);
    }

    /**
     * Logs a show_item event with item_type and send_type parameters; the arguments are stored as
     * given and are not checked against the constants above.
     */
    public void sendItemOpen(String itemType, String sendType) {
        // Writes both arguments to the debug log before the event is built.
        LogUtil.d(
            "sendItemOpen(" + itemType + ", " + sendType + ")"
        );

        Bundle bundle = new Bundle();
        bundle.putString(PARAM_ITEM_TYPE, itemType);
        bundle.putString(PARAM_SEND_TYPE, sendType);
        firebase.logEvent(EVENT_SHOW_ITEM, bundle);
    }

    public void sendSlideshowLog(int currentPageIndex){
        String openFrom;
        // Page 0 is reported as Cover and any other index as Step followed by the number, e.g.
        // index 3 gives Step3; negative indexes get no special case, so -1 gives Step-1.
        if(currentPageIndex == 0){
            openFrom = "Cover";
        }
        else{
            openFrom = "Step" + currentPageIndex;
        }

        Bundle bundle = new Bundle();
        bundle.putString(PARAM_OPEN_FROM, openFrom);
        firebase.logEvent(EVENT_SLIDE_SHOW, bundle);
    }

}
