/*
 * Holds one delivery address as observable fields so bound views update when a value is set, and
 * passes between screens through Java serialization.
 */
package com.elnodor.xrsd.bean;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableLong;

import java.io.Serializable;

/**
 * 收货地址实体，包含Databinding属性；在页面间以Serializable传递
 */
public class Addr implements Serializable {

    /**
     * Fixed so that serialized Addr objects still deserialize while the fields stay compatible.
     */
    public static final long serialVersionUID = 105L;

    public ObservableLong id;
    public ObservableField<String> name;
    public ObservableField<String> phone;
    public ObservableField<String> province;
    public ObservableField<String> city;
    public ObservableField<String> area;
    public ObservableField<String> detail;
    public ObservableLong pId;
    public ObservableLong cId;
    public ObservableLong aId;
    public ObservableBoolean isDefault;
    public ObservableBoolean isCheck;

    /**
     * Creates every observable up front so no field is null; longs start at 0, booleans at false
     * and strings at null.
     */
    public Addr() {
        id = new ObservableLong();
        name = new ObservableField<>();
        phone = new ObservableField<>();
        province = new ObservableField<>();
        city = new ObservableField<>();
        area = new ObservableField<>();
        detail = new ObservableField<>();
        pId = new ObservableLong();
        cId = new ObservableLong();
        aId = new ObservableLong();
        isDefault = new ObservableBoolean();
        isCheck = new ObservableBoolean();
    }
}
