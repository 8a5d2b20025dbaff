package com.ibm.datatools.modeler.properties.common;

import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.services.INameContentAssistantProvider;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;

public class NameContentProvider implements INameContentAssistantProvider {

	/**
	 * Patterns are read from the com.ibm.datatools.core.ui preferences; the literal is the default
	 * when no preference is stored. Tables and columns have separate keys.
	 */
	public String getNamingPattern(SQLObject obj) {
		if (obj instanceof BaseTable) {
		return PreferenceUtil.ps.getString(
			"com.ibm.datatools.core.ui",
			"table_naming_std_key",
			"{MOD}?;{PW};{MOD}?;{MOD}?;{CW}?;{MOD}?;",
			null);
		} else if (obj instanceof Column) {
			return PreferenceUtil.ps.getString(
				"com.ibm.datatools.core.ui",
				"col_naming_std_key",
				"{MOD}?;{PW};{MOD}?;{MOD}?;{CW};{MOD}?;",
				null);
		} else
			return null;
	}

	public String getSeparator(SQLObject obj) {
		if (obj instanceof BaseTable || obj instanceof Column) {
			// Tables and columns share one separator preference, which defaults to "_".
			return PreferenceUtil.ps.getString(
				"com.ibm.datatools.core.ui",
				"separator_naming_std_physical_key",
				"_",
				null);
		} else
			return null;
	}

	public boolean isSupported(SQLObject obj) {
		if (obj instanceof BaseTable || obj instanceof Column)
			return true;
		else
			return false;
	}

}
