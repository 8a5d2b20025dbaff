package com.ibm.datatools.core.db2.luw.load.util;

/**
 * Helpers of the LUW catalog loader.
 */
public class LUWUtil {

	private LUWUtil() {
	}

	/**
	 * The catalog form of a name of the model: a delimited name ("My ""Name""") loses its
	 * delimiters and its doubled quotes, any other name is kept as it stands, since the SYSCAT
	 * views hold names as they were created.
	 */
	public static String getIdentifier(String name) {
		if (name == null)
			return null;
		if (name.length() >= 2 && name.startsWith("\"") && name.endsWith("\"")) //$NON-NLS-1$ //$NON-NLS-2$
			return name.substring(1, name.length() - 1).replace("\"\"", "\""); //$NON-NLS-1$ //$NON-NLS-2$
		return name;
	}
}
