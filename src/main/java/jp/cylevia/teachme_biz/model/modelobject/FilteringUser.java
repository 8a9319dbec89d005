/*
 * Two-valued filter choice, everyone or only the current user, where each constant carries a
 * numeric id plus drawable and string resource ids for display. getUser maps ids back to
 * constants, and getCount gives the number of constants as a fixed value.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import jp.cylevia.teachme_biz.R;

public enum FilteringUser {
    EVERYONE{
        @Override
        public int getId() {
            return 0;
        }

        @Override
        public int getDrawableId() {
            return R.drawable.user_everyone;
        }

        @Override
        public int getStringId() {
            return R.string.everyone_action;
        }
    },
    MYSELF{
        @Override
        public int getId() {
            return 1;
        }

        @Override
        public int getDrawableId() {
            return R.drawable.user_myself;
        }

        @Override
        public int getStringId() {
            return R.string.myself;
        }
    };

    public abstract int getId();
    public abstract int getDrawableId();
    public abstract int getStringId();


    public static FilteringUser getUser(int id){
        switch(id){
            // The default label sits before case 0 and falls through to it, so any id other than
            // 1, such as -1 or 7, yields EVERYONE.
            default:
            case 0:
                return EVERYONE;
            case 1:
                return MYSELF;
        }
    }

    public static int getCount(){
        return 2;
    }
}
