/*
 * Product review held as observable fields, so bound views refresh when a holder's value is set.
 */
package com.elnodor.xrsd.bean;

import android.databinding.ObservableField;
import android.databinding.ObservableLong;

/**
 * 商品评价实体，包含Databinding属性
 */
public class Comment {
    public ObservableLong id;
    public ObservableField<String> name;
    public ObservableField<String> time;
    public ObservableField<String> content;
    public ObservableField<String> reply;

    /**
     * Every holder is created here, so no field starts null; id starts at 0 and the text values
     * start at null.
     */
    public Comment() {
        id = new ObservableLong();
        name = new ObservableField<>();
        time = new ObservableField<>();
        content = new ObservableField<>();
        reply = new ObservableField<>();
    }
}
