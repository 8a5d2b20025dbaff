// Stand-in for the data access runtime's annotation com.ibm.pdq.annotation.Handler (the database maker's, not to be used).
package com.ibm.pdq.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The handler classes of a method of a data interface: of its rows, of its call, of its parameters. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD, ElementType.TYPE })
public @interface Handler {
	Class<?> rowHandler() default Object.class;
	Class<?> callHandlerWithParameters() default Object.class;
	Class<?> parameterHandler() default Object.class;
}
