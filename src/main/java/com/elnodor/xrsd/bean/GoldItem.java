/*
 * Holds one gold-coin record as observable fields for data binding, mixing a money amount, contact
 * and address text, time and order strings and an int type code. It implements Serializable with a
 * fixed serialVersionUID of its own.
 */
package com.elnodor.xrsd.bean;

import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableLong;

import java.io.Serializable;

/**
 * 金币记录条目实体，包含Databinding的属性
 */
public class GoldItem implements Serializable {

    /**
     * Changing this number makes previously serialized GoldItem objects fail to deserialize with
     * InvalidClassException.
     */
    public static final long serialVersionUID = 104L;

    public ObservableLong id;
    public ObservableField<String> name;
    public ObservableField<String> icon;
    public ObservableDouble money;
    public ObservableField<String> linkName;
    public ObservableField<String> linkPhone;
    public ObservableField<String> addr;
    public ObservableField<String>time;
    public ObservableField<String>note;
    public ObservableInt type;
    public ObservableField<String> order;

    public GoldItem(){
        id=new ObservableLong();
        name=new ObservableField<>();
        icon=new ObservableField<>();
        money=new ObservableDouble();
        linkName=new ObservableField<>();
        linkPhone=new ObservableField<>();
        addr=new ObservableField<>();
        time=new ObservableField<>();
        note=new ObservableField<>();
        type=new ObservableInt();
        order=new ObservableField<>();
    }
}
