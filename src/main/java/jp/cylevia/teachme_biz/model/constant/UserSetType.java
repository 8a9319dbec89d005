/*
 * Pairs the two user-set kinds with their lowercase text codes.
 */
package jp.cylevia.teachme_biz.model.constant;

public enum UserSetType
{
    MEMBER("member"),
    GUEST("guest");

    public String code;

    UserSetType(String param)
    {
        code = param;
    }

    public static UserSetType fromCode(String param)
    {
        for (UserSetType userSetType : values())
        {
            // The comparison is exact and case-sensitive. "Guest" or null therefore return null,
            // not a constant.
            if (userSetType.code.equals(param))
            {
                return userSetType;
            }
        }

        return null;
    }
}
