/*
 * Binds one aspect-ratio entry of the cropper's list and turns a click on it into a new crop
 * ratio. setItem marks bit 1 and asks for a rebind. executeBindings then copies the item's name,
 * image and selected state into the image and label, and sets the container's listener when bit 4
 * is pending. That listener is a BindingClickListener built on this ClickHandler, and onClick
 * pushes the item's ratio to the editor repository, the crop view state, the crop view and the
 * list adapter.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.ai.crop.model.AspectRatio;
import com.ai.crop.pojo.CropFragmentViewState;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.helpers.models.DpItem;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.enhancer.cropper.FragmentCropper;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import adapter.CropAdapter;
import editor.EditorRepository;
import listener.CropperListener;
import mapper.CropMapper;

/**
 * Binding for one aspect-ratio item: image, name text coloured by selection, and a container click
 * that goes to the fragment.
 */
public final class ItemAspectBinding extends BindingBase implements ClickHandler
{
    /**
     * Pending-change bits: 1 means the item changed and 4 means the click listener still needs
     * setting. Bits 8 and 16 only ever appear in the local copy during a pass.
     */
    public long dirtyFlags;
    public final ImageFilterView imageView;
    public final ConstraintLayout container;
    public final BindingClickListener callback;
    public final MaterialTextView label;
    public DpItem item;
    public CropperListener fragment;

    public ItemAspectBinding(View root)
    {
        // mapBindings finds 3 views: index 0 is the root container, 1 the image, 2 the label.
        this(root, BindingBase.mapBindings(root, 3, null, null));
    }

    private ItemAspectBinding(View root, Object[] bindings)
    {
        super(root, 0, null);
        this.imageView = (ImageFilterView) bindings[1];
        this.container = (ConstraintLayout) bindings[0];
        this.label = (MaterialTextView) bindings[2];
        dirtyFlags = -1;
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built before requestRebind because the pass that sees bit 4 hands it to the container's
        // setOnClickListener.
        this.callback = new BindingClickListener(this, 4);
        // Only bit 4 is set before the first rebind. It also passes the mask-5 check below, so the
        // first pass sets the image, text and colour as well as the click listener.
        synchronized (this)
        {
            dirtyFlags = 4;
        }
        this.requestRebind();
    }

    public final void setItem(DpItem item)
    {
        this.item = item;
        synchronized (this)
        {
            // OR keeps any bit already pending. If the first pass has not run, 4 | 1 gives 5, and
            // one pass then sets both the views and the listener.
            dirtyFlags |= 1;
        }
        this.requestRebind();
    }

    public final void setFragment(CropperListener fragment)
    {
        // Unlike setItem, this marks no bit and requests no rebind, since no view shows the
        // listener.
        this.fragment = fragment;
    }

    @Override
    public final void executeBindings()
    {
        long dirty;
        synchronized (this)
        {
            // Flags are read and cleared under the lock, so changes marked during binding cause
            // another pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The item is read once into a local, so every value in this pass comes from the same item
        // even if setItem runs meanwhile.
        DpItem homeItem = this.item;
        String aspectRatioName = null;
        // Mask 5 picks bits 1 and 4: dirty 4 gives 4 on the first pass, dirty 1 gives 1 after
        // setItem, and dirty 0 gives 0, which skips both reading and painting.
        long itemFlags = dirty & 5;
        int selected = 0;
        int imageRes = 0;
        int textColor = 0;
        if (itemFlags != 0)
        {
            // A null item leaves the name null, the image 0 and the passive colour.
            if (homeItem != null)
            {
                aspectRatioName = homeItem.getAspectRatioNameRes();
                selected = homeItem.getSelected() ? 1 : 0;
                imageRes = homeItem.getSocialMediaImageRes();
            }
            if (itemFlags != 0)
            {
                if (selected != 0)
                {
                    dirty |= 16;
                } else
                {
                    dirty |= 8;
                }
            }
            View view = this.label;
            int colorRes;
            if (selected != 0)
            {
                colorRes = R.color.white;
            } else
            {
                colorRes = R.color.color_aspect_passive;
            }
            // The colour is resolved through the label's own context.
            textColor = view
                .getContext()
                .getColor(colorRes);
        }
        // Tests the same mask 5 as the read above, so the views are only set in a pass that has
        // just computed their values.
        if ((5 & dirty) != 0)
        {
            this.imageView.setImageResource(imageRes);
            this.label.setText(aspectRatioName);
            this.label.setTextColor(textColor);
        }
        // Bit 4 comes from the constructor, so the first pass installs the listener. A later pass
        // triggered by setItem alone, with dirty 1, leaves the listener as it is.
        if ((dirty & 4) != 0)
        {
            this.container.setOnClickListener(this.callback);
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        // Stays true while any dirty bit is pending, including bits set during executeBindings.
        synchronized (this)
        {
            if (this.dirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick()
    {
        // Both fields are copied to locals first, so the rest of the click works on one item and
        // one listener even if a setter runs meanwhile.
        DpItem dpItem = this.item;
        CropperListener listener = this.fragment;
        // Without a listener the click does nothing. listener must be a FragmentCropper, and item
        // must be non-null.
        if (listener != null)
        {
            FragmentCropper fragmentCropper = (FragmentCropper) listener;
            // These getClass() calls throw NullPointerException on a null item, repository, ratio
            // or name. The first ones run before cropPath is written; those after it run once
            // cropPath has already changed.
            dpItem.getClass();
            EditorRepository viewModel = fragmentCropper.getDiComponent().getEditorRepository();
            AspectRatio aspectRatio = dpItem.getAspectRatio();
            viewModel.getClass();
            aspectRatio.getClass();
            viewModel = fragmentCropper.getDiComponent().getEditorRepository();
            String aspectRatioName = dpItem.getAspectRatioNameRes();
            viewModel.getClass();
            aspectRatioName.getClass();
            // The name is stored first. Then the view state gets the new ratio, the crop view is
            // set, and the adapter is refilled with the items for that name.
            viewModel.cropPath = aspectRatioName;
            viewModel = fragmentCropper.getDiComponent().getEditorRepository();
            aspectRatio = dpItem.getAspectRatio();
            viewModel.getClass();
            aspectRatio.getClass();
            MutableLiveData viewState = viewModel.cropResult;
            CropFragmentViewState state = (CropFragmentViewState) viewState.getValue();
            // If the current state is null, it stays null.
            viewState.setValue(state != null ? state.onAspectRatioChanged(aspectRatio) : null);
            // The fragment's binding is cast to FragmentCropperBinding below, so a binding of
            // another type throws ClassCastException after cropPath and the view state have
            // already changed.
            BindingBase bBase = fragmentCropper.binding;
            bBase.getClass();
            ((FragmentCropperBinding) bBase).cropView.setAspectRatio(dpItem.getAspectRatio());
            // The mapper and the adapter are taken from the fragment's lazies, so the first click
            // may be what creates them.
            CropMapper options = (CropMapper) fragmentCropper.getMapperLazy().getValue();
            aspectRatioName = dpItem.getAspectRatioNameRes();
            options.getClass();
            List list = options.map(aspectRatioName);
            ((CropAdapter) fragmentCropper.getAdapterLazy().getValue()).submitList(list);
        }
    }
}
