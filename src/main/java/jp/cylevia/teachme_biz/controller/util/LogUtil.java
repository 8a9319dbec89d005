/*
 * Sends breadcrumb lines and exceptions to Firebase Crashlytics. log prefixes a message with a
 * one-letter priority and a tag. The two logHttpError overloads condense an Apache or OkHttp
 * exchange into a "METHOD:path" line, logging every result in debuggable builds but only non-200
 * ones otherwise. stackTrace records a throwable and also prints it when App.sIsDebuggable is set.
 */
package jp.cylevia.teachme_biz.controller.util;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.cylevia.teachme_biz.App;

import okhttp3.Request;
import okhttp3.Response;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class LogUtil {
    static public String convertFrom(int priority) {
        String priorityTag;
        // Only ERROR and DEBUG have letters; every other priority becomes "UNKNOWN".
        switch (priority) {
            case Log.ERROR: priorityTag = "E";break;
            case Log.DEBUG: priorityTag = "D";break;
            default:priorityTag = "UNKNOWN";break;
        }
        return priorityTag;
    }
    static public String nonNull(String msg){
        return (msg == null) ? "(null)" : msg;
    }
    static public void log(int priority, String tag, String msg) {
        String priorityTag = convertFrom(priority);
        // The line format is "E/tag: msg". For example, log(Log.ERROR, "500", "GET:api/x") records
        // "E/500: GET:api/x".
        FirebaseCrashlytics.getInstance().log(priorityTag + "/" + tag + ": " + msg);
    }

    static public void log(String msg) {
        FirebaseCrashlytics.getInstance().log(msg);
    }
    //DEBUGログ
    static public void d(){
        if (App.sIsDebuggable) {
            getClassName();
            getFunctionName();
        }
    }
    static public void d(String msg){
        if (App.sIsDebuggable) {
            getClassName();
            getFunctionName();
            nonNull(msg);
        }
    }
    static public void d(String tag, String msg){
        if (App.sIsDebuggable) {
            getClassName();
            getFunctionName();
            nonNull(msg);
        }
    }
    //ERRORログ
    static public void e(String msg){
        if (App.sIsDebuggable) {
            getClassName();
            getFunctionName();
            nonNull(msg);
        }
    }
    static public void logErrorInCrashlytics(String tag, String msg){
        log(Log.ERROR, tag ,msg);
    }
    static public void logErrorInCrashlytics(String msg){
        logErrorInCrashlytics("---", msg);
    }
    public static void logHttpError(HttpRequest method, HttpResponse response){
        try {
            // A null response gives an empty status, and a null request gives an empty method and
            // URI.
            String statusCode = (response != null) ? String.valueOf(response.getStatusLine().getStatusCode()) : "";
            String typeMethod = (method != null) ? method.getRequestLine().getMethod() : "";
            String urlString = (method != null) ? method.getRequestLine().getUri() : "";
            // Keeps the URI from the first "api" onward and drops any query, so GET on
            // "/api/v1/items?page=2" becomes "GET:api/v1/items". A URI without "api" makes indexOf
            // return -1, substring then throws, and the catch below records that exception instead
            // of a request line.
            String url = urlString.substring(urlString.indexOf("api"));
            if ( url.indexOf("?") > 0 ) {
                url = url.substring(0, url.indexOf("?"));
            }
            url = typeMethod + ":" + url;
            if (App.sIsDebuggable) {
                if (response != null && response.getStatusLine().getStatusCode() == 200) {
                    log(Log.DEBUG, statusCode, url);
                } else if (response != null) {
                    log(Log.ERROR, statusCode, url + ", " + response.toString());
                } else {
                    log(Log.ERROR, "---", url + ", no response");
                }
            } else {
                if (response == null || response.getStatusLine().getStatusCode() != 200){
                    if (response != null) {
                        log(Log.ERROR, statusCode, url + ", " + response.toString());
                    } else {
                        log(Log.ERROR, "---", url + ", no response");
                    }
                }
            }
        }catch (NullPointerException ne){
            stackTrace(ne);
        }catch (Exception e){
            stackTrace(e);
        }
    }

    public static void logHttpError(@NonNull Request request, @Nullable Response response){
        try {
            // A status of 0 stands for a missing response. getPath gives the path alone, without
            // host or query.
            int statusCode = (response != null) ? response.code() : 0;
            String typeMethod = request.method();
            String url = request.url().url().getPath();
            url = typeMethod + ":" + url;
            if (App.sIsDebuggable) {
                if (response != null && statusCode == 200) {
                    log(Log.DEBUG, statusCode + "", url);
                } else if (response != null) {
                    log(Log.ERROR, String.valueOf(statusCode), url + ", " + response.toString());
                } else {
                    log(Log.ERROR, "---", url + ", no response");
                }
            } else {
                if (response == null || statusCode != 200){
                    if (response != null) {
                        // Release builds log only the response message, while debug builds log the
                        // whole response toString.
                        log(Log.ERROR, String.valueOf(statusCode), url + ", " + response.message());
                    } else {
                        log(Log.ERROR, "---", url + ", no response");
                    }
                }
            }
        } catch (Exception e){
            stackTrace(e);
        }
    }

    static public String getClassName(){
        String classString = "";
        try {
            // Index 0 is this method's own frame and 1 is its caller, so 2 is whoever called the
            // caller. An index past a shallow stack is caught and yields "".
            StackTraceElement element = new Throwable().getStackTrace()[2];
            classString   = element.getClassName();
        } catch (Exception ex) {
            stackTrace(ex);
        }
        return classString;
    }
    static public String getFunctionName(){
        String functionString = "";
        try {
            StackTraceElement element = new Throwable().getStackTrace()[2];//２は呼び出し元をさす
            functionString = element.getMethodName();
        } catch (Exception ex) {
            stackTrace(ex);
        }
        return functionString;
    }

    public static void stackTrace(Throwable throwable) {
        // Printing is limited to debuggable builds, but the exception goes to Crashlytics in every
        // build. A failure while sending is swallowed, so this method cannot throw from there.
        if ( App.sIsDebuggable ) {
            throwable.printStackTrace();
        }
        try {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        } catch (Exception ex) {
            // 送信に失敗しても無視する
        }
    }
}
