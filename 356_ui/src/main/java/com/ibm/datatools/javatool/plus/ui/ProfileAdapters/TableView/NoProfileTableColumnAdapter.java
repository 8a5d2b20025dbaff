/*
 * Base column adapter for a table with only project and SQL columns, both read from an ISQLInfo
 * row. getValue gives no number for any column. The Explain and Metrics adapters extend it and
 * call its getString for their project and SQL columns.
 */
package com.ibm.datatools.javatool.plus.ui.ProfileAdapters.TableView;

import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.IProfileColumnsInfo;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.ISQLInfo;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.TableColumnAdapter;

public class NoProfileTableColumnAdapter extends TableColumnAdapter implements IProfileColumnsInfo {
	static final String[] NoProfileColumns = {
		PlusResourceLoader.Profiler_Project,
		PlusResourceLoader.Profiler_SQL
	};

	static final String[] NoProfileColumns_ToolTips = {
		"",
		""
	};
	
	static final ColumnType[] ColumnTypes = {
		ColumnType.StringType,
		ColumnType.StringType
	};
	
	/**
	 * There are no numeric columns here, so every index gives null. Subclasses fall back to this
	 * for their non-numeric indices.
	 */
	public Double getValue(Object obj, int columnIndex) { return null; }

	/**
	 * Rows that are not ISQLInfo, and indices other than 0 and 1, give an empty string rather than
	 * null.
	 */
	@Override
	public String getString(Object object, int columnIndex) {
		if (object instanceof ISQLInfo) {
			ISQLInfo sqlInfo = (ISQLInfo)object;
			switch (columnIndex) {
			case 0: return sqlInfo.getProjectName();
			case 1: return sqlInfo.getSQLForDisplay();
			}
		}
		return "";
	}

	public String[] getColumnNames() { return NoProfileColumns; }
	public String[] getColumnToolTips() { return NoProfileColumns_ToolTips; }
	public ColumnType[] getColumnTypes() { return ColumnTypes; }
	
	/**
	 * Calls getColumnTypes rather than the field, so a subclass's override decides. Here both
	 * columns are text and never pack.
	 */
	public boolean shouldPack(int columnIndex) {
		ColumnType columnType = getColumnTypes()[columnIndex];
		if (columnType == ColumnType.DoubleType || columnType == ColumnType.LongType) {
			return true;
		}
		return false;
	}
}
