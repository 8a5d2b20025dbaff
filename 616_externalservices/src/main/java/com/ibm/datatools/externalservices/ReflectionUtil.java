package com.ibm.datatools.externalservices;

import java.lang.reflect.Constructor;

/**
 * Makes instances of classes that plug-ins name in their extensions.
 */
public class ReflectionUtil {

	private ReflectionUtil() {
	}

	/**
	 * A new instance of the class, made by its constructor that takes the given parameter types
	 * (its no-argument constructor when types is null); null if it cannot be made.
	 */
	public static Object dynamicInstance(Class cclass, Object[] args, Class[] types) {
		try {
			Constructor c = cclass.getDeclaredConstructor(types == null ? new Class[0] : types);
			c.setAccessible(true);
			return c.newInstance(args == null ? new Object[0] : args);
		} catch (Exception e) {
			return null;
		} catch (LinkageError e) {
			return null;
		}
	}
}
