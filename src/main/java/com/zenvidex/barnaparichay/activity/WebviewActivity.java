/*
 * Opens a screen holding a single WebView and loads into it the address carried by the starting
 * intent's "link" extra.
 */
package com.zenvidex.barnaparichay.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvidex.barnaparichay.R;

/**
 * Shows the page whose address comes in the "link" extra.
 */
public class WebviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        WebView webView = findViewById(R.id.webView);
        // The extra is read once, when the screen is created.
        webView.loadUrl(getIntent().getStringExtra("link"));
    }
}
