/*
 * Supplies the column layout and cell values for a profile table built from explain records. Three
 * parallel static arrays give each column's heading, tool tip and value type by the same index:
 * index 0 is a string column with an empty heading, and indices 1 to 5 are numeric. getValue reads
 * the matching measure from an IExplainRecord and returns it as a Double, while shouldPack marks
 * the numeric columns for packing.
 */
package com.ibm.datatools.javatool.plus.ui.ProfileAdapters.TreeView;

import com.ibm.datatools.appmgmt.explain.BackgroundExplainSettings;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.IExplainRecord;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.IProfileColumnsInfo;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.TableColumnAdapter;

import java.util.Hashtable;

import org.eclipse.core.resources.IProject;

/**
 * Column adapter for Explain based profile reports.
 */
public class ExplainTableColumnAdapter extends TableColumnAdapter {
	/**
	 * Index 0 has an empty heading. Indices 1 to 5 must stay in step with the case labels in
	 * getValue and with ColumnTypes.
	 */
	static String[] ExplainColumns = new String[]{"", //$NON-NLS-1$
		PlusResourceLoader.Profiler_Cost,
		PlusResourceLoader.Profiler_Cardinality,
		PlusResourceLoader.Profiler_JoinCount,
		PlusResourceLoader.Profiler_TbScanCount,
		PlusResourceLoader.Profiler_IxScanCount};
	
	static String[] ExplainColumns_ToolTips = new String[]{"", //$NON-NLS-1$
		PlusResourceLoader.Profiler_Cost_ToolTip,
		PlusResourceLoader.Profiler_Cardinality_ToolTip,
		PlusResourceLoader.Profiler_JoinCount_ToolTip,
		PlusResourceLoader.Profiler_TbScanCount_ToolTip,
		PlusResourceLoader.Profiler_IxScanCount_ToolTip};
	
	static IProfileColumnsInfo.ColumnType[] ColumnTypes = new IProfileColumnsInfo.ColumnType[]{IProfileColumnsInfo.ColumnType.StringType,
		IProfileColumnsInfo.ColumnType.DoubleType, IProfileColumnsInfo.ColumnType.LongType,
		IProfileColumnsInfo.ColumnType.LongType, IProfileColumnsInfo.ColumnType.LongType,
		IProfileColumnsInfo.ColumnType.LongType, };
	
	Hashtable<IProject, BackgroundExplainSettings> settings = new Hashtable<IProject, BackgroundExplainSettings>();

	@Override
	public Double getValue(Object o, int col) {
		if(o instanceof IExplainRecord){
			IExplainRecord r = (IExplainRecord)o;
			// Column 0, any index above 5 and any object that is not an IExplainRecord all fall
			// through to null. Cardinality goes through LongToDouble and the three counts through
			// IntToDouble, while cost is returned as it is.
			switch (col) {
				case 1: {
					return r.getCost();
				}
				case 2: {
					return LongToDouble(r.getCardinality());
				}
				case 3: {
					return IntToDouble(r.getJoinCount());
				}
				case 4: {
					return IntToDouble(r.getTbScanCount());
				}
				case 5: {
					return IntToDouble(r.getIxScanCount());
				}
			}
		}
		return null;
	}
	
	@Override
	public String[] getColumnNames(){
		return ExplainColumns;
	}
	
	@Override
	public String[] getColumnToolTips(){
		return ExplainColumns_ToolTips;
	}

	@Override
	public IProfileColumnsInfo.ColumnType[] getColumnTypes() {
		return ColumnTypes;
	}
	
	@Override
	public boolean shouldPack(int col){
		// A col outside 0 to 5 throws ArrayIndexOutOfBoundsException here. For this layout column
		// 0 gives false and columns 1 to 5 give true, and each call also writes the decision to
		// standard error.
		IProfileColumnsInfo.ColumnType type = getColumnTypes()[col];
		
		System.err.println("should pack "+col+" is "+(type == IProfileColumnsInfo.ColumnType.DoubleType || type == IProfileColumnsInfo.ColumnType.LongType)); //$NON-NLS-1$ //$NON-NLS-2$
		if(type == IProfileColumnsInfo.ColumnType.DoubleType || type == IProfileColumnsInfo.ColumnType.LongType)
			return true;
		
		return false;
	}
}
