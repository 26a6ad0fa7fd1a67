/*
 * Logged-in user record stored by greenDAO through UserDao. The getters turn null text into an
 * empty string, so callers never need a null check, while gold is a primitive that defaults to 0.
 */
package com.elnodor.xrsd.bean;

/**
 * 登录用户实体，由greenDAO保存在"User"数据库中；atn为登录令牌，为空即未登录
 */
public class User {

    private Long id;
    private String atn;
    private String phone;
    private String pwd;
    private String name;
    private String image;
    private String addr;
    private long gold;

    /**
     * Full constructor used by UserDao.readEntity, with its arguments in the table's column order;
     * id may be null for an entity that has not been inserted.
     */
    public User(Long id, String atn, String phone, String pwd, String name, String image,
                String addr, long gold) {
        this.id = id;
        this.atn = atn;
        this.phone = phone;
        this.pwd = pwd;
        this.name = name;
        this.image = image;
        this.addr = addr;
        this.gold = gold;
    }

    public User() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAtn() {
        // Returns "" when no token is set; because UserDao binds whatever this getter returns, a
        // null token is saved as an empty string, not as SQL NULL.
        return atn == null ? "" : atn;
    }

    public void setAtn(String atn) {
        this.atn = atn;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPwd() {
        return pwd == null ? "" : pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAddr() {
        return addr == null ? "" : addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public long getGold() {
        return gold;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }
}
