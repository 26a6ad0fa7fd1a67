/*
 * Describes one product as observable fields for data binding: its own, shop and standard ids,
 * several price figures, display text, a distance and a time. It is Serializable with a fixed
 * serialVersionUID of its own, and CartItem holds one inside an ObservableField.
 */
package com.elnodor.xrsd.bean;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableLong;

import java.io.Serializable;

/**
 * 商品，包含Databinding
 */
public class Good implements Serializable {

    /**
     * Changing this number makes previously serialized Good objects fail to deserialize with
     * InvalidClassException.
     */
    public static final long serialVersionUID = 102L;

    public ObservableLong id;
    public ObservableLong shopId;
    public ObservableLong tyhId;
    public ObservableBoolean special;
    public ObservableLong standardId;
    public ObservableField<String> icon;
    public ObservableInt num;
    public ObservableField<String> name;
    public ObservableField<String> own;
    public ObservableField<String> type;
    public ObservableDouble money;
    public ObservableDouble minMoney;
    public ObservableField<String> spec;
    public ObservableDouble maxMoney;
    public ObservableDouble trueMoney;
    public ObservableField<String> shop;
    public ObservableField<String> brand;
    public ObservableDouble distance;
    public ObservableLong time;
    public ObservableField<String> info;
    public ObservableField<String> locate;
    public ObservableField<String> attr;
    public ObservableDouble aboutMoney;

    public Good(){
        id=new ObservableLong();
        shopId=new ObservableLong();
        tyhId=new ObservableLong();
        special=new ObservableBoolean();
        standardId=new ObservableLong();
        icon=new ObservableField<>();
        num=new ObservableInt();
        name=new ObservableField<>();
        own=new ObservableField<>();
        type=new ObservableField<>();
        money=new ObservableDouble();
        // money, minMoney and maxMoney are set to 0, the value a new ObservableDouble also starts
        // with, and aboutMoney gets 0 through its constructor argument, so every price figure here
        // starts at zero.
        money.set(0);
        minMoney=new ObservableDouble();
        minMoney.set(0);
        spec=new ObservableField<>();
        maxMoney=new ObservableDouble();
        maxMoney.set(0);
        trueMoney=new ObservableDouble();
        shop=new ObservableField<>();
        brand=new ObservableField<>();
        distance=new ObservableDouble();
        time=new ObservableLong();
        info=new ObservableField<>();
        locate=new ObservableField<>();
        attr=new ObservableField<>();
        aboutMoney=new ObservableDouble(0);
    }
}
