/*
 * Data-binding adapters that turn folder, subfolder, date, count and selection values into text,
 * images and backgrounds on list and setting-item views. Each is a static companion method, so
 * generated binding code can call it by its XML attribute name. The three teachme:value adapters
 * are told apart by their parameter types, and so are the three bind:background adapters. They
 * hold no state, and the special FolderAll and SubFolderUnset objects get string resources instead
 * of their own titles.
 */
package jp.cylevia.teachme_biz.controller.browse.list

import android.text.format.DateFormat
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.squareup.picasso.Picasso

import java.util.Calendar

import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.controller.room.Subfolder
import jp.cylevia.teachme_biz.model.modelobject.Folder
import jp.cylevia.teachme_biz.model.modelobject.SubFolder
import jp.cylevia.teachme_biz.widget.SettingListItemButton

class BrowseManualBindingHelper {

    companion object {

        @BindingAdapter("teachme:value")
        @JvmStatic
        fun displaySubfolderTitleInSettingItem(view: SettingListItemButton, folder: SubFolder?) {
            // SubFolderAll and SubFolderUnset show fixed localized labels, any other subfolder
            // shows its title, and a null folder shows an empty string.
            view.setText(when(folder){
                is Subfolder.SubFolderAll -> view.context.getString(R.string.all)
                is Subfolder.SubFolderUnset -> view.context.getString(R.string.subfolder_unset_title)
                else -> folder?.title ?: ""
            })

        }

        @BindingAdapter("teachme:value")
        @JvmStatic
        fun displayFolderTitleInSettingItem(view: SettingListItemButton, folder: Folder) {
            // FolderAll gets the localized label instead of its displayName.
            view.setText(when(folder){
                is Folder.FolderAll -> view.context.getString(R.string.all)
                else -> folder.displayName
            })
        }

        @BindingAdapter("teachme:value")
        @JvmStatic
        fun displayPublishStartDateInSettingItem(view: SettingListItemButton, calendar: Calendar?) {
            // A null date clears the text; otherwise the day is shown as a four-digit year, a
            // month and a day separated by slashes.
            view.setText(
                if (calendar == null) "" else DateFormat.format("yyyy/MM/dd", calendar))
        }

        @BindingAdapter("bind:src")
        @JvmStatic
        fun loadBackgroundResource(view: ImageView, resId: Int) {
            view.setImageResource(resId)
        }

        @BindingAdapter(value = ["bind:imageUrl"])
        @JvmStatic
        fun loadImage(view: ImageView, imageUrl: String?){
            Picasso.get().load(imageUrl).into(view)
        }

        @BindingAdapter(value = ["bind:manual_count"])
        @JvmStatic
        fun displayManualCount(view: TextView, manualCount: Int) {
            // -1 is the count the folder adapter assigns after a failed subfolder load, and it
            // blanks the text; 0 shows the no-content message; any other value, for example 3, is
            // formatted into the count string.
            when (manualCount) {
                -1 -> view.text = ""
                0 -> view.setText(R.string.no_published_content)
                else -> {
                    val text = view.context.getString(R.string.room_published_contents_count)
                    view.text = String.format(text, manualCount)
                }
            }
        }

        @BindingAdapter(value = ["bind:title"])
        @JvmStatic
        fun displaySubfolderUnsetTitle(view: TextView, subfolder: Subfolder) {
            // A subfolder whose id is -2 gets the localized unset-subfolder title instead of its
            // own title.
            if (subfolder.id == -2) {
                view.text = view.context.getString(R.string.subfolder_unset_title)
            } else {
                view.text = subfolder.title
            }
        }

        @BindingAdapter(value = ["bind:background"])
        @JvmStatic
        fun loadFolderBackground(view: LinearLayout, selected: Boolean){
            // Selected rows get the dialog highlight drawable and unselected rows plain white, so
            // a recycled view never keeps an old highlight.
            if(selected) {
                view.setBackgroundResource(R.drawable.dialog_folder_list_bg)
            } else {
                view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.white))
            }
        }

        @BindingAdapter(value = ["bind:background"])
        @JvmStatic
        fun loadFolderBackground(view: RelativeLayout, selected: Boolean){
            // Same rule as the LinearLayout version, but with the tablet highlight drawable.
            if(selected) {
                view.setBackgroundResource(R.drawable.tablet_folder_list_bg)
            } else {
                view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.white))
            }
        }

        @BindingAdapter(value = ["bind:background"])
        @JvmStatic
        fun loadFolderBackground(view: RelativeLayout, subfolder: SubFolder?){
            // A null subfolder yields null here, not true, so it gets the white background.
            if(subfolder?.isSelected == true) {
                view.setBackgroundResource(R.drawable.dialog_folder_list_bg)
            } else {
                view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.white))
            }
        }
    }

}
