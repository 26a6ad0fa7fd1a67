/*
 * Orders Good objects by ascending distance, nearest first.
 */
package com.elnodor.xrsd.util;

import com.elnodor.xrsd.bean.Good;

import java.util.Comparator;

/**
 * 以距离为基准的比较器
 */
public class GoodDistanceComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        // Any argument that is not a Good fails this cast with ClassCastException.
        return compareDistance((Good)lhs, (Good)rhs);
    }

    public int compareDistance(Good lhs, Good rhs) {
        return lhs.distance.get() > rhs.distance.get() ? 1 : (lhs.distance.get() < rhs.distance.get() ? -1 : 0);
    }
}
