// Stand-in for the data access runtime's annotation com.ibm.pdq.annotation.Table (the database maker's, not to be used).
package com.ibm.pdq.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Maps a data bean to a table (by name, of a schema). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
	String name() default "";
	String schema() default "";
}
