/*
 * Wraps the list of table access entries that a query block shows, starting empty rather than
 * null.
 */
package com.ibm.datatools.dsoe.wapc.common.result;

import com.ibm.datatools.dsoe.wapc.common.api.TableAccessAnalysisResult;
import com.ibm.datatools.dsoe.wapc.common.api.TableAccessInfo;

import java.util.ArrayList;
import java.util.List;

public class TableAccessAnalysisResultImpl implements TableAccessAnalysisResult {
	
	private List<TableAccessInfo> tableAccessInfos = new ArrayList<TableAccessInfo>();

	@Override
	public List<TableAccessInfo> getDisplayTables() {
		// Returns the stored list itself, so changes made through it change this result.
		return tableAccessInfos;
	}
	
	public void setTableAccessInfos(List<TableAccessInfo> tableAccessInfos){
		this.tableAccessInfos = tableAccessInfos;
	}

}
