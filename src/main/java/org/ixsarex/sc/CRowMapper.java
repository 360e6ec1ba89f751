package org.ixsarex.sc;

import com.datastax.driver.core.Row;

import java.util.function.Function;

/**
 * Cassandra entity mapper interface that is used for row mapping
 * @param <T> entity type
 */
public interface CRowMapper<T> extends Function<Row, T> {
}
