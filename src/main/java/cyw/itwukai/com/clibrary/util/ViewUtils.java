/*
 * Static helpers that build ImageViews and TextViews with layout params for a chosen parent type,
 * decode a picked image at reduced size, and open or close the soft keyboard for an EditText.
 * Others change one margin of a view whose params belong to a LinearLayout or RelativeLayout. The
 * create helpers make the view, style it, then pick layout params by layoutType. The margin
 * setters edit the view's current params and set them back.
 */
package cyw.itwukai.com.clibrary.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.DimenRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;

import java.io.InputStream;

/**
 * 只支持Relatvie和Linear
 */
public class ViewUtils
{

	/**
	 * These layoutType values choose which parent's layout params a created view gets; every
	 * create helper with a layoutType throws IllegalArgumentException for any other value.
	 */
	public static final int LAYOUT_PLAIN = 111;
	public static final int LAYOUT_RELATIVE = 112;
	public static final int LAYOUT_LINEAR = 113;

	private static final String TAG = "BaseWidgetUtils";

	public static ImageView createImageView(Context context)
	{
		return new ImageView(context);
	}

	/**
	 * layoutMode is handed unchanged to the LayoutParamsUtils factory picked by layoutType;
	 * CENTER_CROP fills the view and crops what overflows.
	 */
	public static ImageView createImageViewWithLayout(Context context, int layoutType, int layoutMode)
	{
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		switch (layoutType)
		{
			case LAYOUT_PLAIN:
				imageView.setLayoutParams(LayoutParamsUtils.createLayoutParams(layoutMode));
				break;
			case LAYOUT_RELATIVE:
				imageView.setLayoutParams(LayoutParamsUtils.createRelativeLayoutParams(layoutMode));
				break;
			case LAYOUT_LINEAR:
				imageView.setLayoutParams(LayoutParamsUtils.createLinearLayoutParams(layoutMode));
				break;
			default:
				throw new IllegalArgumentException("没有此状态");
		}
		return imageView;
	}

	/**
	 * width and height go straight to the LayoutParams constructor, so they are pixels or
	 * MATCH_PARENT / WRAP_CONTENT: (200, 100) with LAYOUT_LINEAR gives LinearLayout params of 200
	 * by 100 px.
	 */
	public static ImageView createImageViewWithSize(Context context, int layoutType, int width, int height)
	{
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		switch (layoutType)
		{
			case LAYOUT_PLAIN:
				imageView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
				break;
			case LAYOUT_RELATIVE:
				imageView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
				break;
			case LAYOUT_LINEAR:
				imageView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
				break;
			default:
				throw new IllegalArgumentException("没有此状态");
		}
		return imageView;
	}

	/**
	 * 创建显示bitmap的控件
	 */
	public static ImageView createImageViewWithBitmap(Context context, int layoutType, int layoutMode, Bitmap bitmap)
	{
		ImageView imageView = new ImageView(context);
		// A null bitmap still yields a styled, empty view.
		if (bitmap != null)
			imageView.setImageBitmap(bitmap);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		switch (layoutType)
		{
			case LAYOUT_PLAIN:
				imageView.setLayoutParams(LayoutParamsUtils.createLayoutParams(layoutMode));
				break;
			case LAYOUT_RELATIVE:
				imageView.setLayoutParams(LayoutParamsUtils.createRelativeLayoutParams(layoutMode));
				break;
			case LAYOUT_LINEAR:
				imageView.setLayoutParams(LayoutParamsUtils.createLinearLayoutParams(layoutMode));
				break;
			default:
				throw new IllegalArgumentException("没有此状态");
		}
		return imageView;
	}

	/**
	 * Decodes the image at the Intent's content Uri in two passes: bounds first, then pixels at
	 * the sample size AppUtils derives from reqWidth and reqHeight. The Uri is opened twice
	 * because each decode consumes its stream. Any exception is printed and null is returned.
	 */
	public static Bitmap decodeSampledBitmap(Context context, Intent data, float reqWidth, float reqHeight)
	{
		Bitmap bitmap = null;
		try
		{
			ContentResolver resolver = context.getContentResolver();
			Uri uri = data.getData();

			BitmapFactory.Options options = new BitmapFactory.Options();
			// This pass fills outWidth and outHeight without allocating pixels;
			// calculateInSampleSize reads them next.
			options.inJustDecodeBounds = true;

			InputStream boundsStream = resolver.openInputStream(uri);
			try
			{
				BitmapFactory.decodeStream(boundsStream, null, options);
			}
			finally
			{
				if (boundsStream != null)
					boundsStream.close();
			}
			options.inSampleSize = AppUtils.calculateInSampleSize(options, reqWidth, reqHeight);
			// Must be cleared, or the second pass would also return no bitmap.
			options.inJustDecodeBounds = false;

			InputStream pixelStream = resolver.openInputStream(uri);
			try
			{
				bitmap = BitmapFactory.decodeStream(pixelStream, null, options);
			}
			finally
			{
				if (pixelStream != null)
					pixelStream.close();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * 加载url 显示控件显示图片
	 */
	public static ImageView loadImageView(Context context, int layoutType, int layoutMode, AQuery aq, String imgPic, int resId)
	{

		ImageView view = new ImageView(context);
		// Points the AQuery at the new view and starts an async load of imgPic with memory and
		// file caching, target width 0 and resId as the fallback image.
		aq = aq.id(view);
		aq.image(imgPic, true, true, 0, resId);
		view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		switch (layoutType)
		{
			case LAYOUT_PLAIN:
				view.setLayoutParams(LayoutParamsUtils.createLayoutParams(layoutMode));
				break;
			case LAYOUT_RELATIVE:
				view.setLayoutParams(LayoutParamsUtils.createRelativeLayoutParams(layoutMode));
				break;
			case LAYOUT_LINEAR:
				view.setLayoutParams(LayoutParamsUtils.createLinearLayoutParams(layoutMode));
				break;
			default:
				throw new IllegalArgumentException("没有此状态");
		}
		return view;
	}

	public static TextView createTextView(Context context, int layoutType, int layoutMode, int textSizeDimen, int textColorRes, @Nullable String textSrc)
	{
		TextView textView = new TextView(context);
		// textSizeDimen is used as a plain size in sp, not looked up as a resource, so 14 gives
		// 14sp; textColorRes is resolved as a color resource.
		textView.setTextSize(textSizeDimen);
		textView.setTextColor(context.getResources().getColor(textColorRes));
		if (textSrc != null)
		{
			textView.setText(textSrc);
		}
		switch (layoutType)
		{
			case LAYOUT_PLAIN:
				textView.setLayoutParams(LayoutParamsUtils.createLayoutParams(layoutMode));
				break;
			case LAYOUT_RELATIVE:
				textView.setLayoutParams(LayoutParamsUtils.createRelativeLayoutParams(layoutMode));
				break;
			case LAYOUT_LINEAR:
				textView.setLayoutParams(LayoutParamsUtils.createLinearLayoutParams(layoutMode));
				break;
			default:
				throw new IllegalArgumentException("没有此状态");
		}
		return textView;
	}

	/**
	 * 键盘状态置换
	 *
	 * @param context
	 */
	public static void toggleKeyboard(Context context)
	{
		InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Opens the keyboard if it is hidden and closes it if it is shown; HIDE_NOT_ALWAYS keeps
		// one opened with SHOW_FORCED from closing.
		inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * EditText 设置焦点 开启键盘显示
	 *
	 * @param context
	 * @param editText
	 */
	public static void focusEditText(Context context, EditText editText)
	{
		// Focusability comes first because requestFocus does nothing on a view that cannot take
		// focus.
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.setCursorVisible(true);
		InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// This is a toggle, not a show: if the keyboard is already open, this closes it.
		inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		editText.requestFocus();
	}

	/**
	 * EditText 关闭响应事件 关闭键盘显示
	 *
	 * @param context
	 * @param editText
	 */
	public static void unfocusEditText(Context context, EditText editText)
	{
		// Without focusability a tap cannot refocus the field; hiding uses the field's window
		// token, which is null while the field is detached, so then nothing hides.
		editText.setCursorVisible(false);
		editText.setFocusable(false);
		editText.setFocusableInTouchMode(false);
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		editText.clearFocus();
	}

	/**
	 * Needs LinearLayout.LayoutParams already on the view, else ClassCastException; setting the
	 * edited params back makes the view request layout.
	 */
	public static void setLeftMargin(View v, int margin)
	{
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
		params.leftMargin = margin;
		v.setLayoutParams(params);
	}

	/**
	 * margin is a dimension resource id; if ResUtils returns a fractional size, the int cast drops
	 * the fraction, so 12.75 becomes 12.
	 */
	public static void setLeftMarginFromDimen(Context context, View v, @DimenRes int margin)
	{
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
		params.leftMargin = (int) ResUtils.getDimensionSize(context, margin);
		v.setLayoutParams(params);
	}

	/**
	 * Right-edge twin of setLeftMargin.
	 */
	public static void setRightMargin(View v, int margin)
	{
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
		params.rightMargin = margin;
		v.setLayoutParams(params);
	}

	/**
	 * Right-edge twin of setLeftMarginFromDimen.
	 */
	public static void setRightMarginFromDimen(Context context, View v, @DimenRes int margin)
	{
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
		params.rightMargin = (int) ResUtils.getDimensionSize(context, margin);
		v.setLayoutParams(params);
	}

	/**
	 * Top-edge twin of setLeftMargin.
	 */
	public static void setTopMargin(View v, int margin)
	{
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
		params.topMargin = margin;
		v.setLayoutParams(params);
	}

	/**
	 * Top-edge twin of setLeftMarginFromDimen.
	 */
	public static void setTopMarginFromDimen(Context context, View v, @DimenRes int margin)
	{
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
		params.topMargin = (int) ResUtils.getDimensionSize(context, margin);
		v.setLayoutParams(params);
	}

	/**
	 * Bottom-edge twin of setLeftMargin.
	 */
	public static void setBottomMargin(View v, int margin)
	{
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
		params.bottomMargin = margin;
		v.setLayoutParams(params);
	}

	/**
	 * Bottom-edge twin of setLeftMarginFromDimen.
	 */
	public static void setBottomMarginFromDimen(Context context, View v, @DimenRes int margin)
	{
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
		params.bottomMargin = (int) ResUtils.getDimensionSize(context, margin);
		v.setLayoutParams(params);
	}

	/**
	 * RelativeLayout variants: the view's params must be RelativeLayout.LayoutParams, else
	 * ClassCastException; they too are set back to request layout.
	 */
	public static void setRelativeLeftMargin(View v, int margin)
	{
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
		params.leftMargin = margin;
		v.setLayoutParams(params);
	}

	/**
	 * Takes a dimension resource id, truncated by the int cast as in setLeftMarginFromDimen.
	 */
	public static void setRelativeLeftMarginFromDimen(Context context, View v, @DimenRes int margin)
	{
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
		params.leftMargin = (int) ResUtils.getDimensionSize(context, margin);
		v.setLayoutParams(params);
	}

	/**
	 * Right edge, same rules as setRelativeLeftMargin.
	 */
	public static void setRelativeRightMargin(View v, int margin)
	{
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
		params.rightMargin = margin;
		v.setLayoutParams(params);
	}

	/**
	 * Right edge from a dimension resource.
	 */
	public static void setRelativeRightMarginFromDimen(Context context, View v, @DimenRes int margin)
	{
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
		params.rightMargin = (int) ResUtils.getDimensionSize(context, margin);
		v.setLayoutParams(params);
	}

	/**
	 * Top edge, same rules as setRelativeLeftMargin.
	 */
	public static void setRelativeTopMargin(View v, int margin)
	{
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
		params.topMargin = margin;
		v.setLayoutParams(params);
	}

	/**
	 * Top edge from a dimension resource.
	 */
	public static void setRelativeTopMarginFromDimen(Context context, View v, @DimenRes int margin)
	{
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
		params.topMargin = (int) ResUtils.getDimensionSize(context, margin);
		v.setLayoutParams(params);
	}

	/**
	 * Bottom edge, same rules as setRelativeLeftMargin.
	 */
	public static void setRelativeBottomMargin(View v, int margin)
	{
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
		params.bottomMargin = margin;
		v.setLayoutParams(params);
	}

	/**
	 * Bottom edge from a dimension resource.
	 */
	public static void setRelativeBottomMarginFromDimen(Context context, View v, @DimenRes int margin)
	{
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
		params.bottomMargin = (int) ResUtils.getDimensionSize(context, margin);
		v.setLayoutParams(params);
	}
}
