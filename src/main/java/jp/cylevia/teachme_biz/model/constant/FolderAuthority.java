/*
 * Maps folder authority names to constants, each holding a display string resource, with UNKNOWN
 * as the fallback.
 */
package jp.cylevia.teachme_biz.model.constant;

import jp.cylevia.teachme_biz.R;

public enum FolderAuthority
{
    OWNER(R.string.owner),
    SUB_OWNER(R.string.sub_owner),
    ADMINISTRATOR(R.string.administrator_group),
    MEMBER(R.string.member),
    GUEST(R.string.guest),
    UNKNOWN(R.string.inactive);

    public int stringId;

    FolderAuthority(int param)
    {
        stringId = param;
    }

    public static FolderAuthority fromCode(String param)
    {
        FolderAuthority[] values = FolderAuthority.values();
        for (FolderAuthority authority : values)
        {
            // Compares against the constant's own name, ignoring case. So "sub_owner" matches
            // SUB_OWNER but "sub-owner" does not and ends as UNKNOWN, as does null.
            if (authority.name().equalsIgnoreCase(param))
            {
                return authority;
            }
        }
        return UNKNOWN;
    }

    public int getStringId()
    {
        return stringId;
    }
}
