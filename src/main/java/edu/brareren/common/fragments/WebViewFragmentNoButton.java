/*
 * Loads the URL from the arguments into a WebView with no navigation buttons. JavaScript and
 * overview mode are enabled. As in WebViewFragment, a URL containing "pdf" is wrapped in the
 * Google Drive embedded viewer. The screen is reported to analytics, and pause and resume are
 * passed on to the WebView.
 */
package edu.brareren.common.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import edu.brareren.common.R;
import edu.brareren.common.services.AnalyticsApplication;

public class WebViewFragmentNoButton extends Fragment {
    public String title;
    WebView webView = null;

    public static WebViewFragmentNoButton newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        WebViewFragmentNoButton fragment = new WebViewFragmentNoButton();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webviewnobutton, container, false);

        // title must be set before the view is created, because it is read only here.
        if (title != null) {
            ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(title);
        }
        webView = (WebView) view.findViewById(R.id.webview_generic_2);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Overview mode opens pages zoomed out so that the content fits the screen width.
        webSettings.setLoadWithOverviewMode(true);

        // Both overrides only call super. Setting any WebViewClient still keeps link navigation
        // inside this WebView instead of passing it to another app.
        WebViewClient mWebViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        };
        webView.setWebViewClient(mWebViewClient);
        // PDFs are shown through the Google Drive viewer
        if (getArguments().getString("url").contains("pdf")) {
            // The match is a substring test, so any URL with "pdf" anywhere in it, for example in
            // its path, is sent to the viewer.
            webView.loadUrl("http://drive.google.com/viewerng/viewer?embedded=true&url=" + getArguments().getString("url"));
        } else {
            webView.loadUrl(getArguments().getString("url"));
        }

        // The URL from the arguments is reported, not the viewer URL.
        AnalyticsApplication.sendAnalyticsScreen(getActivity(), getArguments().getString("url"));
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // webView is null until onCreateView runs, so the lifecycle calls skip it until then.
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
