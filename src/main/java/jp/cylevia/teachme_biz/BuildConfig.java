// The Android build normally generates this class; written here in its plainest form.
package jp.cylevia.teachme_biz;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
}
