/*
 * One class serves both kinds as a Function0: kind 0 builds the adapter, and any other kind runs
 * the continue step, which reads the fragment's current pick.
 */
package b8;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.settings.language.FragmentLanguage;

import kotlin.jvm.functions.Function0;

import preferences.AppPreferences;
import unnamed.LanguageAdapter;
import unnamed.LanguageItem;
import unnamed.NoArgAction;

/**
 * Actions of the settings language screen, by kind: 0 creates the screen's list adapter, 1 continue
 * (stores the picked language and shows the app in it).
 */
public final class LanguageNextListener implements Function0, NoArgAction {
    private final FragmentLanguage fragment;
    private final int kind;

    public LanguageNextListener(FragmentLanguage fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return new LanguageAdapter(fragment);
        }
        LanguageItem picked = fragment.selectedItem;
        if (picked != null) {
            AppPreferences prefs = fragment.getDiComponent().getAppPreferences();
            // apply writes to disk later but updates the in-memory preferences at once, so the
            // recreated activity already reads the new code.
            prefs.sharedPreferences.edit().putString(prefs.languageKey, picked.code).apply();
        }
        // Navigation happens with or without a pick; without one the activity is not recreated and
        // the language stays as it was.
        fragment.navigateToId(R.id.fragmentLanguage);
        if (picked != null) {
            // The host is created again, so every screen reads its strings in the stored language.
            fragment.requireActivity().recreate();
        }
        return kotlin.Unit.INSTANCE;
    }
}
