package com.app.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.app.R
import com.app.databinding2.FragmentSearchResultBinding
import com.app.ui.ObserverHandler
import com.common.net.Repository
import com.home.adapter.MovieListAdapter
import com.movie.viewmodel2.SearchViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * One result tab of SearchActivity: the paged movies for the activity's keyword, of [type] (null
 * for all types). It shares the activity's SearchViewModel; each new search there raises pageSize,
 * which this fragment observes (ObserverHandler type 8) to search again.
 */
class SearchResultFragment() : Fragment() {
    constructor(type: String?) : this() {
        arguments = Bundle().apply { putString("type", type) }
    }

    /** Kept in the arguments, so a fragment that the fragment manager rebuilds keeps its type. */
    private val type: String? get() = arguments?.getString("type")

    val viewModel: SearchViewModel by activityViewModels()

    /** True shows the no-result view. */
    val emptyState = MutableLiveData<Boolean?>()

    /** Set while the results were cleared and no search has run since; no empty view then. */
    var searchPending = true

    /** The highest pageSize value already searched. */
    var totalPages = 0

    val pagingAdapter = MovieListAdapter().apply { itemClickListener = ResultClickHandler(this@SearchResultFragment) }

    private var binding: FragmentSearchResultBinding? = null
    private var searchJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DataBindingUtil.inflate<FragmentSearchResultBinding>(inflater, R.layout.fragment_search_result, container, false)
        b.lifecycleOwner = viewLifecycleOwner
        // ids of the layout's data binding variables: presenter, viewModel
        b.setVariable(16, this)
        b.setVariable(40, viewModel)
        b.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        b.recyclerView.adapter = pagingAdapter
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            pagingAdapter.loadStateFlow.collectLatest {
                binding?.refreshLayout?.isRefreshing = it.refresh is LoadState.Loading
                emptyState.value = !searchPending && it.refresh is LoadState.NotLoading && pagingAdapter.itemCount == 0
            }
        }
        viewModel.pageSize.observe(viewLifecycleOwner, ObserverHandler(this, 8))
    }

    /**
     * Searches the current keyword (the typed one, else a configured hint); with none, nothing
     * happens and the shown results stay.
     */
    fun searchMovies() {
        val keyword = viewModel.currentKeyword()?.takeIf { it.isNotBlank() } ?: return
        searchPending = false
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            Repository.getMovies(type = type, source = keyword).collectLatest { pagingAdapter.submitData(it) }
        }
    }

    override fun onDestroyView() {
        binding?.unbind()
        binding = null
        super.onDestroyView()
    }
}
