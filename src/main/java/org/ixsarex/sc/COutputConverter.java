package org.ixsarex.sc;

/**
 * Converter to Cassandra data type
 */
public interface COutputConverter {
    /**
     * @param valueType - return type
     * @param value - Value
     */
    Iterable<Object> convertOut(Class<?> valueType, Object value);
}
