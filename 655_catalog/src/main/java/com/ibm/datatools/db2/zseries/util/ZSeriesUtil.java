package com.ibm.datatools.db2.zseries.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Helpers for DB2 for z/OS databases.
 */
public class ZSeriesUtil {

	private static final Pattern VERSION = Pattern.compile("^\\D*(\\d+(\\.\\d+)?)"); //$NON-NLS-1$

	/**
	 * The version of the database as a number, read from the version of its definition: 9 of
	 * "V9 (New-Function Mode)", 10 of "V10 (Conversion Mode)"; 0 when it has none.
	 */
	public static float getDatabaseVersion(Database database) {
		String version = database == null ? null : database.getVersion();
		if (version != null) {
			Matcher matcher = VERSION.matcher(version);
			if (matcher.find())
				return Float.parseFloat(matcher.group(1));
		}
		return 0;
	}
}
