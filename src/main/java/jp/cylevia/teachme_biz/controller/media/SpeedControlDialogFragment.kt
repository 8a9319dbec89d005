/*
 * Presents playback speed choices as a bottom sheet. The companion show() puts the current speed
 * in the arguments, and onCreateView reads it back, defaulting to 1.0. onCreateView then fills a
 * list whose adapter reports taps to this fragment. A tap is forwarded to the hosting context if
 * it implements OnVideoSpeedChangedListener, and then the sheet closes. On resume and on each
 * configuration change, the sheet's peek height and window width are set from the orientation and
 * whether the device is a tablet.
 */
package jp.cylevia.teachme_biz.controller.media

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.controller.media.model.VideoSpeed
import jp.cylevia.teachme_biz.controller.media.model.VideoSpeedListFactory
import jp.cylevia.teachme_biz.controller.util.TMDeviceInfo
import jp.cylevia.teachme_biz.controller.util.isTablet
import jp.cylevia.teachme_biz.databinding.DialogVideoSpeedControlBinding
import jp.cylevia.teachme_biz.ui.dimenToPx

class SpeedControlDialogFragment : BottomSheetDialogFragment(),
    SpeedControlListAdapter.OnVideoSpeedItemSelectedListener {

    interface OnVideoSpeedChangedListener {
        fun onVideoSpeedChanged(videoSpeed: VideoSpeed)
    }

    private var binding: DialogVideoSpeedControlBinding? = null
    /**
     * Set in onAttach only when the context implements the interface; otherwise it stays null and
     * selections are not reported.
     */
    private var videoSpeedChangedListener: OnVideoSpeedChangedListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        videoSpeedChangedListener = context as? OnVideoSpeedChangedListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogVideoSpeedControlBinding.inflate(inflater, container, false)
        // This key must match the one written in the companion show().
        val currentSpeed = arguments?.getFloat("key_current_video_speed") ?: 1.0f
        binding?.videoSpeedList?.run {
            adapter = SpeedControlListAdapter(
                VideoSpeedListFactory.create(currentSpeed),
                this@SpeedControlDialogFragment
            )
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpeedControlListItemDecoration(context))
        }
        binding?.closeButton?.setOnClickListener { dismiss() }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both references are released with the view; the listener is only set again by a later
        // onAttach.
        videoSpeedChangedListener = null
        binding = null
    }

    override fun onItemSelected(videoSpeed: VideoSpeed) {
        videoSpeedChangedListener?.onVideoSpeedChanged(videoSpeed)
        dismiss()
    }

    override fun onResume() {
        super.onResume()
        adjustDimensionOfBottomSheet(resources.configuration)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustDimensionOfBottomSheet(newConfig)
    }

    private fun adjustDimensionOfBottomSheet(config: Configuration) {
        val context = requireContext()
        val device = TMDeviceInfo.getDevice()
        val isTablet = device.isTablet
        val isLandscape = (config.orientation == Configuration.ORIENTATION_LANDSCAPE)

        // from() throws IllegalArgumentException unless the parent is a CoordinatorLayout child
        // with a BottomSheetBehavior, so this relies on the sheet container that BottomSheetDialog
        // wraps the content in.
        BottomSheetBehavior.from(binding!!.root.parent as View).apply {
            // Landscape uses a fixed peek height from resources, sized separately for tablets and
            // phones; portrait passes MATCH_PARENT.
            if (isLandscape) {
                if (isTablet) {
                    setPeekHeight(context.dimenToPx(R.dimen.video_speed_dialog_peek_height_for_landscape_on_tablet))
                } else {
                    setPeekHeight(context.dimenToPx(R.dimen.video_speed_dialog_peek_height_for_landscape_on_smart_phone))
                }
            } else {
                setPeekHeight(WindowManager.LayoutParams.MATCH_PARENT)
            }
        }

        // タブレットのとき、ランドスケープのときは、幅を調節する
        val width: Int = if (isLandscape || isTablet) {
            context.dimenToPx(R.dimen.video_speed_dialog_width_for_tablet_and_landscape_on_smart_phone)
        } else {
            WindowManager.LayoutParams.MATCH_PARENT
        }
        // The height always fills the window. A portrait tablet still gets the fixed width,
        // because isTablet alone selects it; only a portrait phone gets the full width.
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.MATCH_PARENT)
    }

    companion object {
        val TAG = SpeedControlDialogFragment::class.simpleName
        fun show(fragmentManager: FragmentManager, currentSpeed: Float) {
            // showNow commits synchronously, so the dialog is added under TAG before this call
            // returns.
            SpeedControlDialogFragment().also { dialog ->
                dialog.arguments = Bundle().apply {
                    putFloat("key_current_video_speed", currentSpeed)
                }
            }.showNow(fragmentManager, TAG)
        }
    }
}
