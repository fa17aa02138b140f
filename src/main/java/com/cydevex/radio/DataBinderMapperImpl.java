/*
 * Maps this module's layout resource ids and root-view tags to concrete data binding classes. A
 * layout id is first turned into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, then
 * the root view's tag picks between the portrait and landscape binding class. getLayoutId goes the
 * other way, from a tag string back to a layout id, and convertBrIdToString gives the name of a BR
 * variable id. collectDependencies supplies the library mappers that handle layouts this class
 * does not know.
 */
package com.cydevex.radio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydevex.radio.databinding.ActivityMainBindingImpl;
import com.cydevex.radio.databinding.ActivitySongOrderPopupBindingImpl;
import com.cydevex.radio.databinding.FragmentRadioBindingImpl;
import com.cydevex.radio.databinding.FragmentRadioBindingLandImpl;
import com.cydevex.radio.databinding.PlayerControllerBindingImpl;
import com.cydevex.radio.databinding.RvRadioItemBindingImpl;
import com.cydevex.radio.databinding.RvRadioItemBindingLandImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSONGORDERPOPUP = 2;

  private static final int LAYOUT_FRAGMENTRADIO = 3;

  private static final int LAYOUT_PLAYERCONTROLLER = 4;

  private static final int LAYOUT_RVRADIOITEM = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_song_order_popup, LAYOUT_ACTIVITYSONGORDERPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_radio, LAYOUT_FRAGMENTRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_controller, LAYOUT_PLAYERCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_radio_item, LAYOUT_RVRADIOITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_radio gives 3, while a layout id from another module gives 0
    // and falls through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag records which layout folder variant was inflated, so without it no binding class
      // can be chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag on a known layout throws rather than returning null, because null would
        // let another mapper claim the view.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSONGORDERPOPUP: {
          if ("layout/activity_song_order_popup_0".equals(tag)) {
            return new ActivitySongOrderPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_song_order_popup is invalid. Received: " + tag);
        }
        // fragment_radio has two variants, so the tag decides the class: "layout/fragment_radio_0"
        // gives the portrait binding and "layout-land/fragment_radio_0" the landscape one.
        case  LAYOUT_FRAGMENTRADIO: {
          if ("layout/fragment_radio_0".equals(tag)) {
            return new FragmentRadioBindingImpl(component, view);
          }
          if ("layout-land/fragment_radio_0".equals(tag)) {
            return new FragmentRadioBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERCONTROLLER: {
          if ("layout/player_controller_0".equals(tag)) {
            return new PlayerControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_controller is invalid. Received: " + tag);
        }
        // The tags are distinct strings, so testing the landscape tag first does not change which
        // class is built.
        case  LAYOUT_RVRADIOITEM: {
          if ("layout-land/rv_radio_item_0".equals(tag)) {
            return new RvRadioItemBindingLandImpl(component, view);
          }
          if ("layout/rv_radio_item_0".equals(tag)) {
            return new RvRadioItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_radio_item is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view whose tag could be read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No layout here builds a binding from several root views, so a known layout still yields null
    // once the first view's tag has been checked.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // For example, "layout-land/rv_radio_item_0" gives R.layout.rv_radio_item, and any tag not in
    // the map gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 2 give "_all", "data" and "viewModel"; SparseArray.get returns null for any other
    // id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These mappers are consulted for layouts and variables defined in those libraries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zalvavan.genericadapter.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The keys and names mirror the constants declared in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Both variants of fragment_radio and of rv_radio_item map to the same layout id, so this
     * reverse lookup does not keep the variant.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_main_0", com.cydevex.radio.R.layout.activity_main);
      sKeys.put("layout/activity_song_order_popup_0", com.cydevex.radio.R.layout.activity_song_order_popup);
      sKeys.put("layout/fragment_radio_0", com.cydevex.radio.R.layout.fragment_radio);
      sKeys.put("layout-land/fragment_radio_0", com.cydevex.radio.R.layout.fragment_radio);
      sKeys.put("layout/player_controller_0", com.cydevex.radio.R.layout.player_controller);
      sKeys.put("layout-land/rv_radio_item_0", com.cydevex.radio.R.layout.rv_radio_item);
      sKeys.put("layout/rv_radio_item_0", com.cydevex.radio.R.layout.rv_radio_item);
    }
  }
}
