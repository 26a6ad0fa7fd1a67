/*
 * Data-binding adapters that format numbers, money and timestamps into TextViews, load URLs into
 * WebViews, and show or hide views depending on whether bound values are null.
 */
package cyw.itwukai.com.clibrary.util;

import android.databinding.BindingAdapter;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BindingUtils
{

	private static final String TAG = "CBindingUtils";

	public static boolean setVisibleIfNonNull(View v, Object... values) {
		return applyVisibility(v, true, values);
	}

	/**
	 * Returns false at the first null and, if changeVisibility is set, sets GONE; with no nulls,
	 * including an empty list, it returns true and, if changeVisibility is set, sets VISIBLE.
	 */
	public static boolean applyVisibility(View v, boolean changeVisibility, Object... values) {
		for (Object value : values) {
			if (value == null) {
				if (changeVisibility) {
					v.setVisibility(View.GONE);
				}
				return false;
			}
		}
		if (changeVisibility) {
			v.setVisibility(View.VISIBLE);
		}
		return true;
	}

	@BindingAdapter("url")
	public static void setUrl(WebView v, String url)
	{
		if (url != null && url.length() != 0)
		{
			v.loadUrl(url);
		}
	}

	@BindingAdapter("money")
	public static void setMoney(TextView v, Double value)
	{
		// The float 0 and the Double promote to double, so null shows "$0.0" and 12.5 shows
		// "$12.5".
		v.setText("$" + (value == null ? 0f : value));
	}

	@BindingAdapter("text")
	public static void setText(TextView v, String text)
	{
		// Null text leaves both the old text and the visibility unchanged.
		if (applyVisibility(v, false, text))
		{
			v.setText(text);
		}
	}

	@BindingAdapter("textNotNull")
	public static void setTextNotNull(TextView v, String text)
	{
		if (applyVisibility(v, true, text))
		{
			v.setText(text);
		}
	}

	@BindingAdapter("num")
	public static void setNum(TextView v, Integer value)
	{
		v.setText(String.valueOf(value == null ? 0 : value));
	}

	@BindingAdapter("time")
	public static void setTime(TextView v, Long value)
	{
		if (setVisibleIfNonNull(v, value))
		{
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			v.setText(sdf.format(new Date(value)));
		}
	}
	public static void resetTime(TextView v, Long value)
	{

	}
}
