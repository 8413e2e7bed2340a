/*
 * Binds the topic screen. A TopicBean LiveData fills the header image and texts; the TopicActivity
 * supplies the toolbar background, loading flag and list adapter; the global VIP status decides
 * whether the banner shows. Each source sets one bit in mDirtyFlags through setVariable or
 * onFieldChange and then requests a rebind. executeBindings reads and clears those bits, registers
 * each LiveData it reads in its own slot again, and updates only the views that depend on them.
 * The back and menu buttons go through onItemClick to the activity, and the menu button opens
 * SearchActivity through startActivityWithLog.
 */
package com.app.databinding2;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.R;
import com.home.adapter.TypedContentAdapter;
import com.b.generated.callback.ClickCallback;
import com.app.ui.search.SearchActivity;
import com.app.ui.search.SearchExtrasBuilder;
import com.app.ui.video.TopicActivity;
import com.common.ad.adview.BannerAdView;
import com.common.bean.TopicBean;
import com.common.view.NoDataView;
import com.common.GlobalViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.safedk.android.utils.Logger;

public final class TopicActivityBinding extends ActivityTopicBinding implements ClickCallback.ClickHandler {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These untagged views take slots 12 and 13 of the 14-slot array; slots 0 to 11 are tagged
    // views.
    sViewsWithIds.put(R.id.appBarLayout, 12);
    sViewsWithIds.put(R.id.viewMask, 13);
  }

  @Nullable
  public final ClickCallback backCallback;

  @Nullable
  public final ClickCallback menuCallback;

  /**
   * Bits are 0x1 topic, 0x2 toolbar background, 0x4 loading, 0x8 VIP status, 0x10 activity and
   * 0x20 full rebind; 0x40 and 0x80 mark, within one pass only, whether the description is null.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout mboundView1;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final NoDataView mboundView10;

  public TopicActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private TopicActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, (BannerAdView) bindings[11], (AppBarLayout) bindings[12],
        (ConstraintLayout) bindings[5], (ImageView) bindings[6], (ImageView) bindings[8],
        (ImageView) bindings[2], (SwipeRefreshLayout) bindings[0], (TextView) bindings[3],
        (TextView) bindings[4], (TextView) bindings[7], (View) bindings[13]);
    this.bannerAdView.setTag(null);
    this.container.setTag(null);
    this.imageBack.setTag(null);
    this.imageMore.setTag(null);
    this.imageShare.setTag(null);
    this.mboundView1 = ((ConstraintLayout) bindings[1]);
    this.mboundView1.setTag(null);
    this.listView = ((RecyclerView) bindings[10]);
    this.listView.setTag(null);
    this.mboundView10 = ((NoDataView) bindings[9]);
    this.mboundView10.setTag(null);
    this.swipeRefresh.setTag(null);
    this.textCount.setTag(null);
    this.textSubtitle.setTag(null);
    this.textTitle.setTag(null);
    setRootTag(root);
    // listeners
    this.backCallback = new ClickCallback(this, 1);
    this.menuCallback = new ClickCallback(this, 2);
    // Runs last so the first full bind already sees both callbacks.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x20 alone hits every mask in executeBindings, so no other bits need keeping.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 11 is the topic LiveData and 16 the activity; other ids are refused with false.
    if (11 == variableId) {
        MutableLiveData topicLiveData = (MutableLiveData) variable;
        updateLiveDataRegistration(0, topicLiveData);
        this.mTopicLiveData = topicLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    else if (16 == variableId) {
        // The activity is not observed itself; 0x10 makes executeBindings fetch its toolbar,
        // loading and adapter sources again.
        this.mActivity = (TopicActivity) variable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 to 3 match the registrations in executeBindings: topic, toolbar background, loading
    // and VIP status.
    switch (localFieldId) {
      case 0 :
        return onChangeTopicLiveData((MutableLiveData) object, fieldId);
      case 1 :
        return onChangeTopicActivityToolbarBackground((MutableLiveData) object, fieldId);
      case 2 :
        return onChangeTopicActivityLoading((MutableLiveData) object, fieldId);
      case 3 :
        return onChangeVipStatus((MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTopicLiveData(MutableLiveData topicLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTopicActivityToolbarBackground(MutableLiveData topicActivityToolbarBackground, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTopicActivityLoading(MutableLiveData topicActivityLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVipStatus(MutableLiveData vipStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Reading and clearing under the lock keeps changes that arrive during binding for the
        // next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    LiveData topicLiveData = this.mTopicLiveData;
    TopicActivity topicActivity = this.mActivity;
    // 0x21 means the topic changed or a full rebind is running.
    long topicDirty = dirtyFlags & 0x21L;
    int defaultCover;
    String topicTitle;
    String topicImgUrl;
    boolean descriptionNotNull;
    String topicDescription;
    if (topicDirty != 0L) {
        // This cover resource goes to loadImage together with the topic's image URL.
        defaultCover = R.mipmap.img_default_topic_cover;
        updateLiveDataRegistration(0, topicLiveData);
        TopicBean topic;
        if (topicLiveData != null) {
            topic = (TopicBean) topicLiveData.getValue();
        } else {
            topic = null;
        }
        if (topic != null) {
            topicTitle = topic.getTitle();
            topicDescription = topic.getDescription();
            topicImgUrl = topic.getImgUrl();
        } else {
            topicImgUrl = null;
            topicTitle = null;
            topicDescription = null;
        }
        // Records whether a description exists; the 0x80 or 0x40 bit carries that result to the
        // showDescription check below.
        descriptionNotNull = topicDescription != null;
        if (topicDirty != 0L) {
            if (descriptionNotNull) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }
    } else {
        topicImgUrl = null;
        defaultCover = 0;
        topicTitle = null;
        topicDescription = null;
        descriptionNotNull = false;
    }
    Drawable toolbarBackground;
    boolean loading;
    TypedContentAdapter topicActivityAdapter;
    // 0x36 gathers everything read from the activity: toolbar (0x2) and loading (0x4), plus a new
    // activity (0x10) or a full rebind (0x20).
    if ((dirtyFlags & 0x36L) != 0L) {
        if ((dirtyFlags & 0x32L) != 0L) {
            LiveData toolbarBackgroundLiveData;
            if (topicActivity != null) {
                toolbarBackgroundLiveData = topicActivity.getToolbarBackground();
            } else {
                toolbarBackgroundLiveData = null;
            }
            // With no activity this registers null, which drops slot 1's observer, so an old
            // activity's LiveData no longer triggers rebinds.
            updateLiveDataRegistration(1, toolbarBackgroundLiveData);
            if (toolbarBackgroundLiveData != null) {
                toolbarBackground = (Drawable) toolbarBackgroundLiveData.getValue();
            } else {
                toolbarBackground = null;
            }
        } else {
            toolbarBackground = null;
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            LiveData loadingLiveData;
            if (topicActivity != null) {
                loadingLiveData = topicActivity.getLoading();
            } else {
                loadingLiveData = null;
            }
            updateLiveDataRegistration(2, loadingLiveData);
            // A missing LiveData or value counts as not loading.
            loading = ViewDataBinding.safeUnbox(loadingLiveData != null ? (Boolean) loadingLiveData.getValue() : null);
        } else {
            loading = false;
        }
        // The adapter is read again only when the activity changes or on a full rebind, not when
        // any LiveData changes.
        if ((dirtyFlags & 0x30L) != 0L && topicActivity != null) {
            topicActivityAdapter = topicActivity.getAdapter();
        } else {
            topicActivityAdapter = null;
        }
    } else {
        topicActivityAdapter = null;
        loading = false;
        toolbarBackground = null;
    }
    long vipDirty = dirtyFlags & 0x28L;
    boolean showBanner;
    if (vipDirty != 0L) {
        LiveData vipStatus = GlobalViewModel.sharedInstance.vipStatus;
        updateLiveDataRegistration(3, vipStatus);
        // The banner shows unless VIP status is true: true hides it, while false or null shows it.
        showBanner = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(vipStatus != null
                ? (Boolean) vipStatus.getValue() : null)));
    } else {
        showBanner = false;
    }
    // For example, a topic pass with description "abc" sets 0x80 and has length 3, so the subtitle
    // shows; an empty or null description hides it.
    boolean showDescription = (0x80L & dirtyFlags) != 0L && (topicDescription != null ? topicDescription.length() : 0) > 0;
    long bindTopic = 0x21L & dirtyFlags;
    // Outside a topic pass the subtitle is never touched, so this false is not applied to any
    // view.
    if (bindTopic == 0L || !descriptionNotNull) {
        showDescription = false;
    }
    if (vipDirty != 0L) {
        com.norvonor.util.BindingAdapters.setVisible(this.bannerAdView, showBanner);
    }
    if ((dirtyFlags & 0x32L) != 0L) {
        ViewBindingAdapter.setBackground(this.container, toolbarBackground);
    }
    if ((dirtyFlags & 0x20L) != 0L) {
        // Insets and click listeners depend on nothing that changes, so they are applied only on a
        // full rebind.
        com.norvonor.util.BindingAdapters.applyInsetsPadding(this.container, true, false, true);
        com.norvonor.util.BindingAdapters.setOnClick(this.imageBack, 0, backCallback);
        com.norvonor.util.BindingAdapters.setOnClick(this.imageMore, 0, menuCallback);
        com.norvonor.util.BindingAdapters.applyInsetsPadding(this.mboundView1, false, false, true);
        com.norvonor.util.BindingAdapters.applyInsetsMargin(this.swipeRefresh, true, false, false);
    }
    if (bindTopic != 0L) {
        // The title text goes to both textCount and textTitle.
        com.norvonor.util.BindingAdapters.loadImage(this.imageShare, topicImgUrl, defaultCover);
        TextViewBindingAdapter.setText(this.textCount, topicTitle);
        com.norvonor.util.BindingAdapters.setVisible(this.textSubtitle, showDescription);
        TextViewBindingAdapter.setText(this.textSubtitle, topicDescription);
        TextViewBindingAdapter.setText(this.textTitle, topicTitle);
    }
    if ((dirtyFlags & 0x30L) != 0L) {
        // The list gets the activity's adapter with no item list, and the same adapter is passed
        // to the no-data view.
        com.norvonor.util.BindingAdapters.bindAdapter(this.listView, topicActivityAdapter, null);
        this.mboundView10.setPagingAdapter(topicActivityAdapter);
    }
    if ((dirtyFlags & 0x34L) != 0L) {
        // textTitle's visibility follows the loading flag and is applied after its text is set.
        com.norvonor.util.BindingAdapters.setVisible(this.textTitle, loading);
    }
  }

  @Override
  public final void onItemClick(int flag) {
    switch(flag) {
      case 2: {
        final TopicActivity topicActivity = this.mActivity;
        boolean topicActivityJavaLangObjectNull = false;
        topicActivityJavaLangObjectNull = (topicActivity) == (null);
        if (!topicActivityJavaLangObjectNull) {
          // Builds the search extras with both builder arguments null and copies them into the
          // intent before starting SearchActivity.
          SearchExtrasBuilder searchExtrasBuilder = new SearchExtrasBuilder(null, null);
          Intent searchIntent = new Intent(topicActivity, SearchActivity.class);
          Bundle searchExtras = new Bundle();
          searchExtrasBuilder.invoke(searchExtras);
          searchIntent.putExtras(searchExtras);
          startActivityWithLog(topicActivity, searchIntent, null);
        }
        break;
      }
      case 1: {
        final TopicActivity topicActivity_1 = this.mActivity;
        boolean topicActivityJavaLangObjectNull_1 = false;
        topicActivityJavaLangObjectNull_1 = (topicActivity_1) == (null);
        if (!topicActivityJavaLangObjectNull_1) {
          // Back closes the activity; with no activity set, either click does nothing.
          topicActivity_1.finish();
        }
        break;
      }
    }
  }

  /**
   * Logs a fixed message, then starts the activity through ContextCompat unless the intent is
   * null; options may be null, as in onItemClick.
   */
  public static void startActivityWithLog(Context context, Intent intent, Bundle options) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/core/content/ContextCompat;->startActivity(Landroid/content/Context;Landroid/content/Intent;Landroid/os/Bundle;)V");
    if (intent == null) {
      return;
    }
    ContextCompat.startActivity(context, intent, options);
  }
}
