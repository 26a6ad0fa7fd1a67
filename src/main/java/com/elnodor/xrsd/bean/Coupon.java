/*
 * Holds one coupon's observable id, title, validity text and amount for data binding; the string
 * values start null and the numbers start at zero.
 */
package com.elnodor.xrsd.bean;

import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ObservableLong;

/**
 * 优惠券实体，包含Databinding
 */
public class Coupon {
    public ObservableLong id;
    public ObservableField<String> title;
    public ObservableField<String> validity;
    public ObservableDouble amount;

    public Coupon(){
        id=new ObservableLong();
        title=new ObservableField<>();
        validity=new ObservableField<>();
        amount=new ObservableDouble();
    }
}
