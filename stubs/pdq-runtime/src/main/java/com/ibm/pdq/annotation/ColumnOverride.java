// Stand-in for the data access runtime's annotation com.ibm.pdq.annotation.ColumnOverride (the database maker's, not to be used).
package com.ibm.pdq.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Maps an inherited property of a data bean to another column. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ColumnOverride {
	String propertyName() default "";

	Column column() default @Column;
}
