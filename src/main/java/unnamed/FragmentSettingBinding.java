/*
 * Binds the settings screen: the premium view, the subscribe button, the share, rate, feedback,
 * language, policy and subscription rows, the language text, and the header toolbar as a nested
 * binding. The static table numbers the ids 1 to 10, and the private constructor casts each slot
 * to its field's type. If a view in the layout changes type, that cast throws ClassCastException
 * when the binding is built.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.google.android.material.button.MaterialButton;

/** Binding of layout fragment_setting. */
public final class FragmentSettingBinding extends BindingBase {

	// views
	public final View premiumLC;
	public final MaterialButton mtSubscribe;
	public final ConstraintLayout btnShare;
	public final ConstraintLayout btnRate;
	public final ConstraintLayout btnFeedBack;
	public final ConstraintLayout btnLanguage;
	public final TextView tvLanguage;
	public final ConstraintLayout btnPolicy;
	public final ConstraintLayout btnManageSubs;

	// includes
	public final ToolbarBinding header;

	static {
		final SparseIntArray indices = new SparseIntArray();
		indices.put(R.id.header, 1);
		indices.put(R.id.premiumLC, 2);
		indices.put(R.id.mtSubscribe, 3);
		indices.put(R.id.btnShare, 4);
		indices.put(R.id.btnRate, 5);
		indices.put(R.id.btnFeedBack, 6);
		indices.put(R.id.btnLanguage, 7);
		indices.put(R.id.tvLanguage, 8);
		indices.put(R.id.btnPolicy, 9);
		indices.put(R.id.btnManageSubs, 10);

		viewIdMap = indices;
	}
	public final static SparseIntArray viewIdMap;

	public FragmentSettingBinding(View root) {
		// 11 slots span 0 to 10, one more than the highest number in viewIdMap.
		this(root, mapBindings(root, 11, null, viewIdMap));
	}

	private FragmentSettingBinding(View root, Object[] indices) {
		super(root, 0, null);
		// Slot 1 holds the header id's view, which goes through ToolbarBinding.bind, so header is
		// a nested binding rather than a view.
		header = ToolbarBinding.bind((View) indices[1]);
		premiumLC = (View) indices[2];
		mtSubscribe = (MaterialButton) indices[3];
		btnShare = (ConstraintLayout) indices[4];
		btnRate = (ConstraintLayout) indices[5];
		btnFeedBack = (ConstraintLayout) indices[6];
		btnLanguage = (ConstraintLayout) indices[7];
		tvLanguage = (TextView) indices[8];
		btnPolicy = (ConstraintLayout) indices[9];
		btnManageSubs = (ConstraintLayout) indices[10];

		((ConstraintLayout) indices[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
	}
}
