package com.app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.video.MovieListActivity;
import com.home.adapter.MovieSelectAdapter;
import com.movie.viewmodel2.MovieListViewModel;

/**
 * Base binding of activity_movie_list (impl MovieListBindingImpl, which watches four LiveData
 * slots: keyword, searchResults, deleteCount, loading).
 */
public abstract class ActivityMovieListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView selectNone;
    @NonNull
    public final TextView selectedButton;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final View view2;
    @Bindable
    protected MovieListViewModel mViewModel;
    @Bindable
    protected MovieListActivity mActivity;
    @Bindable
    protected MovieSelectAdapter mAdapter;

    public ActivityMovieListBinding(Object bindingComponent, View root, ConstraintLayout contentLayout,
        ImageView backButton, RecyclerView recyclerView, TextView selectNone, TextView selectedButton,
        TextView textView2, View view2) {
        super(bindingComponent, root, 4);
        this.contentLayout = contentLayout;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.selectNone = selectNone;
        this.selectedButton = selectedButton;
        this.textView2 = textView2;
        this.view2 = view2;
    }
}
