/*
 * Assigns the folderFormatter and viewModelFactory fields of an EditContentsActivity from values
 * the caller supplies. Each field has its own static method, which writes it directly without
 * checks.
 */
package jp.cylevia.teachme_biz.controller.edit.content;

import androidx.lifecycle.ViewModelProvider;

import jp.cylevia.teachme_biz.controller.edit.property.revision.FolderFormatter;

public final class EditContentsActivity_MembersInjector {

    public static void injectFolderFormatter(EditContentsActivity instance, FolderFormatter folderFormatter) {
        instance.folderFormatter = folderFormatter;
    }

    public static void injectViewModelFactory(EditContentsActivity instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }
}
