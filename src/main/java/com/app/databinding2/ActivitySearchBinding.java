/*
 * Binds the search screen layout to a SearchViewModel, a layout manager and a SearchActivity, and
 * drives two nested layout bindings. Setters and LiveData observers set bits in mDirtyFlags and
 * request a rebind. executeBindings then snapshots and clears those bits, reads only the values
 * whose bits are set, and pushes the hint, keyword text, clear-icon visibility, result-list
 * visibility and result data into the views. Edits in the search field flow back into the view
 * model's keyword through textChangeListener. Taps on the clear icon and on the empty text reach
 * onItemClick by callback id.
 */
package com.app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.app.R;
import com.app.adapter.search.SearchPreviewAdapter;
import com.b.generated.callback.ClickCallback;
import com.app.ui.search.SearchActivity;
import com.movie.viewmodel2.SearchViewModel;
import com.norvonor.base.BaseBindingActivity;
import com.norvonor.util.BindingAdapters;
import com.norvonor.util.KeyboardHelper;

import java.util.List;

/**
 * Acts as the ClickHandler for both ClickCallback fields, which are built with this handler and an
 * id that onItemClick switches on.
 */
public final class ActivitySearchBinding extends SearchBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots in all; slot 0, the root, hosts the two included layouts,
        // and their bindings land in slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_search_hot", "include_search_result"},
            new int[] {5, 6},
            new int[] {R.layout.include_search_hot,
                R.layout.include_search_result});
        sViewsWithIds = new SparseIntArray();
        // The title view gets slot 7 by its id so mapBindings can find it, but this class keeps no
        // field for it.
        sViewsWithIds.put(R.id.clTitle, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // click callbacks
    @Nullable
    public final ClickCallback backClickListener;
    @Nullable
    public final ClickCallback clearClickListener;
    // listeners
    public androidx.databinding.InverseBindingListener textChangeListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the search field's text changes, through the watcher installed in
        // executeBindings. It does nothing if the view model or its keyword LiveData is null;
        // otherwise it writes the text into keyword, whose observer sets bit 0x2 and rebinds.
        // TextViewBindingAdapter.setText skips a value equal to the current text, so this
        // write-back does not loop.
        @Override
        public void onChange() {
            // Inverse of viewModel.keyword: writes the edited text back
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            // viewModel.keyword
            androidx.lifecycle.MutableLiveData<java.lang.String> keyword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SearchViewModel viewModel = searchViewModel;
            // viewModel.keyword != null
            boolean viewModelKeywordJavaLangObjectNull = false;
            // viewModel.keyword.setValue(((java.lang.String) callbackArg_0))
            java.lang.String viewModelKeywordJavaLangStringCallbackArg0 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                keyword = viewModel.getKeyword();

                viewModelKeywordJavaLangObjectNull = (keyword) != (null);
                if (viewModelKeywordJavaLangObjectNull) {

                    viewModelKeywordJavaLangStringCallbackArg0 = callbackArg_0;

                    keyword.setValue(viewModelKeywordJavaLangStringCallbackArg0);
                }
            }
        }
    };
    /**
     * Bit map: 0x1 hint, 0x2 keyword, 0x4 footer, 0x8 hot words, 0x10 search-enabled, 0x20 header,
     * 0x40 view model, 0x80 layout manager, 0x100 activity, 0x200 full rebind. Starting at -1
     * marks everything dirty until the constructor's invalidateAll replaces the value.
     */
    public long mDirtyFlags = -1L;

    public ActivitySearchBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an eight-element array by slot number, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 6 go to the superclass fields: input, clear icon, header include, footer
        // include, result list and empty text.
        super(bindingComponent, root
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (SearchActivityBinding) bindings[5]
            , (TabPagerBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The tags that marked these views for mapping are cleared once the views have been found.
        this.searchInput.setTag(null);
        this.clearIcon.setTag(null);
        // Registers both includes as children of this binding so that the invalidate, lifecycle
        // and execute calls below reach them.
        setContainedBinding(this.includeHeader);
        setContainedBinding(this.includeFooter);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resultList.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new ClickCallback(this, 2);
        clearClickListener = new ClickCallback(this, 1);
        // Marks a full rebind so that the first pass pulls every value.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigning 0x200 instead of OR-ing it is enough because every mask in executeBindings
        // includes 0x200.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // The nested bindings keep their own flags, so they are invalidated separately.
        includeHeader.invalidateAll();
        includeFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // There is pending work if this binding or either include still has dirty flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        if (includeFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 40, 17 and 16 are this layout's variables; each branch stores the value, sets its
        // own bit and notifies observers of this binding.
        if (40 == variableId) {
            searchViewModel = (SearchViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(40);
            super.requestRebind();
        }
        else if (17 == variableId) {
            this.layoutManager = (androidx.recyclerview.widget.RecyclerView.LayoutManager) variable;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        }
        else if (16 == variableId) {
            this.searchActivity = (SearchActivity) variable;
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        }
        else {
            // An unknown id returns false, so a caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets LiveData in the included layouts observe with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeHeader.setLifecycleOwner(lifecycleOwner);
        includeFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots given to updateLiveDataRegistration: 0 hint, 1 keyword,
        // 3 hot words, 4 search-enabled; 2 and 5 are the includes. A true result makes
        // ViewDataBinding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchViewModelHint((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeSearchViewModelKeyword((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeIncludeFooter((TabPagerBinding) object, fieldId);
            case 3 :
                return onChangeSearchViewModelHotWords((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeSearchViewModelSearchEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeIncludeHeader((SearchActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchViewModelHint(androidx.lifecycle.MutableLiveData SearchViewModelHint, int fieldId) {
        // Field id 0 means the whole object changed, which is how LiveData updates arrive; each
        // handler below ignores any other field id.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchViewModelKeyword(androidx.lifecycle.MutableLiveData SearchViewModelKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeFooter(TabPagerBinding IncludeFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchViewModelHotWords(androidx.lifecycle.MutableLiveData SearchViewModelHotWords, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchViewModelSearchEnabled(androidx.lifecycle.MutableLiveData SearchViewModelSearchEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeHeader(SearchActivityBinding IncludeHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Snapshotting and clearing under the lock means a change that lands during binding sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        SearchViewModel viewModel = searchViewModel;
        // layoutManager
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = this.layoutManager;
        // searchActivity
        SearchActivity searchActivity = this.searchActivity;
        // viewModel.hint.getValue()
        String viewModelHint;
        // viewModel.keyword.getValue()
        String viewModelKeywordGetValue;
        // viewModel.keyword.getValue() != null
        boolean viewModelKeywordGetValueJavaLangObjectNull;
        // viewModel.hotWords
        LiveData viewModelHotWords;
        // viewModel.resultAdapter
        SearchPreviewAdapter viewModelResultAdapter;
        // viewModel.hotWords.getValue()
        List viewModelHotWordsGetValue;
        // viewModel.searchEnabled.getValue()
        boolean searchEnabled;

        // 0x25b covers full rebind, view model, search-enabled, hot words, keyword and hint; when
        // none of these is set, every LiveData-derived local stays null or false.
        if ((dirtyFlags & 0x25bL) != 0) {
            // 0x241 is hint, view model or full rebind.
            if ((dirtyFlags & 0x241L) != 0) {
                LiveData viewModelHintData;
                if (viewModel != null) {
                    // read viewModel.hint
                    viewModelHintData = viewModel.getHint();
                } else {
                    viewModelHintData = null;
                }
                // Moves observer slot 0 onto the current hint LiveData; passing null drops the old
                // observer when there is no view model.
                updateLiveDataRegistration(0, viewModelHintData);
                if (viewModelHintData != null) {
                    viewModelHint = (String) viewModelHintData.getValue();
                } else {
                    viewModelHint = null;
                }
            } else {
                viewModelHint = null;
            }
            if ((dirtyFlags & 0x242L) != 0) {
                LiveData viewModelKeyword;
                if (viewModel != null) {
                    // read viewModel.keyword
                    viewModelKeyword = viewModel.getKeyword();
                } else {
                    viewModelKeyword = null;
                }
                updateLiveDataRegistration(1, viewModelKeyword);
                if (viewModelKeyword != null) {
                    // read viewModel.keyword.getValue()
                    viewModelKeywordGetValue = (String) viewModelKeyword.getValue();
                } else {
                    viewModelKeywordGetValue = null;
                }
                // Bit 0x800 records a non-null keyword and 0x400 a null one, so the length check
                // later runs only on a non-null keyword.
                viewModelKeywordGetValueJavaLangObjectNull = (viewModelKeywordGetValue) != (null);
                if ((dirtyFlags & 0x242L) != 0) {
                    if (viewModelKeywordGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            } else {
                viewModelKeywordGetValue = null;
                viewModelKeywordGetValueJavaLangObjectNull = false;
            }
            // 0x248 is hot words, view model or full rebind; the result adapter is read here
            // because it feeds the same bindData call as the list.
            if ((dirtyFlags & 0x248L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hotWords
                    viewModelHotWords = viewModel.getHotWords();
                    // read viewModel.resultAdapter
                    viewModelResultAdapter = viewModel.getResultAdapter();
                } else {
                    viewModelHotWords = null;
                    viewModelResultAdapter = null;
                }
                updateLiveDataRegistration(3, viewModelHotWords);
                if (viewModelHotWords != null) {
                    // read viewModel.hotWords.getValue()
                    viewModelHotWordsGetValue = (List) viewModelHotWords.getValue();
                } else {
                    viewModelHotWordsGetValue = null;
                }
            } else {
                viewModelHotWords = null;
                viewModelResultAdapter = null;
                viewModelHotWordsGetValue = null;
            }
            // 0x258 adds search-enabled to the hot-words mask because result visibility depends on
            // both.
            if ((dirtyFlags & 0x258L) != 0) {
                LiveData viewModelSearchEnabled;
                if (viewModel != null) {
                    // read viewModel.searchEnabled
                    viewModelSearchEnabled = viewModel.getSearchEnabled();
                } else {
                    viewModelSearchEnabled = null;
                }
                updateLiveDataRegistration(4, viewModelSearchEnabled);
                // read viewModel.searchEnabled.getValue()
                searchEnabled = ViewDataBinding.safeUnbox(viewModelSearchEnabled != null ? (Boolean) viewModelSearchEnabled.getValue() : null);
                // 0x8000 marks search enabled and 0x4000 disabled; only 0x8000 leads to the
                // hot-words null check below.
                if ((dirtyFlags & 0x258L) != 0) {
                    if (searchEnabled) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                searchEnabled = false;
            }
        } else {
            viewModelHint = null;
            viewModelHotWords = null;
            viewModelHotWordsGetValue = null;
            viewModelKeywordGetValue = null;
            viewModelResultAdapter = null;
            searchEnabled = false;
            viewModelKeywordGetValueJavaLangObjectNull = false;
        }
        // touch listener that hides the keyboard
        View.OnTouchListener touchListener;
        // The keyboard-hiding listener is fetched only on a full rebind, matching the 0x200 block
        // that installs it.
        if ((dirtyFlags & 0x200L) != 0) {
            touchListener = KeyboardHelper.hideKeyboardTouchListener;
        } else {
            touchListener = null;
        }
        // viewModel.hotWords.getValue() != null
        boolean hasHotWords;
        // Reading hot words again covers the case where only search-enabled changed, because then
        // the 0x248 branch was skipped and its locals are still null. Example: enabled with [a, b]
        // gives hasHotWords true.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (viewModel != null) {
                // read viewModel.hotWords
                viewModelHotWords = viewModel.getHotWords();
            }
            updateLiveDataRegistration(3, viewModelHotWords);
            if (viewModelHotWords != null) {
                // read viewModel.hotWords.getValue()
                viewModelHotWordsGetValue = (List) viewModelHotWords.getValue();
            }
            hasHotWords = (viewModelHotWordsGetValue) != (null);
        } else {
            hasHotWords = false;
        }
        // viewModel.keyword.getValue().length() > 0
        boolean viewModelKeywordGetValueLengthInt0 = (dirtyFlags & 0x800L) != 0
                && (viewModelKeywordGetValue != null ? viewModelKeywordGetValue.length() : 0) > 0;
        // read viewModel.keyword.getValue() != null ? viewModel.keyword.getValue().length() > 0 : false
        boolean isClearVisible = (dirtyFlags & 0x242L) != 0 ? viewModelKeywordGetValueJavaLangObjectNull ? viewModelKeywordGetValueLengthInt0 : false : false;
        // A disabled search forces hasHotWords to false; then 0x2000 (has hot words) or 0x1000 is
        // recorded, so the size check runs only on a non-null list.
        if ((dirtyFlags & 0x258L) != 0) {
            if (!searchEnabled) {
                hasHotWords = false;
            }
            if ((dirtyFlags & 0x258L) != 0) {
                if (hasHotWords) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        } else {
            hasHotWords = false;
        }
        // viewModel.hotWords.getValue().size() > 0
        boolean viewModelHotWordsGetValueSizeInt0;
        // Repeats the re-read so that the size test sees the current list even when the 0x248
        // branch was skipped.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (viewModel != null) {
                // read viewModel.hotWords
                viewModelHotWords = viewModel.getHotWords();
            }
            updateLiveDataRegistration(3, viewModelHotWords);
            if (viewModelHotWords != null) {
                // read viewModel.hotWords.getValue()
                viewModelHotWordsGetValue = (List) viewModelHotWords.getValue();
            }
            viewModelHotWordsGetValueSizeInt0 = (viewModelHotWordsGetValue != null ? viewModelHotWordsGetValue.size() : 0) > 0;
        } else {
            viewModelHotWordsGetValueSizeInt0 = false;
        }
        long resultVisibilityFlags = dirtyFlags & 0x258L;
        // The result list shows only when search is enabled and the hot-words list is non-null and
        // non-empty. Example: enabled with [a, b] gives true; enabled with [] gives false, and
        // disabled gives false.
        boolean isResultVisible = resultVisibilityFlags != 0 ? hasHotWords ? viewModelHotWordsGetValueSizeInt0 : false : false;
        if ((dirtyFlags & 0x241L) != 0) {
            this.searchInput.setHint(viewModelHint);
        }
        // Example: the keyword "ab" is non-null (bit 0x800) with length 2, so the clear icon
        // shows; an empty or null keyword hides it.
        if ((dirtyFlags & 0x242L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelKeywordGetValue);
            BindingAdapters.setVisible(this.clearIcon, isClearVisible);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // These are installed only on a full rebind: the text watcher that calls
            // textChangeListener, the clear icon's callback (id 1), the keyboard-hiding touch
            // listener on the root and the list, and the empty text's callback (id 2).
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, textChangeListener);
            BindingAdapters.setOnClick(this.clearIcon, 0, this.clearClickListener);
            this.rootLayout.setOnTouchListener(touchListener);
            this.resultList.setOnTouchListener(touchListener);
            BindingAdapters.setOnClick(this.emptyText, 0, this.backClickListener);
        }
        // The header include gets the activity, the layout manager and the view model, each only
        // when its own bit or a full rebind is set.
        if ((dirtyFlags & 0x300L) != 0) {
            includeHeader.setActivity(searchActivity);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            includeHeader.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            includeHeader.setSearchViewModel(viewModel);
        }
        if (resultVisibilityFlags != 0) {
            BindingAdapters.setVisible(this.resultList, isResultVisible);
        }
        if ((dirtyFlags & 0x248L) != 0) {
            // Passes the hot-words list with the view model's result adapter whenever hot words,
            // the view model or a full rebind changed.
            BindingAdapters.bindData(this.resultList, viewModelResultAdapter, viewModelHotWordsGetValue);
        }
        // Flushes the includes after their variables were set above, so they render in the same
        // pass.
        executeBindingsOn(includeHeader);
        executeBindingsOn(includeFooter);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId) {
        // Id 1 clears the keyword through the activity's view model, and id 2 goes back; when no
        // activity is set, either tap does nothing.
        switch(sourceId) {
            case 1: {
                // clears the search keyword
                BaseBindingActivity activity = this.searchActivity;
                if (activity != null) {
                    ((SearchViewModel) activity.getViewModel()).getKeyword().setValue("");
                }
                break;
            }
            case 2: {
                // searchActivity
                SearchActivity searchActivity1 = this.searchActivity;
                if (searchActivity1 != null) {
                    searchActivity1.onBackPressed();
                }
                break;
            }
        }
    }
}
