/*
 * Holds data binding adapters that layouts reach through the bind: attributes named in each
 * annotation. Two adapters load images with Picasso. One loads as-is with loading and no-image
 * drawables, and the other fits the image and passes it through CircleTransformation for user
 * icons. Two format dates, and one shows or hides a course's remaining-days notice.
 */
package jp.cylevia.teachme_biz.training.presentation

import android.text.format.DateFormat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.squareup.picasso.Picasso
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.training.presentation.model.CourseListItem
import jp.cylevia.teachme_biz.training.presentation.model.DaysLeft
import jp.cylevia.teachme_biz.ui.common.CircleTransformation

object TrainingViewBindingHelper {
    @JvmStatic
    @BindingAdapter("bind:manualImageUrl")
    fun displayImageWithPicasso(view: ImageView, url: String?) {
        // A null URL leaves the view untouched, so whatever image it held stays.
        url?.let {
            Picasso.get()
                .load(it)
                .placeholder(R.drawable.common_loading)
                .error(R.drawable.noimage_75)
                .into(view)
        }
    }

    @JvmStatic
    @BindingAdapter("bind:date")
    fun displayDate(view: TextView, date: java.util.Date) {
        view.text = DateFormat.format("yyyy/MM/dd", date)
    }
    
    @JvmStatic
    @BindingAdapter("bind:datetime")
    fun displayDatetime(view: TextView, date: java.util.Date) {
        view.text = DateFormat.format("yyyy/MM/dd HH:mm", date)
    }

    @JvmStatic
    @BindingAdapter("bind:userImageUrl")
    fun displayUserImageWithPicasso(view: ImageView, url: String?) {
        // A null or empty URL returns before Picasso is called, so not even the placeholder is
        // set.
        if (url.isNullOrEmpty()) return
        Picasso.get()
            .load(url)
            .fit()
            .transform(CircleTransformation())
            .placeholder(R.drawable.icon_no_user)
            .error(R.drawable.icon_no_user)
            .into(view)
    }

    @JvmStatic
    @BindingAdapter("bind:courseRemainingDays")
    fun displayRemainingDays(view: TextView, course: CourseListItem.CourseViewData) {
        // A completed course never shows the notice, whatever its daysLeft, and its text is
        // cleared as well.
        if (course.isComplete) {
            view.visibility = View.GONE
            view.text = ""
            return
        }

        val daysLeft = course.daysLeft
        // Only Few and Over make the view visible, each with its own fixed string. Enough hides
        // the view and clears the text.
        view.text = when (daysLeft) {
            is DaysLeft.Enough -> {
                view.visibility = View.GONE
                ""
            }
            is DaysLeft.Few -> {
                view.visibility = View.VISIBLE
                view.context.getString(
                    R.string.training_course_remaining_days_text
                )
            }
            is DaysLeft.Over -> {
                view.visibility = View.VISIBLE
                view.context.getString(
                    R.string.training_course_remaining_days_text_expiration
                )
            }
        }
    }
}
