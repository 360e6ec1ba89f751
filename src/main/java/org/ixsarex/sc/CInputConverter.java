package org.ixsarex.sc;

import com.datastax.driver.core.DataType;

/**
 * Converter from Cassandra data type
 */
public interface CInputConverter {
    /**
     * @param valueType - Cassandra data type
     * @param value - Value
     * @param elemType - return type
     */
    Iterable<Object> convertIn(DataType valueType, Object value, Class<?> elemType);
}
