package jp.cylevia.teachme_biz.presentation

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.badge.BadgeDrawable
import com.squareup.picasso.Picasso
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.communication.v1.account.TMLogout
import jp.cylevia.teachme_biz.communication.v1.task.TaskRequests
import jp.cylevia.teachme_biz.controller.activity.ActivityListActivity
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchResultActivity
import jp.cylevia.teachme_biz.controller.setting.Setting
import jp.cylevia.teachme_biz.controller.setting.SettingsActivity
import jp.cylevia.teachme_biz.controller.task.InboxTaskActivity
import jp.cylevia.teachme_biz.controller.util.LogUtil
import jp.cylevia.teachme_biz.databinding.ActivityNavigationBinding
import jp.cylevia.teachme_biz.presentation.common.view.helper.applyTo
import jp.cylevia.teachme_biz.training.domain.model.User
import jp.cylevia.teachme_biz.ui.common.CircleTransformation
import jp.cylevia.teachme_biz.ui.login.LoginActivity
import jp.cylevia.teachme_biz.util.IntentManager
import jp.cylevia.teachme_biz.widget.CommonSearchBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The signed-in main screen. The bottom navigation switches between the five root destinations of
 * the main navigation graph (home, all folders, my manuals, tasks, my courses), which are hosted in
 * app_contents_container. The top bar (user icon, title, activity icon, search bar) is shown only
 * on those roots; pushed screens bring their own top navigation.
 */
class NavigationActivity : AppCompatActivity(),
    HasAndroidInjector,
    NavigationViewModel.Callback,
    UserMenuDialogFragment.OnItemClickListener {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    lateinit var binding: ActivityNavigationBinding

    lateinit var viewModel: NavigationViewModel

    private lateinit var topNavigationStateManager: TopNavigationStateManager

    private lateinit var navController: NavController

    private val activityBadge: BadgeDrawable by lazy { BadgeDrawable.create(this) }

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, so fragments restored there find their injector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_navigation)
        binding.lifecycleOwner = this

        topNavigationStateManager = TopNavigationStateManager(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(NavigationViewModel::class.java)
        viewModel.callback = this

        setupNavigation()
        setupRootTopNavigation()
        setupTopNavigationButtons()

        if (savedInstanceState == null) {
            openTaskIfNeeded(intent)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        openTaskIfNeeded(intent)
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadUser()
        viewModel.loadUncompletedTaskCount()
        viewModel.loadUnreadActivityCount()
        viewModel.loadNotCompletedCourseCount()
    }

    private fun setupNavigation() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.app_contents_container) as NavHostFragment
        navController = navHostFragment.navController
        // After a re-creation the controller restores its back stack when the graph is set again.
        navController.setGraph(R.navigation.navigation_main)

        with(binding.bottomNavigation) {
            if (menu.size() == 0) {
                inflateMenu(R.menu.navigation_bottom_menu)
            }
            setOnItemSelectedListener { item ->
                // Every tab starts from its root: the stack is cleared down to the start
                // destination, which is kept.
                val options = NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(navController.graph.startDestination, false)
                    .build()
                try {
                    navController.navigate(item.itemId, null, options)
                    true
                } catch (e: IllegalArgumentException) {
                    LogUtil.stackTrace(e)
                    false
                }
            }
            setOnItemReselectedListener { item ->
                // Tapping the current tab again goes back to that tab's root.
                navController.popBackStack(item.itemId, false)
            }
        }

        navController.addOnDestinationChangedListener { _, destination, _ ->
            viewModel.topNavigationTitle.value = destination.label?.toString() ?: ""
            checkBottomNavigationItem(destination)
        }
    }

    /**
     * Marks the tab that owns the destination. Pushed destinations keep the tab they were opened
     * from.
     */
    private fun checkBottomNavigationItem(destination: NavDestination) {
        val item = binding.bottomNavigation.menu.findItem(destination.id) ?: return
        if (!item.isChecked) {
            item.isChecked = true
        }
    }

    private fun setupRootTopNavigation() {
        viewModel.topNavigationTitle.observe(this) { `setupRootTopNavigation$lambda_0`(this, it) }
    }

    /**
     * The top bar is shown only on root destinations; the search bar only on home and all
     * folders.
     */
    fun updateTopNavigation(label: String) {
        val isRoot = topNavigationStateManager.needDisplay(label)
        binding.topNavigation.visibility = if (isRoot) View.VISIBLE else View.GONE
        if (isRoot) {
            binding.titleView.text = label
        }
        binding.searchBar.visibility =
            if (topNavigationStateManager.needDisplaySearchBar(label)) View.VISIBLE else View.GONE
    }

    private fun setupTopNavigationButtons() {
        binding.userIconView.setImageResource(R.drawable.icon_no_user_image)
        binding.userIconView.setOnClickListener {
            UserMenuDialogFragment.show(supportFragmentManager)
        }
        binding.menuItemActivity.activityIconContainer.setBackgroundResource(R.drawable.ic_navigation_activity)
        binding.menuItemActivity.activityIconContainer.setOnClickListener {
            startActivity(ActivityListActivity.createIntent(this))
        }
        binding.searchBar.setListener(object : CommonSearchBar.SearchListener {
            override fun onSearchExecuted(key: String) {
                startActivity(ManualSearchResultActivity.createIntent(this@NavigationActivity, key))
            }

            override fun onSearchCanceled() {
                // no action
            }
        })
    }

    /**
     * A push about a task opens the tasks tab and then the task itself.
     */
    private fun openTaskIfNeeded(intent: Intent?) {
        val taskId = intent?.getIntExtra(EXTRA_TASK_ID, 0) ?: 0
        if (taskId <= 0) return
        intent?.removeExtra(EXTRA_TASK_ID)
        binding.bottomNavigation.selectedItemId = R.id.taskListFragment
        lifecycleScope.launch {
            val task = withContext(Dispatchers.IO) {
                runCatching { TaskRequests.getTask(this@NavigationActivity, taskId) }
                    .onFailure { LogUtil.stackTrace(it) }
                    .getOrNull()
            } ?: return@launch
            startActivity(InboxTaskActivity.createIntent(this@NavigationActivity, task))
        }
    }

    override fun onLoadUser(user: User) {
        // An empty URL keeps the placeholder icon; a failed load shows it as well.
        if (user.urlThumbnail.isNotEmpty()) {
            Picasso.get()
                .load(user.urlThumbnail)
                .error(R.drawable.icon_no_user_image)
                .transform(CircleTransformation())
                .into(binding.userIconView)
        }
    }

    override fun onLoadNotCompletedCourseCount(count: Int) {
        updateBottomNavigationBadge(R.id.courseListFragment, count)
    }

    /**
     * Also called by TaskRequests.getTaskSet after the task list was fetched.
     */
    override fun onLoadUncompletedTaskCount(count: Int) {
        updateBottomNavigationBadge(R.id.taskListFragment, count)
    }

    override fun onLoadUnreadActivityCount(count: Int) {
        activityBadge.applyTo(binding.menuItemActivity.activityMenuBadge, count)
    }

    private fun updateBottomNavigationBadge(itemId: Int, count: Int) {
        if (0 < count) {
            binding.bottomNavigation.getOrCreateBadge(itemId).apply {
                number = count
                isVisible = true
            }
        } else {
            binding.bottomNavigation.removeBadge(itemId)
        }
    }

    override fun onClickSetting() {
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    override fun onClickHelp() {
        startActivity(IntentManager.createHelpIntent(this))
    }

    override fun onClickLogout() {
        Setting.clearCache(this)
        Setting.clearProfileImage(this)
        // The logout request runs on the shared thread pool; the login screen does not wait for it.
        TMLogout(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this)
        val toast = Toast.makeText(this, R.string.logout_success, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
        startActivity(LoginActivity.createIntent(this))
        finish()
    }

    override fun onClickAboutTeachmeBiz() {
        startActivity(AboutAppActivity.createIntent(this))
    }

    companion object {
        private const val EXTRA_TASK_ID = "task_id"

        fun createIntent(context: Context): Intent {
            return Intent(context, NavigationActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }

        fun createIntent(context: Context, taskId: Int): Intent {
            return createIntent(context).putExtra(EXTRA_TASK_ID, taskId)
        }

        /**
         * Observer of topNavigationTitle.
         */
        @JvmStatic
        fun `setupRootTopNavigation$lambda_0`(activity: NavigationActivity, label: String) {
            activity.updateTopNavigation(label)
        }
    }
}
