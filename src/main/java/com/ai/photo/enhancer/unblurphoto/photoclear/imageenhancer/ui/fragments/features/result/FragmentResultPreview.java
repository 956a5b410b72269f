package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.result;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.ActionOnlyNavDirections;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.NativeAdLoader;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.AdIdentifier;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.NativeType;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.views.NativeAdPlaceholderView;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.extensions.ImageSaveHelper;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.core.base.BaseFragment;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.MainActivity;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.dialog.ExitDialogHelper;

import java.util.Locale;

import ads.RewardedAdManager;
import androidx.camera.extensions.internal.sessionprocessor.d_2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import io.github.muddz.styleabletoast.StyleableToast;

import unnamed.AnalyticsLogger;
import unnamed.ComparisonContent;
import unnamed.ConfirmDialogBinding;
import unnamed.DebouncedClickListener;
import unnamed.DialogClickAction;
import unnamed.DialogConfirmAction;
import unnamed.ProcessingState;
import unnamed.ProgressTask;
import unnamed.ResponseHolder;
import unnamed.ResultPreviewAction;
import unnamed.ResultPreviewBinding;
import unnamed.ResultPreviewCallback;
import unnamed.ToolbarBinding;

/**
 * Result screen that shows the original and enhanced images side by side, offers saving behind an
 * optional ad step, and then moves to the share screen.
 */
public final class FragmentResultPreview extends BaseFragment<ResultPreviewBinding> {
    public boolean autoStart;
    public boolean inSetup;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int saveAttempts = 0;
    public final ProgressTask retryAction = new ProgressTask(this, 28);
    public ActivityResultLauncher<android.content.Intent> activityResultLauncher;

    public FragmentResultPreview() {
        super(R.layout.fragment_result_preview);
    }

    /**
     * Saves straight away when the user is ad-free or "saveWatchAdType" is neither 1 nor 2.
     * Otherwise it opens the exit dialog. It returns without doing anything if the host is
     * destroyed or finishing, or if there is no enhanced bitmap yet.
     */
    public final void checkAndSave() {
        if (getDiComponent().getAppPreferences().isPremium()) {
            saveImage();
            return;
        }
        int saveAdType = getDiComponent().getAppPreferences().sharedPreferences.getInt("saveWatchAdType", 1);
        boolean isEligible = (saveAdType == 1 || saveAdType == 2);

        if (!isEligible) {
            saveImage();
            return;
        }

        MainActivity mainActivity = null;
        if (getActivity() instanceof MainActivity) {
            mainActivity = (MainActivity) getActivity();
        }
        // Stop before showing any dialog on a host that is going away.
        if (mainActivity != null && mainActivity.isDestroyed()) {
            return;
        }
        if (getActivity() instanceof MainActivity) {
            mainActivity = (MainActivity) getActivity();
        }
        if (mainActivity != null && mainActivity.isFinishing()) {
            return;
        }

        // The preference is read again so the dialog gets its own native-ad flag. It is the same
        // rule as above: only types 1 and 2 qualify.
        int saveAdType2 = getDiComponent().getAppPreferences().sharedPreferences.getInt("saveWatchAdType", 1);
        boolean isNativeEligible = (saveAdType2 == 1 || saveAdType2 == 2);

        MainActivity hostActivity = mainActivity();
        Bitmap currentBitmap = getDiComponent().getEnhancerRepository().enhancedBitmap;
        if (currentBitmap == null) return;

        ResultPreviewAction saveExit = new ResultPreviewAction(this, 3);
        ResultPreviewAction keepStayingRunnable = new ResultPreviewAction(this, 4);

        ExitDialogHelper.show(hostActivity, currentBitmap, isNativeEligible, saveExit, keepStayingRunnable);
    }

    /**
     * Runs the save at most once per fragment instance. The flag is never cleared here, so ad
     * callbacks that arrive late or twice cannot save twice.
     */
    public final void saveOnce() {
        if (inSetup) {
            return;
        }
        inSetup = true;
        saveImage();
    }

    /**
     * "saveWatchAdType" picks the ad step: 1 is an interstitial, 2 is a rewarded ad, and any other
     * value saves directly. Every path where no ad can be shown falls back to hiding the overlay
     * and then saving. Saving still happens without an ad.
     */
    public final void proceedAfterAd() {
        int saveAdType = getDiComponent().getAppPreferences().sharedPreferences.getInt("saveWatchAdType", 1);
        switch (saveAdType) {
            case 1:
                if (!getDiComponent().getInterstitialAdsManager().isLoaded()) {
                    // The overlay and the global processing flag are cleared before saving,
                    // because saving navigates away from this screen.
                    showSavedAndFinish();
                    saveOnce();
                    return;
                }
                if (isAdded() && getDiComponent().getInterstitialAdsManager().isLoaded()) {
                    getDiComponent().getInterstitialAdsManager().show(getActivity(), AdIdentifier.INTER_SAVE_SCREEN,
                            new ResultPreviewCallback(this, 3));
                    return;
                }
                showSavedAndFinish();
                saveOnce();
                return;
            case 2:
                // The rewarded ad is held by the app-wide manager, so the check reflects whatever
                // was loaded app-wide, not only by this screen.
                if (!getDiComponent().getRewardedAdManager().isLoaded()) {
                    showSavedAndFinish();
                    saveOnce();
                    return;
                }

                if (!isAdded()) {
                    showSavedAndFinish();
                    saveOnce();
                    return;
                }

                if (getDiComponent().getRewardedAdManager().isLoaded()) {
                    RewardedAdManager rewardedAdManager = getDiComponent().getRewardedAdManager();
                    FragmentActivity activity = getActivity();
                    AdIdentifier identifier = AdIdentifier.REWARD_INTER_SAVE;

                    ResultPreviewCallback callback = new ResultPreviewCallback(this, 4);

                    rewardedAdManager.show(activity, identifier, callback);

                    return;
                }
                showSavedAndFinish();
                saveOnce();
                return;
            default:
                showSavedAndFinish();
                saveOnce();
        }
    }

    /**
     * Does nothing without an enhanced bitmap or an attached context. Otherwise it shows the
     * confirmation toast, writes the bitmap, drops the original bitmap and navigates to the share
     * screen.
     */
    public final void saveImage() {
        Bitmap bitmap = getDiComponent().getEnhancerRepository().enhancedBitmap;
        if (bitmap == null) {
            return;
        }

        Context context = this.getContext();
        if (context == null) {
            return;
        }

        String message = getStringSafe(R.string.image_saved_sucessfullly);

        // Build the confirmation toast from the attributes of the "mytoast" style.
        StyleableToast customToast = new StyleableToast(context);
        customToast.length = 1;
        View layout = View.inflate(customToast.getContext(), R.layout.styleable_layout, null);
        View rootView = layout.getRootView();
        customToast.rootLayout = (LinearLayout) rootView;
        customToast.textView = (TextView) layout.findViewById(R.id.textview);
        customToast.typedArray = customToast.getContext().obtainStyledAttributes(R.style.mytoast, R.styleable.StyleableToast);
        int defaultColor = ContextCompat.getColor(customToast.getContext(), R.color.default_background_color);
        int defaultRadius = (int) customToast.getResources().getDimension(R.dimen.default_corner_radius);
        customToast.solidBackground = customToast.typedArray.getBoolean(R.styleable.StyleableToast_stSolidBackground, false);
        customToast.backgroundColor = customToast.typedArray.getColor(R.styleable.StyleableToast_stColorBackground, defaultColor);
        customToast.cornerRadius = (int) customToast.typedArray.getDimension(R.styleable.StyleableToast_stRadius, defaultRadius);
        // This overwrites the length set above. Only a value of 1 later selects LENGTH_LONG.
        customToast.length = customToast.typedArray.getInt(R.styleable.StyleableToast_stLength, 0);
        customToast.gravity = customToast.typedArray.getInt(R.styleable.StyleableToast_stGravity, Gravity.BOTTOM);
        // Style values 1 and 2 map to CENTER and TOP. Any other value is used as a raw gravity,
        // and the default is BOTTOM.
        if (customToast.gravity == 1) {
            customToast.gravity = Gravity.CENTER;
        } else if (customToast.gravity == 2) {
            customToast.gravity = Gravity.TOP;
        }
        // A stroke is applied only when both its colour and its width are defined.
        if (customToast.typedArray.hasValue(R.styleable.StyleableToast_stStrokeColor) && customToast.typedArray.hasValue(R.styleable.StyleableToast_stStrokeWidth)) {
            customToast.strokeWidth = (int) customToast.typedArray.getDimension(R.styleable.StyleableToast_stStrokeWidth, 0.0F);
            customToast.strokeColor = customToast.typedArray.getColor(R.styleable.StyleableToast_stStrokeColor, 0);
        }

        // mutate() gives this toast its own drawable state, so the changes below do not leak into
        // other views that share the layout's background.
        GradientDrawable background = (GradientDrawable) customToast.rootLayout.getBackground().mutate();
        background.setAlpha(customToast.getResources().getInteger(R.integer.defaultBackgroundAlpha));
        if (customToast.strokeWidth > 0) {
            background.setStroke(customToast.strokeWidth, customToast.strokeColor);
        }
        // A radius of 0 still applies and gives square corners. Only negative values keep the
        // layout's radius.
        if (customToast.cornerRadius > -1) {
            background.setCornerRadius(customToast.cornerRadius);
        }
        if (customToast.backgroundColor != 0) {
            background.setColor(customToast.backgroundColor);
        }
        if (customToast.solidBackground) {
            // Solid mode runs after the colour is set and replaces the default translucent alpha
            // chosen above.
            background.setAlpha(customToast.getResources().getInteger(R.integer.fullBackgroundAlpha));
        }
        customToast.rootLayout.setBackground(background);

        customToast.textColor = customToast.typedArray.getColor(R.styleable.StyleableToast_stTextColor, customToast.textView.getCurrentTextColor());
        customToast.textBold = customToast.typedArray.getBoolean(R.styleable.StyleableToast_stTextBold, false);
        customToast.textSize = customToast.typedArray.getDimension(R.styleable.StyleableToast_stTextSize, 0.0F);
        customToast.fontResId = customToast.typedArray.getResourceId(R.styleable.StyleableToast_stFont, 0);
        // getDimension already returns pixels, so a positive size is applied in px.
        customToast.textSizeInPixels = customToast.textSize > 0.0F;
        customToast.textView.setText(message);
        if (customToast.textColor != 0) {
            customToast.textView.setTextColor(customToast.textColor);
        }
        if (customToast.textSize > 0.0F) {
            customToast.textView.setTextSize(customToast.textSizeInPixels ? TypedValue.COMPLEX_UNIT_PX : TypedValue.COMPLEX_UNIT_SP,
                    customToast.textSize);
        }
        if (customToast.fontResId > 0) {
            Context fontContext = customToast.getContext();
            int fontResId = customToast.fontResId;
            // A restricted context gets a null typeface. The text then falls back to the default
            // family with the requested style.
            customToast.textView.setTypeface(fontContext.isRestricted() ? null
                            : ResourcesCompat.getFont(fontContext, fontResId),
                    customToast.textBold ? Typeface.BOLD : Typeface.NORMAL);
        }
        // Bold without a custom font is applied to the view's current typeface.
        if (customToast.textBold && customToast.fontResId == 0) {
            customToast.textView.setTypeface(customToast.textView.getTypeface(), Typeface.BOLD);
        }

        customToast.iconStart = customToast.typedArray.getResourceId(R.styleable.StyleableToast_stIconStart, 0);
        customToast.iconEnd = customToast.typedArray.getResourceId(R.styleable.StyleableToast_stIconEnd, 0);
        int verticalPadding = (int) customToast.getResources().getDimension(R.dimen.toast_vertical_padding);
        int iconSidePadding = (int) customToast.getResources().getDimension(R.dimen.toast_horizontal_padding_icon_side);
        int emptySidePadding = (int) customToast.getResources().getDimension(R.dimen.toast_horizontal_padding_empty_side);
        int iconSize = (int) customToast.getResources().getDimension(R.dimen.icon_size);
        if (customToast.iconStart != 0) {
            Drawable startIcon = ContextCompat.getDrawable(customToast.getContext(), customToast.iconStart);
            if (startIcon != null) {
                startIcon.setBounds(0, 0, iconSize, iconSize);
                customToast.textView.setCompoundDrawablesRelative(startIcon, null, null, null);
                // In right-to-left locales the start icon sits on the right, so the wider
                // icon-side padding moves to the right edge.
                if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                    customToast.rootLayout.setPadding(emptySidePadding, verticalPadding, iconSidePadding, verticalPadding);
                } else {
                    customToast.rootLayout.setPadding(iconSidePadding, verticalPadding, emptySidePadding, verticalPadding);
                }
            }
        }
        if (customToast.iconEnd != 0) {
            Drawable endIcon = ContextCompat.getDrawable(customToast.getContext(), customToast.iconEnd);
            if (endIcon != null) {
                endIcon.setBounds(0, 0, iconSize, iconSize);
                customToast.textView.setCompoundDrawablesRelative(null, null, endIcon, null);
                if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                    customToast.rootLayout.setPadding(iconSidePadding, verticalPadding, emptySidePadding, verticalPadding);
                } else {
                    customToast.rootLayout.setPadding(emptySidePadding, verticalPadding, iconSidePadding, verticalPadding);
                }
            }
        }
        // When both icons are set, this replaces the single-icon setup above. Both sides then get
        // icon-side padding.
        if (customToast.iconStart != 0 && customToast.iconEnd != 0) {
            Drawable startIcon = ContextCompat.getDrawable(customToast.getContext(), customToast.iconStart);
            Drawable endIcon = ContextCompat.getDrawable(customToast.getContext(), customToast.iconEnd);
            if (startIcon != null && endIcon != null) {
                startIcon.setBounds(0, 0, iconSize, iconSize);
                endIcon.setBounds(0, 0, iconSize, iconSize);
                customToast.textView.setCompoundDrawables(startIcon, null, endIcon, null);
                customToast.rootLayout.setPadding(iconSidePadding, verticalPadding, iconSidePadding, verticalPadding);
            }
        }
        // All style attributes must be read before this point; the array cannot be used after
        // recycle().
        if (customToast.typedArray != null) {
            customToast.typedArray.recycle();
        }

        customToast.toast = new Toast(customToast.getContext());
        // 50 dp keeps the toast clear of the screen edge. For example, at density 3.0 this is 150
        // px. A centered toast gets no offset.
        int yOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0F,
                customToast.getResources().getDisplayMetrics());
        int gravity = customToast.gravity;
        customToast.toast.setGravity(gravity, 0, gravity == Gravity.CENTER ? 0 : yOffset);
        customToast.toast.setDuration(customToast.length != 1 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
        customToast.toast.setView(customToast.rootLayout);
        customToast.toast.show();

        ImageSaveHelper.saveBitmap(bitmap, this.appContext(), getDiComponent());
        // Clearing the original makes onViewReady return early if this screen is shown again.
        getDiComponent().getEnhancerRepository().inputBitmap = null;
        navigateWithResult(R.id.fragmentResultPreview, new ActionOnlyNavDirections(R.id.action_fragmentResultPreview_to_fragmentResultShare));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every resume so that an ad-free state gained while away removes the native
        // ad.
        if (getDiComponent().getAppPreferences().isPremium()) {
            binding.nativeAdView.removeAllViews();
            binding.nativeAdView.setVisibility(View.GONE);
        }
        binding.composeView.disposeComposition();
    }

    /**
     * The enhanced side comes from the stored enhanced bitmap, then from the last response body,
     * and finally from the original itself. In that last case the original is also stored as
     * enhanced, so saving writes the original image.
     */
    @Override
    public final void onViewReady() {
        try {
            Bitmap bitmap = getDiComponent().getEnhancerRepository().inputBitmap;
            if (bitmap == null) {
                return;
            }
            ImageBitmap inputImage = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
            ImageBitmap outputImage = null;
            Bitmap storedEnhancedBitmap = getDiComponent().getEnhancerRepository().enhancedBitmap;
            if (storedEnhancedBitmap != null) {
                outputImage = AndroidImageBitmap_androidKt.asImageBitmap(storedEnhancedBitmap);
            } else {
                Bitmap responseBitmap = null;
                ResponseHolder responseHolder = ProcessingState.lastResponse;
                if (responseHolder != null && responseHolder.response != null) {
                    // decodeStream returns null for data it cannot decode, which leads to the
                    // original-image fallback.
                    responseBitmap = BitmapFactory.decodeStream(((okhttp3.Response) responseHolder.response).body().byteStream());
                }

                if (responseBitmap != null) {
                    getDiComponent().getEnhancerRepository().enhancedBitmap = responseBitmap;
                    outputImage = AndroidImageBitmap_androidKt.asImageBitmap(responseBitmap);
                } else {
                    getDiComponent().getEnhancerRepository().enhancedBitmap = getDiComponent().getEnhancerRepository().inputBitmap;
                    outputImage = inputImage;
                }
            }
            this.binding.composeView.setContent(ComposableLambdaKt.composableLambdaInstance(492663110, true,
                    new ComparisonContent(inputImage, outputImage, 1, (byte) 0)));
        }
        catch (Exception e) {
            Log.e("getData", String.valueOf(e.getMessage()));
        } catch (OutOfMemoryError e) {
            d_2.m(mainActivity());
        }
    }

    @Override
    public final void onFirstViewCreated() {
        AnalyticsLogger.logEvent("RESULT_SCREEN");

        // Activity-result registration has to happen while the fragment is being created, before
        // it is started.
        this.activityResultLauncher = this.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> { }
        );

        ToolbarBinding toolbar = this.binding.toolbar;
        toolbar.close.setImageResource(R.drawable.ic_back);
        toolbar.title.setText(getString(R.string.result_preview));
        toolbar.sivGeneral.setVisibility(View.GONE);
        ResultPreviewBinding previewBinding = this.binding;
        View saveView = previewBinding.saveButton;
        ResultPreviewAction saveAction = new ResultPreviewAction(this, 0);
        // Taps within 500 ms of each other count once, so save and back cannot fire twice.
        saveView.setOnClickListener(new DebouncedClickListener(500L, saveAction));
        View backView = previewBinding.toolbar.close;
        ResultPreviewAction backAction = new ResultPreviewAction(this, 1);
        backView.setOnClickListener(new DebouncedClickListener(500L, backAction));
        // Native ad loading needs an attached activity.
        if (this.isAdded()) {
            NativeAdPlaceholderView adView = this.binding.nativeAdView;
            NativeType nativeType = NativeType.BANNER;
            adView.setShimmerType(nativeType);
            adView.setVisibility(View.VISIBLE);
            adView.showShimmer();
            NativeAdLoader nativeAdLoader = this.getDiComponent().getNativeAdLoader();
            nativeAdLoader.loadNativeAd(this.getActivity(), (this.binding).nativeAdView,
                    this.getStringSafe(R.string.admob_native_result_ids),
                    AdIdentifier.NATIVE_RESULT,
                    this.getDiComponent().getAppPreferences().sharedPreferences.getInt("nativeResultScreen", 1),
                    this.getDiComponent().getAppPreferences().isPremium(),
                    this.getDiComponent().getInternetManager().isConnected(),
                    nativeType,
                    new ResultPreviewCallback(this, 1),
                    this.getViewLifecycleOwner()
            );
        }
    }

    /**
     * Clears the app-wide processing flag and hides the loading overlay. The overlay is touched
     * only while the fragment is attached.
     */
    public final void showSavedAndFinish() {
        ResultPreviewBinding previewViews = binding;

        ProcessingState.isProcessing = false;

        if (this.isAdded()) {
            previewViews.loadingOverlay.root.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Pending retries are removed so they never run against a destroyed view.
        this.handler.removeCallbacks(this.retryAction);
    }

    /**
     * Shows the confirm dialog only once loading has finished, meaning the overlay is gone, and
     * only while the host is alive. Confirming runs the proceed action.
     */
    @Override
    public final void onBackPress() {
        if (this.binding.loadingOverlay.root.getVisibility() != View.GONE) {
            return;
        }
        MainActivity mainActivity = null;
        if (getActivity() instanceof MainActivity) {
            mainActivity = (MainActivity) getActivity();
        }
        if (mainActivity != null && mainActivity.isDestroyed()) {
            return;
        }
        if (getActivity() instanceof MainActivity) {
            mainActivity = (MainActivity) getActivity();
        }
        if (mainActivity != null && mainActivity.isFinishing()) {
            return;
        }
        MainActivity host = this.mainActivity();
        ResultPreviewAction proceedCallback = new ResultPreviewAction(this, 2);

        try {
            Dialog dialog = new Dialog(host);
            // The no-title feature has to be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            ConfirmDialogBinding confirmBinding = ConfirmDialogBinding.inflate(host.getLayoutInflater());
            dialog.setContentView(confirmBinding.root);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the dialog layout's own shape show.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            confirmBinding.cancelButton.setOnClickListener(new DialogClickAction(dialog, 3));
            confirmBinding.confirmButton.setOnClickListener(new DialogConfirmAction(3, proceedCallback, dialog));
            // The dialog takes 90% of the screen width, for example 1080 px gives 972 px. The
            // height wraps the content.
            int width = (int) (host.getResources().getDisplayMetrics().widthPixels * 0.9);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            try {
                // A failure to show the dialog is ignored, so the screen stays usable without it.
                dialog.show();
            } catch (Exception exception) {
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
