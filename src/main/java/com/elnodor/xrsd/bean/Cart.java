/*
 * Holds one cart's observable state for data binding, including a ShopAdapter kept as an
 * ObservableField value so a layout can bind the adapter itself. The constructor creates every
 * field, so none of them is null, though the title, note and shop values start null.
 */
package com.elnodor.xrsd.bean;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableLong;

import com.elnodor.xrsd.adapter.ShopAdapter;

/**
 * 购物车实体类
 */
public class Cart {
    public ObservableLong id;
    public ObservableField<String> title;
    /**
     * ObservableArrayList tells list listeners about each add and remove, so bound views see
     * changes to ids and checkedIds without a separate set call.
     */
    public ObservableArrayList<Integer> ids;
    public ObservableArrayList<Integer> checkedIds;
    public ObservableDouble money;
    public ObservableField<String> note;
    public ObservableDouble discount;
    public ObservableInt editMode;
    public ObservableField<ShopAdapter> shop;
    public ObservableBoolean selected;

    public Cart(){
        id=new ObservableLong();
        title=new ObservableField<>();
        ids=new ObservableArrayList<>();
        checkedIds=new ObservableArrayList<>();
        money=new ObservableDouble();
        note=new ObservableField<>();
        discount=new ObservableDouble();
        editMode=new ObservableInt();
        shop=new ObservableField<>();
        selected=new ObservableBoolean();

        // A new cart starts with selected true, editMode 20000 and discount 0; money stays 0.
        editMode.set(20000);
        selected.set(true);
        discount.set(0);
    }
}
