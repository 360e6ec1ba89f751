/*
 * Maps entities to and from Cassandra rows by reflection over Column-annotated fields. The
 * constructor fixes the column order once, sorted by Key value. columns() and values(v) share that
 * order, so values(v)[i] belongs to columns()[i]. Reading and writing pass each value through the
 * injected converters, and the raw value is kept when a converter yields nothing.
 */
package org.ixsarex.sc;

import com.datastax.driver.core.ColumnDefinitions;
import com.datastax.driver.core.Row;
import org.ixsarex.sc.annotation.Column;
import org.ixsarex.sc.annotation.Key;
import org.ixsarex.sc.annotation.Table;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Cassandra entity mapper that reads Table, Column and Key annotations
 * @param <T> entity type
 */
public class CAnnotationMapper<T> implements CMapper<T> {
    private final Class<T> type;
    private final CInputConverter in;
    private final COutputConverter out;
    /**
     * Maps column name to field in Key order; a repeated column name keeps its first position but
     * maps to the later field.
     */
    private final Map<String, Field> fields = new LinkedHashMap<>();

    public CAnnotationMapper(Class<T> type, CInputConverter in, COutputConverter out) {
        this.type = type;
        this.in = in;
        this.out = out;
        Field[] fs = type.getDeclaredFields();
        // Unkeyed fields sort after every keyed one, and the stable sort keeps declaration-array
        // order among ties.
        Arrays.sort(fs, Comparator.comparingLong(f -> f.isAnnotationPresent(Key.class)
                ? f.getAnnotation(Key.class).value() : Long.MAX_VALUE));
        for (Field f : fs) {
            Column c = f.getAnnotation(Column.class);
            if (c != null) {
                f.setAccessible(true);
                fields.put(c.value(), f);
            }
        }
    }

    public String table() {
        Table t = type.getAnnotation(Table.class);
        // Falls back to the class simple name when the annotation is absent or its value is empty.
        return t == null || t.value().isEmpty() ? type.getSimpleName() : t.value();
    }

    public String[] columns() {
        return fields.keySet().toArray(new String[0]);
    }

    public Object[] values(T v) {
        Object[] r = new Object[fields.size()];
        int i = 0;
        try {
            for (Field f : fields.values()) {
                r[i++] = converted(out.convertOut(f.getType(), f.get(v)), f.get(v));
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return r;
    }

    public T apply(Row row) {
        Table t = type.getAnnotation(Table.class);
        try {
            // Needs a no-argument constructor; row columns with no matching field are skipped
            // unless the Table annotation asks to fail.
            T v = type.getDeclaredConstructor().newInstance();
            ColumnDefinitions d = row.getColumnDefinitions();
            for (int i = 0; i < d.size(); i++) {
                Field f = fields.get(d.getName(i));
                if (f != null) {
                    f.set(v, converted(in.convertIn(d.getType(i), row.getObject(i), f.getType()), row.getObject(i)));
                } else if (t != null && t.failOnUnknownColumn()) {
                    throw new IllegalArgumentException(d.getName(i));
                }
            }
            return v;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Only the converter's first result is used; an empty result keeps the unconverted value.
     */
    private static Object converted(Iterable<Object> r, Object value) {
        for (Object o : r) {
            return o;
        }
        return value;
    }
}
