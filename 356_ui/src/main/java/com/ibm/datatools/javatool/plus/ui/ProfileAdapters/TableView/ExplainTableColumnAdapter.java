/*
 * Supplies the columns of a table of explained SQL statements: project, SQL text, five explain
 * numbers and the source location. The numbers come from IExplainRecord rows through getValue, and
 * getString turns them into text by the column's type. Project and SQL text come from the base
 * adapter, and the source comes from an SQLRow.
 */
package com.ibm.datatools.javatool.plus.ui.ProfileAdapters.TableView;

import com.ibm.datatools.appmgmt.explain.BackgroundExplainSettings;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.IExplainRecord;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLRow;

import java.util.Hashtable;

import org.eclipse.core.resources.IProject;

public class ExplainTableColumnAdapter extends NoProfileTableColumnAdapter {
	/**
	 * Names, tooltips and types are parallel arrays indexed by column: 2 is cost, 3 is
	 * cardinality, 4 to 6 are the join, table-scan and index-scan counts, and 7 is the source.
	 */
	static String[] ExplainColumns = {
			PlusResourceLoader.Profiler_Project,
			PlusResourceLoader.Profiler_SQL,
			PlusResourceLoader.Profiler_Cost,
			PlusResourceLoader.Profiler_Cardinality,
			PlusResourceLoader.Profiler_JoinCount,
			PlusResourceLoader.Profiler_TbScanCount,
			PlusResourceLoader.Profiler_IxScanCount,
			PlusResourceLoader.Profiler_Source
	};

	static String[] ExplainColumns_ToolTips = {
			"",
			"",
			PlusResourceLoader.Profiler_Cost_ToolTip,
			PlusResourceLoader.Profiler_Cardinality_ToolTip,
			PlusResourceLoader.Profiler_JoinCount_ToolTip,
			PlusResourceLoader.Profiler_TbScanCount_ToolTip,
			PlusResourceLoader.Profiler_IxScanCount_ToolTip,
			""
	};
	
	/**
	 * Hides the base class's two-entry ColumnTypes, so the unqualified uses in this class index
	 * these eight entries.
	 */
	static final ColumnType[] ColumnTypes = {
		ColumnType.StringType,
		ColumnType.StringType,
		ColumnType.DoubleType,
		ColumnType.LongType,
		ColumnType.LongType,
		ColumnType.LongType,
		ColumnType.LongType,
		ColumnType.StringType
	};
	
	/**
	 * Columns 0, 1 and 7 fall through to the base class, which returns null, so only columns 2 to
	 * 6 yield a number. A row that is not an IExplainRecord also yields null.
	 */
	@Override
	public Double getValue(Object obj, int columnIndex) {
		if (obj instanceof IExplainRecord) {
		IExplainRecord info = (IExplainRecord)obj;
			switch (columnIndex) {
			case 2:
				return info.getCost();
			case 3:
				return LongToDouble(info.getCardinality());
			case 4:
				return IntToDouble(info.getJoinCount());
			case 5:
				return IntToDouble(info.getTbScanCount());
			case 6:
				return IntToDouble(info.getIxScanCount());
			default:
				return super.getValue(obj, columnIndex);
			}
		} else {
			return null;
		}
	}
	
	/**
	 * Column 7 gives an SQLRow's source and line, or an empty string for other rows. Indices 2 to
	 * 6 are formatted from getValue by their type, e.g. column 3 as a long cardinality.
	 */
	public String getString(Object object, int columnIndex) {
		switch (columnIndex) {
		case 0:
		case 1:
			return super.getString(object, columnIndex);
		case 7: {
			if (object instanceof SQLRow) {
				return ((SQLRow)object).getSourceAndLineNumber();
			}
			return "";
		}
		default:
			return getStringValue(getValue(object, columnIndex), ColumnTypes[columnIndex]);
		}
	}
	
	public String[] getColumnNames() { return ExplainColumns; }
	public String[] getColumnToolTips() { return ExplainColumns_ToolTips; }
	public ColumnType[] getColumnTypes() { return ColumnTypes; }

	Hashtable<IProject, BackgroundExplainSettings> settings = new Hashtable<IProject, BackgroundExplainSettings>();
		
	public boolean shouldPack(int columnIndex) {
		ColumnType columnType = getColumnTypes()[columnIndex];
		if (columnType == ColumnType.DoubleType || columnType == ColumnType.LongType) {
			return true;
		}
		return false;
	}
}
