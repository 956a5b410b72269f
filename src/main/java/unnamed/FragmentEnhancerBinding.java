/*
 * Holds the enhancer layout's views in fields, gathered by slot in one constructor. The table maps
 * ids to slots 2, 3 and 5 to 14, while slots 0 and 1 are reached only by position. Two slots are
 * includes, the toolbar and the ad-loading view, and each becomes its own binding, or null when
 * absent. Every other slot is cast straight into its field before the tags are set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of layout fragment_enhancer (both enhancer screens). Every view lives in one of 15 slots
 * (0 to 14), and the table below maps ids onto those slots.
 */
public final class FragmentEnhancerBinding extends BindingBase {
   /**
    * Keyed by view id, with the slot number as the value; slot 4 has no entry.
    */
   public static final SparseIntArray sViewsWithIds;
   public final ConstraintLayout adEnhanceCL;
   /**
    * Null when slot 3 is empty; toolbarBinding is null in the same way when slot 2 is empty.
    */
   public final LoadingAdBinding adLoadingBinding;
   public final FrameLayout fragmentContainer;
   public final AppCompatTextView appCompatTextView4;
   public final View blurView;
   public final ConstraintLayout enhanceLL;
   public final ShapeableImageView imgPreview;
   public final ToolbarBinding toolbarBinding;
   public final AppCompatTextView tvPremium;
   public final MaterialTextView tvWatchAd;

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.toolBar, 2);
      sViewsWithIds.put(R.id.adLoading, 3);
      sViewsWithIds.put(R.id.img, 5);
      sViewsWithIds.put(R.id.proEnhanceCL, 6);
      sViewsWithIds.put(R.id.adEnhanceCL, 7);
      sViewsWithIds.put(R.id.appCompatImageView28, 8);
      sViewsWithIds.put(R.id.tvWatchAd, 9);
      sViewsWithIds.put(R.id.appCompatTextView44, 10);
      sViewsWithIds.put(R.id.enhanceLL, 11);
      sViewsWithIds.put(R.id.tvPremium, 12);
      sViewsWithIds.put(R.id.appCompatTextView4, 13);
      sViewsWithIds.put(R.id.blurView, 14);
   }

   /**
    * Unlike the other bindings here, this single public constructor both gathers and assigns the
    * slots.
    */
   public FragmentEnhancerBinding(View root) {
      super(root, 0, null);
      // Resolves all 15 slots in one pass. Slots 0 and 1 have no id entry, so their tags are
      // cleared after binding.
      Object[] views = mapBindings(root, 15, null, sViewsWithIds);
      // Slot numbers follow the table: 7 is adEnhanceCL, 11 enhanceLL, 12 tvPremium, 13
      // appCompatTextView4 and 14 blurView.
      ConstraintLayout adEnhance = (ConstraintLayout)views[7];
      Object adLoadingView = views[3];
      LoadingAdBinding adLoading;
      // An include whose view is absent leaves its binding null instead of failing.
      if (adLoadingView != null) {
         adLoading = LoadingAdBinding.bind((View)adLoadingView);
      } else {
         adLoading = null;
      }

      // The container is cast as a FrameLayout, so slot 1 must hold one or the constructor throws.
      FrameLayout container = (FrameLayout)views[1];
      AppCompatTextView textView4 = (AppCompatTextView)views[13];
      View blur = (View)views[14];
      ConstraintLayout enhance = (ConstraintLayout)views[11];
      // Slot 5 belongs to the id R.id.img, though the field is named imgPreview.
      ShapeableImageView image = (ShapeableImageView)views[5];
      Object toolbarView = views[2];
      ToolbarBinding toolbar;
      if (toolbarView != null) {
         toolbar = ToolbarBinding.bind((View)toolbarView);
      } else {
         toolbar = null;
      }

      AppCompatTextView premium = (AppCompatTextView)views[12];
      MaterialTextView watchAd = (MaterialTextView)views[9];
      this.adEnhanceCL = adEnhance;
      this.adLoadingBinding = adLoading;
      this.fragmentContainer = container;
      this.appCompatTextView4 = textView4;
      this.blurView = blur;
      this.enhanceLL = enhance;
      this.imgPreview = image;
      this.toolbarBinding = toolbar;
      this.tvPremium = premium;
      this.tvWatchAd = watchAd;
      // Runs after the fields are set, so it clears the plain tag on the stored container itself.
      this.fragmentContainer.setTag(null);
      ((ConstraintLayout)views[0]).setTag(null);

      // Stores this binding on the root so it can be looked up from the view later.
      root.setTag(R.id.dataBinding, this);
   }
}
