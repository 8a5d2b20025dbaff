package com.ibm.datatools.dsoe.tuningservice.web;

import java.util.Locale;

/**
 * The locale of the request a thread serves, in which the service's messages are given; the
 * default locale where none is set.
 */
public class ServThreadLocale {

	private static final ThreadLocal<Locale> LOCALE = new ThreadLocal<Locale>();

	private ServThreadLocale() {
	}

	public static void set(Locale locale) {
		LOCALE.set(locale);
	}

	public static void unset() {
		LOCALE.remove();
	}

	public static Locale get() {
		Locale locale = LOCALE.get();
		return locale == null ? Locale.getDefault() : locale;
	}
}
