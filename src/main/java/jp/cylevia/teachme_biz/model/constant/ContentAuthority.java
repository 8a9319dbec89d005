package jp.cylevia.teachme_biz.model.constant;

import jp.cylevia.teachme_biz.R;

/**
 * Maps authority names to OWNER, MEMBER or UNKNOWN, each holding a display string resource.
 */
public enum ContentAuthority
{
    OWNER(R.string.owner),
    MEMBER(R.string.member),
    UNKNOWN(R.string.inactive);

    public int mStringId;

    private ContentAuthority(int param)
    {
        mStringId = param;
    }

    public static ContentAuthority fromCode(String param)
    {
        ContentAuthority[] values = ContentAuthority.values();
        for (ContentAuthority authority : values)
        {
            // The name match ignores case, so "owner" or "Member" both match. Any other text,
            // including null, falls through to UNKNOWN.
            if (authority.name().equalsIgnoreCase(param))
            {
                return authority;
            }
        }
        return UNKNOWN;
    }
}
