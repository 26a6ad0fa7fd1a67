/*
 * Plain holder for one local address-book row, an id plus the address text; AddrController creates
 * one with the no-arg constructor and sets only the address before inserting it.
 */
package com.elnodor.xrsd.bean;

/**
 * 数据库存储地址实体实体，用于本地地址簿数据存取
 */
public class Addr2 {
    private Long id;

    private String address;

    public Addr2(Long id, String address) {
        this.id = id;
        this.address = address;
    }

    public Addr2() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
