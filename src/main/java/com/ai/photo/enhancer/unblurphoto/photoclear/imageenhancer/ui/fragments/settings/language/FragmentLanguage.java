package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.settings.language;

import a7.FragmentLanguageBinding;

import b8.LanguageNextListener;

import c7.LanguageAdapter;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment;

import f7.LanguageSelectionListener;

import g7.LanguageItem;

import if_.Lazy;

import java.util.List;

import n6.ClickNoOpListener;

import s6.LanguageRepository;

import w6.ViewClickHelper;

import y6.AppPreferences;

public final class FragmentLanguage extends BaseFragment<FragmentLanguageBinding> implements LanguageSelectionListener {
    /**
     * Both are created on first getValue(). Every later call on this fragment gets the same
     * adapter and repository.
     */
    public final Lazy adapterLazy = kotlin.a_2.c(new LanguageNextListener(this, 0));
    public final Lazy repositoryLazy = kotlin.a_2.c(new ClickNoOpListener(8));
    public LanguageItem selectedItem;

    public FragmentLanguage() {
        super(R.layout.fragment_language);
    }

    @Override
    public void initViews() {
        navigateToId(R.id.fragmentLanguage);
    }

    @Override
    public void initViews2() {
        binding.recyclerView.setAdapter((LanguageAdapter) adapterLazy.getValue());
        LanguageRepository repository = (LanguageRepository) repositoryLazy.getValue();
        AppPreferences prefs = getSharedViewModel().getAppPreferences();
        // The stored language code, with "en" used when the key is absent.
        String code = prefs.preferences.getString(prefs.languageKey, "en");
        // Keeps code non-null before it reaches getLanguages.
        if (code == null) code = "en";
        List<Object> list = repository.getLanguages(code);
        ((LanguageAdapter) adapterLazy.getValue()).setItems(list);

        ViewClickHelper.setClickListener(binding.mbContinue,
                new LanguageNextListener(this, 1));
    }

    @Override
    public void onViewReady() {
    }

    /**
     * Rebuilds the full list around the tapped item's code and replaces the adapter items.
     * selectedItem starts null and holds the latest pick.
     */
    @Override
    public void onLanguageSelected(LanguageItem languageItem) {
        selectedItem = languageItem;
        List<Object> list = ((LanguageRepository) repositoryLazy.getValue()).getLanguages(languageItem.code);
        ((LanguageAdapter) adapterLazy.getValue()).setItems(list);
    }
}
