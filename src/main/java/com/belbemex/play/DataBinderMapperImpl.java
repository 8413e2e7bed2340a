/*
 * Maps layout resource ids and view tags to this package's binding classes. getDataBinder turns a
 * layout id into a small case number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's
 * tag, and builds the matching binding. getLayoutId goes the other way, from a tag string back to
 * a layout id. convertBrIdToString reads the InnerBrLookup table, and collectDependencies supplies
 * further mappers. Every table is filled once in a static initializer and is only read afterwards.
 */
package com.belbemex.play;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belbemex.play.databinding.ActivityMainBindingImpl;
import com.belbemex.play.databinding.FragmentMainAppBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1 so that 0, which SparseIntArray.get returns for a missing key, can
   * stand for an unknown layout.
   */
  private static final int LAYOUT_ACTIVITY_MAIN = 1;

  private static final int LAYOUT_FRAGMENTMAINAPP = 2;

  /**
   * Keys are layout resource ids and values are the case numbers that the switch in getDataBinder
   * tests.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITY_MAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_app, LAYOUT_FRAGMENTMAINAPP);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, R.layout.activity_main gives 1 and enters the switch, while any other layout id
    // gives 0 and the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is an error, not an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY_MAIN: {
          // The tag must equal this exact string, which is the same key InnerLayoutIdLookup maps
          // back to the layout id; any other tag throws.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINAPP: {
          if ("layout/fragment_main_app_0".equals(tag)) {
            return new FragmentMainAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_app is invalid. Received: " + tag);
        }
      }
    }

    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null check must come before unboxing, because an unknown tag yields null from the map.
    // For example, "layout/fragment_main_app_0" returns R.layout.fragment_main_app and any other
    // tag returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }


  @Override
  public final ViewDataBinding getDataBinder(
      DataBindingComponent component, View[] view, int layoutId) {
    // Every path here ends in null, but a known layout still throws when its first view has no
    // tag.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get gives null for ids outside 0 to 41; for example, 40 returns "vm" and 42
    // returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list of new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belbemex.play.DataBinderMapperImpl());
    result.add(new com.norvonor.DataBinderMapperImpl());
    result.add(new com.belbemex.play.DataBinderMapperImpl());
    result.add(new com.common.DataBinderMapperImpl());
    return result;
  }

  public static final class InnerBrLookup {
    /**
     * Keys run from 0 to 41 with no gaps, matching the initial capacity of 42.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(42);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "actorData");
      sKeys.put(2, "adapter");
      sKeys.put(3, "backgroundResId");
      sKeys.put(4, "bean");
      sKeys.put(5, "bean1");
      sKeys.put(6, "bean2");
      sKeys.put(7, "bean3");
      sKeys.put(8, "beans");
      sKeys.put(9, "categoryAdapter");
      sKeys.put(10, "connectSuccess");
      sKeys.put(11, "detail");
      sKeys.put(12, "deviceName");
      sKeys.put(13, "downData");
      sKeys.put(14, "downTv");
      sKeys.put(15, "globalVm");
      sKeys.put(16, "handler");
      sKeys.put(17, "historyLayoutManager");
      sKeys.put(18, "iconId");
      sKeys.put(19, "imgResId");
      sKeys.put(20, "isAdd");
      sKeys.put(21, "isBtVisible");
      sKeys.put(22, "isChecked");
      sKeys.put(23, "isEdit");
      sKeys.put(24, "isSelected");
      sKeys.put(25, "isVisible");
      sKeys.put(26, "layoutManager");
      sKeys.put(27, "mapObj");
      sKeys.put(28, "movieBean");
      sKeys.put(29, "name");
      sKeys.put(30, "selected");
      sKeys.put(31, "showLoadingImg");
      sKeys.put(32, "showMore");
      sKeys.put(33, "showText");
      sKeys.put(34, "state");
      sKeys.put(35, "text");
      sKeys.put(36, "title");
      sKeys.put(37, "type");
      sKeys.put(38, "typeEp");
      sKeys.put(39, "vd");
      sKeys.put(40, "vm");
      sKeys.put(41, "watchType");
    }
  }

  public static final class InnerLayoutIdLookup {
    /**
     * Reverse of the first step in getDataBinder: it maps tag strings to layout resource ids and
     * is read only by getLayoutId.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/fragment_main_app_0", R.layout.fragment_main_app);
    }
  }
}
