/*
 * Shows one full-size WebView, with JavaScript on, that loads the page given in its "url"
 * argument. The page's history carries across recreation through the saved state.
 */
package web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * The web page of the support screen (SupportActivity, help type "help_type_web"): a web view that
 * opens the page of the "url" argument and follows its links in place.
 */
class WebFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(inflater.context)
        webView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to an
        // external browser.
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        return webView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing url leaves the page empty.
        val url = arguments?.getString("url") ?: return
        // restoreState returns null when the bundle holds no web state; in that case, as on a
        // first start, the url is loaded fresh.
        if (savedInstanceState == null || (view as WebView).restoreState(savedInstanceState) == null) {
            (view as WebView).loadUrl(url)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        (view as? WebView)?.saveState(outState)
    }
}
