/*
 * Answers folder queries from the room JSON cached in preferences and refreshes that cache from
 * the API. Every read parses "rooms_json" with FolderRequestUtil into a list of folder lists, of
 * which the first three are used as the private, own and shared rooms. Both refresh methods
 * rewrite the cache and then call tmAccountManager.setMyData. One blocks the calling thread, and
 * the other waits until subscription.
 */
package jp.cylevia.teachme_biz.repository

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.reactivex.Single
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager
import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClient
import jp.cylevia.teachme_biz.communication.v1.room.FolderRequestUtil
import jp.cylevia.teachme_biz.controller.exception.EmptyResponseException
import jp.cylevia.teachme_biz.model.modelobject.Folder
import jp.cylevia.teachme_biz.model.modelobject.SubFolder

class FolderRepository(
    private val client: TeachmeBizClient,
    private val sharedPreferences: SharedPreferences,
    private val tmAccountManager: TMAccountManager
) : IFolderRepository {

    /**
     * An unknown id falls back to the FolderAll INSTANCE instead of null.
     */
    override fun findById(folderId: Int): Folder =
        sharedPreferences.getString("rooms_json", "")
            .let { FolderRequestUtil.getInstance().parseRooms(it).subList(0, 3).flatten() }
            .firstOrNull { it.id == folderId } ?: Folder.FolderAll.INSTANCE

    /**
     * Searches the subfolders of every folder in the first three lists and returns null when no id
     * matches.
     */
    override fun findSubfolderById(subfolderId: Int): SubFolder? {
        return sharedPreferences.getString("rooms_json", "")
            .let { FolderRequestUtil.getInstance().parseRooms(it).subList(0, 3).flatten() }
            .let {
                it.flatMap { it.subfolders }
                    .firstOrNull { it.id == subfolderId } as SubFolder?
            }
    }

    override fun loadFoldersWithoutLibrary(context: Context): List<Folder> {
        val rootFolderList = sharedPreferences.getString("rooms_json", "")
            .let { FolderRequestUtil.getInstance().parseRooms(it) }
        val privateRoom = rootFolderList[0]
        val ownRoom = rootFolderList[1]
        val sharedRoom = rootFolderList[2]

        // Headers go in at index 0 so that each section starts with its title. Status 0 marks the
        // private section and 1 the own room section; the shared list gets no header.
        privateRoom.add(0, Folder.FolderHeader(context.getString(R.string.private_room_title)).apply { status = 0 })
        ownRoom.add(0, Folder.FolderHeader(context.getString(R.string.showroom_title)).apply { status = 1 })

        return mutableListOf<Folder>().apply {
            add(Folder.FolderAll())
            addAll(privateRoom)
            addAll(ownRoom)
            addAll(sharedRoom)
        }
    }

    /**
     * Ideographic spaces (U+3000) become ASCII spaces, and a folder matches only if its display
     * name contains every term. An empty keyword or doubled spaces produce an empty term, which
     * every name contains.
     */
    override fun searchFoldersWithoutLibrary(context: Context, keyword: String): List<Folder> {
        return sharedPreferences.getString("rooms_json", "")
            .let { FolderRequestUtil.getInstance().parseRooms(it).subList(0, 3).flatten() }
            .filter { folder ->
                keyword.replace("\u3000", " ").split(" ").all { folder.displayName.contains(it) }
            }
    }

    override fun refreshRoomRepository(): Single<JsonObject> {
        // blockingGet performs the request when this method is called, not on subscription, and
        // errors are thrown directly to the caller. An empty object is rejected before the cache
        // is overwritten.
        return client.getRooms()
            .blockingGet()
            .asJsonObject.also {
                if (it == null || it.entrySet().size == 0) {
                    throw EmptyResponseException()
                }
                sharedPreferences
                    .edit()
                    .putString("rooms_json", it.toString())
                    .apply()
                tmAccountManager.setMyData(sharedPreferences)
            }.run { Single.just(this) }
    }

    override fun refreshRoomRepositoryNoBlocking(): Single<JsonElement> {
        // Unlike the blocking variant, this makes no empty-response check, and the cache write
        // happens inside map once subscribed.
        return client.getRooms()
            .map {
                sharedPreferences.edit()
                    .putString("rooms_json", it.toString())
                    .apply()
                tmAccountManager.setMyData(sharedPreferences)
                it
            }
    }
}
