/*
 * Holds one order's id, code, int status, title, phone and address as observable fields for data
 * binding. The strings start null and status starts at 0, so bound views show empty data until
 * values are set.
 */
package com.elnodor.xrsd.bean;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableLong;

/**
 * 用户订单实体类
 * 包含状态、地址等，其上包含Databinding可被观察修改属性
 */
public class Order {
    public ObservableLong id;
    public ObservableField<String> code;
    public ObservableInt status;
    public ObservableField<String> title;
    public ObservableField<String> phone;
    public ObservableField<String> address;

    public Order(){
        id=new ObservableLong();
        code=new ObservableField<>();
        status=new ObservableInt();
        title=new ObservableField<>();
        phone=new ObservableField<>();
        address=new ObservableField<>();
    }
}
