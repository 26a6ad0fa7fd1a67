/*
 * Carries one cart line as observable fields for data binding, including the full Good it refers
 * to and an AddPhotoAdapter as its spec value, so layouts can bind both directly.
 */
package com.elnodor.xrsd.bean;

import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableLong;

import com.elnodor.xrsd.adapter.AddPhotoAdapter;

/**
 * 购物车条目实体
 * 包含商品、单价、总数、图片、数据绑定
 */
public class CartItem {
    public ObservableLong id;
    public ObservableField<String> name;
    public ObservableField<String> icon;
    public ObservableInt num;
    public ObservableField<AddPhotoAdapter> spec;
    public ObservableField<String> note;
    public ObservableInt total;
    public ObservableDouble price;
    public ObservableLong time;
    public ObservableField<Good> good;

    /**
     * Every Observable is created here, so bindings never meet a null field; only the values
     * wrapped by the ObservableField members start null.
     */
    public CartItem(){
        id=new ObservableLong();
        name=new ObservableField<String>();
        icon=new ObservableField<String>();
        num=new ObservableInt();
        spec=new ObservableField<AddPhotoAdapter>();
        note=new ObservableField<String>();
        total=new ObservableInt();
        price=new ObservableDouble();
        time=new ObservableLong();
        good=new ObservableField<Good>();

        time.set(0);
    }
}
