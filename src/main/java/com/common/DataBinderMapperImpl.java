/*
 * Maps the layout ad_pause_video_native to its binding class for the Android data binding runtime.
 * getDataBinder turns a layout id into a local code through layoutCodes, checks the root view's
 * tag, then builds AdPauseVideoNativeBinding. getLayoutId and convertBrIdToString read the
 * LayoutIdMap and BrIdNames tables, and collectDependencies returns two further mappers.
 */
package com.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps layout resource ids to local codes starting at 1; SparseIntArray.get returns 0 for an
     * absent key, so 0 means the layout is not handled here.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(1);

    static {
        layoutCodes.put(R.layout.ad_pause_video_native, 1);

    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.norvonor.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag is treated like an unknown one and yields 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpCode = LayoutIdMap.layoutNameToId.get(tag);
        return tmpCode == null ? 0 : tmpCode;
    }

    public static final class LayoutIdMap {
        public static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(1);

        static {
            layoutNameToId.put("layout/ad_pause_video_native_0", R.layout.ad_pause_video_native);
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.ad_pause_video_native yields code 1; any other id yields 0 and
        // falls through to return null.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            // The root view must carry the tag: no tag throws RuntimeException, and a tag other
            // than the expected string throws IllegalArgumentException.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/ad_pause_video_native_0".equals(tag)){
                        return new com.common.databinding.AdPauseVideoNativeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for ad_pause_video_native is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Every path returns null; for a registered layout the first view still has to carry a tag
        // or a RuntimeException is thrown.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        String tmpVar = BrIdNames.brIdToName.get(localId);
        return tmpVar == null ? null : tmpVar;
    }

    public static final class BrIdNames {
        /**
         * Keys 0 to 3 are property ids; convertBrIdToString(2), for instance, returns
         * showLoadingImg, and an id not listed returns null.
         */
        public static final SparseArray<String> brIdToName = new SparseArray<String>(4);

        static {
            brIdToName.put(0, "_all");
            brIdToName.put(1, "imgResId");
            brIdToName.put(2, "showLoadingImg");
            brIdToName.put(3, "text");
        }
    }
}
