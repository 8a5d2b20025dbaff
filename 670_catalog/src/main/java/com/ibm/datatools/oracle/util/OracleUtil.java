package com.ibm.datatools.oracle.util;

/**
 * Helpers for Oracle names.
 */
public class OracleUtil {

	private OracleUtil() {
	}

	/**
	 * The name as the Oracle data dictionary stores it: a delimited name ("Name") loses its
	 * quotes and a doubled quote inside it stands for one; any other name is kept as it is,
	 * since the model already holds the dictionary's spelling.
	 */
	public static String getIdentifier(String name) {
		if (name != null && name.length() > 1 && name.startsWith("\"") && name.endsWith("\"")) { //$NON-NLS-1$ //$NON-NLS-2$
			return name.substring(1, name.length() - 1).replace("\"\"", "\""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return name;
	}
}
