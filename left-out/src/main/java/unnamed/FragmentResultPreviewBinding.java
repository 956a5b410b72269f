package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the result preview layout. Every view lives in one of 15 slots (0 to 14), and the
 * tables below map ids and includes onto those slots.
 */
public final class FragmentResultPreviewBinding extends ViewDataBinding {
   /**
    * Has one row per slot. Only row 1 is filled, listing the include bound into slot 4.
    */
   public static final IncludedLayouts sIncludes = new IncludedLayouts(15);
   public static final SparseIntArray sViewsWithIds;
   public final ConstraintLayout adEnhanceCL;
   public final AdLoadingBinding adLoadingBinding;
   public final FrameLayout fragmentContainer;
   public final AppCompatTextView appCompatTextView4;
   public final View blurView;
   public final ConstraintLayout enhanceLL;
   public final ShapeableImageView imgPreview;
   public final LoadingAdModel loadingAdModel;
   public final ToolbarBinding toolbarBinding;
   public final AppCompatTextView tvPremium;
   public final MaterialTextView tvWatchAd;
   public long dirtyFlags;

   static {
      String[] includedNames = new String[]{"loading_ad"};
      int[] includedIndexes = new int[]{4};
      int[] includedLayouts = new int[]{R.layout.loading_ad};
      ((String[][]) sIncludes.b)[1] = includedNames;
      ((int[][]) sIncludes.c)[1] = includedIndexes;
      ((int[][]) sIncludes.d)[1] = includedLayouts;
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

   public FragmentResultPreviewBinding(View root) {
      super(root, 0, null);
      // Resolves all 15 slots in one pass. Slots 0 and 1 have no id entry, so their tags are
      // cleared after binding.
      Object[] views = ViewDataBinding.X(root, 15, sIncludes, sViewsWithIds);
      ConstraintLayout adEnhance = (ConstraintLayout)views[7];
      Object adLoadingView = views[3];
      AdLoadingBinding adLoading;
      // An include whose view is absent leaves its binding null instead of failing.
      if (adLoadingView != null) {
         adLoading = AdLoadingBinding.bind((View)adLoadingView);
      } else {
         adLoading = null;
      }

      FrameLayout container = (FrameLayout)views[1];
      AppCompatImageView imageView28 = (AppCompatImageView)views[8];
      AppCompatTextView textView4 = (AppCompatTextView)views[13];
      AppCompatTextView textView44 = (AppCompatTextView)views[10];
      View blur = (View)views[14];
      ConstraintLayout enhance = (ConstraintLayout)views[11];
      ShapeableImageView image = (ShapeableImageView)views[5];
      ConstraintLayout proEnhance = (ConstraintLayout)views[6];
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
      // Starts with every flag bit set until the constructor finishes wiring.
      this.dirtyFlags = -1L;
      this.fragmentContainer.setTag((Object)null);
      ((ConstraintLayout)views[0]).setTag((Object)null);
      LoadingAdModel loadingAd = (LoadingAdModel)views[4];
      this.loadingAdModel = loadingAd;
      if (loadingAd != null) {
         loadingAd.q = this;
      }

      // Stores this binding on the root so it can be looked up from the view later.
      root.setTag(R.id.dataBinding, this);
      synchronized(this) {
         // Narrowed to a single bit just before the first invalidation.
         this.dirtyFlags = 1L;
      }

      this.loadingAdModel.Z();
      this.Y();
   }

   @Override
   public final void S() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }

      this.loadingAdModel.T();
   }

   @Override
   public final boolean V() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      return this.loadingAdModel.V() ? true : false;
   }
}
