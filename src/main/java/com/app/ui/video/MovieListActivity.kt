/*
 * Shows the user's saved movies as one list screen, choosing play history or the collection from
 * the type extra that Launcher.start puts in the intent. initView sets the title, then collects
 * the matching database flow into the view model's searchResults, which reach the layout along
 * with the bound adapter. The view model's loading flag serves as edit mode: back presses leave it
 * first, and while it is on, the adapter's check changes build the selection in movieList.
 */
package com.app.ui.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.norvonor.base.BaseBindingActivity
import com.norvonor.base.BindingVariables
import com.norvonor.base.ChangeDispatcher
import com.norvonor.util.ktx.getColor2
import com.norvonor.util.ktx.getString2
import com.norvonor.util.ktx.launchInLifecycle
import com.app.R
import com.home.adapter.MovieSelectAdapter
import com.app.databinding2.ActivityMovieListBinding
import com.movie.viewmodel2.MovieListViewModel
import com.common.R.color
import com.common.bean.MovieBean
import com.common.database.AppDatabase
import kotlinx.coroutines.flow.collectLatest

@Suppress("MemberVisibilityCanBePrivate", "CanBeParameter", "Unused")
class MovieListActivity :
    BaseBindingActivity<ActivityMovieListBinding, MovieListViewModel>(
        R.layout.activity_movie_list,
        MovieListViewModel::class.java
    ) {

    /**
     * 1 selects play history; any other value selects the collection.
     */
    var listType = 1

    override fun getBindingVariables(): BindingVariables {
        return BindingVariables(16, this).apply {
            addVariable(40, viewModel)
            addVariable(2, adapter)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing intent or extra falls back to 1, play history.
        listType = intent?.getIntExtra("type", 1) ?: 1
        viewModel.keyword.value = if (listType == 1) getString2(R.string.play_record)
        else getString2(R.string.collection)
        // Edit mode (loading) switches the rows' multi-select on and off.
        viewModel.loading.observe(this, ChangeDispatcher(this, ChangeDispatcher.HANDLER_SELECT_MODE))
        // A second observer forces multi-select off on the adapter whenever edit mode ends,
        // alongside the dispatcher above.
        viewModel.loading.observe(this, Observer {
            if (!it) {
                adapter.multiSelectMode = false
            }
        })
        launchInLifecycle {
            val flow = if (listType == 1) AppDatabase.instance.movieDao().observePlayHistory()
            else AppDatabase.instance.movieDao().observeCollection()
            // Each database emission replaces the list; if it becomes empty while edit mode is on,
            // edit mode is ended so the screen does not stay in it with nothing to select.
            flow.collectLatest {
                (viewModel.searchResults as MutableLiveData<List<MovieBean>>).value = it
                if (it.isNullOrEmpty() && viewModel.loading.value == true) {
                    viewModel.loading.value = false
                }
            }
        }
    }

    override fun onBackPressed() {
        // The first back press only leaves edit mode; the activity closes on the next one.
        if (viewModel.loading.value == true) {
            viewModel.loading.value = false
            return
        }
        super.onBackPressed()
    }

    override fun onStop() {
        super.onStop()
        window?.navigationBarColor = getColor2(color.colorWindowBackground)
    }

    @JvmField
    val adapter: MovieSelectAdapter = MovieSelectAdapter(
        showAvatar = true,
        showEditMode = true,
        clickListener = { item, _ ->
            DetailActivity.start(this, item.id)
        },
        checkedChangeListener = { item, isChecked, _ ->
            val selected = viewModel.movieList
            if (selected.value == null) {
                // The selection list is created lazily on the first check change.
                selected.value = mutableListOf()
            }
            if (isChecked) {
                // Adds only if no selected movie has the same id, so a repeated check does not
                // duplicate it.
                if (selected.value!!.find { it.id == item.id } == null) {
                    val list = selected.value!!
                    list.add(item)
                    // Reassigns the same list, mutated in place, so observers of movieList are
                    // notified.
                    selected.value = list
                }
            } else {
                val list = selected.value!!
                // Removal uses the bean's own equality, not the id match used when adding.
                list.remove(item)
                selected.value = list
            }
        }
    )

    companion object Launcher {

        // The type extra written here is the one initView reads.
        fun start(context: Context, type: Int) {
            val intent = Intent(context, MovieListActivity::class.java)
            val extras = Bundle()
            extras.putInt("type", type)
            intent.putExtras(extras)
            ContextCompat.startActivity(context, intent, null)
        }
    }
}
