/*
 * Opens a dialog with a WebView that shows the Wikipedia article for the given name. Links are
 * kept inside the WebView, and a progress bar is hidden once loading settles. Two flags track
 * navigation: loadingFinished is cleared when a page starts or a link is followed, and redirect
 * marks a link followed while a page was still loading, so that load's onPageFinished does not
 * hide the bar too early.
 */
package veltetor.netiapps.com.veltetor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class DialogWiki extends Dialog {

    Context context;
    String name;
    /**
     * Set when a new URL is intercepted before the previous page finished, and cleared by the next
     * onPageFinished.
     */
    boolean redirect = false;
    boolean loadingFinished = true;


    public DialogWiki(@NonNull final Context context, String name) {
        super(context);
        this.context = context;
        this.name = name;
        initDialog();
    }

    private void initDialog() {

        //Remove title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //Center dialog
        getWindow().setGravity(Gravity.CENTER);

        setContentView(R.layout.dialog_wiki);

        final WebView wikiWebView = (WebView) findViewById(R.id.DialogWikiWebView);
        final ProgressBar wikiProgressBar = (ProgressBar) findViewById(R.id.DialogWikiProgressBar);

        wikiWebView.loadUrl("http://wikipedia.org/wiki/" + name);


        wikiWebView.setWebViewClient(new WebViewClient() {

            // Without this method url links are opened in a new browser, not in the webview
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link followed mid-load counts as a redirect, so the next onPageFinished is
                // skipped instead of hiding the progress bar.
                if(!loadingFinished) {
                    redirect = true;
                }

                loadingFinished = false;
                view.loadUrl(url);
                // Returning true tells the WebView the URL was handled, because it was just loaded
                // into this same view.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadingFinished = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // On a redirect only the flag is reset and the bar stays visible; the finish of
                // the following page then hides it.
                if(!redirect){
                    loadingFinished = true;
                    wikiProgressBar.setVisibility(View.INVISIBLE);

                }else{
                    redirect = false;
                }

            }
        });
    }
}
