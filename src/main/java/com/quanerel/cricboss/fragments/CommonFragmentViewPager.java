/*
 * Renders one page's HTML, taken from its arguments, in a WebView when the view is created;
 * nothing reloads it later.
 */
package com.quanerel.cricboss.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanerel.cricboss.R;

/**
 * One stat page of MatchStatsFragment: shows the HTML text of its "webViewData" argument.
 */
public class CommonFragmentViewPager extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_view_pager, container, false);
        WebView webView = view.findViewById(R.id.webView);
        // Read as a Serializable and cast to String, so the caller must store a String there; a
        // fragment with no arguments at all gets null.
        String html = getArguments() != null ? (String) getArguments().getSerializable("webViewData") : null;
        // With a null base URL the page's origin is about:blank.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        return view;
    }
}
