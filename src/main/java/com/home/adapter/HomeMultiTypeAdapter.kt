/*
 * Builds the home feed as one list of MovieBean rows, where itemType picks both the layout and how
 * bind fills the row: 1 is a banner, 2 a group header, 3 a movie, 4 a row of topics, 5 a strip of
 * genres, and 6 and 7 are ad layouts. Banner, topic and genre rows each reuse one lazily made
 * child adapter. Clicks in those child adapters all end in onMovieClick or onGenreClick, which are
 * read at click time, so these callbacks can be set after construction. The bound banner is held
 * weakly so pause() can stop its looping from outside, and autoLoop decides on each bind whether
 * it runs.
 */
package com.home.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding2.BannerBinding
import com.app.databinding2.GenreFilterBinding
import com.app.databinding2.MovieItemBinding
import com.app.databinding2.MovieListBinding
import com.app.databinding2.ItemHomeGroupBinding
import com.norvonor.base.adapter.BindingViewHolder
import com.norvonor.base.adapter.SimpleListAdapter
import com.norvonor.util.ktx.dpToPx
import com.common.App
import com.common.bean.GenreBean
import com.common.bean.MovieBean
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import java.lang.ref.WeakReference

/**
 * 多布局的adapter
 */
class HomeMultiTypeAdapter(private val style: Int = 0) : SimpleListAdapter<MovieBean>(MovieBean.DIFF_CALLBACK) {
    var onMovieClick: ((MovieBean) -> Unit)? = null
    var onGenreClick: ((GenreBean) -> Unit)? = null

    /**
     * A banner click with a null movie is dropped; any other goes to onMovieClick.
     */
    private val bannerAdapter by lazy { BannerPagerAdapter(style) { movieBean -> movieBean?.apply { onMovieClick?.invoke(this) } } }
    private val topicAdapter by lazy {
        // Topic rows report genre clicks through the constructor callback and movie clicks through
        // clickListener, where the item is cast to MovieBean.
        TopicAdapter { genreBean -> onGenreClick?.invoke(genreBean) }.apply { clickListener = { _, any, _ -> (any as MovieBean?)?.let { onMovieClick?.invoke(it) } } }
    }
    private val genreAdapter by lazy { GenreHotTextAdapter().apply { clickListener = { _, any, _ -> (any as GenreBean?)?.let { onGenreClick?.invoke(it) } } } }

    override fun bind(holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, item: MovieBean, position: Int) {
        // Only view types 1 to 5 have a branch, so rows of type 6, 7 or an unknown type are
        // inflated but not filled here.
        when (getItemViewType(position)) {
            1 -> {
                val banner = (binding as BannerBinding).banner
                // Only the most recently bound banner is remembered; the weak reference lets it go
                // once its view is dropped.
                if (bannerRef?.get() != banner) bannerRef = WeakReference(banner)
                // The adapter and indicator are set only when missing, so rebinding the same
                // banner just swaps its data.
                if (banner.adapter != bannerAdapter) banner.setAdapter(bannerAdapter)
                banner.setDatas(item?.hotTextList)
                if (banner.indicator == null) banner.setIndicator(RectangleIndicator(App.INSTANCE))

                if (style == 0) {
                    banner.setBannerGalleryEffect(8, 8)
                    banner.setIndicatorGravity(1)
                } else {
                    banner.indicatorConfig.apply {
                        setGravity(2)
                        setMargins(IndicatorConfig.Margins(0, 0, 16.dpToPx(), 8.dpToPx()))
                    }
                    banner.indicator.indicatorView.postInvalidate()
                }
                if (autoLoop) {
                    banner.isAutoLoop(true)
                    banner.start()
                } else {
                    banner.stop()
                    banner.isAutoLoop(false)
                }
            }

            2 -> (binding as ItemHomeGroupBinding).apply {
                setText(item?.title)
                // An id of -100 clears the flag; any other id, or a null item, sets it.
                setFlag(item?.id != -100)
            }

            3 -> (binding as MovieItemBinding).apply { item?.let { setMovie(it) } }

            4 -> (binding as MovieListBinding).apply {
                setAdapter(topicAdapter)
                setMovies(item?.hotTextList)
            }

            5 -> (binding as GenreFilterBinding).apply {
                val genres = item?.subList
                // A null or empty subList hides the whole genre row instead of showing an empty
                // strip.
                if (genres.isNullOrEmpty()) root.visibility = View.GONE
                else {
                    root.visibility = View.VISIBLE
                    setAdapter(genreAdapter)
                    setGenres(genres)
                }
            }
        }
    }

    private fun pauseBanner() {
        autoLoop = false
        bannerRef?.get()?.stop()
        bannerRef?.get()?.isAutoLoop(false)
    }

    var bannerRef: WeakReference<Banner<*, *>?>? = null

    // Set from outside; read when the banner item is bound
    var autoLoop = false

    /**
     * A missing item gives type 0, which inflates item_movie.
     */
    override fun getItemViewType(position: Int): Int = getItemSafe(position)?.itemType ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): BindingViewHolder<ViewDataBinding> {
        return create(
            parent = parent,
            layoutId = when (type) {
                2 -> R.layout.item_home_group
                3 -> R.layout.item_movie
                4 -> R.layout.item_home_topic_parent
                5 -> R.layout.item_home_hot_text_parent
                1 -> R.layout.item_banner
                6 -> R.layout.item_movie_vertical_ad
                7 -> R.layout.item_movie_horizontal_ad
                else -> R.layout.item_movie
            },
            clickEnabled = type != 1 && type != 4 && type != 5 && type != 6 && type != 7
        )
    }

    fun pause() = pauseBanner()

    /**
     * Every style gets the same listener. When a click comes through ItemClickListener, type is
     * the row's view type, so headers open their genre and movie rows open the movie; other types
     * do nothing.
     */
    override var clickListener: ((View, MovieBean, Int, Int) -> Unit)? = when (style) {
        else -> { _, movie, position, type ->
            movie?.let {
                when (type) {
                    2 -> it.genreBean?.let { genre -> onGenreClick?.invoke(genre) }
                    3 -> onMovieClick?.invoke(it)
                }
            }
        }
    }
}
