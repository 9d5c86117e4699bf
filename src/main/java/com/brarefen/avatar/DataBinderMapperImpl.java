/*
 * Maps Android layout resource ids and view tags to the binding classes of this module's thirty
 * layouts, so the data binding library can build a binding for an inflated view. A lookup table
 * turns a layout resource id into a local id from 1 to 30. getDataBinder switches on that local
 * id, checks the root view's tag against the expected "layout/<name>_0" string, and constructs the
 * matching binding. getLayoutId runs the reverse path, from tag string to resource id, and layouts
 * outside the tables yield null or 0. collectDependencies supplies three further mappers, and
 * convertBrIdToString turns the three binding variable ids into their names; all tables are
 * static, filled once at class initialization and only read afterwards.
 */
package com.brarefen.avatar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarefen.avatar.databinding.ActivityAddAvatarBindingImpl;
import com.brarefen.avatar.databinding.ActivityCartoonEditBindingImpl;
import com.brarefen.avatar.databinding.ActivityChatBackgroundDetailBindingImpl;
import com.brarefen.avatar.databinding.ActivityClassifyDetailBindingImpl;
import com.brarefen.avatar.databinding.ActivityCustomByPhotoBindingImpl;
import com.brarefen.avatar.databinding.ActivityGuideBindingImpl;
import com.brarefen.avatar.databinding.ActivityImgDetailBindingImpl;
import com.brarefen.avatar.databinding.ActivityLauncherBindingImpl;
import com.brarefen.avatar.databinding.ActivityMainBindingImpl;
import com.brarefen.avatar.databinding.ActivityPhotoEditBindingImpl;
import com.brarefen.avatar.databinding.DialogShareBindingImpl;
import com.brarefen.avatar.databinding.FraMainMyBindingImpl;
import com.brarefen.avatar.databinding.FragmentBoardBindingImpl;
import com.brarefen.avatar.databinding.FragmentChatBackgroundBindingImpl;
import com.brarefen.avatar.databinding.FragmentClassifyBindingImpl;
import com.brarefen.avatar.databinding.FragmentEditAreaBindingImpl;
import com.brarefen.avatar.databinding.FragmentFilterBindingImpl;
import com.brarefen.avatar.databinding.FragmentFontBindingImpl;
import com.brarefen.avatar.databinding.FragmentFontColorBindingImpl;
import com.brarefen.avatar.databinding.FragmentFontStyleBindingImpl;
import com.brarefen.avatar.databinding.FragmentGridGalleryBindingImpl;
import com.brarefen.avatar.databinding.FragmentLatestBindingImpl;
import com.brarefen.avatar.databinding.FragmentLoverAvatarBindingImpl;
import com.brarefen.avatar.databinding.FragmentPhotoEditBindingImpl;
import com.brarefen.avatar.databinding.FragmentSampleBindingImpl;
import com.brarefen.avatar.databinding.FragmentTabViewpagerBindingImpl;
import com.brarefen.avatar.databinding.FragmentTopicBindingImpl;
import com.brarefen.avatar.databinding.FragmentWorksBindingImpl;
import com.brarefen.avatar.databinding.FragmentWorksGalleryBindingImpl;
import com.brarefen.avatar.databinding.PhotoEditBottomAreaBindingImpl;
import com.wywall.havenpaper.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup goes through R.layout values, so a layout added here needs a constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder, an entry in InnerLayoutIdLookup and
 * an import. Without all of these it is treated as unknown or fails the tag check.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 and run densely to 30. None may be 0, because SparseIntArray.get returns
   * 0 for a missing key and getDataBinder reads 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYADDAVATAR = 1;

  private static final int LAYOUT_ACTIVITYCARTOONEDIT = 2;

  private static final int LAYOUT_ACTIVITYCHATBACKGROUNDDETAIL = 3;

  private static final int LAYOUT_ACTIVITYCLASSIFYDETAIL = 4;

  private static final int LAYOUT_ACTIVITYCUSTOMBYPHOTO = 5;

  private static final int LAYOUT_ACTIVITYGUIDE = 6;

  private static final int LAYOUT_ACTIVITYIMGDETAIL = 7;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYPHOTOEDIT = 10;

  private static final int LAYOUT_DIALOGSHARE = 11;

  private static final int LAYOUT_FRAMAINMY = 12;

  private static final int LAYOUT_FRAGMENTBOARD = 13;

  private static final int LAYOUT_FRAGMENTCHATBACKGROUND = 14;

  private static final int LAYOUT_FRAGMENTCLASSIFY = 15;

  private static final int LAYOUT_FRAGMENTEDITAREA = 16;

  private static final int LAYOUT_FRAGMENTFILTER = 17;

  private static final int LAYOUT_FRAGMENTFONT = 18;

  private static final int LAYOUT_FRAGMENTFONTCOLOR = 19;

  private static final int LAYOUT_FRAGMENTFONTSTYLE = 20;

  private static final int LAYOUT_FRAGMENTGRIDGALLERY = 21;

  private static final int LAYOUT_FRAGMENTLATEST = 22;

  private static final int LAYOUT_FRAGMENTLOVERAVATAR = 23;

  private static final int LAYOUT_FRAGMENTPHOTOEDIT = 24;

  private static final int LAYOUT_FRAGMENTSAMPLE = 25;

  private static final int LAYOUT_FRAGMENTTABVIEWPAGER = 26;

  private static final int LAYOUT_FRAGMENTTOPIC = 27;

  private static final int LAYOUT_FRAGMENTWORKS = 28;

  private static final int LAYOUT_FRAGMENTWORKSGALLERY = 29;

  /**
   * The highest local id, 30, equals the number of layouts and the initial capacity given to both
   * lookup tables.
   */
  private static final int LAYOUT_PHOTOEDITBOTTOMAREA = 30;

  /**
   * Keyed by R.layout resource id and valued by the local ids above. Each resource id must appear
   * once, since a second put for the same key replaces the first and would hide one layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // The order of these puts does not affect lookups; each one pairs a layout resource with its
    // own local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_avatar, LAYOUT_ACTIVITYADDAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cartoon_edit, LAYOUT_ACTIVITYCARTOONEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_background_detail, LAYOUT_ACTIVITYCHATBACKGROUNDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classify_detail, LAYOUT_ACTIVITYCLASSIFYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_by_photo, LAYOUT_ACTIVITYCUSTOMBYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_img_detail, LAYOUT_ACTIVITYIMGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_edit, LAYOUT_ACTIVITYPHOTOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_board, LAYOUT_FRAGMENTBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_background, LAYOUT_FRAGMENTCHATBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classify, LAYOUT_FRAGMENTCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_area, LAYOUT_FRAGMENTEDITAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_font, LAYOUT_FRAGMENTFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_font_color, LAYOUT_FRAGMENTFONTCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_font_style, LAYOUT_FRAGMENTFONTSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_grid_gallery, LAYOUT_FRAGMENTGRIDGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_latest, LAYOUT_FRAGMENTLATEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lover_avatar, LAYOUT_FRAGMENTLOVERAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_edit, LAYOUT_FRAGMENTPHOTOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sample, LAYOUT_FRAGMENTSAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_viewpager, LAYOUT_FRAGMENTTABVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic, LAYOUT_FRAGMENTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_works, LAYOUT_FRAGMENTWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_works_gallery, LAYOUT_FRAGMENTWORKSGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_edit_bottom_area, LAYOUT_PHOTOEDITBOTTOMAREA);
  }

  /**
   * Builds a new list holding three new mapper instances on every call, with capacity 3 matching
   * the three adds; none of them is kept in a field here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.refreshlayout.DataBinderMapperImpl());
    result.add(new com.brarefen.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds a binding for a single root view. For example, layoutId R.layout.fragment_font gives
   * local id 18, and the switch reaches LAYOUT_FRAGMENTFONT. A tag equal to
   * "layout/fragment_font_0" then yields a new FragmentFontBindingImpl, while a tag such as
   * "layout/fragment_font_1" throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id comes back as 0, which the next test turns into the null result at
    // the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an untagged view of a layout from another
      // mapper still gets null rather than an exception.
      final Object tag = view.getTag();
      // An untagged root for a known layout is treated as an error, not a miss, so it throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. The comparison uses equals on the literal, so a
      // null-safe check is not needed here, and a tag that is not an equal String falls through to
      // the throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDAVATAR: {
          // The expected tag is "layout/" plus the resource name plus "_0". It must match the key
          // for the same layout in InnerLayoutIdLookup so that getLayoutId can invert it.
          if ("layout/activity_add_avatar_0".equals(tag)) {
            return new ActivityAddAvatarBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatched tag is visible in the
          // exception.
          throw new IllegalArgumentException("The tag for activity_add_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARTOONEDIT: {
          if ("layout/activity_cartoon_edit_0".equals(tag)) {
            return new ActivityCartoonEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cartoon_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATBACKGROUNDDETAIL: {
          if ("layout/activity_chat_background_detail_0".equals(tag)) {
            return new ActivityChatBackgroundDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_background_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSIFYDETAIL: {
          if ("layout/activity_classify_detail_0".equals(tag)) {
            return new ActivityClassifyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classify_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMBYPHOTO: {
          if ("layout/activity_custom_by_photo_0".equals(tag)) {
            return new ActivityCustomByPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_by_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMGDETAIL: {
          if ("layout/activity_img_detail_0".equals(tag)) {
            return new ActivityImgDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_img_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOEDIT: {
          if ("layout/activity_photo_edit_0".equals(tag)) {
            return new ActivityPhotoEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINMY: {
          if ("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOARD: {
          if ("layout/fragment_board_0".equals(tag)) {
            return new FragmentBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_board is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATBACKGROUND: {
          if ("layout/fragment_chat_background_0".equals(tag)) {
            return new FragmentChatBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_background is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSIFY: {
          if ("layout/fragment_classify_0".equals(tag)) {
            return new FragmentClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITAREA: {
          if ("layout/fragment_edit_area_0".equals(tag)) {
            return new FragmentEditAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_area is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTER: {
          if ("layout/fragment_filter_0".equals(tag)) {
            return new FragmentFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFONT: {
          if ("layout/fragment_font_0".equals(tag)) {
            return new FragmentFontBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_font is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFONTCOLOR: {
          if ("layout/fragment_font_color_0".equals(tag)) {
            return new FragmentFontColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_font_color is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFONTSTYLE: {
          if ("layout/fragment_font_style_0".equals(tag)) {
            return new FragmentFontStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_font_style is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGRIDGALLERY: {
          if ("layout/fragment_grid_gallery_0".equals(tag)) {
            return new FragmentGridGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_grid_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLATEST: {
          if ("layout/fragment_latest_0".equals(tag)) {
            return new FragmentLatestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_latest is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOVERAVATAR: {
          if ("layout/fragment_lover_avatar_0".equals(tag)) {
            return new FragmentLoverAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lover_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOEDIT: {
          if ("layout/fragment_photo_edit_0".equals(tag)) {
            return new FragmentPhotoEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAMPLE: {
          if ("layout/fragment_sample_0".equals(tag)) {
            return new FragmentSampleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sample is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABVIEWPAGER: {
          if ("layout/fragment_tab_viewpager_0".equals(tag)) {
            return new FragmentTabViewpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_viewpager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPIC: {
          if ("layout/fragment_topic_0".equals(tag)) {
            return new FragmentTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKS: {
          if ("layout/fragment_works_0".equals(tag)) {
            return new FragmentWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_works is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKSGALLERY: {
          if ("layout/fragment_works_gallery_0".equals(tag)) {
            return new FragmentWorksGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_works_gallery is invalid. Received: " + tag);
        }
        // This is the last case. Local ids 1 to 30 each have a case, so every known layout either
        // returns a binding or throws before leaving the switch.
        case  LAYOUT_PHOTOEDITBOTTOMAREA: {
          if ("layout/photo_edit_bottom_area_0".equals(tag)) {
            return new PhotoEditBottomAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_edit_bottom_area is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is absent from INTERNAL_LAYOUT_ID_LOOKUP, because every
    // known local id returns or throws above.
    return null;
  }

  /**
   * Does the reverse of the tag checks in getDataBinder. A tag such as "layout/activity_main_0"
   * maps to R.layout.activity_main through the InnerLayoutIdLookup table.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 early, which is the same value an unrecognized tag gets below.
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for an unrecognized tag. The guard on the next line returns 0 then,
    // instead of letting the Integer unboxing throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This variant is for a binding built over several root views; only views[0] supplies the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // The local id is found the same way as in the single-view method, and 0 again means an
    // unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The tags of the other views are never read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so after the tag check every path leaves the switch and reaches the
      // null below. A known layout whose first view has no tag still throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Returns the variable name for a binding variable id. Any id other than 0, 1 or 2 gives null,
   * because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * This holder's table is built on the first access from convertBrIdToString, not when the outer
   * class loads, because a nested class is initialized separately on first use.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 matches the three ids put below. Keys are dense from 0, so a new variable gets
     * the next id and its name here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 maps to "_all", and ids 1 and 2 map to the two named variables.
      sKeys.put(0, "_all");
      sKeys.put(1, "imgType");
      sKeys.put(2, "onClickListener");
    }
  }

  /**
   * This holder serves only getLayoutId. Like InnerBrLookup, it is initialized on its first access
   * rather than with the outer class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings getDataBinder compares against, and values are R.layout ids,
     * so this table inverts those checks. It is sized for its 30 entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Each entry must agree with the tag accepted for the same layout in getDataBinder.
      // Otherwise getLayoutId would return a resource id whose binding then fails the tag check,
      // or the reverse.
      sKeys.put("layout/activity_add_avatar_0", R.layout.activity_add_avatar);
      sKeys.put("layout/activity_cartoon_edit_0", R.layout.activity_cartoon_edit);
      sKeys.put("layout/activity_chat_background_detail_0", R.layout.activity_chat_background_detail);
      sKeys.put("layout/activity_classify_detail_0", R.layout.activity_classify_detail);
      sKeys.put("layout/activity_custom_by_photo_0", R.layout.activity_custom_by_photo);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_img_detail_0", R.layout.activity_img_detail);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_photo_edit_0", R.layout.activity_photo_edit);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
      sKeys.put("layout/fragment_board_0", R.layout.fragment_board);
      sKeys.put("layout/fragment_chat_background_0", R.layout.fragment_chat_background);
      sKeys.put("layout/fragment_classify_0", R.layout.fragment_classify);
      sKeys.put("layout/fragment_edit_area_0", R.layout.fragment_edit_area);
      sKeys.put("layout/fragment_filter_0", R.layout.fragment_filter);
      sKeys.put("layout/fragment_font_0", R.layout.fragment_font);
      sKeys.put("layout/fragment_font_color_0", R.layout.fragment_font_color);
      sKeys.put("layout/fragment_font_style_0", R.layout.fragment_font_style);
      sKeys.put("layout/fragment_grid_gallery_0", R.layout.fragment_grid_gallery);
      sKeys.put("layout/fragment_latest_0", R.layout.fragment_latest);
      sKeys.put("layout/fragment_lover_avatar_0", R.layout.fragment_lover_avatar);
      sKeys.put("layout/fragment_photo_edit_0", R.layout.fragment_photo_edit);
      sKeys.put("layout/fragment_sample_0", R.layout.fragment_sample);
      sKeys.put("layout/fragment_tab_viewpager_0", R.layout.fragment_tab_viewpager);
      sKeys.put("layout/fragment_topic_0", R.layout.fragment_topic);
      sKeys.put("layout/fragment_works_0", R.layout.fragment_works);
      sKeys.put("layout/fragment_works_gallery_0", R.layout.fragment_works_gallery);
      sKeys.put("layout/photo_edit_bottom_area_0", R.layout.photo_edit_bottom_area);
    }
  }
}
