/*
 * Reads and adds local address-book rows through the App's address DAO session; insert loads every
 * stored Addr2 first and returns without inserting when one already has the same text.
 */
package com.elnodor.xrsd.login;

import android.util.Log;

import com.elnodor.xrsd.App;
import com.elnodor.xrsd.bean.Addr2;

import java.util.List;

/**
 * 地址簿操作controller类
 */
public class AddrController {
    private static String TAG="AddrController";

    /**
     * 返回所有地址拟数据
     * @return  list类型数据
     */
    public static List<Addr2> loadAll(){
        return App.getAddressDaoSession().queryBuilder(Addr2.class).list();
    }

    /**
     * 添加数据
     * @param addr  需要加入的地址实体
     */
    public static void insert(String addr){
        List<Addr2> list=loadAll();
        for(Addr2 ar:list){
            // String.equals makes the match exact and case-sensitive, and it needs each stored row
            // to have a non-null address.
            if(ar.getAddress().equals(addr)){
                Log.i(TAG, "insert: 重复，不插入");
                return;
            }
        }
        Addr2 addr2= new Addr2();
        addr2.setAddress(addr);
        App.getAddressDaoSession().insert(addr2);
    }
}
