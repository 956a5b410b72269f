/*
 * Holds the manage-subscriptions screen's views: a title, a view pager with its tabs, two buttons
 * and a policy text. The static table maps ids to slots 1 to 6. The private constructor casts them
 * into fields and clears slot 0's plain tag before tagging the root with this binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.google.android.material.tabs.TabLayout;

/** Binding of layout fragment_manage_subs. */
public final class FragmentManageSubsBinding extends BindingBase {

	// views
	public final View primaryButton;
	public final TextView titleText;
	public final ViewPager2 viewPager;
	public final TabLayout tabLayout;
	public final View secondaryButton;
	public final TextView policyText;

	static {
		final SparseIntArray indices = new SparseIntArray();
		indices.put(R.id.primaryButton, 1);
		indices.put(R.id.titleText, 2);
		indices.put(R.id.viewPager, 3);
		indices.put(R.id.tabLayout, 4);
		indices.put(R.id.secondaryButton, 5);
		indices.put(R.id.policyText, 6);

		viewIdMap = indices;
	}
	public final static SparseIntArray viewIdMap;

	public FragmentManageSubsBinding(View root) {
		// Seven slots, 0 through 6.
		this(root, mapBindings(root, 7, null, viewIdMap));
	}

	private FragmentManageSubsBinding(View root, Object[] indices) {
		super(root, 0, null);
		// Both buttons are typed as plain View, so they bind whatever widget the layout uses at
		// those ids.
		primaryButton = (View) indices[1];
		titleText = (TextView) indices[2];
		viewPager = (ViewPager2) indices[3];
		tabLayout = (TabLayout) indices[4];
		secondaryButton = (View) indices[5];
		policyText = (TextView) indices[6];

		((ConstraintLayout) indices[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
	}
}
