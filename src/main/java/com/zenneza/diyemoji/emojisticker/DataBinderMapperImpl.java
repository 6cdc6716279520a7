/*
 * Turns an inflated view and its layout resource id into the matching data-binding object for this
 * app's 40 bound layouts, and answers the reverse questions the binding runtime asks. A view's
 * R.layout id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a local index from 1 to 40. The
 * view's root tag must then equal the expected "layout/<name>_0" string before the matching
 * binding class is built. getLayoutId runs the other direction, from tag string to R.layout id
 * through InnerLayoutIdLookup, and convertBrIdToString turns binding variable ids into names
 * through InnerBrLookup. Layouts not in the tables yield null or 0, so a caller can fall back to
 * the mapper returned by collectDependencies.
 */
package com.zenneza.diyemoji.emojisticker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenneza.diyemoji.emojisticker.databinding.ActivityAddToPackageBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.ActivityEditEmojiBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.ActivityEmojiBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.ActivityIntroAbtestBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.ActivityIntroBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.ActivityLanguageBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.ActivityLanguageStartAbtestBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.ActivityLanguageStartBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.ActivityMainBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.ActivityNoInternetBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.ActivityPermissionBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.ActivityPolicyBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.ActivitySplashBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.ActivityStickerPackDetailBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.ActivitySuccessfullySaveBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.ActivityViewAllStickerBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.FragmentCreatedDraftBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.FragmentCreatedPackageBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.FragmentHomeBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.FragmentMyCreationBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.FragmentSettingsBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.ItemColorDrawBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.ItemCreateNewPackageBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.ItemIconBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.ItemLanguageStartBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.ItemLayerBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.ItemNormalPackageBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.ItemOptionsBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.ItemPagerIconBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.ItemSelectTextColorBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.ItemSelectTextFontBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.ItemStickerSearchBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.LayoutAdsItemCreatePackageBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.LayoutItemCreatedDraftBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.LayoutNativeAdsSmallHomeBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.LayoutNewPackageItemCreatedPackageBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.LayoutNormalItemCreatedPackageBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.LayoutPackageItemBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.LayoutStickerItemBindingImpl;
import com.zenneza.diyemoji.emojisticker.databinding.LayoutSuggestionItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three tables inside this class must stay in step when a layout is added or removed: the
 * INTERNAL_LAYOUT_ID_LOOKUP entry, the switch case in getDataBinder, and the tag string in
 * InnerLayoutIdLookup. A layout present in one table but missing from another fails in different
 * ways. A missing lookup entry makes getDataBinder return null. A missing case falls through to
 * null. A mismatched tag string throws IllegalArgumentException or leaves getLayoutId returning 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. Zero is therefore reserved to mean "layout not handled here", and getDataBinder tests
   * for a value greater than 0 on that basis.
   */
  private static final int LAYOUT_ACTIVITYADDTOPACKAGE = 1;

  private static final int LAYOUT_ACTIVITYEDITEMOJI = 2;

  private static final int LAYOUT_ACTIVITYEMOJI = 3;

  private static final int LAYOUT_ACTIVITYINTRO = 4;

  private static final int LAYOUT_ACTIVITYINTROABTEST = 5;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 6;

  private static final int LAYOUT_ACTIVITYLANGUAGESTART = 7;

  private static final int LAYOUT_ACTIVITYLANGUAGESTARTABTEST = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYNOINTERNET = 10;

  private static final int LAYOUT_ACTIVITYPERMISSION = 11;

  private static final int LAYOUT_ACTIVITYPOLICY = 12;

  private static final int LAYOUT_ACTIVITYSPLASH = 13;

  private static final int LAYOUT_ACTIVITYSTICKERPACKDETAIL = 14;

  private static final int LAYOUT_ACTIVITYSUCCESSFULLYSAVE = 15;

  private static final int LAYOUT_ACTIVITYVIEWALLSTICKER = 16;

  private static final int LAYOUT_FRAGMENTCREATEDDRAFT = 17;

  private static final int LAYOUT_FRAGMENTCREATEDPACKAGE = 18;

  private static final int LAYOUT_FRAGMENTHOME = 19;

  private static final int LAYOUT_FRAGMENTMYCREATION = 20;

  private static final int LAYOUT_FRAGMENTSETTINGS = 21;

  /**
   * Indices 22 to 40 cover the item_ and layout_ resources. They follow the same rule as the
   * activity and fragment indices: each value is unique and is used as a case label in
   * getDataBinder.
   */
  private static final int LAYOUT_ITEMCOLORDRAW = 22;

  private static final int LAYOUT_ITEMCREATENEWPACKAGE = 23;

  private static final int LAYOUT_ITEMICON = 24;

  private static final int LAYOUT_ITEMLANGUAGESTART = 25;

  private static final int LAYOUT_ITEMLAYER = 26;

  private static final int LAYOUT_ITEMNORMALPACKAGE = 27;

  private static final int LAYOUT_ITEMOPTIONS = 28;

  private static final int LAYOUT_ITEMPAGERICON = 29;

  private static final int LAYOUT_ITEMSELECTTEXTCOLOR = 30;

  private static final int LAYOUT_ITEMSELECTTEXTFONT = 31;

  private static final int LAYOUT_ITEMSTICKERSEARCH = 32;

  private static final int LAYOUT_LAYOUTADSITEMCREATEPACKAGE = 33;

  private static final int LAYOUT_LAYOUTITEMCREATEDDRAFT = 34;

  private static final int LAYOUT_LAYOUTNATIVEADSSMALLHOME = 35;

  private static final int LAYOUT_LAYOUTNEWPACKAGEITEMCREATEDPACKAGE = 36;

  private static final int LAYOUT_LAYOUTNORMALITEMCREATEDPACKAGE = 37;

  private static final int LAYOUT_LAYOUTPACKAGEITEM = 38;

  private static final int LAYOUT_LAYOUTSTICKERITEM = 39;

  /**
   * The highest index, 40, equals the entry count and the initial capacity passed to both lookup
   * tables. Adding a layout means adding index 41 and, ideally, raising those capacities. The
   * capacities only size the tables up front, and the tables still grow past them.
   */
  private static final int LAYOUT_LAYOUTSUGGESTIONITEM = 40;

  // Maps R.layout resource ids to the local layout ids above
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Runs once, when the class is initialized, so the lookup is complete before any getDataBinder
    // call can read it. Order of the puts does not matter. If two puts used the same resource id,
    // the later one would silently replace the earlier one's local index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.activity_add_to_package, LAYOUT_ACTIVITYADDTOPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.activity_edit_emoji, LAYOUT_ACTIVITYEDITEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.activity_emoji, LAYOUT_ACTIVITYEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.activity_intro_abtest, LAYOUT_ACTIVITYINTROABTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.activity_language_start, LAYOUT_ACTIVITYLANGUAGESTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.activity_language_start_abtest, LAYOUT_ACTIVITYLANGUAGESTARTABTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.activity_no_internet, LAYOUT_ACTIVITYNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.activity_policy, LAYOUT_ACTIVITYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.activity_sticker_pack_detail, LAYOUT_ACTIVITYSTICKERPACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.activity_successfully_save, LAYOUT_ACTIVITYSUCCESSFULLYSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.activity_view_all_sticker, LAYOUT_ACTIVITYVIEWALLSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.fragment_created_draft, LAYOUT_FRAGMENTCREATEDDRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.fragment_created_package, LAYOUT_FRAGMENTCREATEDPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.fragment_my_creation, LAYOUT_FRAGMENTMYCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.item_color_draw, LAYOUT_ITEMCOLORDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.item_create_new_package, LAYOUT_ITEMCREATENEWPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.item_icon, LAYOUT_ITEMICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.item_language_start, LAYOUT_ITEMLANGUAGESTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.item_layer, LAYOUT_ITEMLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.item_normal_package, LAYOUT_ITEMNORMALPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.item_options, LAYOUT_ITEMOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.item_pager_icon, LAYOUT_ITEMPAGERICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.item_select_text_color, LAYOUT_ITEMSELECTTEXTCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.item_select_text_font, LAYOUT_ITEMSELECTTEXTFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.item_sticker_search, LAYOUT_ITEMSTICKERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.layout_ads_item_create_package, LAYOUT_LAYOUTADSITEMCREATEPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.layout_item_created_draft, LAYOUT_LAYOUTITEMCREATEDDRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.layout_native_ads_small_home, LAYOUT_LAYOUTNATIVEADSSMALLHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.layout_new_package_item_created_package, LAYOUT_LAYOUTNEWPACKAGEITEMCREATEDPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.layout_normal_item_created_package, LAYOUT_LAYOUTNORMALITEMCREATEDPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.layout_package_item, LAYOUT_LAYOUTPACKAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.layout_sticker_item, LAYOUT_LAYOUTSTICKERITEM);
    // After this block the table holds exactly the 40 layouts that have a case in the switch
    // below. Any other resource id reads back as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenneza.diyemoji.emojisticker.R.layout.layout_suggestion_item, LAYOUT_LAYOUTSUGGESTIONITEM);
  }

  /**
   * Resolves in two stages. Example: layoutId = R.layout.item_icon maps to local index 24. The
   * view's tag must then be the String "layout/item_icon_0", and the result is a new
   * ItemIconBindingImpl wrapping that view. A resource id not in the lookup skips both stages and
   * returns null. A known id with a wrong or absent tag throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown resource ids come back as 0 rather than throwing, which is what lets the method
    // report "not mine" with null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of ours. Views from unrelated
      // layouts are therefore never required to carry a tag.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding class, so this is a
      // hard failure rather than a null result. Returning null here would let a caller wrongly
      // move on to another mapper.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every value stored in INTERNAL_LAYOUT_ID_LOOKUP has its own
      // case, and each case either returns or throws, so control never leaves the switch normally
      // for a mapped layout.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDTOPACKAGE: {
          // The literal is the receiver of equals, so a tag that is not a String, or a String
          // differing in any character, compares false without a ClassCastException and falls
          // through to the throw below.
          if ("layout/activity_add_to_package_0".equals(tag)) {
            return new ActivityAddToPackageBindingImpl(component, view);
          }
          // The received tag is put in the message so a view inflated from a different layout, or
          // a layout whose tag was changed, can be identified from the exception alone.
          throw new IllegalArgumentException("The tag for activity_add_to_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITEMOJI: {
          if ("layout/activity_edit_emoji_0".equals(tag)) {
            return new ActivityEditEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMOJI: {
          if ("layout/activity_emoji_0".equals(tag)) {
            return new ActivityEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRO: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        // This layout has its own tag and binding class, separate from activity_intro. A view
        // inflated from activity_intro carries "layout/activity_intro_0", so it fails this case's
        // check even though the two layouts share a name prefix.
        case  LAYOUT_ACTIVITYINTROABTEST: {
          if ("layout/activity_intro_abtest_0".equals(tag)) {
            return new ActivityIntroAbtestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro_abtest is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if ("layout/activity_language_0".equals(tag)) {
            return new ActivityLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGESTART: {
          if ("layout/activity_language_start_0".equals(tag)) {
            return new ActivityLanguageStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language_start is invalid. Received: " + tag);
        }
        // Same separation as the intro pair. The start and start_abtest layouts each accept only
        // their own tag string, and each builds only its own binding class.
        case  LAYOUT_ACTIVITYLANGUAGESTARTABTEST: {
          if ("layout/activity_language_start_abtest_0".equals(tag)) {
            return new ActivityLanguageStartAbtestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language_start_abtest is invalid. Received: " + tag);
        }
        // The binding is created against the given view and the given DataBindingComponent.
        // Component may be null, in which case that null is passed straight to the constructor
        // unchanged.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOINTERNET: {
          if ("layout/activity_no_internet_0".equals(tag)) {
            return new ActivityNoInternetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_no_internet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSION: {
          if ("layout/activity_permission_0".equals(tag)) {
            return new ActivityPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLICY: {
          if ("layout/activity_policy_0".equals(tag)) {
            return new ActivityPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTICKERPACKDETAIL: {
          if ("layout/activity_sticker_pack_detail_0".equals(tag)) {
            return new ActivityStickerPackDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sticker_pack_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUCCESSFULLYSAVE: {
          if ("layout/activity_successfully_save_0".equals(tag)) {
            return new ActivitySuccessfullySaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_successfully_save is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWALLSTICKER: {
          if ("layout/activity_view_all_sticker_0".equals(tag)) {
            return new ActivityViewAllStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_all_sticker is invalid. Received: " + tag);
        }
        // Fragment layouts follow the same rule as activity layouts. Only the tag string and the
        // binding class differ from one case to the next.
        case  LAYOUT_FRAGMENTCREATEDDRAFT: {
          if ("layout/fragment_created_draft_0".equals(tag)) {
            return new FragmentCreatedDraftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_created_draft is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEDPACKAGE: {
          if ("layout/fragment_created_package_0".equals(tag)) {
            return new FragmentCreatedPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_created_package is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCREATION: {
          if ("layout/fragment_my_creation_0".equals(tag)) {
            return new FragmentMyCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_creation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        // Item layouts are resolved exactly like screen layouts. Each call builds a new binding
        // object for the supplied view, so repeated calls with the same view return distinct
        // instances.
        case  LAYOUT_ITEMCOLORDRAW: {
          if ("layout/item_color_draw_0".equals(tag)) {
            return new ItemColorDrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color_draw is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREATENEWPACKAGE: {
          if ("layout/item_create_new_package_0".equals(tag)) {
            return new ItemCreateNewPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_create_new_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMICON: {
          if ("layout/item_icon_0".equals(tag)) {
            return new ItemIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGESTART: {
          if ("layout/item_language_start_0".equals(tag)) {
            return new ItemLanguageStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYER: {
          if ("layout/item_layer_0".equals(tag)) {
            return new ItemLayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNORMALPACKAGE: {
          if ("layout/item_normal_package_0".equals(tag)) {
            return new ItemNormalPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_normal_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPTIONS: {
          if ("layout/item_options_0".equals(tag)) {
            return new ItemOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_options is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGERICON: {
          if ("layout/item_pager_icon_0".equals(tag)) {
            return new ItemPagerIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pager_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTTEXTCOLOR: {
          if ("layout/item_select_text_color_0".equals(tag)) {
            return new ItemSelectTextColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_text_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTTEXTFONT: {
          if ("layout/item_select_text_font_0".equals(tag)) {
            return new ItemSelectTextFontBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_text_font is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTICKERSEARCH: {
          if ("layout/item_sticker_search_0".equals(tag)) {
            return new ItemStickerSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sticker_search is invalid. Received: " + tag);
        }
        // Layouts whose names mention ads are handled no differently here. They need the same
        // exact tag match, or the call throws.
        case  LAYOUT_LAYOUTADSITEMCREATEPACKAGE: {
          if ("layout/layout_ads_item_create_package_0".equals(tag)) {
            return new LayoutAdsItemCreatePackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ads_item_create_package is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMCREATEDDRAFT: {
          if ("layout/layout_item_created_draft_0".equals(tag)) {
            return new LayoutItemCreatedDraftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_created_draft is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNATIVEADSSMALLHOME: {
          if ("layout/layout_native_ads_small_home_0".equals(tag)) {
            return new LayoutNativeAdsSmallHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_native_ads_small_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWPACKAGEITEMCREATEDPACKAGE: {
          if ("layout/layout_new_package_item_created_package_0".equals(tag)) {
            return new LayoutNewPackageItemCreatedPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_package_item_created_package is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNORMALITEMCREATEDPACKAGE: {
          if ("layout/layout_normal_item_created_package_0".equals(tag)) {
            return new LayoutNormalItemCreatedPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_normal_item_created_package is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPACKAGEITEM: {
          if ("layout/layout_package_item_0".equals(tag)) {
            return new LayoutPackageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_package_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTICKERITEM: {
          if ("layout/layout_sticker_item_0".equals(tag)) {
            return new LayoutStickerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sticker_item is invalid. Received: " + tag);
        }
        // The last case. Index 40 is the highest value placed in the lookup, so no mapped layout
        // can fall past the switch.
        case  LAYOUT_LAYOUTSUGGESTIONITEM: {
          if ("layout/layout_suggestion_item_0".equals(tag)) {
            return new LayoutSuggestionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_suggestion_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in the lookup. Returning null rather than throwing
    // lets a caller holding several mappers try the next one.
    return null;
  }

  /**
   * Variant for a layout whose root is an array of views. When the layout is known, it checks only
   * that the first view carries a tag. No case here builds a binding, so every path through this
   * method ends in null or an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, avoiding a NullPointerException
    // or an ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-local-index translation as the single-view method, with 0 again meaning the
    // layout is not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. Later elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. Example: "layout/fragment_home_0" returns
   * R.layout.fragment_home. A null tag or any string not in the table returns 0, which callers can
   * treat as "no layout".
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map's get returns null for a missing key, so the value is kept boxed until it has been
    // checked. Unboxing it directly to int would throw a NullPointerException on an unknown tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding variable id by its integer. Id 0 gives "_all" and id 1 gives "viewModel".
   * Any other id returns null, since SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies the other mapper a caller should also consult, here the base adapters mapper from the
   * data-binding library. A new list and a new mapper instance are created on every call, with
   * capacity 1 matching the single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so its table is filled on first use of convertBrIdToString rather than
   * when the outer class loads. Java initializes a nested class only when one of its members is
   * first accessed.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Ids are the keys and names are the values. Adding a binding variable means adding a put
      // here, or convertBrIdToString returns null for its id.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP keyed by tag string. Its keys must match the string
   * literals in getDataBinder's switch character for character. Otherwise getLayoutId would report
   * a layout whose tag getDataBinder then rejects.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Like the other nested table, this map is filled on the first getLayoutId call with a
      // non-null tag, when the class is initialized. It is not changed afterward.
      sKeys.put("layout/activity_add_to_package_0", com.zenneza.diyemoji.emojisticker.R.layout.activity_add_to_package);
      sKeys.put("layout/activity_edit_emoji_0", com.zenneza.diyemoji.emojisticker.R.layout.activity_edit_emoji);
      sKeys.put("layout/activity_emoji_0", com.zenneza.diyemoji.emojisticker.R.layout.activity_emoji);
      sKeys.put("layout/activity_intro_0", com.zenneza.diyemoji.emojisticker.R.layout.activity_intro);
      sKeys.put("layout/activity_intro_abtest_0", com.zenneza.diyemoji.emojisticker.R.layout.activity_intro_abtest);
      sKeys.put("layout/activity_language_0", com.zenneza.diyemoji.emojisticker.R.layout.activity_language);
      sKeys.put("layout/activity_language_start_0", com.zenneza.diyemoji.emojisticker.R.layout.activity_language_start);
      sKeys.put("layout/activity_language_start_abtest_0", com.zenneza.diyemoji.emojisticker.R.layout.activity_language_start_abtest);
      sKeys.put("layout/activity_main_0", com.zenneza.diyemoji.emojisticker.R.layout.activity_main);
      sKeys.put("layout/activity_no_internet_0", com.zenneza.diyemoji.emojisticker.R.layout.activity_no_internet);
      sKeys.put("layout/activity_permission_0", com.zenneza.diyemoji.emojisticker.R.layout.activity_permission);
      sKeys.put("layout/activity_policy_0", com.zenneza.diyemoji.emojisticker.R.layout.activity_policy);
      sKeys.put("layout/activity_splash_0", com.zenneza.diyemoji.emojisticker.R.layout.activity_splash);
      sKeys.put("layout/activity_sticker_pack_detail_0", com.zenneza.diyemoji.emojisticker.R.layout.activity_sticker_pack_detail);
      sKeys.put("layout/activity_successfully_save_0", com.zenneza.diyemoji.emojisticker.R.layout.activity_successfully_save);
      sKeys.put("layout/activity_view_all_sticker_0", com.zenneza.diyemoji.emojisticker.R.layout.activity_view_all_sticker);
      sKeys.put("layout/fragment_created_draft_0", com.zenneza.diyemoji.emojisticker.R.layout.fragment_created_draft);
      sKeys.put("layout/fragment_created_package_0", com.zenneza.diyemoji.emojisticker.R.layout.fragment_created_package);
      sKeys.put("layout/fragment_home_0", com.zenneza.diyemoji.emojisticker.R.layout.fragment_home);
      sKeys.put("layout/fragment_my_creation_0", com.zenneza.diyemoji.emojisticker.R.layout.fragment_my_creation);
      sKeys.put("layout/fragment_settings_0", com.zenneza.diyemoji.emojisticker.R.layout.fragment_settings);
      sKeys.put("layout/item_color_draw_0", com.zenneza.diyemoji.emojisticker.R.layout.item_color_draw);
      sKeys.put("layout/item_create_new_package_0", com.zenneza.diyemoji.emojisticker.R.layout.item_create_new_package);
      sKeys.put("layout/item_icon_0", com.zenneza.diyemoji.emojisticker.R.layout.item_icon);
      sKeys.put("layout/item_language_start_0", com.zenneza.diyemoji.emojisticker.R.layout.item_language_start);
      sKeys.put("layout/item_layer_0", com.zenneza.diyemoji.emojisticker.R.layout.item_layer);
      sKeys.put("layout/item_normal_package_0", com.zenneza.diyemoji.emojisticker.R.layout.item_normal_package);
      sKeys.put("layout/item_options_0", com.zenneza.diyemoji.emojisticker.R.layout.item_options);
      sKeys.put("layout/item_pager_icon_0", com.zenneza.diyemoji.emojisticker.R.layout.item_pager_icon);
      sKeys.put("layout/item_select_text_color_0", com.zenneza.diyemoji.emojisticker.R.layout.item_select_text_color);
      sKeys.put("layout/item_select_text_font_0", com.zenneza.diyemoji.emojisticker.R.layout.item_select_text_font);
      sKeys.put("layout/item_sticker_search_0", com.zenneza.diyemoji.emojisticker.R.layout.item_sticker_search);
      sKeys.put("layout/layout_ads_item_create_package_0", com.zenneza.diyemoji.emojisticker.R.layout.layout_ads_item_create_package);
      sKeys.put("layout/layout_item_created_draft_0", com.zenneza.diyemoji.emojisticker.R.layout.layout_item_created_draft);
      sKeys.put("layout/layout_native_ads_small_home_0", com.zenneza.diyemoji.emojisticker.R.layout.layout_native_ads_small_home);
      sKeys.put("layout/layout_new_package_item_created_package_0", com.zenneza.diyemoji.emojisticker.R.layout.layout_new_package_item_created_package);
      sKeys.put("layout/layout_normal_item_created_package_0", com.zenneza.diyemoji.emojisticker.R.layout.layout_normal_item_created_package);
      sKeys.put("layout/layout_package_item_0", com.zenneza.diyemoji.emojisticker.R.layout.layout_package_item);
      sKeys.put("layout/layout_sticker_item_0", com.zenneza.diyemoji.emojisticker.R.layout.layout_sticker_item);
      // Forty entries, one per layout and each with a distinct key, so no put here replaces an
      // earlier one.
      sKeys.put("layout/layout_suggestion_item_0", com.zenneza.diyemoji.emojisticker.R.layout.layout_suggestion_item);
    }
  }
}
