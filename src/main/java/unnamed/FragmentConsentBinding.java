/*
 * Holds the consent screen's views: the agree button, the privacy policy block and the included
 * toolbar, which gets its own binding. The static table lists them in slot order, toolbar first.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/** Binding of layout fragment_consent. */
public final class FragmentConsentBinding extends BindingBase {

	// views
	public final View agreeButton;
	public final View privacyPolicyLayout;

	// includes
	public final ToolbarBinding toolBarBinding;

	static {
		final SparseIntArray indices = new SparseIntArray();
		indices.put(R.id.toolBar, 1);
		indices.put(R.id.privacyPolicyLayout, 2);
		indices.put(R.id.agreeButton, 3);

		viewIdMap = indices;
	}
	public final static SparseIntArray viewIdMap;

	public FragmentConsentBinding(View root) {
		this(root, mapBindings(root, 4, null, viewIdMap));
	}

	private FragmentConsentBinding(View root, Object[] indices) {
		super(root, 0, null);
		// The id is R.id.toolBar, but the field is toolBarBinding because it wraps the include
		// rather than holding the view.
		toolBarBinding = ToolbarBinding.bind((View) indices[1]);
		privacyPolicyLayout = (View) indices[2];
		agreeButton = (View) indices[3];

		((ConstraintLayout) indices[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
	}
}
