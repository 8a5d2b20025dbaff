/*
 * Single-method contract turning an arbitrary object into a typed value.
 */
package com.ibm.datatools.adm.expertassistant.util;

public interface ValueConverter<T> {
	public T convert(Object value);
}
