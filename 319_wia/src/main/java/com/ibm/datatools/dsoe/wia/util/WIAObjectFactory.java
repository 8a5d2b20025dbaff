package com.ibm.datatools.dsoe.wia.util;

/**
 * Makes the index advisor's model and data objects by class name and takes them back when the
 * advisor is done with them. The data objects hold their state in fields that nothing resets, so
 * each generate gives a new instance; a dropped object is only counted.
 */
public class WIAObjectFactory {
	private static final String CLASS_NAME = WIAObjectFactory.class.getName();

	private static int objInUse = 0;

	/**
	 * A new instance of the named class (it needs a public no-argument constructor), or null when
	 * it can't be made.
	 */
	public static synchronized Object generate(String className) {
		try {
			java.lang.reflect.Constructor<?> ctor = Class.forName(className).getDeclaredConstructor();
			ctor.setAccessible(true);
			Object obj = ctor.newInstance();
			objInUse++;
			return obj;
		} catch (ReflectiveOperationException e) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceException(e, CLASS_NAME, "generate(String)",
						"Internal Error: Cannot instantiate object for " + className + ", exception caught: " + e.getMessage());
			}
			return null;
		}
	}

	/** Takes back an object the advisor no longer uses. */
	public static synchronized void drop(Object freeObject) {
		if (freeObject != null && objInUse > 0) {
			objInUse--;
		}
	}
}
