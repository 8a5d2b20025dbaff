package com.ibm.datatools.dsoe.common.resource;

import java.util.Locale;

/**
 * Holds the locale used for resource lookups on the current thread.
 */
public class OPMOQTThreadLocale {

	public static final ThreadLocal<Locale> locale = new ThreadLocal<Locale>();
	
	public static void set(Locale value) {
		try {
			// A null locale is ignored, so the value already set on this thread stays in effect.
			if (value == null) return;
			locale.set(value);
		}
		catch (Throwable ex) {}
	}
	
	/**
	 * After removal get() returns null, and ResourceReader falls back to its shared active locale.
	 */
	public static void unset() {
		try {
			locale.remove();
		}
		catch (Throwable ex) {}
	}
	
	public static Locale get() {
		return locale.get();
	}
}
