package com.valvanor.core.recycler;

import android.content.Context;
import android.support.annotation.StringRes;

import com.gartatra.layout.MessagePageLayout;
import com.gartatra.layout.PageLayout;
import com.valvanor.core.Page;

public abstract class ContextPage extends Page {
    protected PageLayout loader;
    protected Context context;

    public ContextPage(Context context) {
        this.context = context;
    }

    public MessagePageLayout getController() {
        return (MessagePageLayout) loader;
    }

    public void showMessage(@StringRes int resId) {
        showText(context.getString(resId));
    }

    public void showText(final String text) {
        getController().showMessage(text);
    }
}
