/*
 * Shows a modal list of rooms and their subfolders so the user can pick a filter, then saves the
 * choice to EditFilteringState. The list comes from getItems, which builds sections from stored
 * room and library JSON. Each section has a header, the sorted folders the user may use, or a
 * placeholder when none qualify. The adapter reports picks through the selection callbacks, which
 * only update the two selected fields. Nothing is written until the apply button stores both
 * values, commits them and finishes with RESULT_OK.
 */
package jp.cylevia.teachme_biz.controller.browse.list.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager
import jp.cylevia.teachme_biz.communication.v1.content.LibraryRequestUtil
import jp.cylevia.teachme_biz.communication.v1.room.FolderRequestUtil
import jp.cylevia.teachme_biz.controller.abstractview.ModalWindowActivity
import jp.cylevia.teachme_biz.controller.browse.list.AbstractExpandableRecyclerViewAdapter
import jp.cylevia.teachme_biz.controller.browse.list.ExpandableRecyclerViewItem
import jp.cylevia.teachme_biz.controller.edit.list.filter.EditFilteringState
import jp.cylevia.teachme_biz.controller.edit.property.room.ExpandableEditFolderRecyclerViewAdapter
import jp.cylevia.teachme_biz.controller.room.Subfolder
import jp.cylevia.teachme_biz.model.constant.FolderAuthority
import jp.cylevia.teachme_biz.model.modelobject.Folder
import jp.cylevia.teachme_biz.model.modelobject.SubFolder

class FolderFilterActivity : ModalWindowActivity(), AbstractExpandableRecyclerViewAdapter.OnSubFolderSelectListener {

    override fun getLayoutId() = R.id.filterItemListLayout

    private var selectedFolder: Folder? = null

    private var selectedSubFolder: SubFolder? = null

    override fun isAdjustingHeight() = true

    override fun doInOnCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_folder_filter)
        findViewById<TextView>(R.id.filteringTitle)!!.text = getString(R.string.filter_by_room)
        // The folder and the subfolder are set together, so a null subfolder clears any earlier
        // subfolder filter.
        findViewById<Button>(R.id.itemApplyButton)!!.setOnClickListener {
            EditFilteringState.setFolder(selectedFolder)
            selectedSubFolder?.let {
                EditFilteringState.setSubFolder(it)
            } ?: EditFilteringState.setSubFolder(null)
            EditFilteringState.commit()
            setResult(Activity.RESULT_OK)
            finish()
        }
        // Asks for the All entry but no bookmark or library entries.
        val list = ArrayList<ExpandableRecyclerViewItem>(getItems(this, true, false, false))
        val recyclerView: RecyclerView = findViewById(R.id.itemList)!!
        val linearLayoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = linearLayoutManager
        val dividerItemDecoration = DividerItemDecoration(
            this,
            linearLayoutManager.getOrientation()
        )
        recyclerView.addItemDecoration(dividerItemDecoration)
        // Starts from the saved filter so the adapter can mark the current room and subfolder.
        // currentSubFolderId stays -1 when no subfolder is saved.
        val folder = EditFilteringState.getInstance().folder
        selectedFolder = folder
        var currentSubFolderId = -1
        EditFilteringState.getInstance().subFolder?.let {
            currentSubFolderId = it.id
            selectedSubFolder = it
        }
        recyclerView.adapter = ExpandableEditFolderRecyclerViewAdapter(
            list,
            this, folder.id,
            currentSubFolderId
        )
    }

    override fun onFolderSelected(folder: Folder) {
        // A folder with subfolders is not taken as a selection by itself. Picking one of its
        // subfolders goes through onSubFolderSelected instead.
        if (folder.hasSubfolders()) {
            return
        }
        selectedFolder = folder
        // Picking a plain folder drops any subfolder chosen before.
        selectedSubFolder = null
    }

    override fun onInitializeFinished(index: Int) {
        findViewById<RecyclerView>(R.id.itemList)!!.scrollToPosition(index)
    }

    override fun onSubFolderSelected(parentFolder: Folder, subFolder: Subfolder) {
        selectedFolder = parentFolder
        // Both fields are replaced together, so the parent always matches the chosen subfolder.
        selectedSubFolder = subFolder ?: Subfolder.SubFolderUnset.INSTANCE
    }

    companion object {

        fun createIntent(context: Context) = Intent(context, FolderFilterActivity::class.java)

        /**
         * Builds the flat list in this order: the private header and its folders, then the
         * showroom header with showroom and group folders, then optional library entries. An All
         * entry goes at index 0 and a Bookmark entry at index 1. allRoom adds up
         * publishedContentsCount for every folder scanned, including folders left out for low
         * authority, and the sum becomes the All entry's count.
         */
        fun getItems(context: Context, containAll: Boolean, containBookmark: Boolean,
                     containLibraryClone: Boolean): List<Folder> {
            val folderJson = TMAccountManager.getInstance(context).getRoomsJson(context)
            val rooms = FolderRequestUtil.getInstance().parseRooms(folderJson)
            val libraryJson = TMAccountManager.getInstance(context).getLibraryJson()
            val library = LibraryRequestUtil.getInstance().parseLibraries(libraryJson)
            // folder filter list
            val folderFilterList: MutableList<Folder> = mutableListOf()
            // sorted folder filter list
            var sortedFilterList: List<Folder>
            // published contents count in all room
            var allRoom = 0
            // check if there are any rooms (private, group or showroom)
            var isEmpty: Boolean
            val privateHeader = Folder.FolderHeader(context.getString(R.string.private_room_title))
            privateHeader.status = 0
            folderFilterList.add(privateHeader)
            // With no rooms, only the private header is returned, so All, Bookmark and library
            // entries are skipped too.
            if (rooms!!.size == 0) {
                return folderFilterList
            }
            isEmpty = false
            val privateFolders: MutableList<Folder> = mutableListOf()
            for (folder in rooms[0]) {
                // Only folders with more than guest authority and a known authority are listed.
                // The flag turns true once one qualifies.
                if (folder.hasMoreThanGuestAuthority() && folder.authority != FolderAuthority.UNKNOWN) {
                    privateFolders.add(folder)
                    isEmpty = true
                }
                allRoom = allRoom + folder.publishedContentsCount
            }
            // When no private folder qualified, a FolderNothing placeholder fills the section.
            if (!isEmpty) {
                privateFolders.add(Folder.FolderNothing.INSTANCE)
            }
            sortedFilterList = privateFolders.sortedBy { it.displayName }
            folderFilterList.addAll(sortedFilterList)

            val showRoomHeader = Folder.FolderHeader(context.getString(R.string.showroom_title))
            showRoomHeader.status = 1
            folderFilterList.add(showRoomHeader)
            // check if folders (showroom or group) are empty
            isEmpty = false
            var isGroupEmpty: Boolean
            val showroomFolders: MutableList<Folder> = mutableListOf()
            var folder: Folder
            // rooms[1] and rooms[2] are merged into one section and sorted together. The
            // placeholder is added only when neither one added a folder.
            for (i in 0 until rooms[1].size) {
                folder = rooms[1][i]
                if (folder.hasMoreThanGuestAuthority()) {
                    showroomFolders.add(folder)
                    isEmpty = true
                }
                allRoom = allRoom + folder.publishedContentsCount
            }
            isGroupEmpty = false
            for (i in 0 until rooms[2].size) {
                folder = rooms[2][i]
                if (folder.hasMoreThanGuestAuthority()) {
                    showroomFolders.add(folder)
                    isGroupEmpty = true
                }
                allRoom = allRoom + folder.publishedContentsCount
            }
            if (!isEmpty && !isGroupEmpty) {
                showroomFolders.add(Folder.FolderNothing.INSTANCE)
            }
            sortedFilterList = showroomFolders.sortedBy { it.displayName }
            folderFilterList.addAll(sortedFilterList)
            // library room
            if (containLibraryClone) {
                val libraryHeader = Folder.FolderHeader(context.getString(R.string.library_room_title))
                libraryHeader.status = 110
                folderFilterList.add(libraryHeader)
                var getLibraryRoom = false
                if (library != null) {
                    // Library folders are added without an authority check and are not sorted.
                    for (folder in library) {
                        folderFilterList.add(folder)
                        allRoom = allRoom + folder.publishedContentsCount
                        getLibraryRoom = true
                    }
                }
                if (!getLibraryRoom) {
                    folderFilterList.add(Folder.NoLibrary.INSTANCE)
                }
            }
            if (containAll) {
                val folder = Folder.FolderAll()
                folder.publishedContentsCount = allRoom
                // Bookmark is inserted after this, so with both flags set the list starts All,
                // Bookmark, then the private header. With only containBookmark, Bookmark lands
                // after the private header.
                folderFilterList.add(0, folder)
            }
            if (containBookmark) {
                folderFilterList.add(1, Folder.Bookmark())
            }
            return folderFilterList
        }
    }
}
