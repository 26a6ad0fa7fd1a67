/*
 * Holds one shipping order for data binding: an Addr value, a ShopAdapter value, a count, a fee, a
 * status code and a remark. Addr is a different class from the Addr2 stored in the local address
 * book. Every value starts null or zero.
 */
package com.elnodor.xrsd.bean;

import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableLong;

import com.elnodor.xrsd.adapter.ShopAdapter;

/**
 * 用户订单实体类
 * 包含地址信息、购物车、运费、备注等，其上带有Databinding可观察属性
 */
public class ShippingOrder {
    public ObservableLong id;
    public ObservableField<String> code;
    public ObservableField<ShopAdapter> shop;
    public ObservableInt status;
    public ObservableField<String> remark;
    public ObservableInt count;
    public ObservableField<Addr> addr;
    public ObservableDouble fee;

    public ShippingOrder(){
        id=new ObservableLong();
        code=new ObservableField<>();
        shop=new ObservableField<>();
        status=new ObservableInt();
        remark=new ObservableField<>();
        count=new ObservableInt();
        addr=new ObservableField<>();
        fee=new ObservableDouble();
    }
}
