/*
 * Assigns the folder repository that FolderManageActivity uses, by setting its field directly.
 */
package jp.cylevia.teachme_biz.ui.setting.folder;

import jp.cylevia.teachme_biz.repository.IFolderRepository;

public final class FolderManageActivity_MembersInjector {
  public static void injectFolderRepository(FolderManageActivity instance,
      IFolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }
}
