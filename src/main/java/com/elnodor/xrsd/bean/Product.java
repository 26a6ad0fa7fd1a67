/*
 * Holds one product list entry for data binding, with a StandardAdapter wrapped as the category
 * value so a layout can bind it directly. Stock and price are set to 0, the value their Observable
 * types start with anyway; the strings and category start null.
 */
package com.elnodor.xrsd.bean;

import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableLong;

import com.elnodor.xrsd.adapter.StandardAdapter;

/**
 * 商品列表项实体类，包含Databinding属性
 */
public class Product {
    public ObservableLong id;
    public ObservableInt stock;
    public ObservableField<String> name;
    public ObservableField<String> icon;
    public ObservableField<String> brand;
    public ObservableField<StandardAdapter> category;
    public ObservableDouble price;

    public Product() {
        id = new ObservableLong();
        stock = new ObservableInt();
        stock.set(0);
        name = new ObservableField<>();
        icon = new ObservableField<>();
        brand = new ObservableField<>();
        category = new ObservableField<>();
        price = new ObservableDouble();
        price.set(0);
    }
}
