/*
 * Two login states, each answering isLogin through its own constant-specific override instead of a
 * shared field.
 */
package jp.cylevia.teachme_biz.commons.kvs.model;

public enum LoginState {
    LOGOUT {
        @Override
        public boolean isLogin() {
            return false;
        }
    },
    LOGIN {
        @Override
        public boolean isLogin() {
            return true;
        }
    };

    public abstract boolean isLogin();
}
