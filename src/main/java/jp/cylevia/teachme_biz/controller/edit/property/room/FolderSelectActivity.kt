/*
 * Shows the user's editable rooms as one list with a private-room section and a showroom section,
 * lets the user pick a folder or subfolder, and returns that pick to the caller as an activity
 * result. The caller passes the current folder and subfolder ids through createIntent, and
 * doInOnCreate seeds the selection from them, or from the saved bundle after recreation, before
 * building the list from items. The adapter reports picks through onFolderSelected and
 * onSubFolderSelected, which update folderId, subfolderId and folderStatus and refresh the button.
 * Pressing the button packs those fields with createReturnIntent, adds how the pick differs from
 * the starting ids, and finishes.
 */
package jp.cylevia.teachme_biz.controller.edit.property.room

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager
import jp.cylevia.teachme_biz.communication.v1.room.FolderRequestUtil
import jp.cylevia.teachme_biz.controller.abstractview.ModalWindowActivity
import jp.cylevia.teachme_biz.controller.browse.list.AbstractExpandableRecyclerViewAdapter
import jp.cylevia.teachme_biz.controller.browse.list.ExpandableRecyclerViewItem
import jp.cylevia.teachme_biz.controller.room.Subfolder
import jp.cylevia.teachme_biz.model.modelobject.Folder

import com.google.firebase.crashlytics.FirebaseCrashlytics

class FolderSelectActivity : ModalWindowActivity(), AbstractExpandableRecyclerViewAdapter.OnSubFolderSelectListener {

    /**
     * Rebuilt from the stored rooms JSON on every read, so callers should read it once. Indexes 0,
     * 1 and 2 of the parsed result are read as the private, showroom and approval-workflow groups,
     * so a non-empty result needs all three; only folders passing hasMoreThanMemberAuthority are
     * listed.
     */
    private val items: MutableList<ExpandableRecyclerViewItem>
        get() {

            val responseJsons = TMAccountManager.getInstance(this).getRoomsJson(this)
            val folders =
                FolderRequestUtil.getInstance().parseRooms(responseJsons)

            // No rooms at all gives an empty list, with neither header.
            if (folders == null || folders.size == 0) {

                return ArrayList()
            }

            val items = ArrayList<ExpandableRecyclerViewItem>()

            // Private Room

            val privateRoomHeader = Folder.FolderHeader(getString(R.string.private_room_title))
            // The two headers are told apart by status: 0 here, 1 for the showroom header.
            privateRoomHeader.status = 0

            items.add(privateRoomHeader)

            var editableRoomCount = 0
            val privateRoomFolders = ArrayList<Folder>()
            val privateFolders = folders[0]

            for (folder in privateFolders) {

                if (folder.hasMoreThanMemberAuthority()) {

                    privateRoomFolders.add(folder)
                    editableRoomCount++
                }
            }

            // When no private room qualifies, the FolderNothing placeholder fills the section
            // under its header; it is then the only entry, so the sort leaves it alone.
            if (editableRoomCount == 0) {

                privateRoomFolders.add(Folder.FolderNothing.INSTANCE)
            }

            privateRoomFolders.sortBy { folder ->

                return@sortBy folder.displayName
            }

            items.addAll(privateRoomFolders)

            // Showroom

            val showroomHeader = Folder.FolderHeader(getString(R.string.showroom_title))
            showroomHeader.status = 1

            items.add(showroomHeader)

            // Reset so that private rooms counted above cannot suppress the showroom placeholder.
            editableRoomCount = 0
            val showroomRoomFolders = ArrayList<Folder>()
            val showroomFolders = folders[1]

            for (folder in showroomFolders) {

                if (folder.hasMoreThanMemberAuthority()) {

                    showroomRoomFolders.add(folder)
                    editableRoomCount++
                }
            }

            // Approval-workflow rooms are merged into the showroom section and share its count and
            // sort.
            val approvalWorkflowFolders = folders[2]

            for (folder in approvalWorkflowFolders) {

                if (folder.hasMoreThanMemberAuthority()) {

                    showroomRoomFolders.add(folder)
                    editableRoomCount++
                }
            }

            if (editableRoomCount == 0) {

                showroomRoomFolders.add(Folder.FolderNothing.INSTANCE)
            }

            showroomRoomFolders.sortBy { folder ->

                return@sortBy folder.displayName
            }

            items.addAll(showroomRoomFolders)

            return items
        }

    /**
     * Returned to the caller to say what the pick changed relative to the ids the activity was
     * opened with.
     */
    enum class FolderChangeType {
        NONE, ONLY_SUBFOLDER, FOLDER
    }


    private lateinit var nextButton: Button

    /**
     * -1 means nothing chosen; the next button stays disabled while folderId is negative.
     */
    private var folderId = -1
    private var subfolderId = -1

    /**
     * Stays -1 on a fresh start until a pick or a restored bundle sets it, so returning without a
     * pick reports status -1.
     */
    private var folderStatus = -1

    private var isCreateNew = false

    /**
     * A folder change wins over a subfolder change. Example: opened with folder 5 and subfolder 2,
     * a pick of folder 5 and subfolder 3 gives ONLY_SUBFOLDER, folder 7 gives FOLDER whatever the
     * subfolder, and folder 5 with subfolder 2 gives NONE. Missing extras count as -1.
     */
    private fun configureFolderChangeType(folderId: Int, subfolderId: Int): FolderChangeType {

        val preFolderId = intent.getIntExtra(INTENT_EXTRA_FOLDER_ID, -1)
        val preSubfolderId = intent.getIntExtra(INTENT_EXTRA_SUB_FOLDER_ID, -1)

        return when {
            folderId != preFolderId -> FolderChangeType.FOLDER
            subfolderId != preSubfolderId -> FolderChangeType.ONLY_SUBFOLDER
            else -> FolderChangeType.NONE
        }
    }

    private fun createReturnIntent(): Intent {

        val resultIntent = Intent()

        resultIntent.putExtra(RETURN_KEY_FOLDER_ID, folderId)

        // A subfolderId of -2 reaches the caller as -1, and every other value passes through; the
        // change type below compares the unmapped value.
        if (subfolderId == -2) {

            resultIntent.putExtra(RETURN_KEY_SUB_FOLDER_ID, -1)
        } else {

            resultIntent.putExtra(RETURN_KEY_SUB_FOLDER_ID, subfolderId)
        }

        resultIntent.putExtra(RETURN_KEY_STATUS, folderStatus)

        val changeType = configureFolderChangeType(folderId, subfolderId)

        // The enum goes in as a Serializable extra, so the caller reads it with
        // getSerializableExtra.
        resultIntent.putExtra(RETURN_KEY_CHANGE_TYPE, changeType)

        return resultIntent
    }

    private fun settingStateChanged() {

        if (folderId >= 0) {

            nextButton.isEnabled = true
            nextButton.setBackgroundResource(R.drawable.button_blue)
        } else {

            nextButton.isEnabled = false
            nextButton.setBackgroundResource(R.drawable.button_gray)
        }
    }

    override fun doInOnCreate(savedInstanceState: Bundle?) {

        setContentView(R.layout.edit_room)

        // After recreation the saved selection wins over the launch extras, so picks made before a
        // rotation survive.
        if (savedInstanceState != null) {

            folderId = savedInstanceState.getInt(BUNDLE_KEY_FOLDER_ID)
            subfolderId = savedInstanceState.getInt(BUNDLE_KEY_SUB_FOLDER_ID)
            folderStatus = savedInstanceState.getInt(BUNDLE_KEY_FOLDER_STATUS)
        } else {

            folderId = intent.getIntExtra(INTENT_EXTRA_FOLDER_ID, -1)
            subfolderId = intent.getIntExtra(INTENT_EXTRA_SUB_FOLDER_ID, -1)
        }

        // Read once, since the getter reparses the rooms each time.
        val items = items

        val roomListView = findViewById<RecyclerView>(R.id.privateRoomListView)!!

        val layoutManager = LinearLayoutManager(this)
        roomListView.layoutManager = layoutManager

        val decoration = DividerItemDecoration(this, layoutManager.orientation)
        roomListView.addItemDecoration(decoration)

        // The adapter gets the starting ids and calls back into this activity as its listener.
        val adapter = ExpandableEditFolderRecyclerViewAdapter(items, this, folderId, subfolderId)
        roomListView.adapter = adapter

        nextButton = findViewById<View>(R.id.room_select_button) as Button
        nextButton.visibility = View.VISIBLE
        nextButton.setOnClickListener {

            // 選択したフォルダを返す。
            setResult(RESULT_OK, createReturnIntent())
            finish()
        }

        // With select mode false or absent, the button shows the update label; true keeps the
        // layout's own text.
        isCreateNew = intent.getBooleanExtra(INTENT_EXTRA_SELECT_MODE, false)

        if (!isCreateNew) {

            nextButton.text = getString(R.string.update_button)
        }

        // Sets the button for the starting selection, which is already enabled when a folder id of
        // 0 or more came in.
        settingStateChanged()
    }

    override fun onFolderSelected(folder: Folder) {

        // Folders with subfolders are not picked themselves; their selection comes through
        // onSubFolderSelected.
        if (folder.hasSubfolders()) {

            return
        }

        this.folderId = folder.id
        // Picking a plain folder clears any earlier subfolder choice.
        subfolderId = -1
        folderStatus = folder.status

        settingStateChanged()
    }

    override fun onInitializeFinished(position: Int) {

        val roomListView = findViewById<RecyclerView>(R.id.privateRoomListView)!!
        // Scrolls to the row position the adapter reports once it has finished setting up.
        roomListView.scrollToPosition(position)
    }

    override fun onSaveInstanceState(outState: Bundle) {

        super.onSaveInstanceState(outState)

        // All three selection fields are saved so doInOnCreate can restore them.
        outState.putInt(BUNDLE_KEY_FOLDER_ID, folderId)
        outState.putInt(BUNDLE_KEY_SUB_FOLDER_ID, subfolderId)
        outState.putInt(BUNDLE_KEY_FOLDER_STATUS, folderStatus)

        // Adds a breadcrumb to the Crashlytics log, which is attached to later crash reports.
        FirebaseCrashlytics.getInstance().log(
            "called onSavedInstanceState in " +
                "FolderSelectActivity")
    }

    override fun onSubFolderSelected(folder: Folder, subfolder: Subfolder) {

        folderId = folder.id
        folderStatus = folder.status

        if (subfolder != null) {

            this.subfolderId = subfolder.id
        }

        settingStateChanged()
    }

    override fun getLayoutId(): Int {

        return R.id.layoutEditRoom
    }

    override fun isAdjustingHeight(): Boolean {

        return true
    }

    override fun needLayoutPadding(): Boolean {

        return true
    }


    companion object {

        const val RETURN_KEY_FOLDER_ID = "return_folder_id"
        const val RETURN_KEY_STATUS = "return_status"
        const val RETURN_KEY_SUB_FOLDER_ID = "return_sub_folder_id"
        const val RETURN_KEY_CHANGE_TYPE = "return_change_type"

        private const val INTENT_EXTRA_FOLDER_ID = "extra_folder_id"
        private const val INTENT_EXTRA_SUB_FOLDER_ID = "extra_subfolder_id"
        private const val INTENT_EXTRA_SELECT_MODE = "select_mode"

        private const val BUNDLE_KEY_FOLDER_ID = "bundle_folder_id"
        private const val BUNDLE_KEY_SUB_FOLDER_ID = "bundle_subfolder_id"
        private const val BUNDLE_KEY_FOLDER_STATUS = "bundle_status"

        /**
         * Adds no folder extras, so the activity opens with nothing selected (-1) and the button
         * disabled.
         */
        fun createIntent(context: Context, mode: Boolean): Intent {

            return Intent(context, FolderSelectActivity::class.java)
                .putExtra(INTENT_EXTRA_SELECT_MODE, mode)
        }

        /**
         * Adds the current ids so the list starts from them and the change type is measured
         * against them.
         */
        fun createIntent(context: Context, folderId: Int, subFolderId: Int, mode: Boolean): Intent {

            return createIntent(context, mode)
                .putExtra(INTENT_EXTRA_FOLDER_ID, folderId)
                .putExtra(INTENT_EXTRA_SUB_FOLDER_ID, subFolderId)
        }
    }
}
