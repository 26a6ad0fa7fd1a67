/*
 * Holds one payment record for data binding, including a GoodAdapter kept as an ObservableField
 * value and a long date beside the time and hour strings. It is Serializable with a fixed
 * serialVersionUID of its own.
 */
package com.elnodor.xrsd.bean;

import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ObservableLong;

import com.elnodor.xrsd.adapter.GoodAdapter;

import java.io.Serializable;

/**
 * 支付记录实体，包含数据绑定
 */

public class PayAccount implements Serializable {

    public static final long serialVersionUID = 103L;

    public ObservableLong id;
    public ObservableField<String> tips;
    public ObservableField<String> time;
    public ObservableDouble money;
    public ObservableField<String> shop;
    public ObservableField<GoodAdapter> adapter;
    public ObservableLong date;
    public ObservableField<String> hour;

    public PayAccount(){
        id=new ObservableLong();
        tips=new ObservableField<>();
        time=new ObservableField<>();
        money=new ObservableDouble();
        shop=new ObservableField<>();
        adapter=new ObservableField<>();
        date=new ObservableLong();
        hour=new ObservableField<>();

        // These three strings start as empty rather than null, so code reading them before real
        // data arrives gets a string; shop and adapter still start null.
        time.set("");
        tips.set("");
        hour.set("");
    }
}
