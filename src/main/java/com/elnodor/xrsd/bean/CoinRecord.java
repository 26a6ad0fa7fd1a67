package com.elnodor.xrsd.bean;

import android.databinding.ObservableDouble;
import android.databinding.ObservableField;

/**
 * 金币收支记录实体，包含Databinding属性
 */
public class CoinRecord {
    public ObservableDouble gold;
    public ObservableField<String> note;
    public ObservableField<String> time;

    public CoinRecord() {
        gold = new ObservableDouble();
        note = new ObservableField<>();
        time = new ObservableField<>();
    }
}
