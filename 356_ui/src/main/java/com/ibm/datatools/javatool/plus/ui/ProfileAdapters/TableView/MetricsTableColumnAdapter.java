/*
 * Supplies the columns of a table of SQL performance metrics in one of two layouts: OPM_ONLY with
 * fifteen columns, or PROFILER_ONLY with eight. The constructor builds a PerformanceReportCache
 * from the DataInfo and picks the name, tooltip and type arrays for the layout, and every later
 * call reads those arrays. For each row, getValue, getImage and getToolTip fetch the row's
 * PerformanceReport from the cache and choose a metric by column index. getString formats that
 * value by the column's type, except for the project, SQL and source columns.
 */
package com.ibm.datatools.javatool.plus.ui.ProfileAdapters.TableView;

import com.ibm.datatools.appmgmt.metadata.datatransfer.DataInfo;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.IProfileColumnsInfo;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.IReportPerformance;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.ISQLRowMetricsRecord;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.PerformanceReport;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.PerformanceReportCache;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.TreeView.MetricsTableColumnAdapter.PerformanceDisplayType;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLRow;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;

import org.eclipse.swt.graphics.Image;

public class MetricsTableColumnAdapter extends NoProfileTableColumnAdapter implements IProfileColumnsInfo {

	/**
	 * In the profiler layout, each column index has a matching name, tooltip and type entry. Index
	 * 7 is the source column, which getString handles apart from the numbers.
	 */
	static final String[] Profiler_MetricColumns = {
		PlusResourceLoader.Profiler_Project,
		PlusResourceLoader.Profiler_SQL,
		PlusResourceLoader.Profiler_Execution_Count,
		PlusResourceLoader.Profiler_Total_Client_Time,
		PlusResourceLoader.Profiler_Max_Time,
		PlusResourceLoader.Profiler_Average_Client_Time,
		PlusResourceLoader.Profiler_Min_Time,
		PlusResourceLoader.Profiler_Source
	};

	static final String[] Profiler_MetricColumns_ToolTips = {
		"",
		"",
		PlusResourceLoader.Profiler_Execution_Count_ToolTip,
		PlusResourceLoader.Profiler_Total_Client_Time_ToolTip,
		PlusResourceLoader.Profiler_Max_Time_ToolTip,
		PlusResourceLoader.Profiler_Average_Client_Time_ToolTip,
		PlusResourceLoader.Profiler_Min_Time_ToolTip,
		""
	};

	static final ColumnType[] Profiler_ColumnTypes = {
		ColumnType.StringType,
		ColumnType.StringType,
		ColumnType.LongType,
		ColumnType.DoubleType,
		ColumnType.DoubleType,
		ColumnType.DoubleType,
		ColumnType.DoubleType,
		ColumnType.StringType
	};

	/**
	 * The OPM layout has no source column, so index 14 is a numeric column formatted like the
	 * others.
	 */
	static final String[] OPM_MetricColumns = {
		PlusResourceLoader.Profiler_Project,
		PlusResourceLoader.Profiler_SQL,
		PlusResourceLoader.Profiler_Execution_Count,
		PlusResourceLoader.Profiler_Total_Server_Time,
		PlusResourceLoader.Profiler_Average_Server_Time,
		PlusResourceLoader.Profiler_Average_Network_Time,
		PlusResourceLoader.Profiler_Average_Number_Rows_Examined,
		PlusResourceLoader.Profiler_Average_Number_Rows_Returned,
		PlusResourceLoader.Profiler_Rows_Returned_Ratio,
		PlusResourceLoader.Profiler_CPU_Time,
		PlusResourceLoader.Profiler_Number_Sorts,
		PlusResourceLoader.Profiler_Number_RSCANs,
		PlusResourceLoader.Profiler_Number_ISCANs,
		PlusResourceLoader.Profiler_Number_Physical_IOs,
		PlusResourceLoader.Profiler_Number_Logical_IOs
	};

	static final String[] OPM_MetricColumns_ToolTips = {
		"",
		"",
		PlusResourceLoader.Profiler_Execution_Count_ToolTip,
		PlusResourceLoader.Profiler_Total_Server_Time_ToolTip,
		PlusResourceLoader.Profiler_Average_Server_Time_ToolTip,
		PlusResourceLoader.Profiler_Average_Network_Time_ToolTip,
		PlusResourceLoader.Profiler_Average_Number_Rows_Examined_ToolTip,
		PlusResourceLoader.Profiler_Average_Number_Rows_Returned_ToolTip,
		PlusResourceLoader.Profiler_Rows_Returned_Ratio_ToolTip,
		PlusResourceLoader.Profiler_CPU_Time_ToolTip,
		PlusResourceLoader.Profiler_Number_Sorts_ToolTip,
		PlusResourceLoader.Profiler_Number_RSCANs_ToolTip,
		PlusResourceLoader.Profiler_Number_ISCANs_ToolTip,
		PlusResourceLoader.Profiler_Number_Physical_IOs_ToolTip,
		PlusResourceLoader.Profiler_Number_Logical_IOs_ToolTip
	};

	static final ColumnType[] OPM_ColumnTypes = {
		ColumnType.StringType,
		ColumnType.StringType,
		ColumnType.LongType,
		ColumnType.DoubleType,
		ColumnType.DoubleType,
		ColumnType.DoubleType,
		ColumnType.DoubleType,
		ColumnType.DoubleType,
		ColumnType.DoubleType,
		ColumnType.DoubleType,
		ColumnType.LongType,
		ColumnType.LongType,
		ColumnType.LongType,
		ColumnType.DoubleType,
		ColumnType.DoubleType
	};

	/**
	 * The new cache replaces the one made by the field initializer. initializeColumnsRequired must
	 * run after displayType is set, since it branches on it.
	 */
	public MetricsTableColumnAdapter(DataInfo di, PerformanceDisplayType type) {
		cache = new PerformanceReportCache(di);
		displayType = type;
		initializeColumnsRequired();
	}

	/**
	 * Protected so a subclass can choose other arrays. Arrays are assigned only for OPM_ONLY and
	 * PROFILER_ONLY.
	 */
	protected void initializeColumnsRequired() {
		if (displayType == PerformanceDisplayType.OPM_ONLY) {
			columnNames = OPM_MetricColumns;
			columnToolTips = OPM_MetricColumns_ToolTips;
			columnTypes = OPM_ColumnTypes;
		} else if (displayType == PerformanceDisplayType.PROFILER_ONLY) {
			columnNames = Profiler_MetricColumns;
			columnToolTips = Profiler_MetricColumns_ToolTips;
			columnTypes = Profiler_ColumnTypes;
		}
	}

	/**
	 * Every case returns, so there is no fall-through. Counts come back as long and go through
	 * LongToDouble, while times and averages are already Double. Indices outside the layout's
	 * numeric range, and rows that are not ISQLRowMetricsRecord, give null.
	 */
	public Double getValue(Object obj, int columnIndex) {
		if (obj instanceof ISQLRowMetricsRecord) {
			ISQLRowMetricsRecord info = (ISQLRowMetricsRecord)obj;
			PerformanceReport report = cache.getPerformanceReport(info);
			
			if (displayType == PerformanceDisplayType.OPM_ONLY) {
				switch (columnIndex) {
				case 2: return LongToDouble(report.getExeCount());
				case 3: return report.getTotalServerTime();
				case 4: return report.getAvgServerTime();
				case 5: return report.getAvgNetworkTime();
				case 6: return report.getAvgRowsExamined();
				case 7: return report.getAvgRowsReturned();
				// OPM column 8, the rows returned ratio, is read from the report's rows-examined
				// efficiency value.
				case 8: return report.getRowsExaminedEfficiencyValue();
				case 9: return report.getCpuTime();
				case 10: return LongToDouble(report.getNumSorts());
				case 11: return LongToDouble(report.getNumRSCANs());
				case 12: return LongToDouble(report.getNumISCANs());
				case 13: return report.getNumPhysicalIO();
				case 14: return report.getNumLogicalIO();
				}
			} else if (displayType == PerformanceDisplayType.PROFILER_ONLY) {
				switch (columnIndex) {
				case 2: return LongToDouble(report.getExeCount());
				case 3: return report.getTotalClientTime();
				case 4: return report.getMaxTime();
				case 5: return report.getAvgClientTime();
				case 6: return report.getMinTime();
				}
			}
		}
		return null;
	}

	public String[] getColumnNames() { return columnNames; }
	public String[] getColumnToolTips() { return columnToolTips; }
	public ColumnType[] getColumnTypes() { return columnTypes; }

	public String getString(Object object, int columnIndex) {
		
		// Outside OPM_ONLY the last column is the source column, and remapping its index to 99
		// sends it to the source case. No layout uses 99 as a column. In the profiler layout, for
		// example, index 7 becomes 99, while in OPM_ONLY index 14 stays and is formatted as a
		// number.
		if (displayType != PerformanceDisplayType.OPM_ONLY) {
			if (columnIndex == columnNames.length - 1) {
				columnIndex = 99;
			}
		}
		switch (columnIndex) {
		case 0:
			return super.getString(object, columnIndex);
		// For an SQLRow the SQL text is shown with any alternate SQL on a following line. Other
		// rows get the base class's SQL text.
		case 1: {
			if (object instanceof SQLRow) {
				SQLRow sqlRow = (SQLRow) object;
				return createSQLForDislay(sqlRow);
			}
			return super.getString(object, columnIndex);
		}
		case 99: {
			if (object instanceof SQLRow) {
				return ((SQLRow)object).getSourceAndLineNumber();
			}
			return "";
		}
		default:
			// Formats the metric from getValue with the type at the same index, e.g. profiler
			// index 2 as a long execution count.
			return getStringValue(getValue(object, columnIndex), columnTypes[columnIndex]);
		}
	}

	/**
	 * Only indices 8 and 11, the OPM rows returned ratio and RSCAN count columns, carry an alert
	 * icon. Every other cell, and any row that is not an IReportPerformance, gets none.
	 */
	public Image getImage(Object object, int columnIndex) {
		if (object instanceof IReportPerformance) {
			IReportPerformance info = (IReportPerformance)object;
			PerformanceReport report = cache.getPerformanceReport(info);
			switch (columnIndex) {
			case 8: return getRowsExaminedEfficiencyImage(report);
			case 11: return getAvgRSCANsEfficiencyImage(report);
			}
		}
		return null;
	}

	/**
	 * Pairs with getImage for the same two columns, taking the text from the row's report; all
	 * other cells get null.
	 */
	public String getToolTip(Object object, int columnIndex) {
		if (object instanceof IReportPerformance) {
			IReportPerformance info = (IReportPerformance)object;
			PerformanceReport report = cache.getPerformanceReport(info);
			switch (columnIndex) {
			case 8: return report.getRowsExaminedEfficiencyToolTip();
			case 11: return report.getNumRSCANsToolTip();
			}
		}
		return null;
	}

	/**
	 * Maps the report's RSCAN alert level to a bundled icon. Any other level, including null,
	 * shows no icon.
	 */
	protected Image getAvgRSCANsEfficiencyImage(PerformanceReport metrics) {
		ProfileView.AlertLevel alertLevel = metrics.getNumRSCANsEfficiencyAlertLevel();
		if (alertLevel == ProfileView.AlertLevel.HIGH) {
			return PlusUIPlugin.getDefault().getImage("icons/highAlert.gif");
		} else if (alertLevel == ProfileView.AlertLevel.MEDIUM) {
			return PlusUIPlugin.getDefault().getImage("icons/mediumAlert.gif");
		} else if (alertLevel == ProfileView.AlertLevel.NO_ALERT) {
			return PlusUIPlugin.getDefault().getImage("icons/noAlert.gif");
		} else {
			return null;
		}
	}

	/**
	 * Same mapping as the RSCAN icon, but driven by the rows-examined efficiency alert level.
	 */
	protected Image getRowsExaminedEfficiencyImage(PerformanceReport metrics) {
		ProfileView.AlertLevel alertLevel = metrics.getRowsExaminedEfficiencyAlertLevel();
		if (alertLevel == ProfileView.AlertLevel.HIGH) {
			return PlusUIPlugin.getDefault().getImage("icons/highAlert.gif");
		} else if (alertLevel == ProfileView.AlertLevel.MEDIUM) {
			return PlusUIPlugin.getDefault().getImage("icons/mediumAlert.gif");
		} else if (alertLevel == ProfileView.AlertLevel.NO_ALERT) {
			return PlusUIPlugin.getDefault().getImage("icons/noAlert.gif");
		} else {
			return null;
		}
	}
	
	/**
	 * Joins with the platform line separator so the alternate SQL shows on its own line in the
	 * cell.
	 */
	private String createSQLForDislay(SQLRow sqlRow) {
		if (sqlRow.getAlternateSQL() == null) {
			return sqlRow.getSQLForDisplay();
		} else {
			return sqlRow.getSQLForDisplay() + System.getProperty("line.separator") + sqlRow.getAlternateSQL();
		}
	}

	/**
	 * Replaced in the constructor. The protected arrays below are set by
	 * initializeColumnsRequired.
	 */
	private 	PerformanceReportCache		cache = new PerformanceReportCache();
	protected  	String[] 					columnNames;
	protected	String[]					columnToolTips;
	protected	ColumnType[]				columnTypes;
	protected	PerformanceDisplayType		displayType;
	
	/**
	 * Uses the arrays of the active layout, so one index can differ: index 7 packs in OPM_ONLY but
	 * not in PROFILER_ONLY.
	 */
	public boolean shouldPack(int columnIndex) {
		ColumnType columnType = getColumnTypes()[columnIndex];
		if (columnType == ColumnType.DoubleType || columnType == ColumnType.LongType) {
			return true;
		}
		return false;
	}
}
