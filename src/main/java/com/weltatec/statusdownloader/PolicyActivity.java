package com.weltatec.statusdownloader;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class PolicyActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_policy);
        // The layout must contain R.id.webview, or a null here fails at loadUrl.
        webView = findViewById(R.id.webview);
        webView.loadUrl("https://privacy.example/p/status-saver.html");
        // Loading the link here and returning true keeps followed links inside this WebView rather
        // than handing them to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
    }
}
