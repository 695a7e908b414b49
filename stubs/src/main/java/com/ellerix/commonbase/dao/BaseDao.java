package com.ellerix.commonbase.dao;

/**
 * Stand-in for the maker's com.ellerix.commonbase library: the statements every mapper has; the
 * project's mapper XMLs implement them.
 */
public interface BaseDao<T> {

    T selectById(T query);

    int insert(T entity);

    int update(T entity);
}
