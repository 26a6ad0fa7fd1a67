/*
 * Process-wide singleton that reads the app's default text size once and applies it to TextViews.
 */
package cyw.itwukai.com.clibrary.util;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class TextSizeManager
{

	/**
	 * -1 marks "not loaded yet"; loadDefaultTextSize fetches the size once and then returns the
	 * cached value.
	 */
	private float textSize = -1;

	public float loadDefaultTextSize(Context context)
	{
		if (this.textSize == -1)
		{
			textSize = AppUtils.getDefaultTextSize(context);
		}
		return this.textSize;
	}

	/**
	 * 设置文本大小
	 *
	 * @param v 要设置文本大小的view
	 */
	public void applyTextSize(View v)
	{
		loadDefaultTextSize(v.getContext());
		if (v instanceof TextView)
		{
			((TextView) v).setTextSize(textSize);
		}
		else if (v instanceof EditText)
			((EditText) v).setTextSize(textSize);
		else
		{
			// Any view that is not a TextView is rejected with IllegalStateException.
			throw new IllegalStateException("这个空间不用设置字体大小");
		}
	}

	private TextSizeManager()
	{

	}

	private static TextSizeManager instance;

	public static TextSizeManager getInstance()
	{
		if (instance == null)
		{
			instance = new TextSizeManager();
		}
		return instance;
	}
}
