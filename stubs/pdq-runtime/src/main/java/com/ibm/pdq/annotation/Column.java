// Stand-in for the data access runtime's annotation com.ibm.pdq.annotation.Column (the database maker's, not to be used).
package com.ibm.pdq.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Maps a property of a data bean to a column (by name, of a table). */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD })
public @interface Column {
	String name() default "";

	String table() default "";
}
