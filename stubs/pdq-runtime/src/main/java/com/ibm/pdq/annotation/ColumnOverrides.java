// Stand-in for the data access runtime's annotation com.ibm.pdq.annotation.ColumnOverrides (the database maker's, not to be used).
package com.ibm.pdq.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Several column overrides of a data bean. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ColumnOverrides {
	ColumnOverride[] value();
}
