/*
 * Binds a premium-purchase screen layout to typed views. The constructor asks mapBindings for a
 * 38-slot array, placing views by the slots in VIEW_IDS, casts them, and keeps nine as public
 * fields. It then tags the view with this binding and runs executeBindings once. dirtyFlags,
 * guarded by this object's monitor, is the only state shared by the constructor, executeBindings
 * and hasPendingBindings. Since executeBindings only clears it, no view content is set here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class PremiumFeaturesBinding extends BindingBase {

  /**
   * Maps each layout id to its slot in the bindings array. The slots run 1 to 37 with no repeats,
   * and slot 0 is left for the root, which is cast from bindings[0] below.
   */
  public static final SparseIntArray VIEW_IDS;
  public final ImageFilterView btnClose;
  public final MaterialButton btnPurchase;
  public final MaterialTextView btnShowAllPlans;
  public final MaterialTextView cancelAnytime;
  public final ImageFilterView checkMark;
  public final MaterialTextView paymentDesc;
  public final MaterialTextView premSubHead;
  public final MaterialTextView weeklyPriceText;
  public final MaterialTextView weeklyTrialsText;
  public long dirtyFlags;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.btnClose, 1);
    VIEW_IDS.put(R.id.imageTop, 2);
    VIEW_IDS.put(R.id.premHead, 3);
    VIEW_IDS.put(R.id.premSubHead, 4);
    VIEW_IDS.put(R.id.scrollFeatures, 5);
    VIEW_IDS.put(R.id.constraintFeatures, 6);
    VIEW_IDS.put(R.id.constTick, 7);
    VIEW_IDS.put(R.id.featText1, 8);
    VIEW_IDS.put(R.id.featText2, 9);
    VIEW_IDS.put(R.id.featText3, 10);
    VIEW_IDS.put(R.id.featText4, 11);
    VIEW_IDS.put(R.id.featText5, 12);
    VIEW_IDS.put(R.id.featText6, 13);
    VIEW_IDS.put(R.id.barrier, 14);
    VIEW_IDS.put(R.id.featureText, 15);
    VIEW_IDS.put(R.id.textPro, 16);
    VIEW_IDS.put(R.id.textBasic, 17);
    VIEW_IDS.put(R.id.featText7, 18);
    VIEW_IDS.put(R.id.featText8, 19);
    VIEW_IDS.put(R.id.featText9, 20);
    VIEW_IDS.put(R.id.featText10, 21);
    VIEW_IDS.put(R.id.featText11, 22);
    VIEW_IDS.put(R.id.featText12, 23);
    VIEW_IDS.put(R.id.featText13, 24);
    VIEW_IDS.put(R.id.featText14, 25);
    VIEW_IDS.put(R.id.featText15, 26);
    VIEW_IDS.put(R.id.cardPremPrice, 27);
    VIEW_IDS.put(R.id.weeklyText, 28);
    VIEW_IDS.put(R.id.weeklyPriceText, 29);
    VIEW_IDS.put(R.id.subText, 30);
    VIEW_IDS.put(R.id.perWeekText, 31);
    VIEW_IDS.put(R.id.weeklyTrialsText, 32);
    VIEW_IDS.put(R.id.cancelAnytime, 33);
    VIEW_IDS.put(R.id.btnShowAllPlans, 34);
    // The purchase button's layout id is btnPurchasePrem, but its view is stored in the
    // btnPurchase field.
    VIEW_IDS.put(R.id.btnPurchasePrem, 35);
    VIEW_IDS.put(R.id.checkMark, 36);
    VIEW_IDS.put(R.id.paymentDesc, 37);
  }

  public PremiumFeaturesBinding(View view) {
    super(view, 0, null);
    // 38 matches slots 0 to 37 used by the casts below. Adding a view means a new VIEW_IDS entry,
    // a larger count and a new cast.
    Object[] bindings = mapBindings(view, 38, null, VIEW_IDS);
    // Each cast must match the view type declared at that id, or a ClassCastException is thrown
    // here.
    Barrier barrier = (Barrier) bindings[14];
    MaterialCardView cardPremPrice = (MaterialCardView) bindings[27];
    ConstraintLayout constTick = (ConstraintLayout) bindings[7];
    LinearLayout constraintFeatures = (LinearLayout) bindings[6];
    MaterialTextView featText1 = (MaterialTextView) bindings[8];
    MaterialTextView featText10 = (MaterialTextView) bindings[21];
    MaterialTextView featText11 = (MaterialTextView) bindings[22];
    MaterialTextView featText12 = (MaterialTextView) bindings[23];
    MaterialTextView featText13 = (MaterialTextView) bindings[24];
    MaterialTextView featText14 = (MaterialTextView) bindings[25];
    MaterialTextView featText15 = (MaterialTextView) bindings[26];
    MaterialTextView featText2 = (MaterialTextView) bindings[9];
    MaterialTextView featText3 = (MaterialTextView) bindings[10];
    MaterialTextView featText4 = (MaterialTextView) bindings[11];
    MaterialTextView featText5 = (MaterialTextView) bindings[12];
    MaterialTextView featText6 = (MaterialTextView) bindings[13];
    MaterialTextView featText7 = (MaterialTextView) bindings[18];
    MaterialTextView featText8 = (MaterialTextView) bindings[19];
    MaterialTextView featText9 = (MaterialTextView) bindings[20];
    MaterialTextView featureText = (MaterialTextView) bindings[15];
    // Slot 0 holds the root ConstraintLayout, whose tag is cleared below.
    View root = (ConstraintLayout) bindings[0];
    ImageFilterView imageTop = (ImageFilterView) bindings[2];
    MaterialTextView perWeekText = (MaterialTextView) bindings[31];
    MaterialTextView premHead = (MaterialTextView) bindings[3];
    ScrollView scrollFeatures = (ScrollView) bindings[5];
    MaterialTextView subText = (MaterialTextView) bindings[30];
    MaterialTextView textBasic = (MaterialTextView) bindings[17];
    MaterialTextView textPro = (MaterialTextView) bindings[16];
    MaterialTextView weeklyText = (MaterialTextView) bindings[28];
    this.btnClose = ((ImageFilterView) bindings[1]);
    this.btnPurchase = ((MaterialButton) bindings[35]);
    this.btnShowAllPlans = ((MaterialTextView) bindings[34]);
    this.cancelAnytime = ((MaterialTextView) bindings[33]);
    this.checkMark = ((ImageFilterView) bindings[36]);
    this.paymentDesc = ((MaterialTextView) bindings[37]);
    this.premSubHead = ((MaterialTextView) bindings[4]);
    this.weeklyPriceText = ((MaterialTextView) bindings[29]);
    this.weeklyTrialsText = ((MaterialTextView) bindings[32]);
    // -1 sets every flag bit; the locked write below then narrows it to 1 just before
    // executeBindings.
    this.dirtyFlags = -1L;
    root.setTag(null);
    // Stores this binding as the view's tag under R.id.dataBinding.
    view.setTag(R.id.dataBinding, this);
    // The write is locked on this, the same lock that executeBindings and hasPendingBindings take.
    synchronized (this) {
      dirtyFlags = 1L;
    }
    // After this call dirtyFlags is 0 when the constructor returns, so hasPendingBindings reports
    // false.
    executeBindings();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Only clears the flags; no view property is written.
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // Reads the flags under the same lock as the writers; any nonzero bit counts as pending.
    synchronized (this) {
      if (dirtyFlags != 0L) {
          return true;
      }
    }
    return false;
  }
}
