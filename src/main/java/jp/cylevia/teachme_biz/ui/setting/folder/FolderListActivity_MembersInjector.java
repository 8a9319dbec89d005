/*
 * Assigns the folder repository that FolderListActivity uses, by setting its field directly.
 */
package jp.cylevia.teachme_biz.ui.setting.folder;

import jp.cylevia.teachme_biz.repository.IFolderRepository;

public final class FolderListActivity_MembersInjector {
  public static void injectFolderRepository(FolderListActivity instance,
      IFolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }
}
