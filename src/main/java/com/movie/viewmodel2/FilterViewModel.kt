/*
 * Keeps the filter state for a paged movie list. Each of the four tab adapters reports clicks, and
 * each select method records the chosen option, marks it in its adapter, then either refetches or
 * posts the position. getData cancels any running fetch and collects a new paged stream from
 * Repository built from the current selections. The country and genre lists mirror the shared
 * GlobalViewModel lists with an extra leading "all" entry.
 */
package com.movie.viewmodel2

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.norvonor.base.BaseViewModel
import com.norvonor.util.ktx.getString2
import com.common.GlobalViewModel
import com.common.R
import com.common.bean.CountryBean
import com.common.bean.GenreBean
import com.common.net.Repository
import com.home.adapter.FilterTabAdapter
import com.home.adapter.MovieListAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import java.util.Calendar

class FilterViewModel : BaseViewModel() {

    // tag 为 FilterTabAdapter 的类型：1 排序，2 国家，3 类型，4 年份
    private val clickListener = { _: View, _: Any?, position: Int, tag: Int ->
        when (tag) {
            1 -> selectSort(position, true)
            2 -> selectCountry(position, true)
            3 -> selectGenre(position, true)
            4 -> selectYear(position, true)
        }
    }
    val pagingAdapter = MovieListAdapter()
    val sortAdapter = FilterTabAdapter(1).apply { this.clickListener = this@FilterViewModel.clickListener }
    val countryAdapter = FilterTabAdapter(2).apply { this.clickListener = this@FilterViewModel.clickListener }
    val genreAdapter = FilterTabAdapter(3).apply { this.clickListener = this@FilterViewModel.clickListener }
    val yearAdapter = FilterTabAdapter(4).apply { this.clickListener = this@FilterViewModel.clickListener }
    
    var selectedCountry: CountryBean? = null
    var selectedGenre: GenreBean? = null
    var selectedYear: Pair<String, String?>? = null
    var selectedSort: Pair<String, String?>? = null
    
    /**
     * Holds the running fetch so getData can cancel it before starting another, leaving only the
     * latest job feeding pagingAdapter.
     */
    var dataJob: Job? = null
    var autoLoad = true
    var refreshPending = false

    val typeOptions: List<Pair<String, String?>> = listOf(
        getString2(R.string.all) to null,
        getString2(R.string.movie_type_movie) to "Movie",
        getString2(R.string.movie_type_tv) to "TV"
    )

    val sortOptions: List<Pair<String, String?>> = listOf(
        getString2(com.movie.R.string.newest) to "new",
        getString2(com.movie.R.string.high_praise) to "rank"
    )

    /**
     * Yields ten entries. The first is "all" with null, then eight years counting down from the
     * current year Y to Y-7, then "earlier" with value "-" plus Y-7, because y is not decremented
     * on the last pass and so still holds the last listed year.
     */
    val yearOptions: ArrayList<Pair<String, String?>> = ArrayList<Pair<String, String?>>().apply {
        add(getString2(R.string.all) to null)
        val currentYear = Calendar.getInstance()[Calendar.YEAR]
        var y = currentYear + 1
        repeat(9) { idx ->
            if (idx == 8) {
                add(getString2(com.movie.R.string.earlier) to ("-" + y.toString()))
            } else {
                y--
                add(y.toString() to y.toString())
            }
        }
    }

    val sortPosition = MutableLiveData<Int>()
    val genrePosition = MutableLiveData<Int>()
    val countryPosition = MutableLiveData<Int>()
    val yearPosition = MutableLiveData<Int>()
    /**
     * Indexes typeOptions by the value in sortPosition, so a position of 3 or more throws, since
     * there are three entries. Each new value triggers getData through the observer set in init.
     */
    val typeSelection: LiveData<Pair<String, String?>> = sortPosition.map { typeOptions[it] }

    val countries = MediatorLiveData<List<CountryBean>>()
    val genres = MediatorLiveData<List<GenreBean>>()

    val loading = MutableLiveData(false)

    init {
        // Seeds both lists from what the shared model holds now, then follows later changes
        // through addSource.
        val globalModel = GlobalViewModel.sharedInstance
        updateCountries(globalModel.countries.value)
        updateGenres(globalModel.genres.value)
        countries.addSource(globalModel.countries) { updateCountries(it) }
        genres.addSource(globalModel.genres) { updateGenres(it) }
        typeSelection.observeForever { getData() }
    }

    fun getData() {
        dataJob?.cancel()
        dataJob = launch {
            // A genre id of 0 is sent as null, the same as no genre selected. collectLatest
            // cancels submitting an older page batch once a newer one arrives.
            Repository.getMovies(
                sc = selectedGenre?.id?.takeIf { it != 0 },
                type = typeSelection.value?.second,
                country = selectedCountry?.code,
                year = selectedYear?.second,
                sort = selectedSort?.second,
                genre = true,
                page = true,
            ).cachedIn(viewModelScope).collectLatest { pagingData -> pagingAdapter.submitData(pagingData) }
        }
    }

    fun selectYear(position: Int, load: Boolean) {
        selectedYear = yearOptions[position]
        yearAdapter.setSelectedIndex(position)
        if (load) {
            getData()
        } else {
            // Without loading, only the position is posted for observers. postValue is used, which
            // works from any thread.
            yearPosition.postValue(position)
        }
    }

    fun selectSort(position: Int, load: Boolean) {
        selectedSort = sortOptions[position]
        sortAdapter.setSelectedIndex(position)
        if (load) {
            getData()
        }
    }

    fun selectGenre(position: Int, load: Boolean) {
        // The position indexes the list that starts with the "all" entry. A null list leaves the
        // selection null, and an out-of-range position throws.
        selectedGenre = genres.value?.get(position)
        genreAdapter.setSelectedIndex(position)
        if (load) getData() else genrePosition.postValue(position)
    }

    fun selectCountry(position: Int, load: Boolean) {
        selectedCountry = countries.value?.get(position)
        countryAdapter.setSelectedIndex(position)
        if (load) {
            getData()
        } else {
            countryPosition.postValue(position)
        }
    }

    fun updateCountries(list: List<CountryBean>?) {
        // Always prepends an "all" CountryBean, and copying into an ArrayList leaves the shared
        // list untouched. Assigning value requires the main thread.
        countries.value = if (list.isNullOrEmpty()) {
            listOf(CountryBean().apply { name = getString2(R.string.all) })
        } else {
            ArrayList(list).apply { add(0, CountryBean().apply { name = getString2(R.string.all) }) }
        }
    }

    fun updateGenres(list: List<GenreBean>?) {
        // Same shape as updateCountries: a null or empty list becomes a single "all" genre.
        genres.value = if (list.isNullOrEmpty()) {
            listOf(GenreBean(name = getString2(R.string.all)))
        } else {
            ArrayList(list).apply { add(0, GenreBean(name = getString2(R.string.all))) }
        }
    }

    override fun onCleared() {
        super.onCleared()
        val globalModel = GlobalViewModel.sharedInstance
        // Detaches the mediators so the shared lists stop calling back into this cleared
        // ViewModel.
        countries.removeSource(globalModel.countries)
        genres.removeSource(globalModel.genres)
    }
}
