package jp.cylevia.teachme_biz.ui.setting.folder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.android.AndroidInjection

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager
import jp.cylevia.teachme_biz.communication.v1.room.FolderRequestUtil
import jp.cylevia.teachme_biz.controller.room.FolderAddActivity
import jp.cylevia.teachme_biz.controller.util.LogUtil
import jp.cylevia.teachme_biz.model.constant.FolderType
import jp.cylevia.teachme_biz.model.modelobject.Folder
import jp.cylevia.teachme_biz.repository.IFolderRepository

import org.json.JSONObject

/**
 * 設定画面のフォルダ一覧.
 *
 * Shows the private folders and the showroom / support folders from the stored rooms JSON, then
 * again after refreshing it from the server. A folder opens its settings; the add row of a
 * section creates a folder of that kind. Subclasses (folder selection) only pick a folder.
 */
open class FolderListActivity : AppCompatActivity(), FolderListDialogAdapter.OnFolderSelectListener {

    lateinit var folderRepository: IFolderRepository

    lateinit var folderRecyclerView: RecyclerView

    lateinit var roomAdapter: FolderListDialogAdapter

    private val compositeDisposable = CompositeDisposable()

    companion object {
        const val REQUEST_FOLDER_SETTING = 1
        const val REQUEST_FOLDER_ADD = 2

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, FolderListActivity::class.java)
    }

    /**
     * 「フォルダを追加」の行. status is the status code of the section it closes (see FolderType).
     */
    class FolderAddItem(status: Int) : Folder() {
        init {
            this.status = status
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_folder_list)

        findViewById<TextView>(R.id.header_title)!!.setText(getTitleString())
        findViewById<TextView>(R.id.header_left_button)!!.setOnClickListener { finish() }

        folderRecyclerView = findViewById(R.id.folder_recycler_view)!!
        folderRecyclerView.layoutManager = LinearLayoutManager(this)

        showRooms(TMAccountManager.getInstance(this).getRoomsJson(this))
        refreshRooms()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    @StringRes
    open fun getTitleString(): Int = R.string.room_manage

    /** Only a folder is picked (no add rows, no settings screen). */
    open fun isSelectOnly(): Boolean = false

    private fun showRooms(roomsJson: String?) {
        val rooms = FolderRequestUtil.getInstance().parseRooms(roomsJson)
        // The stored JSON may be missing or broken before the first refresh.
        if (rooms == null || rooms.size < 3) {
            return
        }
        setRoomAdapter(rooms)
    }

    private fun refreshRooms() {
        val disposable = folderRepository.refreshRoomRepositoryNoBlocking()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { json -> setRoomAdapter(FolderRequestUtil.getInstance().parseRooms(JSONObject(json.toString()))) },
                { e -> LogUtil.stackTrace(e) }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * @param all the lists of FolderRequestUtil.parseRooms: private, showroom, support (, all)
     */
    @JvmSuppressWildcards
    open fun setRoomAdapter(all: List<List<Folder>>) {
        if (all.size < 3) {
            return
        }
        val privateRoom = ArrayList<Folder>(all[0])
        val showroomRoom = ArrayList<Folder>(all[1]).apply { addAll(all[2]) }

        privateRoom.add(0, Folder.FolderHeader(getString(R.string.private_room_title)).apply { status = 0 })
        privateRoom.add(FolderAddItem(FolderType.PRIVATE.getNewStatus()))

        showroomRoom.add(0, Folder.FolderHeader(getString(R.string.showroom_title)).apply { status = 1 })
        showroomRoom.add(FolderAddItem(FolderType.PUBLIC.getNewStatus()))

        val allRoom = ArrayList<Folder>()
        allRoom.addAll(privateRoom)
        allRoom.addAll(showroomRoom)
        roomAdapter = FolderListDialogAdapter(allRoom, this, false)
        folderRecyclerView.adapter = roomAdapter
    }

    override fun onFolderSelected(folder: Folder) {
        startActivityForResult(FolderManageActivity.createIntent(this, folder, true), REQUEST_FOLDER_SETTING)
    }

    override fun onFolderAddSelected(folder: Folder) {
        startActivityForResult(
            FolderAddActivity.createIntent(this, FolderType.fromStatus(folder.status)),
            REQUEST_FOLDER_ADD
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            refreshRooms()
        }
    }
}
