package com.ibm.datatools.dsoe.ape.web.jason.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a list field of an IJSONable that is one array member of its JSON form, naming the class
 * of its elements.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JSONCollection
{
	Class<?> child();
}
