/*
 * Resolves a layout id and an inflated view into a binding object for 61 layouts. The static
 * layoutIds table turns each layout id into a small index from 1 to 61. getDataBinder(int, View)
 * uses that index to pick one branch per layout. Each branch checks the root view's tag before it
 * builds the binding. Indices 1 to 50 are handled in getDataBindingWrapper and 51 to 61 in the
 * switch of getDataBinder itself. The index numbers in the table and in those branches must stay
 * in step, and getLayoutId maps in the other direction, from a tag string to a layout id.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ResultPreviewBinding;
import unnamed.BottomSheetExitBinding;
import unnamed.BottomSheetBlurTipsBinding;
import unnamed.BottomSheetColorizeBinding;
import unnamed.FragmentChristmasBinding;
import unnamed.HomeScreenBinding;
import unnamed.DataBinderMapper;
import unnamed.FragmentSavedItemsBinding;
import unnamed.FragmentSavedItemPreviewBinding;
import unnamed.FragmentOnBoardBinding;
import unnamed.FragmentOnBoardScreenOneBinding;
import unnamed.FragmentOnBoardScreenThreeBinding;
import unnamed.FragmentPremiumBinding;
import unnamed.FragmentRotateImageBinding;
import unnamed.FragmentResultShareBinding;
import unnamed.ScaleImageFragmentBinding;
import unnamed.FragmentSettingBinding;
import unnamed.FragmentSplashBinding;
import unnamed.FragmentSplashPremiumBinding;
import unnamed.FragmentSliderEnhanceSubsBinding;
import unnamed.FragmentSliderRestoreSubsBinding;
import unnamed.FragmentSliderScratchSubsBinding;
import unnamed.FragmentSliderUnBlurSubsBinding;
import unnamed.FragmentScrollPremiumBinding;
import unnamed.PremiumFeaturesBinding;
import unnamed.ActivityEntranceBinding;
import unnamed.ActivityInterstitalBinding;
import unnamed.ActivityMainBinding;
import unnamed.BottomSheetCartoonBinding;
import unnamed.BottomSheetColorPopBinding;
import unnamed.BottomSheetEnhancerTipsBinding;
import unnamed.BottomSheetPrivacyPolicyBinding;
import unnamed.BottomSheetRestoreColorBinding;
import unnamed.BottomSheetRestoreTipsBinding;
import unnamed.BottomSheetScratchTipsBinding;
import unnamed.FragmentAdjustBinding;
import unnamed.FragmentCameraBinding;
import unnamed.FragmentConsentBinding;
import unnamed.FragmentCropperBinding;
import unnamed.FragmentEditBinding;
import unnamed.ExitFragmentBinding;
import unnamed.FeedbackBinding;
import unnamed.FragmentGalleryBinding;
import unnamed.GetStartedFragmentBinding;
import unnamed.FragmentLanguageBinding;
import unnamed.FragmentLanguagesBinding;
import unnamed.FragmentManageSubsBinding;
import unnamed.FragmentMenuBinding;
import unnamed.FragmentOnBoardScreenTwoBinding;
import unnamed.FragmentOnBoardingFourBinding;
import unnamed.ItemAdmobAdsBinding;
import unnamed.ItemAspectBinding;
import unnamed.ItemHomeBinding;
import unnamed.ItemFoldersBinding;
import unnamed.ItemGalleryBinding;
import unnamed.ItemGalleryImagesBinding;
import unnamed.ItemLanguageBinding;
import unnamed.ItemPremiumBinding;
import unnamed.ItemResultBinding;
import unnamed.FragmentEnhancerBinding;
import unnamed.LoadingAdBinding;
import unnamed.PremBinding;
import unnamed.LayoutIdRegistry;
import unnamed.BindingErrors;
import unnamed.TagMessages;
import unnamed.BindingBase;

/**
 * Holds no instance state: every lookup goes through the shared static layoutIds table, so one
 * instance can serve any number of calls, and the outcome depends only on the arguments and the
 * views' tags.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout id to its branch index (1 to 61). Index 0 is never stored, because
     * SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as "not a layout
     * this mapper knows".
     */
    public static final SparseIntArray layoutIds;

    static {
        // The initial capacity of 61 equals the number of put calls below, so filling the table
        // needs no growth of its backing arrays.
        SparseIntArray sparseIntArray = new SparseIntArray(61);
        layoutIds = sparseIntArray;
        // Indices follow the alphabetical order of the layout names and run without gaps. A new
        // layout needs its own put here and a branch with the same index in getDataBindingWrapper
        // (1 to 50) or in the switch of getDataBinder (51 and up); without the branch, its views
        // yield null with no report.
        sparseIntArray.put(R.layout.activity_entrance, 1);
        sparseIntArray.put(R.layout.activity_interstital, 2);
        sparseIntArray.put(R.layout.activity_main, 3);
        sparseIntArray.put(R.layout.bottom_sheet_blur_tips, 4);
        sparseIntArray.put(R.layout.bottom_sheet_cartoon, 5);
        sparseIntArray.put(R.layout.bottom_sheet_color_pop, 6);
        sparseIntArray.put(R.layout.bottom_sheet_colorize, 7);
        sparseIntArray.put(R.layout.bottom_sheet_enhancer_tips, 8);
        sparseIntArray.put(R.layout.bottom_sheet_exit, 9);
        sparseIntArray.put(R.layout.bottom_sheet_privacy_policy, 10);
        sparseIntArray.put(R.layout.bottom_sheet_restore_color, 11);
        sparseIntArray.put(R.layout.bottom_sheet_restore_tips, 12);
        sparseIntArray.put(R.layout.bottom_sheet_scratch_tips, 13);
        sparseIntArray.put(R.layout.fragment_adjust, 14);
        sparseIntArray.put(R.layout.fragment_camera, 15);
        sparseIntArray.put(R.layout.fragment_christmas, 16);
        sparseIntArray.put(R.layout.fragment_consent, 17);
        sparseIntArray.put(R.layout.fragment_cropper, 18);
        sparseIntArray.put(R.layout.fragment_edit, 19);
        sparseIntArray.put(R.layout.fragment_enhancer, 20);
        sparseIntArray.put(R.layout.fragment_exit, 21);
        sparseIntArray.put(R.layout.fragment_feedback, 22);
        sparseIntArray.put(R.layout.fragment_gallery, 23);
        sparseIntArray.put(R.layout.fragment_get_started, 24);
        sparseIntArray.put(R.layout.fragment_home, 25);
        sparseIntArray.put(R.layout.fragment_language, 26);
        sparseIntArray.put(R.layout.fragment_languages, 27);
        sparseIntArray.put(R.layout.fragment_manage_subs, 28);
        sparseIntArray.put(R.layout.fragment_menu, 29);
        sparseIntArray.put(R.layout.fragment_on_board, 30);
        sparseIntArray.put(R.layout.fragment_on_board_screen_one, 31);
        sparseIntArray.put(R.layout.fragment_on_board_screen_three, 32);
        sparseIntArray.put(R.layout.fragment_on_board_screen_two, 33);
        sparseIntArray.put(R.layout.fragment_on_boarding_four, 34);
        sparseIntArray.put(R.layout.fragment_premium, 35);
        sparseIntArray.put(R.layout.fragment_result_preview, 36);
        sparseIntArray.put(R.layout.fragment_result_share, 37);
        sparseIntArray.put(R.layout.fragment_rotate_image, 38);
        sparseIntArray.put(R.layout.fragment_saved_item_preview, 39);
        sparseIntArray.put(R.layout.fragment_saved_items, 40);
        sparseIntArray.put(R.layout.fragment_scale_image, 41);
        sparseIntArray.put(R.layout.fragment_scroll_premium, 42);
        sparseIntArray.put(R.layout.fragment_scroll_splash_premium, 43);
        sparseIntArray.put(R.layout.fragment_setting, 44);
        sparseIntArray.put(R.layout.fragment_slider_enhance_subs, 45);
        sparseIntArray.put(R.layout.fragment_slider_restore_subs, 46);
        sparseIntArray.put(R.layout.fragment_slider_scratch_subs, 47);
        sparseIntArray.put(R.layout.fragment_slider_un_blur_subs, 48);
        sparseIntArray.put(R.layout.fragment_splash, 49);
        sparseIntArray.put(R.layout.fragment_splash_premium, 50);
        sparseIntArray.put(R.layout.item_admob_ads, 51);
        sparseIntArray.put(R.layout.item_aspect, 52);
        sparseIntArray.put(R.layout.item_folders, 53);
        sparseIntArray.put(R.layout.item_gallery, 54);
        sparseIntArray.put(R.layout.item_gallery_images, 55);
        sparseIntArray.put(R.layout.item_home, 56);
        sparseIntArray.put(R.layout.item_language, 57);
        sparseIntArray.put(R.layout.item_premium, 58);
        sparseIntArray.put(R.layout.item_result, 59);
        sparseIntArray.put(R.layout.loading_ad, 60);
        // 61 is the highest index, so the second group holds 11 layouts (51 to 61). Any index from
        // 62 to 100 would also fall into group 1 but match no case in the switch.
        sparseIntArray.put(R.layout.prem, 61);
    }

    @Override
    public final List collectDependencies() {
        // Sized for exactly one entry, the single dependency added below.
        ArrayList dependencies = new ArrayList<>(1);
        // Adds the data binding library's own mapper for its base adapters, so the list reports
        // that mapper as a dependency next to this one.
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    /**
     * Resolves a binding for one inflated root view. The lookup order is layout id to index, index
     * to group, then index to branch, and each branch then checks the view tag. Every failure
     * returns null: a message is reported first for a missing or mismatched tag, while an unknown
     * layout returns null silently.
     */
    @Override
    public final BindingBase getDataBinder(int layoutId, View view) {
        // An unregistered layoutId gives 0 here, and the index > 0 test skips straight to the
        // final return null.
        int index = layoutIds.get(layoutId);
        if (index > 0) {
            // The root view's tag is the key check. Each branch compares it with a string of the
            // form "layout/<name>_0" before it touches the view tree.
            Object tag = view.getTag();
            // A known layout whose root has no tag cannot be matched, so this reports "view must
            // have a tag" and returns null instead of guessing.
            if (tag == null) {
                BindingErrors.report("view must have a tag");
                return null;
            }
            // Layouts are handled in groups of 50: indices 1-50, then 51 onward
            int group = (index - 1) / 50;
            // Integer division sorts the index into a group. For example, index 20 gives (20 - 1)
            // / 50 = 0 and goes to the wrapper, index 50 gives 49 / 50 = 0, and index 51 gives 50
            // / 50 = 1, which goes to the switch below.
            if (group == 0) {
                return getDataBindingWrapper(layoutId, view, index, tag);
            }
            // Only groups 0 and 1 have branches; with the current table, the largest index 61
            // gives group 1, so this path needs an index of 101 or more.
            if (group != 1) {
                return null;
            }
            // Covers indices 51 to 61. An index with no matching case leaves the switch and
            // reaches the final return null.
            switch (index) {
                case 51:
                    // equals is called on the literal, so a tag that is not a String, or a
                    // different string such as a "_1" variant, fails the test instead of throwing.
                    if ("layout/item_admob_ads_0".equals(tag)) {
                        Object viewIds = ItemAdmobAdsBinding.viewsWithIds;
                        // Collects the views of item_admob_ads into an array of 6 slots. This
                        // count must be at least one more than the highest slot read below (5); a
                        // smaller count would make those reads fail with
                        // ArrayIndexOutOfBoundsException.
                        Object[] bindings = BindingBase.mapBindings(view, 6, null, ItemAdmobAdsBinding.viewsWithIds);
                        // Each cast checks that its slot holds the expected widget class. If the
                        // layout changes a widget's type, the cast throws ClassCastException here,
                        // before any binding is created.
                        MaterialTextView textView5 = (MaterialTextView) bindings[5];
                        View cardView0 = (MaterialCardView) bindings[0];
                        Guideline guideline2 = (Guideline) bindings[2];
                        ImageFilterView imageView3 = (ImageFilterView) bindings[3];
                        ImageFilterView imageView1 = (ImageFilterView) bindings[1];
                        MaterialTextView textView4 = (MaterialTextView) bindings[4];
                        // The binding is built from the root view alone, with the arguments 0 and
                        // null, rather than with the widgets cast above.
                        ItemAdmobAdsBinding binding = new ItemAdmobAdsBinding(view, 0, null);
                        // Sets every bit of the flag word. The synchronized block below then
                        // replaces it with the value used for the first rebind.
                        binding.dirtyFlags = -1L;
                        // Clears the layout tag on the view in slot 0 once it has been matched, so
                        // the string tag is no longer stored on that view.
                        cardView0.setTag(null);
                        // Stores the binding on the root view under the R.id.dataBinding key. A
                        // separate keyed slot is used, so it does not collide with the plain tag
                        // that was just checked.
                        view.setTag(R.id.dataBinding, binding);
                        // The flag word is written under the binding's own monitor. This layout
                        // uses 4L, while prem, fragment_slider_un_blur_subs and
                        // fragment_splash_premium use 1L.
                        synchronized (binding) {
                            binding.dirtyFlags = 4L;
                        }
                        // Called only after the flags are set and the binding is attached to the
                        // view, so a rebind triggered from here finds both already in place.
                        binding.requestRebind();
                        return binding;
                    }
                    // A known layout with the wrong tag: TagMessages.format receives the tag
                    // together with a prefix naming the expected layout, the result goes to
                    // BindingErrors.report, and the caller gets null.
                    BindingErrors.report(TagMessages.format(tag, "The tag for item_admob_ads is invalid. Received: "));
                    return null;
                case 52:
                    if ("layout/item_aspect_0".equals(tag)) {
                        // Most layouts take this shape: the tag test passes and the whole view is
                        // handed to the binding's constructor, so any view lookup for that layout
                        // happens inside the binding class.
                        return new ItemAspectBinding(view);
                    }
                    BindingErrors.report(TagMessages.format(tag, "The tag for item_aspect is invalid. Received: "));
                    return null;
                case 53:
                    if ("layout/item_folders_0".equals(tag)) {
                        return new ItemFoldersBinding(view);
                    }
                    BindingErrors.report(TagMessages.format(tag, "The tag for item_folders is invalid. Received: "));
                    return null;
                case 54:
                    if ("layout/item_gallery_0".equals(tag)) {
                        return new ItemGalleryBinding(view);
                    }
                    BindingErrors.report(TagMessages.format(tag, "The tag for item_gallery is invalid. Received: "));
                    return null;
                case 55:
                    if ("layout/item_gallery_images_0".equals(tag)) {
                        return new ItemGalleryImagesBinding(view);
                    }
                    BindingErrors.report(TagMessages.format(tag, "The tag for item_gallery_images is invalid. Received: "));
                    return null;
                case 56:
                    if ("layout/item_home_0".equals(tag)) {
                        return new ItemHomeBinding(view);
                    }
                    BindingErrors.report(TagMessages.format(tag, "The tag for item_home is invalid. Received: "));
                    return null;
                case 57:
                    if ("layout/item_language_0".equals(tag)) {
                        return new ItemLanguageBinding(view);
                    }
                    BindingErrors.report(TagMessages.format(tag, "The tag for item_language is invalid. Received: "));
                    return null;
                case 58:
                    if ("layout/item_premium_0".equals(tag)) {
                        return new ItemPremiumBinding(view);
                    }
                    BindingErrors.report(TagMessages.format(tag, "The tag for item_premium is invalid. Received: "));
                    return null;
                case 59:
                    if ("layout/item_result_0".equals(tag)) {
                        return new ItemResultBinding(view);
                    }
                    BindingErrors.report(TagMessages.format(tag, "The tag for item_result is invalid. Received: "));
                    return null;
                case 60:
                    if ("layout/loading_ad_0".equals(tag)) {
                        // loading_ad passes null instead of a viewsWithIds table and asks for a
                        // single slot, so only slot 0 is read, to clear its tag.
                        Object[] bindings = BindingBase.mapBindings(view, 1, null, null);
                        LoadingAdBinding binding = new LoadingAdBinding(view, 0, null);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        // This branch ends with invalidateAll instead of setting dirtyFlags under
                        // a lock and calling requestRebind as the other hand-built branches do.
                        binding.invalidateAll();
                        return binding;
                    }
                    BindingErrors.report(TagMessages.format(tag, "The tag for loading_ad is invalid. Received: "));
                    return null;
                case 61:
                    if ("layout/prem_0".equals(tag)) {
                        Object viewIds = PremBinding.viewsWithIds;
                        // prem maps 27 slots, 0 to 26, and each is cast below. The count must stay
                        // at least one more than the highest slot read, or those reads fail.
                        Object[] bindings = BindingBase.mapBindings(view, 27, null, PremBinding.viewsWithIds);
                        MaterialTextView textView8 = (MaterialTextView) bindings[8];
                        AppCompatTextView textView18 = (AppCompatTextView) bindings[18];
                        AppCompatTextView textView15 = (AppCompatTextView) bindings[15];
                        AppCompatTextView textView11 = (AppCompatTextView) bindings[11];
                        ShapeableImageView imageView4 = (ShapeableImageView) bindings[4];
                        AppCompatTextView textView20 = (AppCompatTextView) bindings[20];
                        MaterialTextView textView9 = (MaterialTextView) bindings[9];
                        Guideline guideline2 = (Guideline) bindings[2];
                        ShapeableImageView imageView5 = (ShapeableImageView) bindings[5];
                        LottieAnimationView animationView1 = (LottieAnimationView) bindings[1];
                        MaterialTextView textView12 = (MaterialTextView) bindings[12];
                        ConstraintLayout layout14 = (ConstraintLayout) bindings[14];
                        AppCompatTextView textView16 = (AppCompatTextView) bindings[16];
                        MaterialTextView textView26 = (MaterialTextView) bindings[26];
                        NestedScrollView scrollView3 = (NestedScrollView) bindings[3];
                        MaterialTextView textView7 = (MaterialTextView) bindings[7];
                        NestedScrollView scrollView25 = (NestedScrollView) bindings[25];
                        AppCompatTextView textView22 = (AppCompatTextView) bindings[22];
                        AppCompatTextView textView21 = (AppCompatTextView) bindings[21];
                        AppCompatTextView textView24 = (AppCompatTextView) bindings[24];
                        AppCompatTextView textView23 = (AppCompatTextView) bindings[23];
                        MaterialTextView textView6 = (MaterialTextView) bindings[6];
                        ConstraintLayout layout10 = (ConstraintLayout) bindings[10];
                        AppCompatTextView textView13 = (AppCompatTextView) bindings[13];
                        ConstraintLayout layout17 = (ConstraintLayout) bindings[17];
                        AppCompatTextView textView19 = (AppCompatTextView) bindings[19];
                        PremBinding binding = new PremBinding(view, 0, null);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        synchronized (binding) {
                            // Same locked write as in the item_admob_ads branch, with 1L instead
                            // of 4L, before the rebind is requested.
                            binding.dirtyFlags = 1L;
                        }
                        binding.requestRebind();
                        return binding;
                    }
                    BindingErrors.report(TagMessages.format(tag, "The tag for prem is invalid. Received: "));
                    return null;
            }
        }
        // Reached for an index of 0 (unknown layout) and for any group-1 index with no case in the
        // switch.
        return null;
    }

    /**
     * Handles indices 1 to 50 for getDataBinder, which has already checked that the tag is not
     * null. Each index is tested in turn, and a tag mismatch is reported the same way as in the
     * switch.
     */
    private BindingBase getDataBindingWrapper(int layoutId, View view, int index, Object tag) {
        // The order of these tests follows the index numbers from the layoutIds table, so the
        // branch for each layout sits at the position its index gives it.
        if (index == 1) {
            if ("layout/activity_entrance_0".equals(tag)) {
                Object viewIds = ActivityEntranceBinding.viewsWithIds;
                // activity_entrance reads two slots, a FragmentContainerView in 1 and a
                // ConstraintLayout in 0, and passes both to the constructor.
                Object[] bindings = BindingBase.mapBindings(view, 2, null, ActivityEntranceBinding.viewsWithIds);
                FragmentContainerView containerView1 = (FragmentContainerView) bindings[1];
                ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
                // Unlike the view-only constructors, this one receives the mapped child views
                // directly. The first argument is null.
                ActivityEntranceBinding binding = new ActivityEntranceBinding(null, view, containerView1, layout0);
                binding.dirtyFlags = -1L;
                // Clears the matched layout tag through the binding's rootLayout field, not
                // through the local slot-0 variable.
                binding.rootLayout.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                // Marks the whole binding invalid instead of writing dirtyFlags under a lock.
                binding.invalidateAll();
                return binding;
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for activity_entrance is invalid. Received: "));
            return null;
        } else if (index == 2) {
            if ("layout/activity_interstital_0".equals(tag)) {
                // Like most layouts in this method, activity_interstital is built by its own
                // constructor from the root view once the tag matches.
                return new ActivityInterstitalBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for activity_interstital is invalid. Received: "));
            return null;
        } else if (index == 3) {
            if ("layout/activity_main_0".equals(tag)) {
                return new ActivityMainBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for activity_main is invalid. Received: "));
            return null;
        } else if (index == 4) {
            if ("layout/bottom_sheet_blur_tips_0".equals(tag)) {
                return new BottomSheetBlurTipsBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for bottom_sheet_blur_tips is invalid. Received: "));
            return null;
        } else if (index == 5) {
            if ("layout/bottom_sheet_cartoon_0".equals(tag)) {
                return new BottomSheetCartoonBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for bottom_sheet_cartoon is invalid. Received: "));
            return null;
        } else if (index == 6) {
            if ("layout/bottom_sheet_color_pop_0".equals(tag)) {
                return new BottomSheetColorPopBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for bottom_sheet_color_pop is invalid. Received: "));
            return null;
        } else if (index == 7) {
            if ("layout/bottom_sheet_colorize_0".equals(tag)) {
                return new BottomSheetColorizeBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for bottom_sheet_colorize is invalid. Received: "));
            return null;
        } else if (index == 8) {
            if ("layout/bottom_sheet_enhancer_tips_0".equals(tag)) {
                return new BottomSheetEnhancerTipsBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for bottom_sheet_enhancer_tips is invalid. Received: "));
            return null;
        } else if (index == 9) {
            if ("layout/bottom_sheet_exit_0".equals(tag)) {
                return new BottomSheetExitBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for bottom_sheet_exit is invalid. Received: "));
            return null;
        } else if (index == 10) {
            if ("layout/bottom_sheet_privacy_policy_0".equals(tag)) {
                return new BottomSheetPrivacyPolicyBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for bottom_sheet_privacy_policy is invalid. Received: "));
            return null;
        } else if (index == 11) {
            if ("layout/bottom_sheet_restore_color_0".equals(tag)) {
                return new BottomSheetRestoreColorBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for bottom_sheet_restore_color is invalid. Received: "));
            return null;
        } else if (index == 12) {
            if ("layout/bottom_sheet_restore_tips_0".equals(tag)) {
                return new BottomSheetRestoreTipsBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for bottom_sheet_restore_tips is invalid. Received: "));
            return null;
        } else if (index == 13) {
            if ("layout/bottom_sheet_scratch_tips_0".equals(tag)) {
                return new BottomSheetScratchTipsBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for bottom_sheet_scratch_tips is invalid. Received: "));
            return null;
        } else if (index == 14) {
            if ("layout/fragment_adjust_0".equals(tag)) {
                return new FragmentAdjustBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_adjust is invalid. Received: "));
            return null;
        } else if (index == 15) {
            if ("layout/fragment_camera_0".equals(tag)) {
                return new FragmentCameraBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_camera is invalid. Received: "));
            return null;
        } else if (index == 16) {
            if ("layout/fragment_christmas_0".equals(tag)) {
                return new FragmentChristmasBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_christmas is invalid. Received: "));
            return null;
        } else if (index == 17) {
            if ("layout/fragment_consent_0".equals(tag)) {
                return new FragmentConsentBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_consent is invalid. Received: "));
            return null;
        } else if (index == 18) {
            if ("layout/fragment_cropper_0".equals(tag)) {
                return new FragmentCropperBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_cropper is invalid. Received: "));
            return null;
        } else if (index == 19) {
            if ("layout/fragment_edit_0".equals(tag)) {
                return new FragmentEditBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_edit is invalid. Received: "));
            return null;
        } else if (index == 20) {
            if ("layout/fragment_enhancer_0".equals(tag)) {
                return new FragmentEnhancerBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_enhancer is invalid. Received: "));
            return null;
        } else if (index == 21) {
            if ("layout/fragment_exit_0".equals(tag)) {
                // The branch index comes from the layout name, not from the binding class:
                // fragment_exit is served by ExitFragmentBinding, and other pairs such as
                // fragment_home with HomeScreenBinding follow the same pattern.
                return new ExitFragmentBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_exit is invalid. Received: "));
            return null;
        } else if (index == 22) {
            if ("layout/fragment_feedback_0".equals(tag)) {
                return new FeedbackBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_feedback is invalid. Received: "));
            return null;
        } else if (index == 23) {
            if ("layout/fragment_gallery_0".equals(tag)) {
                return new FragmentGalleryBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_gallery is invalid. Received: "));
            return null;
        } else if (index == 24) {
            if ("layout/fragment_get_started_0".equals(tag)) {
                return new GetStartedFragmentBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_get_started is invalid. Received: "));
            return null;
        } else if (index == 25) {
            if ("layout/fragment_home_0".equals(tag)) {
                return new HomeScreenBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_home is invalid. Received: "));
            return null;
        } else if (index == 26) {
            if ("layout/fragment_language_0".equals(tag)) {
                return new FragmentLanguageBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_language is invalid. Received: "));
            return null;
        } else if (index == 27) {
            if ("layout/fragment_languages_0".equals(tag)) {
                return new FragmentLanguagesBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_languages is invalid. Received: "));
            return null;
        } else if (index == 28) {
            if ("layout/fragment_manage_subs_0".equals(tag)) {
                return new FragmentManageSubsBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_manage_subs is invalid. Received: "));
            return null;
        } else if (index == 29) {
            if ("layout/fragment_menu_0".equals(tag)) {
                return new FragmentMenuBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_menu is invalid. Received: "));
            return null;
        } else if (index == 30) {
            if ("layout/fragment_on_board_0".equals(tag)) {
                return new FragmentOnBoardBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_on_board is invalid. Received: "));
            return null;
        } else if (index == 31) {
            if ("layout/fragment_on_board_screen_one_0".equals(tag)) {
                return new FragmentOnBoardScreenOneBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_on_board_screen_one is invalid. Received: "));
            return null;
        } else if (index == 32) {
            if ("layout/fragment_on_board_screen_three_0".equals(tag)) {
                return new FragmentOnBoardScreenThreeBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_on_board_screen_three is invalid. Received: "));
            return null;
        } else if (index == 33) {
            if ("layout/fragment_on_board_screen_two_0".equals(tag)) {
                return new FragmentOnBoardScreenTwoBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_on_board_screen_two is invalid. Received: "));
            return null;
        } else if (index == 34) {
            if ("layout/fragment_on_boarding_four_0".equals(tag)) {
                return new FragmentOnBoardingFourBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_on_boarding_four is invalid. Received: "));
            return null;
        } else if (index == 35) {
            if ("layout/fragment_premium_0".equals(tag)) {
                return new FragmentPremiumBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_premium is invalid. Received: "));
            return null;
        } else if (index == 36) {
            if ("layout/fragment_result_preview_0".equals(tag)) {
                return new ResultPreviewBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_result_preview is invalid. Received: "));
            return null;
        } else if (index == 37) {
            if ("layout/fragment_result_share_0".equals(tag)) {
                return new FragmentResultShareBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_result_share is invalid. Received: "));
            return null;
        } else if (index == 38) {
            if ("layout/fragment_rotate_image_0".equals(tag)) {
                return new FragmentRotateImageBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_rotate_image is invalid. Received: "));
            return null;
        } else if (index == 39) {
            if ("layout/fragment_saved_item_preview_0".equals(tag)) {
                return new FragmentSavedItemPreviewBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_saved_item_preview is invalid. Received: "));
            return null;
        } else if (index == 40) {
            if ("layout/fragment_saved_items_0".equals(tag)) {
                return new FragmentSavedItemsBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_saved_items is invalid. Received: "));
            return null;
        } else if (index == 41) {
            if ("layout/fragment_scale_image_0".equals(tag)) {
                return new ScaleImageFragmentBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_scale_image is invalid. Received: "));
            return null;
        } else if (index == 42) {
            if ("layout/fragment_scroll_premium_0".equals(tag)) {
                return new FragmentScrollPremiumBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_scroll_premium is invalid. Received: "));
            return null;
        } else if (index == 43) {
            if ("layout/fragment_scroll_splash_premium_0".equals(tag)) {
                // fragment_scroll_splash_premium yields PremiumFeaturesBinding, which is a
                // separate class from the FragmentScrollPremiumBinding used for index 42.
                return new PremiumFeaturesBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_scroll_splash_premium is invalid. Received: "));
            return null;
        } else if (index == 44) {
            if ("layout/fragment_setting_0".equals(tag)) {
                return new FragmentSettingBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_setting is invalid. Received: "));
            return null;
        } else if (index == 45) {
            if ("layout/fragment_slider_enhance_subs_0".equals(tag)) {
                return new FragmentSliderEnhanceSubsBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_slider_enhance_subs is invalid. Received: "));
            return null;
        } else if (index == 46) {
            if ("layout/fragment_slider_restore_subs_0".equals(tag)) {
                return new FragmentSliderRestoreSubsBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_slider_restore_subs is invalid. Received: "));
            return null;
        } else if (index == 47) {
            if ("layout/fragment_slider_scratch_subs_0".equals(tag)) {
                return new FragmentSliderScratchSubsBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_slider_scratch_subs is invalid. Received: "));
            return null;
        } else if (index == 48) {
            if ("layout/fragment_slider_un_blur_subs_0".equals(tag)) {
                Object viewIds = FragmentSliderUnBlurSubsBinding.viewsWithIds;
                // Five slots, 0 to 4, for fragment_slider_un_blur_subs. Slot 0 must hold a
                // ConstraintLayout for the tag clearing below to succeed.
                Object[] bindings = BindingBase.mapBindings(view, 5, null, FragmentSliderUnBlurSubsBinding.viewsWithIds);
                MaterialTextView textView4 = (MaterialTextView) bindings[4];
                Guideline guideline2 = (Guideline) bindings[2];
                ShapeableImageView imageView1 = (ShapeableImageView) bindings[1];
                MaterialTextView textView3 = (MaterialTextView) bindings[3];
                FragmentSliderUnBlurSubsBinding binding = new FragmentSliderUnBlurSubsBinding(view, 0, null);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                view.setTag(R.id.dataBinding, binding);
                synchronized (binding) {
                    // The flag value 1L is written under the binding's lock before requestRebind,
                    // in the same order as in the prem branch.
                    binding.dirtyFlags = 1L;
                }
                binding.requestRebind();
                return binding;
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_slider_un_blur_subs is invalid. Received: "));
            return null;
        } else if (index == 49) {
            if ("layout/fragment_splash_0".equals(tag)) {
                return new FragmentSplashBinding(view);
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_splash is invalid. Received: "));
            return null;
        } else if (index != 50) {
            return null;
        } else {
            if ("layout/fragment_splash_premium_0".equals(tag)) {
                Object viewIds = FragmentSplashPremiumBinding.viewsWithIds;
                // fragment_splash_premium maps 12 slots, 0 to 11. The casts below expect plain
                // ImageView and TextView in some slots and Material widgets in others.
                Object[] bindings = BindingBase.mapBindings(view, 12, null, FragmentSplashPremiumBinding.viewsWithIds);
                MaterialTextView textView10 = (MaterialTextView) bindings[10];
                ImageView imageView2 = (ImageView) bindings[2];
                ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
                LinearLayout linearLayout7 = (LinearLayout) bindings[7];
                ImageView imageView1 = (ImageView) bindings[1];
                MaterialButton button5 = (MaterialButton) bindings[5];
                TextView textView8 = (TextView) bindings[8];
                MaterialButton button9 = (MaterialButton) bindings[9];
                MaterialTextView textView11 = (MaterialTextView) bindings[11];
                TextView textView6 = (TextView) bindings[6];
                TextView textView4 = (TextView) bindings[4];
                FragmentSplashPremiumBinding binding = new FragmentSplashPremiumBinding(view, 0, null);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                view.setTag(R.id.dataBinding, binding);
                synchronized (binding) {
                    // Set under the lock and followed by requestRebind, in the same pattern as the
                    // other hand-built branches.
                    binding.dirtyFlags = 1L;
                }
                binding.requestRebind();
                return binding;
            }
            BindingErrors.report(TagMessages.format(tag, "The tag for fragment_splash_premium is invalid. Received: "));
            return null;
        }
    }

    @Override
    public final BindingBase getDataBinder(View[] views, int layoutId) {
        // Returns null straight away for an empty array, for a layout not in layoutIds, or when
        // the first view already has a tag. Only views[0] is checked.
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Only a known layout whose first view has no tag gets here. The message is reported, but
        // the result is null in this case too, so this overload returns null on every path.
        BindingErrors.report("view must have a tag");
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // Works in the opposite direction from layoutIds: it looks up a tag string in
        // LayoutIdRegistry.layoutTags. A stored value that is not an Integer would make this cast
        // throw ClassCastException.
        Integer layoutId = (Integer) LayoutIdRegistry.layoutTags.get(tag);
        if (layoutId == null) {
            // 0 means "no layout", the same convention layoutIds uses for missing keys.
            return 0;
        }
        return layoutId.intValue();
    }
}
