/*
 * Base page holding the Context and the PageLayout that subclasses create, with helpers that show
 * a text message through that layout.
 */
package com.valvanor.core.recycler;

import android.content.Context;
import android.support.annotation.StringRes;

import com.gartatra.layout.MessagePageLayout;
import com.gartatra.layout.PageLayout;
import com.valvanor.core.Page;

public abstract class ContextPage extends Page {
    protected PageLayout pageLayout;
    protected Context context;

    public ContextPage(Context context) {
        this.context = context;
    }

    public MessagePageLayout getMessageLayout() {
        // Throws ClassCastException when pageLayout is some other kind of layout.
        return (MessagePageLayout) pageLayout;
    }

    public void showMessage(@StringRes int resId) {
        showText(context.getString(resId));
    }

    public void showText(final String text) {
        getMessageLayout().showMessage(text);
    }
}
