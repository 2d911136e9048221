package com.h.a.z.u;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.h.a.z.u.df.PluginConfig;

/**
 * Shows the url it was started with in a WebView, else the house-ad page.
 */
public class HlFrontActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		String url = getIntent().getDataString();
		webView.loadUrl(url == null ? PluginConfig.HLAD_URL : url);
	}
}
