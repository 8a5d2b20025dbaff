package com.ibm.datatools.cac.common;

/**
 * Choices of the option pages: the Adabas date and time formats (the defaults of
 * PreferenceInitializer are among them).
 */
public final class Constants {
	public static final String[] DATE_FORMATS = { "MM/DD/YY", "MM/DD/YYYY", "DD/MM/YY", "DD/MM/YYYY", "YY/MM/DD", "YYYY/MM/DD",
			"YYYY-MM-DD", "YYYYMMDD" };
	public static final String[] TIME_FORMATS = { "MM/DD/YY HH:MI:SS", "MM/DD/YYYY HH:MI:SS", "DD/MM/YYYY HH:MI:SS",
			"YYYY-MM-DD HH:MI:SS", "YYYY-MM-DD-HH.MI.SS", "HH:MI:SS", "HH.MI.SS" };
}
