/*
 * Language picker. The LanguageAdapter and LanguageRepository are each created lazily on first
 * getValue. setUpViews fills the list from the repository, keyed by the language code stored in
 * AppPreferences, and wires the done button to LanguageNextListener index 1. Through the
 * LanguageClickListener interface, onLanguageSelected records the chosen item and asks the
 * repository again with that item's code. The list is rebuilt around the new choice without saving
 * it to preferences here.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.settings.language;

import unnamed.FragmentLanguageBinding;

import b8.LanguageNextListener;

import unnamed.LanguageAdapter;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment;

import unnamed.LanguageClickListener;

import unnamed.LanguageItem;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.List;

import n6.ClickNoOpListener;

import unnamed.LanguageRepository;

import unnamed.DebouncedClickListener;

import preferences.AppPreferences;

public final class FragmentLanguage extends BaseFragment<FragmentLanguageBinding> implements LanguageClickListener {
    public final Lazy adapterLazy = LazyKt.lazy(new LanguageNextListener(this, 0));
    public final Lazy repositoryLazy = LazyKt.lazy(new ClickNoOpListener(8));
    /**
     * Null until onLanguageSelected runs for the first time. Within this class, it is set nowhere
     * else.
     */
    public LanguageItem selectedItem;

    public FragmentLanguage() {
        super(R.layout.fragment_language);
    }

    @Override
    public void onBackPress() {
        navigateToId(R.id.fragmentLanguage);
    }

    @Override
    public void setUpViews() {
        binding.languageList.setAdapter((LanguageAdapter) adapterLazy.getValue());
        LanguageRepository repository = (LanguageRepository) repositoryLazy.getValue();
        AppPreferences prefs = getDiComponent().getAppPreferences();
        String code = prefs.sharedPreferences.getString(prefs.languageKey, "en");
        // Falls back to "en" so getLanguages always receives a non-null code, matching the default
        // used when the key is absent.
        if (code == null) code = "en";
        List<LanguageItem> list = repository.getLanguages(code);
        ((LanguageAdapter) adapterLazy.getValue()).submitItems(list);

        binding.doneButton.setOnClickListener(new DebouncedClickListener(500L,
                new LanguageNextListener(this, 1)));
    }

    @Override
    public void onViewReady() {
    }

    @Override
    public void onLanguageSelected(LanguageItem languageItem) {
        selectedItem = languageItem;
        // The same repository instance is queried again with the tapped item's code, and the
        // adapter receives the freshly built list rather than a patched copy.
        List<LanguageItem> list = ((LanguageRepository) repositoryLazy.getValue()).getLanguages(languageItem.code);
        ((LanguageAdapter) adapterLazy.getValue()).submitItems(list);
    }
}
