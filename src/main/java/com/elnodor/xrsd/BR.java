/*
 * Holds the integer ids that data binding uses to name each bound variable, such as comment or
 * addr, when setting or notifying it.
 */
package com.elnodor.xrsd;

/**
 * Ids of the data binding variables; each id is the variable's index in the name table of
 * android.databinding.DataBinderMapper (0 is _all, the whole object).
 */
public class BR {
    /**
     * Ids run from 0 through 47 with no gaps, one per name, in ASCII order of the names (addrTxt
     * comes before address because upper case sorts first).
     */
    public static final int _all = 0;
    /**
     * Since an id is its name's table index, adding or removing a name shifts every later id, so
     * this class and the table must change together.
     */
    public static final int addr = 1;
    public static final int addrNow = 2;
    public static final int addrTxt = 3;
    public static final int address = 4;
    public static final int attr = 5;
    public static final int bpWidth = 6;
    public static final int buyNum = 7;
    public static final int car = 8;
    public static final int clearNum = 9;
    public static final int coin = 10;
    public static final int coinNum = 11;
    public static final int comment = 12;
    public static final int commentNum = 13;
    public static final int commodity = 14;
    public static final int content = 15;
    public static final int deliveryTime = 16;
    public static final int gold = 17;
    public static final int good = 18;
    public static final int imgUrl = 19;
    public static final int isSuccess = 20;
    public static final int maxNum = 21;
    public static final int method = 22;
    public static final int money = 23;
    public static final int name = 24;
    public static final int onlineTime = 25;
    public static final int orderId = 26;
    public static final int orderItem = 27;
    public static final int pay = 28;
    public static final int payMethod = 29;
    public static final int payMoney = 30;
    public static final int phone = 31;
    public static final int price = 32;
    public static final int question = 33;
    public static final int sortMode = 34;
    public static final int standard = 35;
    public static final int str = 36;
    public static final int system = 37;
    public static final int text = 38;
    public static final int time = 39;
    public static final int tips = 40;
    public static final int title = 41;
    public static final int type = 42;
    public static final int types = 43;
    public static final int update = 44;
    public static final int url = 45;
    public static final int user = 46;
    /**
     * 47 is the last id, making 48 ids in all, counting _all.
     */
    public static final int yearMonth = 47;
}
