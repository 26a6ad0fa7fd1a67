/*
 * Carousel entry held as observable fields, so views bound to it refresh when a value is set
 * through a holder.
 */
package com.elnodor.xrsd.bean;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableLong;

/**
 * 轮播图实体：type 1 商品，2 网页，3 店铺；typeId 为商品或店铺ID，link 为网页地址
 */
public class Banner {
    public ObservableLong id;
    public ObservableInt type;
    public ObservableField<String> typeId;
    public ObservableField<String> link;
    public ObservableField<String> note;
    public ObservableField<String> image;

    /**
     * Creates every holder up front, so callers never see a null field; numbers start at 0 and
     * text starts at null.
     */
    public Banner() {
        id = new ObservableLong();
        type = new ObservableInt();
        typeId = new ObservableField<>();
        link = new ObservableField<>();
        note = new ObservableField<>();
        image = new ObservableField<>();
    }
}
