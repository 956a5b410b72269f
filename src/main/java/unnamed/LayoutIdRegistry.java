/*
 * Builds, once when the class loads, a shared lookup from layout tag strings of the form
 * "layout/<layout name>_0" to the app's layout resource ids. The static initializer fills the map
 * through thirty MapUtils.putPair calls, each carrying two layouts, then adds the last layout with
 * a direct put, for 61 layouts in all. The abstract class has no instance members, so callers only
 * read the public layoutTags field.
 */
package unnamed;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

import java.util.HashMap;

public abstract class LayoutIdRegistry {
  /**
   * Raw HashMap: the direct put below stores a String key and an autoboxed Integer id, so lookups
   * return Object and must be cast; the field is final but the map stays mutable.
   */
  public static final HashMap layoutTags;

  static {
    // Initial capacity 61 matches the layout count: 30 pair calls carry 60 layouts and the final
    // put adds one.
    HashMap hashMap = new HashMap(61);
    // The field is assigned before filling, so the entries below land in the same map through the
    // local reference.
    layoutTags = hashMap;
    // Arguments per call run first id, the map, first tag, second id, second tag; each tag repeats
    // its own layout's name between "layout/" and "_0", so a swapped id or tag ties a tag to the
    // wrong layout.
    MapUtils.putPair(R.layout.activity_entrance, hashMap, "layout/activity_entrance_0", R.layout.activity_interstital,
        "layout/activity_interstital_0");
    MapUtils.putPair(R.layout.activity_main, hashMap, "layout/activity_main_0", R.layout.bottom_sheet_blur_tips,
        "layout/bottom_sheet_blur_tips_0");
    MapUtils.putPair(R.layout.bottom_sheet_cartoon, hashMap, "layout/bottom_sheet_cartoon_0", R.layout.bottom_sheet_color_pop,
        "layout/bottom_sheet_color_pop_0");
    MapUtils.putPair(R.layout.bottom_sheet_colorize, hashMap, "layout/bottom_sheet_colorize_0", R.layout.bottom_sheet_enhancer_tips,
        "layout/bottom_sheet_enhancer_tips_0");
    MapUtils.putPair(R.layout.bottom_sheet_exit, hashMap, "layout/bottom_sheet_exit_0", R.layout.bottom_sheet_privacy_policy,
        "layout/bottom_sheet_privacy_policy_0");
    MapUtils.putPair(R.layout.bottom_sheet_restore_color, hashMap, "layout/bottom_sheet_restore_color_0",
        R.layout.bottom_sheet_restore_tips, "layout/bottom_sheet_restore_tips_0");
    MapUtils.putPair(R.layout.bottom_sheet_scratch_tips, hashMap, "layout/bottom_sheet_scratch_tips_0", R.layout.fragment_adjust,
        "layout/fragment_adjust_0");
    MapUtils.putPair(R.layout.fragment_camera, hashMap, "layout/fragment_camera_0", R.layout.fragment_christmas,
        "layout/fragment_christmas_0");
    MapUtils.putPair(R.layout.fragment_consent, hashMap, "layout/fragment_consent_0", R.layout.fragment_cropper,
        "layout/fragment_cropper_0");
    MapUtils.putPair(R.layout.fragment_edit, hashMap, "layout/fragment_edit_0", R.layout.fragment_enhancer,
        "layout/fragment_enhancer_0");
    MapUtils.putPair(R.layout.fragment_exit, hashMap, "layout/fragment_exit_0", R.layout.fragment_feedback,
        "layout/fragment_feedback_0");
    MapUtils.putPair(R.layout.fragment_gallery, hashMap, "layout/fragment_gallery_0", R.layout.fragment_get_started,
        "layout/fragment_get_started_0");
    MapUtils.putPair(R.layout.fragment_home, hashMap, "layout/fragment_home_0", R.layout.fragment_language,
        "layout/fragment_language_0");
    MapUtils.putPair(R.layout.fragment_languages, hashMap, "layout/fragment_languages_0", R.layout.fragment_manage_subs,
        "layout/fragment_manage_subs_0");
    MapUtils.putPair(R.layout.fragment_menu, hashMap, "layout/fragment_menu_0", R.layout.fragment_on_board,
        "layout/fragment_on_board_0");
    MapUtils.putPair(R.layout.fragment_on_board_screen_one, hashMap, "layout/fragment_on_board_screen_one_0",
        R.layout.fragment_on_board_screen_three, "layout/fragment_on_board_screen_three_0");
    MapUtils.putPair(R.layout.fragment_on_board_screen_two, hashMap, "layout/fragment_on_board_screen_two_0",
        R.layout.fragment_on_boarding_four, "layout/fragment_on_boarding_four_0");
    MapUtils.putPair(R.layout.fragment_premium, hashMap, "layout/fragment_premium_0", R.layout.fragment_result_preview,
        "layout/fragment_result_preview_0");
    MapUtils.putPair(R.layout.fragment_result_share, hashMap, "layout/fragment_result_share_0", R.layout.fragment_rotate_image,
        "layout/fragment_rotate_image_0");
    MapUtils.putPair(R.layout.fragment_saved_item_preview, hashMap, "layout/fragment_saved_item_preview_0",
        R.layout.fragment_saved_items, "layout/fragment_saved_items_0");
    MapUtils.putPair(R.layout.fragment_scale_image, hashMap, "layout/fragment_scale_image_0", R.layout.fragment_scroll_premium,
        "layout/fragment_scroll_premium_0");
    MapUtils.putPair(R.layout.fragment_scroll_splash_premium, hashMap, "layout/fragment_scroll_splash_premium_0",
        R.layout.fragment_setting, "layout/fragment_setting_0");
    MapUtils.putPair(R.layout.fragment_slider_enhance_subs, hashMap, "layout/fragment_slider_enhance_subs_0",
        R.layout.fragment_slider_restore_subs, "layout/fragment_slider_restore_subs_0");
    MapUtils.putPair(R.layout.fragment_slider_scratch_subs, hashMap, "layout/fragment_slider_scratch_subs_0",
        R.layout.fragment_slider_un_blur_subs, "layout/fragment_slider_un_blur_subs_0");
    MapUtils.putPair(R.layout.fragment_splash, hashMap, "layout/fragment_splash_0", R.layout.fragment_splash_premium,
        "layout/fragment_splash_premium_0");
    // Entries run in alphabetical order of layout name across all calls, so a new layout belongs
    // at its sorted place.
    MapUtils.putPair(R.layout.item_admob_ads, hashMap, "layout/item_admob_ads_0", R.layout.item_aspect, "layout/item_aspect_0");
    MapUtils.putPair(R.layout.item_folders, hashMap, "layout/item_folders_0", R.layout.item_gallery, "layout/item_gallery_0");
    MapUtils.putPair(R.layout.item_gallery_images, hashMap, "layout/item_gallery_images_0", R.layout.item_home, "layout/item_home_0");
    MapUtils.putPair(R.layout.item_language, hashMap, "layout/item_language_0", R.layout.item_premium, "layout/item_premium_0");
    MapUtils.putPair(R.layout.item_result, hashMap, "layout/item_result_0", R.layout.loading_ad, "layout/loading_ad_0");
    // The 61st layout has no partner, so it is stored with a plain put, tag string as key and
    // layout id as value.
    hashMap.put("layout/prem_0", R.layout.prem);
  }
}
