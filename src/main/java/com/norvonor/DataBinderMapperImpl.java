/*
 * Links the two layouts, dialog_status and item_common_refresh_state, to their binding classes,
 * and maps layout tags and variable ids to layout ids and names. getDataBinder turns a layout
 * resource id into a local code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the view's tag
 * against the expected tag string and builds the matching binding. getLayoutId does the reverse
 * lookup from tag string to layout id through InnerLayoutIdLookup, and convertBrIdToString reads
 * names from InnerBrLookup. collectDependencies lists one further mapper, from the data binding
 * base adapters library.
 */
package com.norvonor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.databinding.DialogStatusBindingImpl;
import com.norvonor.databinding.ItemCommonRefreshStateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the layout is not one of this mapper's.
     */
    private static final int LAYOUT_DIALOGSTATUS = 1;
    private static final int LAYOUT_ITEMCOMMONREFRESHSTATE = 2;
    /**
     * Keyed by layout resource id, valued by the local codes above; both getDataBinder overloads
     * switch or test on the result.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_status, LAYOUT_DIALOGSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_refresh_state, LAYOUT_ITEMCOMMONREFRESHSTATE);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }


    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: an unknown layout id gives 0, skips the whole block and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // A view with no tag throws before any switch, even for a known layout.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_DIALOGSTATUS: {
                    // The tag must match exactly; any other tag raises IllegalArgumentException
                    // instead of building a binding on the wrong view tree.
                    if ("layout/dialog_status_0".equals(tag)) {
                        return new DialogStatusBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_status is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOMMONREFRESHSTATE: {
                    if ("layout/item_common_refresh_state_0".equals(tag)) {
                        return new ItemCommonRefreshStateBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_common_refresh_state is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is never out of
        // range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; with a tag present, the method falls through to
            // null for both known layouts.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // An unknown tag gives a null Integer, which is turned into 0 here rather than unboxed.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key, so any id outside 0 to 3, such as 4,
        // yields null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Maps variable ids 0 to 3 to their names; id 0 is "_all".
     */
    public static final class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(4);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "imgResId");
            sKeys.put(2, "showLoadingImg");
            sKeys.put(3, "text");
        }
    }

    /**
     * Maps each tag string accepted in getDataBinder back to its layout resource id.
     */
    public static final class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/dialog_status_0", R.layout.dialog_status);
            sKeys.put("layout/item_common_refresh_state_0", R.layout.item_common_refresh_state);
        }
    }

}
