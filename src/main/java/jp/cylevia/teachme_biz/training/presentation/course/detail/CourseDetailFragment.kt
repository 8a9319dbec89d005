package jp.cylevia.teachme_biz.training.presentation.course.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.android.support.AndroidSupportInjection

import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.communication.v1.ErrorDialogManager
import jp.cylevia.teachme_biz.controller.util.MessageUtil
import jp.cylevia.teachme_biz.databinding.FragmentCourseDetailBinding
import jp.cylevia.teachme_biz.training.presentation.CongratulationsView
import jp.cylevia.teachme_biz.training.presentation.manual.AssignedManualActivity
import jp.cylevia.teachme_biz.training.presentation.model.AssignedManualViewData
import jp.cylevia.teachme_biz.training_api.TrainingApiException

/**
 * One assigned course: its header and its manuals with their status. A manual opens
 * AssignedManualActivity; when that activity reports that the whole course is now completed, the
 * congratulations view is shown over the list.
 */
internal class CourseDetailFragment : Fragment(), CourseDetailViewModelCallback,
    CourseDetailAdapter.OnItemClickListener {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: FragmentCourseDetailBinding

    lateinit var congratulationsView: CongratulationsView

    private lateinit var viewModel: CourseDetailViewModel

    private lateinit var adapter: CourseDetailAdapter

    override fun onAttach(context: Context) {
        // Sets viewModelFactory before onViewCreated reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCourseDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = CourseDetailFragmentArgs.fromBundle(requireArguments())

        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(CourseDetailViewModel::class.java)
            .apply {
                setCallback(this@CourseDetailFragment)
                start(args.assignmentId)
            }

        adapter = CourseDetailAdapter(this)
        binding.courseDetailList.layoutManager = LinearLayoutManager(requireContext())
        binding.courseDetailList.adapter = adapter

        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.loadMyCourse() }

        // Covers the whole screen; stays hidden until a course is completed.
        congratulationsView = CongratulationsView(requireContext()).apply {
            layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }
        (binding.root as ViewGroup).addView(congratulationsView)
        // Same handler as app.ui.ClickHandler tag 13, which cannot join while its other owners
        // lack their handlers.
        congratulationsView.setOnClickListener { `onViewCreated$lambda_1`(this, it) }

        viewModel.course.observe(viewLifecycleOwner) { adapter.updateHeader(it) }
        // The getter builds a new LiveData on each read, so it is read once here.
        viewModel.assignedManuals.observe(viewLifecycleOwner) { adapter.update(it) }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = it == true
        }

        viewModel.loadMyCourse()
    }

    override fun onManualClicked(manual: AssignedManualViewData.Manual) {
        startActivityForResult(
            AssignedManualActivity.createIntent(requireContext(), manual),
            REQUEST_CODE_ASSIGNED_MANUAL
        )
    }

    override fun onErrorManualClicked() {
        MessageUtil.getInstance().alert(requireContext(), R.string.training_error_manual_not_found)
    }

    override fun onFailedLoadMyCourse(throwable: Throwable) {
        val activity = activity ?: return
        if (throwable is TrainingApiException && throwable.finishCurrentScreen) {
            // The course is gone: leave this screen once the message is read.
            AlertDialog.Builder(activity)
                .setMessage(throwable.messageId)
                .setCancelable(false)
                .setPositiveButton(R.string.ok_button) { _, _ -> leaveScreen() }
                .show()
        } else {
            ErrorDialogManager.showTrainingErrorDialog(throwable, activity)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CODE_ASSIGNED_MANUAL || resultCode != Activity.RESULT_OK) return
        // A manual was completed: its status and the course progress changed.
        viewModel.loadMyCourse()
        if (data?.getBooleanExtra("completed", false) == true) {
            congratulationsView.show(true)
        }
    }

    /**
     * Back to the course list when hosted by NavigationActivity; closes CourseDetailActivity,
     * where this is the only destination.
     */
    private fun leaveScreen() {
        if (!findNavController().popBackStack()) {
            activity?.finish()
        }
    }

    companion object {
        private const val REQUEST_CODE_ASSIGNED_MANUAL = 1

        /**
         * OK button of the congratulations view (ClickHandler tag 13).
         */
        @JvmStatic
        fun `onViewCreated$lambda_1`(fragment: CourseDetailFragment, view: View?) {
            fragment.congratulationsView.dismiss()
        }
    }
}
