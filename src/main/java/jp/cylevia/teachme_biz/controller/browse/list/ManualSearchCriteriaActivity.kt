package jp.cylevia.teachme_biz.controller.browse.list

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.model.modelobject.SearchCriteria

/**
 * Detailed search conditions. Hosts ManualSearchCriteriaFragment; on "Search" it finishes with
 * RESULT_OK and the new criteria (and the chosen folder) as extras.
 */
class ManualSearchCriteriaActivity : AppCompatActivity(), HasAndroidInjector {

    lateinit var fragmentInjector: DispatchingAndroidInjector<Object>

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manual_search_criteria)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, ManualSearchCriteriaFragment.newInstance(intent.extras))
                .commit()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector as AndroidInjector<Any>

    companion object {
        /** The criteria in both directions: the current ones in, the chosen ones back. */
        const val EXTRA_SEARCH_CRITERIA = "search_criteria"

        /** The chosen folder (model Folder) in the result. */
        const val EXTRA_FOLDER = "folder"

        @JvmStatic
        fun createIntent(context: Context, searchCriteria: SearchCriteria): Intent =
            Intent(context, ManualSearchCriteriaActivity::class.java).apply {
                putExtra(EXTRA_SEARCH_CRITERIA, searchCriteria)
            }
    }
}
