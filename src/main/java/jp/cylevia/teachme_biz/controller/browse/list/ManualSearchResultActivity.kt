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
import jp.cylevia.teachme_biz.model.modelobject.Folder
import jp.cylevia.teachme_biz.model.modelobject.SubFolder

/**
 * Keyword search results. Hosts ManualSearchResultFragment, which gets the keyword (and the
 * folder to search in, if any) from this activity's extras as its arguments.
 */
class ManualSearchResultActivity : AppCompatActivity(), HasAndroidInjector {

    lateinit var fragmentInjector: DispatchingAndroidInjector<Object>

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manual_search_result)

        // A restored activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, ManualSearchResultFragment.newInstance(intent.extras))
                .commit()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector as AndroidInjector<Any>

    companion object {
        const val EXTRA_KEYWORD = "keyword"
        const val EXTRA_FOLDER = "folder"
        const val EXTRA_SUBFOLDER = "subfolder"

        /**
         * @param keyword the words typed in a search bar
         * @param folder the folder to search in; null searches every folder
         * @param subfolder the sub-folder of that folder to search in
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            keyword: String,
            folder: Folder? = null,
            subfolder: SubFolder? = null
        ): Intent = Intent(context, ManualSearchResultActivity::class.java).apply {
            putExtra(EXTRA_KEYWORD, keyword)
            folder?.let { putExtra(EXTRA_FOLDER, it) }
            subfolder?.let { putExtra(EXTRA_SUBFOLDER, it) }
        }
    }
}
