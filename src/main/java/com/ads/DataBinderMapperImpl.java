/*
 * Resolves data-binding objects for eleven layouts. getDataBinder first turns a layout resource id
 * into a private constant through layoutIds, then checks the root view's tag and constructs the
 * matching binding class. getLayoutId goes the other way, from a tag string to a resource id
 * through InnerLayoutIdLookup, and convertBrIdToString turns a numeric binding variable id into
 * its name through InnerBrLookup. collectDependencies returns fresh instances of three other
 * DataBinderMapperImpl classes.
 */
package com.ads;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.databinding.DetailBinding;
import com.app.databinding.SearchBinding;
import com.app.databinding.NativeAdBinding;
import com.app.databinding.ListFragmentBinding;
import com.app.databinding.VipSchemeListBindingImpl;
import com.app.databinding.MovieItemBindingImpl;
import com.app.databinding.VerticalAdBindingImpl;
import com.app.databinding.HorizontalAdBindingImpl;
import com.app.databinding.RootBindingImpl;
import com.app.databinding.VipSchemeItemBindingImpl;
import com.app.databinding.MainBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The private constants run from 1 to 11, and none is 0, because SparseIntArray.get yields 0
     * for an absent key and getDataBinder treats a value above 0 as the sign that a layout belongs
     * to this mapper.
     */
    private static final int LAYOUT_ACTIVITYA = 1;

    private static final int LAYOUT_ACTIVITYDETAILA = 2;

    private static final int LAYOUT_ACTIVITYSEARCHA = 3;

    private static final int LAYOUT_ADMOVIEHORIZONTALNATIVEA = 4;

    private static final int LAYOUT_FRAGMENTHOMEA = 5;

    private static final int LAYOUT_FRAGMENTVIPA = 6;

    private static final int LAYOUT_ITEMHOMEA = 7;

    private static final int LAYOUT_ITEMMOVIEADA = 8;

    private static final int LAYOUT_ITEMMOVIEHORIZONTALADA = 9;

    private static final int LAYOUT_ITEMMOVIEVERTICALADA = 10;

    private static final int LAYOUT_ITEMVIPSCHEMEA = 11;

    /**
     * Keyed by layout resource id, with the private constant as value; the initial capacity of 11
     * equals the number of puts below.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(11);

    static {
        // Filled once at class initialization, before any getDataBinder call can read it.
        layoutIds.put(R.layout.activity_a, LAYOUT_ACTIVITYA);
        layoutIds.put(R.layout.activity_detail_a, LAYOUT_ACTIVITYDETAILA);
        layoutIds.put(R.layout.activity_search_a, LAYOUT_ACTIVITYSEARCHA);
        layoutIds.put(R.layout.ad_movie_horizontal_native_a, LAYOUT_ADMOVIEHORIZONTALNATIVEA);
        layoutIds.put(R.layout.fragment_home_a, LAYOUT_FRAGMENTHOMEA);
        layoutIds.put(R.layout.fragment_vip_a, LAYOUT_FRAGMENTVIPA);
        layoutIds.put(R.layout.item_home_a, LAYOUT_ITEMHOMEA);
        layoutIds.put(R.layout.item_movie_ad_a, LAYOUT_ITEMMOVIEADA);
        layoutIds.put(R.layout.item_movie_horizontal_ad_a, LAYOUT_ITEMMOVIEHORIZONTALADA);
        layoutIds.put(R.layout.item_movie_vertical_ad_a, LAYOUT_ITEMMOVIEVERTICALADA);
        layoutIds.put(R.layout.item_vip_scheme_a, LAYOUT_ITEMVIPSCHEMEA);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id missing from the table yields 0, which skips the whole block and returns
        // null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag check runs before the switch, so a known layout with an untagged root throws
            // RuntimeException rather than IllegalArgumentException.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the exact tag "layout/<layout name>_0". equals is called on
            // the literal, so a tag that is not a String, or that has another suffix, falls
            // through to an IllegalArgumentException naming the tag received.
            switch(localizedLayoutId) {
                case LAYOUT_ACTIVITYA: {
                    if("layout/activity_a_0".equals(tag)) {
                        // Only this switch decides the binding class, and its name need not echo
                        // the layout: activity_a yields MainBinding, and fragment_home_a yields
                        // ListFragmentBinding.
                        return new MainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_a is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYDETAILA: {
                    if("layout/activity_detail_a_0".equals(tag)) {
                        return new DetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_detail_a is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSEARCHA: {
                    if("layout/activity_search_a_0".equals(tag)) {
                        return new SearchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_a is invalid. Received: " + tag);
                }
                case LAYOUT_ADMOVIEHORIZONTALNATIVEA: {
                    if("layout/ad_movie_horizontal_native_a_0".equals(tag)) {
                        return new NativeAdBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ad_movie_horizontal_native_a is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTHOMEA: {
                    if("layout/fragment_home_a_0".equals(tag)) {
                        return new ListFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_a is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTVIPA: {
                    if("layout/fragment_vip_a_0".equals(tag)) {
                        return new VipSchemeListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_vip_a is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMHOMEA: {
                    if("layout/item_home_a_0".equals(tag)) {
                        return new MovieItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_a is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMMOVIEADA: {
                    if("layout/item_movie_ad_a_0".equals(tag)) {
                        // Note the crossover: item_movie_ad_a builds VerticalAdBindingImpl, while
                        // item_movie_vertical_ad_a below builds RootBindingImpl and
                        // item_movie_horizontal_ad_a builds HorizontalAdBindingImpl.
                        return new VerticalAdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie_ad_a is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMMOVIEHORIZONTALADA: {
                    if("layout/item_movie_horizontal_ad_a_0".equals(tag)) {
                        return new HorizontalAdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie_horizontal_ad_a is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMMOVIEVERTICALADA: {
                    if("layout/item_movie_vertical_ad_a_0".equals(tag)) {
                        return new RootBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie_vertical_ad_a is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMVIPSCHEMEA: {
                    if("layout/item_vip_scheme_a_0".equals(tag)) {
                        return new VipSchemeItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vip_scheme_a is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids that layoutIds lacks, since each constant 1 to 11 has a case
        // that returns or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // A null or empty array returns null before any lookup.
        if(view == null || view.length == 0) {
            return null;
        }
        // For a known layout only view[0] is checked for a tag. This overload constructs no
        // binding, so unless it throws it returns null whether the layout is known or not.
        if(layoutIds.get(layoutId) > 0) {
            if(view[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag maps to 0, the same result as an unknown tag below, so the two cannot be told
        // apart from the return value.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check avoids unboxing a missing entry. For example, "layout/item_home_a_0"
        // gives R.layout.item_home_a, which layoutIds maps to 7, and getDataBinder then builds
        // MovieItemBindingImpl.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id outside 0 to 9.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Each call builds a new list and three new mapper instances; the capacity of 3 matches
        // the adds.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.norvonor.DataBinderMapperImpl());
        result.add(new com.common.DataBinderMapperImpl());
        return result;
    }

    public static final class InnerBrLookup {
        /**
         * Holds ids 0 to 9 in order: 0 is "_all", and 1 to 9 are variable names in alphabetical
         * order, so convertBrIdToString(9) returns "vm".
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(10);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "adapter");
            sKeys.put(2, "bean");
            sKeys.put(3, "handler");
            sKeys.put(4, "imgResId");
            sKeys.put(5, "isSelected");
            sKeys.put(6, "layoutManager");
            sKeys.put(7, "showLoadingImg");
            sKeys.put(8, "text");
            sKeys.put(9, "vm");
        }
    }

    public static final class InnerLayoutIdLookup {
        /**
         * The inverse of the tag check in getDataBinder: the eleven keys are exactly the tag
         * strings its cases accept, each mapped to the layout resource id whose case expects it.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

        static {
            sKeys.put("layout/activity_a_0", R.layout.activity_a);
            sKeys.put("layout/activity_detail_a_0", R.layout.activity_detail_a);
            sKeys.put("layout/activity_search_a_0", R.layout.activity_search_a);
            sKeys.put("layout/ad_movie_horizontal_native_a_0", R.layout.ad_movie_horizontal_native_a);
            sKeys.put("layout/fragment_home_a_0", R.layout.fragment_home_a);
            sKeys.put("layout/fragment_vip_a_0", R.layout.fragment_vip_a);
            sKeys.put("layout/item_home_a_0", R.layout.item_home_a);
            sKeys.put("layout/item_movie_ad_a_0", R.layout.item_movie_ad_a);
            sKeys.put("layout/item_movie_horizontal_ad_a_0", R.layout.item_movie_horizontal_ad_a);
            sKeys.put("layout/item_movie_vertical_ad_a_0", R.layout.item_movie_vertical_ad_a);
            sKeys.put("layout/item_vip_scheme_a_0", R.layout.item_vip_scheme_a);
        }
    }
}
