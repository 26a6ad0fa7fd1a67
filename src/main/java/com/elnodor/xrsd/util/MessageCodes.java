/*
 * Holds constants shared across the app: int codes from 20000 to 20127, long codes from 100 to
 * 104, and the PRICE_NOT_SET price sentinel. BindingUtils uses COUNTDOWN_TICK as the Message.what
 * of its countdown ticks and compares prices against PRICE_NOT_SET. Every constant is public
 * static final with a literal value. Each one is therefore a compile-time constant that can serve
 * as a switch case and is inlined into the classes that read it, so changing a value means
 * recompiling those classes.
 */
package com.elnodor.xrsd.util;

/**
 * Message and flag codes.
 */
public class MessageCodes {

    private static String FLAG_TAG = "FlagUtils";

    /**
     * Each CODE_n constant holds exactly n, so the name states the value. This block runs from
     * 20020 to 20045 without a gap.
     */
    public static final int CODE_20020 = 20020;
    public static final int CODE_20021 = 20021;
    public static final int CODE_20022 = 20022;
    public static final int CODE_20023 = 20023;
    public static final int CODE_20024 = 20024;
    public static final int CODE_20025 = 20025;
    public static final int CODE_20026 = 20026;
    public static final int CODE_20027 = 20027;
    public static final int CODE_20028 = 20028;
    public static final int CODE_20029 = 20029;
    public static final int CODE_20030 = 20030;
    public static final int CODE_20031 = 20031;
    public static final int CODE_20032 = 20032;
    public static final int CODE_20033 = 20033;
    public static final int CODE_20034 = 20034;
    public static final int CODE_20035 = 20035;
    public static final int CODE_20036 = 20036;
    public static final int CODE_20037 = 20037;
    public static final int CODE_20038 = 20038;
    public static final int CODE_20039 = 20039;
    public static final int CODE_20040 = 20040;
    public static final int CODE_20041 = 20041;
    public static final int CODE_20042 = 20042;
    public static final int CODE_20043 = 20043;
    public static final int CODE_20044 = 20044;
    public static final int CODE_20045 = 20045;
    /**
     * Unlike the codes, this value is compared with prices. BindingUtils unboxes a Double and
     * tests numeric equality, so only a price of exactly -1000.0 matches. Being negative, it
     * cannot clash with any code here.
     */
    public static final int PRICE_NOT_SET = -1000;//商品价格未设置 -- 无报价状态

    /**
     * Declaration order has no effect on values: this block, 20073 to 20098, sits before the 20046
     * group but is numbered after it.
     */
    public static final int CODE_20073 = 20073;
    public static final int CODE_20074 = 20074;
    public static final int CODE_20075 = 20075;
    public static final int CODE_20076 = 20076;
    public static final int CODE_20077 = 20077;
    public static final int CODE_20078 = 20078;
    public static final int CODE_20079 = 20079;
    public static final int CODE_20080 = 20080;
    public static final int CODE_20081 = 20081;
    public static final int CODE_20082 = 20082;
    public static final int CODE_20083 = 20083;
    public static final int CODE_20084 = 20084;
    public static final int CODE_20085 = 20085;
    public static final int CODE_20086 = 20086;
    public static final int CODE_20087 = 20087;
    public static final int CODE_20088 = 20088;
    public static final int CODE_20089 = 20089;
    public static final int CODE_20090 = 20090;
    public static final int CODE_20091 = 20091;
    public static final int CODE_20092 = 20092;
    public static final int CODE_20093 = 20093;
    public static final int CODE_20094 = 20094;
    public static final int CODE_20095 = 20095;
    public static final int CODE_20096 = 20096;
    public static final int CODE_20097 = 20097;
    public static final int CODE_20098 = 20098;

    /**
     * Codes 20046 to 20072 continue the series begun at 20020.
     */
    public static final int CODE_20046 = 20046;
    public static final int CODE_20047 = 20047;
    public static final int CODE_20048 = 20048;
    public static final int CODE_20049 = 20049;
    public static final int CODE_20050 = 20050;
    public static final int CODE_20051 = 20051;
    public static final int CODE_20052 = 20052;
    public static final int CODE_20053 = 20053;
    public static final int CODE_20054 = 20054;
    public static final int CODE_20055 = 20055;
    public static final int CODE_20056 = 20056;
    public static final int CODE_20057 = 20057;
    public static final int CODE_20058 = 20058;
    public static final int CODE_20059 = 20059;
    public static final int CODE_20060 = 20060;
    public static final int CODE_20061 = 20061;
    public static final int CODE_20063 = 20063;
    public static final int CODE_20064 = 20064;
    public static final int CODE_20065 = 20065;
    public static final int CODE_20066 = 20066;
    public static final int CODE_20067 = 20067;
    public static final int CODE_20068 = 20068;
    public static final int CODE_20069 = 20069;
    public static final int CODE_20070 = 20070;
    public static final int CODE_20071 = 20071;
    public static final int CODE_20072 = 20072;


    /**
     * Declared long, so neither this nor LONG_CODE_101 to 104 can be stored in Message.what, which
     * is an int. Nor can they be used as a switch case without a narrowing cast.
     */
    public static final long LONG_CODE_100 = 100;
    public static final int CODE_20125 = 20125;
    public static final int CODE_20126 = 20126;
    public static final int CODE_20127 = 20127;
    /**
     * Holds the same value as CODE_20127. A switch cannot list both as cases, and a receiver
     * cannot tell which of the two was sent.
     */
    public static final int CODE_20127_ALT = 20127;
    /**
     * Codes 20099 to 20124 fill the range just below the 20125 group declared above.
     */
    public static final int CODE_20099 = 20099;
    public static final int CODE_20100 = 20100;
    public static final int CODE_20101 = 20101;
    public static final int CODE_20102 = 20102;
    public static final int CODE_20103 = 20103;
    public static final int CODE_20104 = 20104;
    public static final int CODE_20105 = 20105;
    public static final int CODE_20106 = 20106;
    public static final int CODE_20107 = 20107;
    public static final int CODE_20108 = 20108;
    public static final int CODE_20109 = 20109;
    public static final int CODE_20110 = 20110;
    public static final int CODE_20111 = 20111;
    public static final int CODE_20112 = 20112;
    public static final int CODE_20113 = 20113;
    public static final int CODE_20114 = 20114;
    public static final int CODE_20115 = 20115;
    public static final int CODE_20116 = 20116;
    public static final int CODE_20117 = 20117;
    public static final int CODE_20118 = 20118;
    public static final int CODE_20119 = 20119;
    public static final int CODE_20120 = 20120;
    public static final int CODE_20121 = 20121;
    public static final int CODE_20122 = 20122;
    public static final int CODE_20123 = 20123;
    public static final int CODE_20124 = 20124;
    /**
     * These long values lie far below every int code, so the two families never share a number.
     */
    public static final long LONG_CODE_101 = 101;
    public static final long LONG_CODE_102 = 102;
    public static final long LONG_CODE_103 = 103;
    public static final long LONG_CODE_104 = 104;


    /**
     * The lowest block, 20000 to 20019. Apart from the CODE_20127 pair, all int codes in the class
     * are distinct from one another.
     */
    public static final int CODE_20000 = 20000;
    public static final int CODE_20001 = 20001;
    public static final int CODE_20002 = 20002;
    public static final int CODE_20003 = 20003;
    public static final int CODE_20004 = 20004;
    public static final int CODE_20005 = 20005;
    public static final int CODE_20006 = 20006;
    public static final int CODE_20007 = 20007;
    public static final int CODE_20008 = 20008;
    public static final int CODE_20009 = 20009;
    public static final int CODE_20010 = 20010;
    public static final int CODE_20011 = 20011;
    public static final int CODE_20012 = 20012;
    public static final int CODE_20013 = 20013;
    public static final int CODE_20014 = 20014;
    public static final int CODE_20015 = 20015;
    /**
     * Used as msg.what by the BindingUtils countdown, whose Handler acts on this value alone and
     * ignores any other. Sender and receiver both read this constant, so a new value needs no
     * other edit there, but it must stay unique among codes sent to the same Handler.
     */
    public static final int COUNTDOWN_TICK = 20016;
    public static final int CODE_20017 = 20017;
    public static final int CODE_20018 = 20018;
    public static final int CODE_20019 = 20019;
}
