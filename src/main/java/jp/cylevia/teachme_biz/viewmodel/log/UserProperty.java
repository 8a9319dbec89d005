/*
 * Enumerates user attributes, each carrying a fixed lowercase string in its public key field.
 */
package jp.cylevia.teachme_biz.viewmodel.log;

public enum UserProperty {
    USER_ID("user_id"),
    USER_AUTHORITY("user_authority"),
    GROUP_NAME("group_name"),
    PLAN_NAME("plan_name"),
    GROUP_ID("group_id");

    public final String key;

    UserProperty(String key) {
        this.key = key;
    }
}
