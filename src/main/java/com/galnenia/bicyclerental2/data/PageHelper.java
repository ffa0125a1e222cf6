/*
 * Read-only page of results of type T: a total item count, a total page count and a list of items,
 * with getters only and no setters.
 */
package com.galnenia.bicyclerental2.data;

import java.util.List;

public class PageHelper<T> {
    private int totalCount;
    private int totalPage;
    private List<T> list;

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<T> getList() {
        return list;
    }
}
