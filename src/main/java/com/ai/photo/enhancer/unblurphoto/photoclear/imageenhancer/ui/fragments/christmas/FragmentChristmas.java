package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.christmas;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.z_2;

import adapters.HomeAdapter;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import models.HomeItem;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import n6.ClickNoOpListener;
import n6.RemoteConfigCallback;

import unnamed.BindingBase;
import unnamed.FragmentChristmasBinding;
import unnamed.StateFlowCollector;
import unnamed.UserProfile;

import v4.LiveDataObserver;

/**
 * Offer screen with a horizontal carousel of home features, close and continue buttons, and a
 * struck-through original price. Every method reads the view binding through checkNotNull, so they
 * may only run while the fragment's view exists.
 */
public final class FragmentChristmas extends BaseFragment<FragmentChristmasBinding> {
    public static final int INITIAL_POSITION;
    public final Lazy adapter;
    public final Lazy viewModel;
    /** The monthly plan's offer the price fill found; continue buys with it. */
    public UserProfile userProfile;

    static {
        INITIAL_POSITION = 0;
    }

    public FragmentChristmas() {
        super(R.layout.fragment_christmas);

        this.adapter = LazyKt.lazy(new ClickNoOpListener(3));

        this.viewModel = LazyKt.lazy(new ClickNoOpListener(4));
    }

    /**
     * Paints the status bar in the home background colour with dark icons. It does nothing when
     * the fragment is detached from its activity or has no context.
     */
    public final void applyStatusBar() {
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            Context context = getContext();
            if (context == null) {
                return;
            }
            window.setStatusBarColor(ContextCompat.getColor(context, R.color.home_bg));
            new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView()).setAppearanceLightStatusBars(true);
        }
    }

    @Override
    public final void onBackPress() {
        applyStatusBar();
        navigateToId(R.id.fragmentChristmas);
    }

    @Override
    public final void setUpViews() {
        BindingBase holder = this.binding;
        Intrinsics.checkNotNull(holder);
        RecyclerView recyclerView = ((FragmentChristmasBinding) holder).recyclerView;
        Context context = recyclerView.getContext();
        // Orientation 0 is horizontal and false keeps the normal item order, so items run left to
        // right.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
        recyclerView.setAdapter((HomeAdapter) adapter.getValue());

        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        // Starts on the second item (index 1) rather than the first.
        recyclerView.scrollToPosition(1);
        recyclerView.addOnScrollListener(new z_2(recyclerView, 1));
        viewmodels.HomeViewModel homeViewModel = (viewmodels.HomeViewModel) viewModel.getValue();
        homeViewModel.getClass();
        ArrayList list = new ArrayList();
        boolean featureEnabled = config.AppFlags.featureEnabled;
        // Insertion order is the carousel's display order, and there are always exactly four
        // items.
        list.add(new HomeItem("Enhance", R.string.enhance, R.string.boost_clarity_and, R.drawable.img_enhance_home_p, R.drawable.ic_enhance_icon));
        list.add(new HomeItem("3D Cartoon", R.string.cartoon, R.string.convert_cartoon_and, R.drawable.img_cartoon_home_p, R.drawable.ic_cartoon_icon));
        list.add(new HomeItem("ColorPop", R.string.color_pop, R.string.photo_pop, R.drawable.img_colorpop_home_p, R.drawable.ic_colorpop_icon));
        list.add(new HomeItem("Improve", R.string.improve_clarity, R.string.bring_lost_photo, R.drawable.img_improve_clarity_p, R.drawable.ic_improve_clarity));
        ((HomeAdapter) adapter.getValue()).setItems(kotlin.collections.CollectionsKt.toList(list));
        LiveData configLiveData = getDiComponent().getRemoteConfigViewModel().configLiveData;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        RemoteConfigCallback configCallback = new RemoteConfigCallback(this, 3);
        // The observer is bound to the view lifecycle, so config updates stop once the view is
        // destroyed and never reach a stale binding.
        configLiveData.observe(viewLifecycleOwner, new LiveDataObserver(2, configCallback));
        final BindingBase bindingHolder = this.binding;
        Intrinsics.checkNotNull(bindingHolder);
        FragmentChristmasBinding christmasBinding = (FragmentChristmasBinding) bindingHolder;
        ShapeableImageView btnClose = christmasBinding.btnClose;
        Intrinsics.checkNotNullExpressionValue(btnClose, "btnClose");
        btnClose.setOnClickListener(new unnamed.DebouncedClickListener(500L, new christmasactions.ChristmasClickListener(this, 0)));
        AppCompatTextView continueBtn = christmasBinding.continueBTN;
        Intrinsics.checkNotNullExpressionValue(continueBtn, "continueBTN");
        continueBtn.setOnClickListener(new unnamed.DebouncedClickListener(500L, new christmasactions.ChristmasClickListener(this, 1)));
        // Runs after the listeners are set, and reads the price text the layout already holds.
        strikeThroughOriginalPrice();
        // Fills the original and the offer price from the store's products.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> getDiComponent().getBillingManager().getProducts().collect(new StateFlowCollector(this, 4), continuation));
    }

    @Override
    public final void onViewReady() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().setStatusBarColor(0);
            new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView()).setAppearanceLightStatusBars(false);
        }
        BindingBase holder = this.binding;
        Intrinsics.checkNotNull(holder);
        BindingBase fragmentBinding = (FragmentChristmasBinding) holder;
        com.google.firebase.crashlytics.internal.common.e_2 rootInsetsListener = new com.google.firebase.crashlytics.internal.common.e_2(this, 18);
        ViewCompat.setOnApplyWindowInsetsListener(((FragmentChristmasBinding) fragmentBinding).root, rootInsetsListener);
        com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.MainActivity mainActivity = getMainActivity();
        insets.InsetsCallback insetsCallback = new insets.InsetsCallback(this, 1);
        ViewCompat.setOnApplyWindowInsetsListener(mainActivity.binding.root, new com.google.firebase.crashlytics.internal.common.e_2(insetsCallback, 17));
    }

    /**
     * The search target is the view's own full text, so a match is found at index 0 and the whole
     * price is struck through.
     */
    public final void strikeThroughOriginalPrice() {
        BindingBase holder = this.binding;
        Intrinsics.checkNotNull(holder);
        MaterialTextView priceView = ((FragmentChristmasBinding) holder).tVOriginalPrice;
        Intrinsics.checkNotNullExpressionValue(priceView, "tVOriginalPrice");
        BindingBase bindingHolder = this.binding;
        Intrinsics.checkNotNull(bindingHolder);
        String targetText = ((FragmentChristmasBinding) bindingHolder).tVOriginalPrice.getText().toString();
        Intrinsics.checkNotNullParameter(targetText, "targetText");
        SpannableString string = new SpannableString(priceView.getText());
        CharSequence text = priceView.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        int index = text.toString().indexOf(targetText);
        // -1 means the target was not found, and the text is then left unchanged.
        if (index != -1) {
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The end is exclusive, so "9.99" found
            // at index 0 spans 0 to 4.
            string.setSpan(new StrikethroughSpan(), index, targetText.length() + index, 33);
            priceView.setText(string, TextView.BufferType.SPANNABLE);
        }
    }
}
