/*
 * Lists speed options in a RecyclerView and reports taps. Each row shows the option's name and
 * selected flag through data binding. Tapping a row passes that option to the listener given at
 * construction.
 */
package jp.cylevia.teachme_biz.controller.media

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.controller.media.model.VideoSpeed
import jp.cylevia.teachme_biz.databinding.ItemVideoSpeedBinding

class SpeedControlListAdapter(
    private val videoSpeedList: List<VideoSpeed>,
    private val videoSpeedItemSelectedListener: OnVideoSpeedItemSelectedListener
) : RecyclerView.Adapter<SpeedControlListAdapter.SpeedControlViewHolder>() {

    interface OnVideoSpeedItemSelectedListener {
        fun onItemSelected(videoSpeed: VideoSpeed)
    }

    class SpeedControlViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * bind() expects the item_video_speed layout inflated in onCreateViewHolder.
         */
        val binding: ItemVideoSpeedBinding = ItemVideoSpeedBinding.bind(itemView)
    }

    override fun getItemCount(): Int {
        return videoSpeedList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeedControlViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_video_speed, parent, false)
        return SpeedControlViewHolder(view)
    }

    override fun onBindViewHolder(holder: SpeedControlViewHolder, position: Int) {
        holder.binding.apply {
            videoSpeed = videoSpeedList[position].speedName
            selected = videoSpeedList[position].selected
            // The click handler captures the position at bind time, so it assumes the list does
            // not change while its rows are shown.
            root.setOnClickListener {
                videoSpeedItemSelectedListener.onItemSelected(videoSpeedList[position])
            }
        }
    }
}
