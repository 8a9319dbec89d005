/*
 * Groups raw folder status numbers into folder types. Each type carries a display string and the
 * status number it uses.
 */
package jp.cylevia.teachme_biz.model.constant;

import jp.cylevia.teachme_biz.R;

public enum FolderType
{
    PRIVATE(R.string.private_room_title_name, 3),
    PUBLIC(R.string.support_room_title_name, 4),
    SUPPORT(R.string.support_room_title_name, 5),
    LIBRARY(R.string.library_room_title, 6),
    UNKNOWN(R.string.inactive, -1);

    public int stringId;
    public int newStatus;

    FolderType(int parStringId, int parNewStatus)
    {
        stringId = parStringId;
        newStatus = parNewStatus;
    }

    public static FolderType fromStatus(int status)
    {
        switch (status)
        {
        // Several inputs share a type. 0 and 3 both give PRIVATE, whose newStatus is 3. 1 and 4
        // give PUBLIC (newStatus 4). Unlisted values such as 7 give UNKNOWN, whose newStatus is
        // -1.
        case 0:
        case 3:
            return PRIVATE;
        case 1:
        case 4:
            return PUBLIC;
        case 2:
        case 5:
        case 8:
            return SUPPORT;
        case 110:
        case 111:
        case 120:
        case 121:
            return LIBRARY;
        default:
            return UNKNOWN;
        }
    }

    public int getNewStatus()
    {
        return newStatus;
    }
    public int getStringId()
    {
        return stringId;
    }
}
