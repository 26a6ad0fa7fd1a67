/*
 * Serves a list widget with one text row per string, read from either an ArrayList or an array
 * depending on which constructor was used. mode records that choice, and every accessor branches
 * on it, so the chosen source must be non-null. Rows are inflated from text_item and recycled
 * through a ViewHolder stored in the view's tag.
 */
package cyw.itwukai.com.clibrary.adapter;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cyw.itwukai.com.clibrary.R;
import cyw.itwukai.com.clibrary.util.AppUtils;

import java.util.ArrayList;

/**
 * 使用的构造函数决定数据来源是列表还是数组
 */
public class TextItemAdapter extends BaseAdapter {
    public final String TAG = "TextViewAdapter";
    public static final int MODE_ARRAY = 2;
    public static final int MODE_LIST = 8;

    private ArrayList<String> list;
    private String[] array;
    private Context context;
    @ColorRes
    private int textColor;

    private int mode;

    public TextItemAdapter(Context context, ArrayList<String> items, @ColorRes int textColor) {
        this.context = context;
        list = items;

        // A textColor of -1 selects android.R.color.black; any other value is used as a color
        // resource id.
        if (textColor != -1) {
            this.textColor = textColor;
        } else {
            this.textColor = android.R.color.black;
        }

        mode = MODE_LIST;
    }

    public TextItemAdapter(Context context, String[] array, @ColorRes int textColor) {
        this.context = context;
        this.array = array;

        if (textColor != -1) {
            this.textColor = textColor;
        } else {
            this.textColor = android.R.color.black;
        }

        mode = MODE_ARRAY;
    }

    @Override
    public int getCount() {
        return mode == MODE_ARRAY ? array.length : list.size();
    }

    @Override
    public Object getItem(int i) {
        return mode == MODE_ARRAY ? array[i] : list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position serves as the id.
        return i;
    }

    @Override
    public View getView(int idx, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // Size and color are applied only when a row is first inflated. Recycled rows keep them
        // and only receive new text.
        if (view == null) {
            holder = new ViewHolder();

            view = LayoutInflater.from(context).inflate(R.layout.text_item, null);

            holder.textView = (TextView) view.findViewById(R.id.text_item_txt);
            // Text is 2 units larger than AppUtils.getDefaultTextSize; setTextSize(float) takes sp.
            holder.textView.setTextSize(AppUtils.getDefaultTextSize(context) + 2);
            holder.textView.setTextColor(context.getResources().getColor(textColor));

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (mode == MODE_ARRAY) {
            holder.textView.setText(array[idx]);
        } else {
            holder.textView.setText(list.get(idx));
        }

        return view;
    }

    class ViewHolder {
        TextView textView;
    }

    /**
     * Same lookup as getItem, but typed as String; id is a row position.
     */
    public String getItemText(int id) {
        return mode == MODE_ARRAY ? array[id] : list.get(id);
    }
}
