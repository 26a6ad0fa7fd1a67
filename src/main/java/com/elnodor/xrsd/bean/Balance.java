/*
 * Pairs an observable amount and count for data binding; both start at zero until set.
 */
package com.elnodor.xrsd.bean;

import android.databinding.ObservableDouble;
import android.databinding.ObservableInt;

/**
 * 账户余额金额，包含Databinding属性
 */
public class Balance {
    public ObservableDouble amount;
    public ObservableInt count;

    public Balance(){
        amount=new ObservableDouble();
        count=new ObservableInt();
    }
}
