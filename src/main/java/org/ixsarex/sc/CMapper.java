package org.ixsarex.sc;

/**
 * Cassandra entity mapper  interface
 * @param <T> entity type
 */
public interface CMapper<T> extends CRowMapper<T>, CEntityMapper<T> {}
