/*
 * Assigns the given ViewModelProvider.Factory to the activity's viewModelFactory field, which is
 * the only work this class does.
 */
package jp.cylevia.teachme_biz.controller.videoedit;

import androidx.lifecycle.ViewModelProvider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class VideoTrimMuteActivity_MembersInjector {
    public static void injectViewModelFactory(VideoTrimMuteActivity instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
