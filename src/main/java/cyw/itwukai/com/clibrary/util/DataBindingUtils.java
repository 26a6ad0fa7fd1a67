/*
 * Binding adapter for a "url" attribute: a non-empty URL loads into the WebView, and null or empty
 * is ignored.
 */
package cyw.itwukai.com.clibrary.util;

import android.databinding.BindingAdapter;
import android.webkit.WebView;

public class DataBindingUtils
{

	private static final String TAG = "DataBindingUtils";

	@BindingAdapter("url")
	public static void setUrl(WebView v, String url)
	{
		if (url != null && url.length() != 0)
		{
			v.loadUrl(url);
		}
	}

}
