/*
 * Static helpers that each assign one dependency straight into the matching field of an
 * EditableManualListFragment. No value is checked, so a null argument is stored as is.
 */
package jp.cylevia.teachme_biz.controller.edit.list;

import dagger.android.DispatchingAndroidInjector;

import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClient;
import jp.cylevia.teachme_biz.repository.IFolderRepository;

public final class EditableManualListFragment_MembersInjector {
    public static void injectTeachmeBizClient(EditableManualListFragment instance,
            TeachmeBizClient teachmeBizClient) {
        instance.teachmeBizClient = teachmeBizClient;
    }

    public static void injectFragmentInjector(EditableManualListFragment instance,
            DispatchingAndroidInjector<Object> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    /**
     * These direct assignments compile only while the fragment's fields are visible to this
     * package.
     */
    public static void injectFolderRepository(EditableManualListFragment instance,
            IFolderRepository folderRepository) {
        instance.folderRepository = folderRepository;
    }
}
