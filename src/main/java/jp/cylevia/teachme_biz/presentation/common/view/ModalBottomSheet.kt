/*
 * Shows a title and a list of BottomSheetItem rows in a bottom sheet dialog. Callers build it with
 * make, which puts the title and items on plain fields, and then call show. onAttach copies those
 * values into a fragment-scoped ModalBottomSheetViewModel. onCreateView observes that ViewModel's
 * LiveData to fill the title and the list. On resume and on each configuration change,
 * adjustDimension expands the sheet and sets the dialog window's width to the current resources.
 */
package jp.cylevia.teachme_biz.presentation.common.view

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.databinding.DialogSortTypeListBinding
import jp.cylevia.teachme_biz.presentation.autoCleared
import jp.cylevia.teachme_biz.presentation.common.list.BottomSheetItem
import jp.cylevia.teachme_biz.presentation.common.list.BottomSheetItemListAdapter
import jp.cylevia.teachme_biz.presentation.common.view.model.ModalBottomSheetViewModel
import jp.cylevia.teachme_biz.ui.dimenToPx

class ModalBottomSheet : BottomSheetDialogFragment() {
    private lateinit var viewModel: ModalBottomSheetViewModel
    private var binding by autoCleared<DialogSortTypeListBinding>()
    /**
     * These fields are set only by make and are not kept in the fragment arguments, so an instance
     * the system recreates starts with the defaults. onAttach then leaves whatever data the
     * ViewModel already holds untouched.
     */
    private var title: String = ""
    private var itemList: List<BottomSheetItem> = emptyList()

    /**
     * Viewのdimensionを呼び出し時のconfigurationに合わせて調整する
     */
    private fun adjustDimension() {
        val context = this.requireContext()

        /**
         * BottomSheetBehaviorはbinding.rootの親View（BottomSheetのコンテナ）から取得する
         */
        val containerLayout = (binding.root.parent as View)
        val containerLayoutBehavior = BottomSheetBehavior.from(containerLayout)
        /**
         * 表示時にはSTATE_EXPANDEDに変更する
         */
        containerLayoutBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        // ViewのWidthを設定
        var widthPx = context.dimenToPx(R.dimen.modal_bottom_sheet_width_for_tablet)
        // A width of 0 for the current configuration means full width. For example, 0 becomes
        // MATCH_PARENT (-1), while 480 stays a fixed window width of 480px. The window height
        // always fills the screen.
        if (shouldBeMatchParent(widthPx)) widthPx = MATCH_PARENT
        dialog?.window?.setLayout(widthPx, MATCH_PARENT)
    }

    private fun shouldBeMatchParent(width: Int) = width == 0

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The ViewModel must exist before onCreateView observes it, and onAttach runs before
        // onCreateView in the fragment lifecycle.
        this.viewModel = ViewModelProvider(this)[ModalBottomSheetViewModel::class.java]
        viewModel.saveViewDataIfNeeded(title, itemList)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        adjustDimension()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = this.requireContext()
        this.binding = DialogSortTypeListBinding.inflate(inflater, container, false)

        viewModel.title.observe(this) {
            binding.modalBottomSheetTitle.text = it
        }

        viewModel.bottomSheetItemList.observe(this) {
            binding.sortTypeListContents.run {
                // The adapter is rebuilt each time the list LiveData emits. Its callback dismisses
                // this sheet.
                adapter = BottomSheetItemListAdapter(it) { dismiss() }
                layoutManager = LinearLayoutManager(context)
            }
        }

        return binding.root
    }

    override fun getTheme(): Int = R.style.ModalBottomSheetTheme

    override fun onResume() {
        super.onResume()

        // This runs here and in onConfigurationChanged, so the expanded state and the window width
        // follow the resources that are currently in effect.
        adjustDimension()
    }

    /**
     *  表示する
     */
    fun show(childFragmentManager: FragmentManager) {
        show(childFragmentManager, "ModalBottomSheet")
    }

    companion object {
        /**
         * インスタンスの作成
         * @return 作成されたインスタンス
         */
        fun make(title: String, itemList: List<BottomSheetItem>): ModalBottomSheet {
            val instance = ModalBottomSheet().apply {
                this.title = title
                this.itemList = itemList
            }

            return instance
        }
    }
}
