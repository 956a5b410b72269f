/*
 * Shows a language list without ads, built from the saved language code when the view is first
 * created. Row taps arrive through onLanguageSelected, which stores the choice and rebuilds the
 * list from the repository for that code. The done button runs its action behind a 500 ms click
 * wrapper.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.language;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.core.base.BaseFragment;

import java.util.List;

import unnamed.DebouncedClickListener;
import unnamed.FragmentLanguageBinding;
import unnamed.LanguageAction;
import unnamed.LanguageAdapter;
import unnamed.LanguageClickListener;
import unnamed.LanguageItem;
import unnamed.LanguageRepository;

import kotlin.Lazy;
import kotlin.LazyKt;

import n6.ClickNoOpListener;

public final class FragmentLanguage extends BaseFragment<FragmentLanguageBinding> implements LanguageClickListener {
    /**
     * Stays null until a row is tapped, because the list built in onFirstViewCreated does not set
     * it.
     */
    public LanguageItem selectedLanguage;

    public final Lazy languageAdapter = LazyKt.lazy(new LanguageAction(this, 1));

    public final Lazy languageProvider = LazyKt.lazy(new ClickNoOpListener(8));

    public FragmentLanguage() {
        super(R.layout.fragment_language);
    }

    @Override
    public final void onLanguageSelected(LanguageItem language) {
        selectedLanguage = language;
        LanguageRepository repository = (LanguageRepository) languageProvider.getValue();
        List languages = repository.getLanguages(language.code);
        ((LanguageAdapter) languageAdapter.getValue()).submitItems(languages);
    }

    @Override
    public final void onBackPress() {
        // Back hands this screen's own destination id to navigateToId.
        navigateToId(R.id.fragmentLanguage);
    }

    @Override
    public final void onViewReady() {}

    @Override
    public final void onFirstViewCreated() {
        binding.languageList.setAdapter((LanguageAdapter) languageAdapter.getValue());
        LanguageRepository repository = (LanguageRepository) languageProvider.getValue();
        String code = getDiComponent().getAppPreferences().sharedPreferences.getString("selectedLanguageCode", "en");
        // Falls back to English when no code is saved or the stored value is null.
        List streamLanguages = repository.getLanguages(code != null ? code : "en");
        ((LanguageAdapter) languageAdapter.getValue()).submitItems(streamLanguages);
        binding.doneButton.setOnClickListener(new DebouncedClickListener(500L,
                new LanguageAction(this, 0)));
    }
}
