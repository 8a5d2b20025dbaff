package com.ibm.datatools.db2.luw.util;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;

import com.ibm.db.models.db2.luw.LUWDatabase;

/**
 * Facts about an LUW database that its model object does not hold directly.
 */
public class LUWDbUtil {

	/**
	 * The database's version as a number, major.minor (for example 9.7 for "V9.7" or "9.7.0"), from
	 * its database definition; 0 when it has none or the version does not start with a number.
	 */
	public static float getVersion(Database db) {
		if (db == null) {
			return 0f;
		}
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
		return parseVersion(def != null ? def.getVersion() : db.getVersion());
	}

	/**
	 * A version string as a number, major.minor, as getVersion reads it; 0 when it has none.
	 */
	public static float parseVersion(String version) {
		if (version == null) {
			return 0f;
		}
		int start = 0;
		while (start < version.length() && !Character.isDigit(version.charAt(start))) {
			start++;
		}
		int end = start;
		boolean dot = false;
		while (end < version.length()) {
			char c = version.charAt(end);
			if (c == '.' && !dot) {
				dot = true;
			} else if (!Character.isDigit(c)) {
				break;
			}
			end++;
		}
		String number = version.substring(start, end);
		if (number.endsWith(".")) {
			number = number.substring(0, number.length() - 1);
		}
		return number.length() == 0 ? 0f : Float.parseFloat(number);
	}

	/**
	 * Whether the database manages its storage automatically: an LUW database that has storage
	 * groups (a default one or any other) for its automatic storage table spaces.
	 */
	public static boolean isDBAutomaticStorageEnabled(Database db) {
		if (!(db instanceof LUWDatabase)) {
			return false;
		}
		LUWDatabase luwDb = (LUWDatabase) db;
		return luwDb.getDefaultStorageGroup() != null || !luwDb.getStorageGroups().isEmpty();
	}
}
