/*
 * Abstract binding for the about-app screen that holds non-null references to its title bar, a
 * container for related services and three setting rows. It declares no bindable variables, so it
 * only gives callers direct access to those views. A concrete subclass looks the views up and
 * passes them to the constructor.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.presentation.common.view.component.list.SettingListBasicItemView;
import jp.cylevia.teachme_biz.widget.TopNavigationView;

public abstract class ActivityAboutAppBinding extends ViewDataBinding {
    @NonNull
    public final TopNavigationView aboutAppTitle;
    @NonNull
    public final SettingListBasicItemView license;
    @NonNull
    public final SettingListBasicItemView privacyPolicy;
    @NonNull
    public final LinearLayout relatedServiceContents;
    @NonNull
    public final SettingListBasicItemView termsOfService;

    public ActivityAboutAppBinding(Object obj, View view, int i, TopNavigationView aboutAppTitle, SettingListBasicItemView license, SettingListBasicItemView privacyPolicy, LinearLayout relatedServiceContents, SettingListBasicItemView termsOfService) {
        super(obj, view, i);
        this.aboutAppTitle = aboutAppTitle;
        this.license = license;
        this.privacyPolicy = privacyPolicy;
        this.relatedServiceContents = relatedServiceContents;
        this.termsOfService = termsOfService;
    }
}
