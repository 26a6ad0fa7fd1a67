/*
 * Holds a notice's title and content as observable strings for data binding; both values start
 * null.
 */
package com.elnodor.xrsd.bean;

import android.databinding.ObservableField;

/**
 * 系统通知实体类，其上包含Databinding属性
 */
public class Notice {
    public ObservableField<String> title;
    public ObservableField<String> content;

    public Notice(){
        title=new ObservableField<>();
        content=new ObservableField<>();
    }
}
