/*
 * Maps each on-screen password strength level to the color resource and string resource used to
 * display it, with one fixed pair per constant.
 */
package jp.cylevia.teachme_biz.ui.setting.user.password

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import jp.cylevia.teachme_biz.R

enum class DisplayStrength {
    NONE {
        override val colorId: Int
            @ColorRes get() = R.color.gray_80
        override val stringId: Int
            @StringRes get() = R.string.password_strength_none
    },
    WEAK {
        override val colorId: Int
            @ColorRes get() = R.color.password_red
        override val stringId: Int
            @StringRes get() = R.string.password_strength_weak
    },
    MIDDLE {
        override val colorId: Int
            @ColorRes get() = R.color.password_yellow
        override val stringId: Int
            @StringRes get() = R.string.password_strength_middle
    },
    STRONG {
        override val colorId: Int
            @ColorRes get() = R.color.password_green
        override val stringId: Int
            @StringRes get() = R.string.password_strength_strong
    };

    /**
     * Each constant overrides both getters, so every level always yields a matching color and
     * label, and the view model copies the two into its observable fields together.
     */
    @get:ColorRes abstract val colorId: Int
    @get:StringRes abstract val stringId: Int
}
