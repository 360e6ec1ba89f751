package org.ixsarex.sc;

/**
 * Cassandra entity mapper interface that is used for entity modifications
 * @param <T> entity type
 */
public interface CEntityMapper<T> {
    /**
     * Returns entity's table name
     */
    String table();
    /**
     * Returns entity"s column names
     */
    String[] columns();
    /**
     * Returns entity values
     * @param v - entity
     */
    Object[] values(T v);
}
