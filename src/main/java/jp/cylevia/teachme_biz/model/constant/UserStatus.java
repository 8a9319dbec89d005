/*
 * Pairs two user states with numeric codes: DEFAULT is 0 and INACTIVE is 9.
 */
package jp.cylevia.teachme_biz.model.constant;

public enum UserStatus
{
    DEFAULT(0),
    INACTIVE(9);

    public int code;

    private UserStatus(int param)
    {
        code = param;
    }
}
