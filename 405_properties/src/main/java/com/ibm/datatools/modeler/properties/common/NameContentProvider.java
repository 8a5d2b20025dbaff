/*
 * Supplies naming-standard patterns and a word separator for base tables and columns, each read
 * from the modeling UI preferences with a built-in default. Any other SQL object gets null, and
 * isSupported reports false for it.
 */
package com.ibm.datatools.modeler.properties.common;

import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.services.INameContentAssistantProvider;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;

public class NameContentProvider implements INameContentAssistantProvider {

	public String getNamingPattern(SQLObject obj) {
		if (obj instanceof BaseTable) {
		// The table and column defaults differ only in the fifth segment, which is optional for
		// tables and required for columns.
		return preference("table_naming_std_key", "{MOD}?;{PW};{MOD}?;{MOD}?;{CW}?;{MOD}?;");
		} else if (obj instanceof Column) {
			return preference("col_naming_std_key", "{MOD}?;{PW};{MOD}?;{MOD}?;{CW};{MOD}?;");
		} else
			return null;
	}

	public String getSeparator(SQLObject obj) {
		if (obj instanceof BaseTable || obj instanceof Column) {
			// Tables and columns share one separator key, which defaults to an underscore.
			return preference("separator_naming_std_physical_key", "_");
		} else
			return null;
	}

	public boolean isSupported(SQLObject obj) {
		if (obj instanceof BaseTable || obj instanceof Column)
			return true;
		else
			return false;
	}

	/** The modeling user interface's preference; its default where unset and outside the platform (no preferences service). */
	private static String preference(String key, String def) {
		return PreferenceUtil.ps == null ? def : PreferenceUtil.ps.getString(PreferenceUtil.UI_PLUGIN_ID, key, def, null);
	}
}
