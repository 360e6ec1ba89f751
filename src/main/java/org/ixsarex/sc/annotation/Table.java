package org.ixsarex.sc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Class to table
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface Table {
    /**
     * Return table name
     */
    String value() default "";

    /**
     * Return true if mapping should be failed when there is unknown (non mapped) column in row
     */
    boolean failOnUnknownColumn() default false;
}
