/*
 * Holds a contact's name and phone as observable strings for data binding; both values start null.
 */
package com.elnodor.xrsd.bean;

import android.databinding.ObservableField;

/**
 * 联系人条目实体类，包含Databinding属性
 */
public class Contact {
    public ObservableField<String> name;
    public ObservableField<String> phone;

    public Contact(){
        name=new ObservableField<>();
        phone=new ObservableField<>();
    }
}
