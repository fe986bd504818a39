/*
 * Loads the URL passed to newInstance into a WebView with JavaScript enabled, and adds back and
 * forward buttons tied to its history. A URL containing "pdf" is wrapped in the Google Drive
 * embedded viewer, and any other URL is loaded directly. After each page finishes loading, each
 * button is enabled and tinted according to whether the WebView can move in that direction. The
 * screen is reported to analytics with the URL, and pause and resume are passed on to the WebView.
 */
package edu.brareren.common.fragments;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import edu.brareren.common.R;
import edu.brareren.common.services.AnalyticsApplication;

public class WebViewFragment extends Fragment {
    public String title;
    WebView webView = null;

    /**
     * The URL is kept in the arguments bundle, so it survives when the framework recreates the
     * fragment.
     */
    public static WebViewFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);

        // title is a public field and is read only here, so it must be set before the view is
        // created.
        if (title != null) {
            ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(title);
        }

        webView = view.findViewById(R.id.webview_generic);
        final ImageButton backButton = view.findViewById(R.id.button_webview_generic_back);
        final ImageButton forwardButton = view.findViewById(R.id.button_webview_generic_forward);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               webView.goBack();
            }
        });

        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.goForward();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);

        WebViewClient mWebViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Enabled state and tint are recomputed only when a page finishes, so they reflect
                // the history as of the last completed load.
                backButton.setEnabled(webView.canGoBack());
                forwardButton.setEnabled(webView.canGoForward());

                // The first colour is used when that direction is available and the second when it
                // is not.
                backButton.setColorFilter(webView.canGoBack() ? Color.argb(255, 173, 18, 42) : Color.argb(255, 179, 179, 179));
                forwardButton.setColorFilter(webView.canGoForward() ? Color.argb(255, 173, 18, 42) : Color.argb(255, 179, 179, 179));
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        };
        webView.setWebViewClient(mWebViewClient);
        // PDFs are shown through the Google Drive viewer
        if (getArguments().getString("url").contains("pdf")) {
            webView.loadUrl("http://drive.google.com/viewerng/viewer?embedded=true&url=" + getArguments().getString("url"));
        } else {
            webView.loadUrl(getArguments().getString("url"));
        }

        // Analytics receives the URL from the arguments, not the viewer URL built above.
        AnalyticsApplication.sendAnalyticsScreen(getActivity(), getArguments().getString("url"));
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause or resume that arrives before onCreateView has set
        // webView.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }
}
