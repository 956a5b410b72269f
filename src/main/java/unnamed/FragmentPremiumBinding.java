/*
 * Holds the premium screen's views: a close button, a subheading, and three plan cards for weekly,
 * monthly and yearly with their titles and prices. It also holds an offer and trial text, an
 * indicator and check mark, the cancel-anytime and payment notes, a continue button and the terms
 * text. The static table maps each id to slots 1 to 18, and the private constructor casts them
 * back in that order.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/** Binding of layout fragment_premium. */
public final class FragmentPremiumBinding extends BindingBase {

	// views
	public final View close;
	public final TextView premSubHead;
	public final ConstraintLayout weeklyCL;
	public final MaterialTextView weeklyTitleTV;
	public final TextView tVOffer;
	public final TextView weeklyPriceTV;
	public final TextView weeklyTrialsTv;
	public final ConstraintLayout monthlyCL;
	public final MaterialTextView monthlyTitleTV;
	public final TextView monthlyTV;
	public final ConstraintLayout yearlyCL;
	public final MaterialTextView yearlyTitleTV;
	public final View indicatorView;
	public final View checkMark;
	public final View cancelAnytime;
	public final TextView paymentDesc;
	public final MaterialButton continueBTN;
	public final TextView termsPrivacyTV;

	static {
		final SparseIntArray indices = new SparseIntArray();
		indices.put(R.id.close, 1);
		indices.put(R.id.premSubHead, 2);
		indices.put(R.id.weeklyCL, 3);
		indices.put(R.id.weeklyTitleTV, 4);
		indices.put(R.id.tVOffer, 5);
		indices.put(R.id.weeklyPriceTV, 6);
		indices.put(R.id.weeklyTrialsTv, 7);
		indices.put(R.id.monthlyCL, 8);
		indices.put(R.id.monthlyTitleTV, 9);
		indices.put(R.id.monthlyTV, 10);
		indices.put(R.id.yearlyCL, 11);
		indices.put(R.id.yearlyTitleTV, 12);
		indices.put(R.id.indicatorView, 13);
		indices.put(R.id.checkMark, 14);
		indices.put(R.id.cancelAnytime, 15);
		indices.put(R.id.paymentDesc, 16);
		indices.put(R.id.continueBTN, 17);
		indices.put(R.id.termsPrivacyTV, 18);

		viewIdMap = indices;
	}
	public final static SparseIntArray viewIdMap;

	public FragmentPremiumBinding(View root) {
		// 19 is one past the highest slot, 18.
		this(root, mapBindings(root, 19, null, viewIdMap));
	}

	private FragmentPremiumBinding(View root, Object[] indices) {
		super(root, 0, null);
		close = (View) indices[1];
		premSubHead = (TextView) indices[2];
		// Weekly plan views sit in slots 3 to 7, monthly in 8 to 10, and yearly in 11 and 12.
		weeklyCL = (ConstraintLayout) indices[3];
		weeklyTitleTV = (MaterialTextView) indices[4];
		tVOffer = (TextView) indices[5];
		weeklyPriceTV = (TextView) indices[6];
		weeklyTrialsTv = (TextView) indices[7];
		monthlyCL = (ConstraintLayout) indices[8];
		monthlyTitleTV = (MaterialTextView) indices[9];
		monthlyTV = (TextView) indices[10];
		yearlyCL = (ConstraintLayout) indices[11];
		yearlyTitleTV = (MaterialTextView) indices[12];
		// These three are plain View fields, so their concrete widget types are not checked.
		indicatorView = (View) indices[13];
		checkMark = (View) indices[14];
		cancelAnytime = (View) indices[15];
		paymentDesc = (TextView) indices[16];
		continueBTN = (MaterialButton) indices[17];
		termsPrivacyTV = (TextView) indices[18];

		((ConstraintLayout) indices[0]).setTag(null);
		// The keyed tag leaves alone the plain tag, which was cleared on slot 0 just before.
		root.setTag(R.id.dataBinding, this);
	}
}
