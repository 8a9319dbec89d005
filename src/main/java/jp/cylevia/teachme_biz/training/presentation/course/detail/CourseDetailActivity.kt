package jp.cylevia.teachme_biz.training.presentation.course.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import jp.cylevia.teachme_biz.R

/**
 * Shows one course outside the "My courses" tab (opened from the activity feed). It only hosts
 * CourseDetailFragment, the start destination of its navigation graph, with the assignment id
 * it was started with.
 */
class CourseDetailActivity : AppCompatActivity(), HasAndroidInjector {

    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Before super.onCreate, which may recreate the fragment that asks for fragmentInjector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_detail)

        val assignmentId = intent.getIntExtra(EXTRA_ASSIGNMENT_ID, 0).toLong()
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.course_detail_nav_host) as NavHostFragment
        // Set on every create: a restored back stack is applied when the graph is set again.
        navHostFragment.navController.setGraph(
            R.navigation.course_detail_navigation,
            Bundle().apply { putLong("assignmentId", assignmentId) }
        )
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    companion object {
        private const val EXTRA_ASSIGNMENT_ID = "assignment_id"

        fun createIntent(context: Context, assignmentId: Int): Intent =
            Intent(context, CourseDetailActivity::class.java).apply {
                putExtra(EXTRA_ASSIGNMENT_ID, assignmentId)
            }
    }
}
