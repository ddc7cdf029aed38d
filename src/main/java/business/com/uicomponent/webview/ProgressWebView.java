/*
 * Adds a 3dp horizontal ProgressBar as a child of the WebView, placed at its top-left corner, and
 * keeps it in step with page loads. Every chrome client goes through the overridden
 * setWebChromeClient, which wraps it: the wrapper updates the bar first and then forwards to the
 * given client. The constructor installs a plain client, so the bar works even if no other client
 * is set.
 */
package business.com.uicomponent.webview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * A WebView with a thin progress bar along its top, shown while a page loads.
 */
public class ProgressWebView extends WebView {

    private final ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        // WebView's LayoutParams take width, height, x and y; an x and y of 0 pin the bar to the
        // top.
        progressBar.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
        // Matches the 0 to 100 range that onProgressChanged reports.
        progressBar.setMax(100);
        addView(progressBar);
        setWebChromeClient(new WebChromeClient());
    }

    /**
     * The given client gets its progress calls after the bar is updated, and its title, script
     * dialog and file chooser calls as they come.
     */
    @Override
    public void setWebChromeClient(final WebChromeClient client) {
        // A null client becomes a plain one, so forwarding never calls through null.
        final WebChromeClient given = client != null ? client : new WebChromeClient();
        // Only the callbacks overridden here reach the given client.
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Hidden at 100; a new load reporting a lower value, e.g. 10, shows it again.
                progressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
                given.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                given.onReceivedTitle(view, title);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return given.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return given.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return given.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return given.onShowFileChooser(view, filePathCallback, fileChooserParams);
            }
        });
    }
}
