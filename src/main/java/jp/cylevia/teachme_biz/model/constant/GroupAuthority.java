/*
 * Maps group authority names to constants, each holding a display string resource.
 */
package jp.cylevia.teachme_biz.model.constant;

import jp.cylevia.teachme_biz.R;

public enum GroupAuthority
{
    OWNER(R.string.owner),
    SUB_OWNER(R.string.sub_owner),
    MEMBER(R.string.member),
    GUEST(R.string.guest),
    UNKNOWN(R.string.inactive);

    public int mStringId;

    private GroupAuthority(int param)
    {
        mStringId = param;
    }

    public static GroupAuthority fromCode(String param)
    {
        GroupAuthority[] values = GroupAuthority.values();
        for (GroupAuthority authority : values)
        {
            // Matching ignores case, so "GUEST" and "guest" both return GUEST. An unrecognised
            // name or null returns UNKNOWN instead of null.
            if (authority.name().equalsIgnoreCase(param))
            {
                return authority;
            }
        }
        return UNKNOWN;
    }

    public int getStringId()
    {
        return mStringId;
    }
}
