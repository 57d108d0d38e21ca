// Stand-in for the maker's own library com.loopeer.android.librarys.autolooppager (not fetched):
// makes and binds the page views of an AutoLoopLayout.
package com.loopeer.android.librarys.autolooppager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface ILoopAdapter<T> {

    View createView(ViewGroup parent, LayoutInflater inflater, Context context);

    void bindView(View view, int position, T item);
}
