/*
 * Supplies column headings, tool tips, types, cell values, alert icons and cell tool tips for a
 * performance metrics table whose layout depends on a display type fixed at construction. The
 * constructor builds a PerformanceReportCache from the given DataInfo and then picks one of two
 * parallel sets of static arrays: the OPM set of 14 columns or the Profiler set of 6. Every cell
 * request checks that the row is an IReportPerformance, looks up its PerformanceReport in the
 * cache and reads the measure chosen by the column index. getString routes through getValue, so
 * the text and the number of a cell agree.
 */
package com.ibm.datatools.javatool.plus.ui.ProfileAdapters.TreeView;

import com.ibm.datatools.appmgmt.metadata.datatransfer.DataInfo;
import com.ibm.datatools.appmgmt.profiler.finder.PerformanceInfoDetails;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.IProfileColumnsInfo;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.IReportPerformance;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.PerformanceReport;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.PerformanceReportCache;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.TableColumnAdapter;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;

import java.util.List;
import java.util.Map;

import org.eclipse.swt.graphics.Image;

public class MetricsTableColumnAdapter extends TableColumnAdapter {
	/**
	 * Read by initializeColumnsRequired and getValue to pick the column set and the measure behind
	 * each index.
	 */
	public enum PerformanceDisplayType{
		OPM_AND_PROFILER,
		OPM_ONLY,
		PROFILER_ONLY
	}
	
	/**
	 * Profiler layout with an empty heading at index 0. Indices 1 to 5 match the PROFILER_ONLY
	 * cases in getValue and the entries of Profiler_ColumnTypes.
	 */
	final static String []Profiler_MetricColumns = new String[]{"", //$NON-NLS-1$
		PlusResourceLoader.Profiler_Execution_Count,
		PlusResourceLoader.Profiler_Total_Client_Time,
		PlusResourceLoader.Profiler_Max_Time,
		PlusResourceLoader.Profiler_Average_Client_Time,
		PlusResourceLoader.Profiler_Min_Time};
	
	final static String []Profiler_MetricColumns_ToolTips = new String[]{"", //$NON-NLS-1$
		PlusResourceLoader.Profiler_Execution_Count_ToolTip,
		PlusResourceLoader.Profiler_Total_Client_Time_ToolTip,
		PlusResourceLoader.Profiler_Max_Time_ToolTip,
		PlusResourceLoader.Profiler_Average_Client_Time_ToolTip,
		PlusResourceLoader.Profiler_Min_Time_ToolTip};

	/**
	 * Execution count is LongType and the four timing columns are DoubleType. getStringValue and
	 * shouldPack read these entries by column index.
	 */
	final static IProfileColumnsInfo.ColumnType[] Profiler_ColumnTypes = new IProfileColumnsInfo.ColumnType[]{IProfileColumnsInfo.ColumnType.StringType,
		IProfileColumnsInfo.ColumnType.LongType, IProfileColumnsInfo.ColumnType.DoubleType,
		IProfileColumnsInfo.ColumnType.DoubleType, IProfileColumnsInfo.ColumnType.DoubleType,
		IProfileColumnsInfo.ColumnType.DoubleType, };
	
	/**
	 * OPM layout of 14 headings. Index 7 is the rows returned ratio and index 10 the RSCAN count,
	 * the two columns that getImage and getToolTip decorate.
	 */
	final static String [] OPM_MetricColumns = new String[]{"", //$NON-NLS-1$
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
		PlusResourceLoader.Profiler_Number_Logical_IOs,
		};

	final static String []OPM_MetricColumns_ToolTips = new String[]{"", //$NON-NLS-1$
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
		PlusResourceLoader.Profiler_Number_Logical_IOs_ToolTip,
		};
	
	/**
	 * Indices 1, 9, 10 and 11 are LongType and match the values getValue passes through
	 * LongToDouble. Indices 2 to 8, 12 and 13 are DoubleType.
	 */
	final static IProfileColumnsInfo.ColumnType[] OPM_ColumnTypes = new IProfileColumnsInfo.ColumnType[]{IProfileColumnsInfo.ColumnType.StringType,
		IProfileColumnsInfo.ColumnType.LongType, IProfileColumnsInfo.ColumnType.DoubleType,
		IProfileColumnsInfo.ColumnType.DoubleType, IProfileColumnsInfo.ColumnType.DoubleType,
		IProfileColumnsInfo.ColumnType.DoubleType, IProfileColumnsInfo.ColumnType.DoubleType,
		IProfileColumnsInfo.ColumnType.DoubleType, IProfileColumnsInfo.ColumnType.DoubleType,
		IProfileColumnsInfo.ColumnType.LongType, IProfileColumnsInfo.ColumnType.LongType,
		IProfileColumnsInfo.ColumnType.LongType, IProfileColumnsInfo.ColumnType.DoubleType,
		IProfileColumnsInfo.ColumnType.DoubleType };
	
	/**
	 * Created once per adapter from the DataInfo and consulted on every value, image and tool tip
	 * request to map a row to its PerformanceReport.
	 */
	private PerformanceReportCache cache;
	protected Map<String, List<PerformanceInfoDetails>> detailsMap;
	
	/**
	 * These point at one of the static layouts rather than at copies, so the column getters hand
	 * out the shared arrays themselves.
	 */
	protected String[] columnNames;
	protected String[] columnToolTips;
	protected IProfileColumnsInfo.ColumnType[] columnTypes;
	protected PerformanceDisplayType displayType;
	
	public MetricsTableColumnAdapter(DataInfo info, PerformanceDisplayType displayType){
		cache = new PerformanceReportCache(info);
		// displayType must be set before initializeColumnsRequired runs, because that method picks
		// the arrays from it.
		this.displayType = displayType;
		
		initializeColumnsRequired();
	}
	
	/**
	 * Assigns the three arrays as a set so that names, tool tips and types line up index for
	 * index.
	 */
	protected void initializeColumnsRequired(){
		if(displayType == PerformanceDisplayType.OPM_ONLY){
			columnNames = OPM_MetricColumns;
			columnToolTips = OPM_MetricColumns_ToolTips;
			columnTypes = OPM_ColumnTypes;
		}
		else if(displayType == PerformanceDisplayType.PROFILER_ONLY){
			columnNames = Profiler_MetricColumns;
			columnToolTips = Profiler_MetricColumns_ToolTips;
			columnTypes = Profiler_ColumnTypes;
		}
	}
		
	@Override
	public String getString(Object o, int col) {
		// A row that is not an IReportPerformance gets an empty string. Otherwise the number from
		// getValue is formatted by getStringValue according to the column's type, for example
		// column 1 as LongType.
		if(o instanceof IReportPerformance){
			Double value = getValue(o, col);
			return getStringValue(value, getColumnTypes()[col]);
		}
		return ""; //$NON-NLS-1$
	}

	@Override
	public Double getValue(Object o, int col) {
		if(o instanceof IReportPerformance){
			IReportPerformance r = (IReportPerformance)o;	
			
			// The report is looked up before the column is checked, so even a request for column 0
			// costs a cache lookup.
			PerformanceReport info = cache.getPerformanceReport(r);
			
			// Case labels follow the OPM_MetricColumns indices. For example col 7 returns the rows
			// examined efficiency value under the rows returned ratio heading. Column 0 and
			// indices past the layout fall through to null.
			if(displayType == PerformanceDisplayType.OPM_ONLY){
				switch (col) {
					case 1: {
						return LongToDouble(info.getExeCount());
					}
					case 2: {
						return info.getTotalServerTime();
					}
					case 3: {
						return info.getAvgServerTime();
					}
					case 4: {
						return info.getAvgNetworkTime();
					}
					case 5: {
						return info.getAvgRowsExamined();
					}
					case 6: {
						return info.getAvgRowsReturned();
					}
					case 7: {
						return info.getRowsExaminedEfficiencyValue();
					}
					case 8: {
						return info.getCpuTime();
					}
					case 9: {
						return LongToDouble(info.getNumSorts());
					}
					case 10: {
						return LongToDouble(info.getNumRSCANs());
					}
					case 11: {
						return LongToDouble(info.getNumISCANs());
					}
					case 12: {
						return info.getNumPhysicalIO();
					}
					case 13: {
						return info.getNumLogicalIO();
					}
				}
			}
			else if(displayType == PerformanceDisplayType.PROFILER_ONLY){
				// Cases 1 to 5 follow Profiler_MetricColumns, whose order puts the maximum before
				// the average and the minimum last. Any reordering of that array must be mirrored
				// here.
				switch (col) {
					case 1: {
						return LongToDouble(info.getExeCount());
					}
					case 2: {
						return info.getTotalClientTime();
					}
					case 3: {
						return info.getMaxTime();
					}
					case 4: {
						return info.getAvgClientTime();
					}
					case 5: {
						return info.getMinTime();
					}
				}
			}
		}
		return null;
	}
	
	@Override
	public Image getImage(Object o, int col) {
		if(o instanceof IReportPerformance){
			IReportPerformance r = (IReportPerformance)o;	
					
			PerformanceReport info = cache.getPerformanceReport(r);
			
			// Indices 7 and 10 are the OPM layout's ratio and RSCAN columns. The switch does not
			// consult displayType, and every other column gets no image.
			switch (col) {
				case 7:{
					return getRowsExaminedEfficiencyImage(info);
				}
				case 10:{
					return getAvgRSCANsEfficiencyImage(info);
				}
			}
		}
		return null;
	}
	
	@Override
	public String getToolTip(Object o, int col){
		if(o instanceof IReportPerformance){
			IReportPerformance r = (IReportPerformance)o;	
			
			PerformanceReport info = cache.getPerformanceReport(r);
			// Uses the same two columns as getImage, so the icon and its explanation come from the
			// same report. Other columns return null.
			switch (col) {
				case 7:{
					return info.getRowsExaminedEfficiencyToolTip();
				}
				case 10: {
					return info.getNumRSCANsToolTip();
				}
			}
		}
		return null;
	}
		

	
	/**
	 * Maps the report's RSCAN alert level to one of three icons. Any other level, including null,
	 * yields no image.
	 */
	protected Image getAvgRSCANsEfficiencyImage(PerformanceReport info){
		ProfileView.AlertLevel level = info.getNumRSCANsEfficiencyAlertLevel();
		if(level == ProfileView.AlertLevel.HIGH)
			return PlusUIPlugin.getDefault().getImage("icons/highAlert.gif"); //$NON-NLS-1$
		else if(level == ProfileView.AlertLevel.MEDIUM)
			return PlusUIPlugin.getDefault().getImage("icons/mediumAlert.gif"); //$NON-NLS-1$
		else if(level == ProfileView.AlertLevel.NO_ALERT)
			return PlusUIPlugin.getDefault().getImage("icons/noAlert.gif"); //$NON-NLS-1$
		else
			return null;
	}

	/**
	 * Uses the same mapping as getAvgRSCANsEfficiencyImage, but driven by the rows examined
	 * efficiency alert level.
	 */
	protected Image getRowsExaminedEfficiencyImage(PerformanceReport info){
		ProfileView.AlertLevel level = info.getRowsExaminedEfficiencyAlertLevel();
		if(level == ProfileView.AlertLevel.HIGH)
			return PlusUIPlugin.getDefault().getImage("icons/highAlert.gif"); //$NON-NLS-1$
		else if(level == ProfileView.AlertLevel.MEDIUM)
			return PlusUIPlugin.getDefault().getImage("icons/mediumAlert.gif"); //$NON-NLS-1$
		else if(level == ProfileView.AlertLevel.NO_ALERT)
			return PlusUIPlugin.getDefault().getImage("icons/noAlert.gif"); //$NON-NLS-1$
		else
			return null;
	}

	@Override
	public String[] getColumnNames() {
		return columnNames;
	}
	
	@Override
	public String[] getColumnToolTips(){
		return columnToolTips;
	}

	@Override
	public IProfileColumnsInfo.ColumnType[] getColumnTypes() {
		return columnTypes;
	}

	@Override
	public boolean shouldPack(int col) {
		// Numeric columns are packed and the string column 0 is not. A col outside the chosen
		// layout throws ArrayIndexOutOfBoundsException.
		IProfileColumnsInfo.ColumnType type = getColumnTypes()[col];
		
		if(type == IProfileColumnsInfo.ColumnType.DoubleType || type == IProfileColumnsInfo.ColumnType.LongType)
			return true;
		return false;
	}

	
}
