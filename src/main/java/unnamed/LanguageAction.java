/*
 * Carries out the language screen's actions as a no-argument function, with the kind fixed when it
 * is built. Kind 1 returns a new list adapter whose listener is the fragment. Every other kind
 * saves the selected language code, leaves the screen, and recreates the activity if a language
 * was chosen.
 */
package unnamed;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.language.FragmentLanguage;

import kotlin.jvm.functions.Function0;

import preferences.AppPreferences;

/**
 * Actions of the in-app language screen, by kind: 0 done (stores the picked language and shows the
 * app in it), 1 creates the screen's list adapter.
 */
public final class LanguageAction implements Function0, NoArgAction {
    private final FragmentLanguage fragment;
    private final int kind;

    public LanguageAction(FragmentLanguage fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            return new LanguageAdapter(fragment);
        }
        // With nothing selected, no code is stored and the activity is not recreated. The screen
        // is still left.
        LanguageItem picked = fragment.selectedLanguage;
        if (picked != null) {
            AppPreferences prefs = fragment.getDiComponent().getAppPreferences();
            // apply updates the in-memory preferences at once and writes to disk later. The
            // recreated screens can therefore read the new code straight away.
            prefs.sharedPreferences.edit().putString(prefs.languageKey, picked.code).apply();
        }
        fragment.navigateToId(R.id.fragmentLanguage);
        if (picked != null) {
            // The host is created again, so every screen reads its strings in the stored language.
            fragment.requireActivity().recreate();
        }
        return kotlin.Unit.INSTANCE;
    }
}
