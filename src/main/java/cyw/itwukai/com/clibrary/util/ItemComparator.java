/*
 * Orders SortItem objects by the value held in their sortKey, as a raw Comparator.
 */
package cyw.itwukai.com.clibrary.util;

import cyw.itwukai.com.clibrary.bean.SortItem;

import java.util.Comparator;

/**
 * @描述 sortedList 排序类
 */
public class ItemComparator implements Comparator {

    /**
     * @return 当第一个参数优先级更高时返回负值，当相等时返回0，其它情况返回正数。
     */
    @Override
    public int compare(Object obj1, Object obj2) {
        // Both arguments are cast to SortItem, so any other type throws ClassCastException.
        return compareItems((SortItem) obj1, (SortItem) obj2);
    }

    /**
     * 按 sortKey 的值比较两个条目,改变返回值可使列表从大到小或从小到大排列
     */
    public int compareItems(SortItem obj1, SortItem obj2) {
        return obj1.sortKey.get().compareTo(obj2.sortKey.get());
    }
}
