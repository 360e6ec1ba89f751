/*
 * Checks the mapper against mocked rows: column order from Key values, converter results versus
 * raw fallbacks, and rejection of unknown columns in strict tables.
 */
package org.ixsarex.sc;

import com.datastax.driver.core.*;
import org.ixsarex.sc.annotation.*;
import org.junit.Test;

import static java.util.Collections.*;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

public class CAnnotationMapperTest {
    @Table("users")
    static class User {
        @Column("name") String name;
        @Column("id") @Key(1) int id;
        @Column("org") @Key String org;
    }

    @Table(failOnUnknownColumn = true)
    static class Strict {
    }

    /**
     * Builds a deep-stubbed row from alternating name and value arguments, so each pair becomes
     * column index i/2.
     */
    static Row row(Object... c) {
        Row r = mock(Row.class, RETURNS_DEEP_STUBS);
        when(r.getColumnDefinitions().size()).thenReturn(c.length / 2);
        for (int i = 0; i < c.length; i += 2) {
            when(r.getColumnDefinitions().getName(i / 2)).thenReturn((String) c[i]);
            when(r.getObject(i / 2)).thenReturn(c[i + 1]);
        }
        return r;
    }

    @Test
    public void mapsRowToEntityAndBack() {
        CMapper<User> m = new CAnnotationMapper<>(User.class,
                (t, v, c) -> c == String.class ? singletonList(v + "!") : emptyList(),
                (c, v) -> c == int.class ? singletonList((int) v * 10) : emptyList());
        // Strings get "!" on input while ints pass through raw, so id stays 7 until output makes
        // it 70; column x has no field and is skipped.
        User u = m.apply(row("name", "ann", "x", 1, "id", 7, "org", "o"));
        assertEquals("users", m.table());
        assertArrayEquals(new String[] {"org", "id", "name"}, m.columns());
        assertArrayEquals(new Object[] {"o!", 70, "ann!"}, m.values(u));
    }

    @Test(expected = IllegalArgumentException.class)
    public void failsOnUnknownColumn() {
        // Null converters suffice because Strict maps no columns, so the unknown column throws
        // before any conversion.
        new CAnnotationMapper<>(Strict.class, null, null).apply(row("x", 1));
    }
}
