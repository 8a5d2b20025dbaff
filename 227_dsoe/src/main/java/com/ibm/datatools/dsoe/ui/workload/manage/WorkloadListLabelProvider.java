/*
 * Gives the text for each column of a workload table row, choosing sources by database type.
 * Columns 0 to 6 are name, status, owner, query count, execution time, CPU time and creation time,
 * and any higher index shows the description. Counts and times come from the table panel's map
 * keyed by workload id. They give an empty string when the panel, the map or the entry is missing,
 * and non-workload elements get null.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.workload.UIWorkloadInfo;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadCountRuntime;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class WorkloadListLabelProvider extends LabelProvider implements ITableLabelProvider{
	
	private WorkloadListTablePanel wltp;
	private DatabaseType dbType;
	public WorkloadListLabelProvider(WorkloadListTablePanel wltp, DatabaseType dbType){
		this.dbType = dbType;
		this.wltp = wltp;
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof Workload){
			Workload wl = (Workload)element;
			if (columnIndex == 0){
				return wl.getName();
			}else if (columnIndex == 1){
				// On z/OS the status is the text cached per Workload in the panel's info map,
				// empty until an entry exists; database types other than z/OS and LUW show no
				// status.
				if (DatabaseType.DB2ZOS.equals(dbType)){
					UIWorkloadInfo wli = (UIWorkloadInfo) wltp.uiWorkloadInfoMap.get(wl);
					if (wli != null){
						return wli.getStatus();
					}else{
						return "";
					}
				}else if (DatabaseType.DB2LUW.equals(dbType)){
					return wl.getStatus().toString();
				}else{
					return "";
				}
			}
			else if (columnIndex == 2){
				return wl.getOwner().getName();
			}	
			else if (columnIndex == 3){
				int workloadID = wl.getId();
				// The map may be unset before counts are loaded, and the cell then stays empty.
				if (wltp != null && wltp.WorkloadIDCountRuntimeMap != null){
					WorkloadCountRuntime countRuntimeObject = wltp.WorkloadIDCountRuntimeMap.get(workloadID);
					if (countRuntimeObject != null){ 
						return String.valueOf(countRuntimeObject.getQueryCount());
					}
					else{
						return "";
					}
				}else{
					return "";
				}
			}	
			else if (columnIndex == 4){
				int workloadID = wl.getId();
				if (wltp != null && wltp.WorkloadIDCountRuntimeMap != null){
					WorkloadCountRuntime countRuntimeObject = wltp.WorkloadIDCountRuntimeMap.get(workloadID);
					if (countRuntimeObject != null){ 
						Object oTotalExecutionTime = countRuntimeObject.getTotalExecutionTime();
						if (oTotalExecutionTime != null){
							//for LUW, the method getTotalExecutionTime returns a Float object, but we need a integer.
							if (dbType.equals(DatabaseType.DB2LUW) && (oTotalExecutionTime instanceof Float)){
								return String.valueOf(((Float)oTotalExecutionTime).longValue());
							}else{
								return String.valueOf(oTotalExecutionTime);
							}
						}
						else{
							return "";
						}
					}
					else{
						return "";
					}
				}else{
					return "";
				}
			}	


			// CPU time
			else if (columnIndex == 5){
				int workloadID = wl.getId();
				if (wltp != null && wltp.WorkloadIDCountRuntimeMap != null){
					WorkloadCountRuntime countRuntimeObject = wltp.WorkloadIDCountRuntimeMap.get(workloadID);
					if (countRuntimeObject != null){ 
						Object oTotalCPUTime = countRuntimeObject.getTotalCPUTime();
						if (oTotalCPUTime != null){
							//for LUW, the method getTotalCPUTime returns a Float object, but we need a integer.
							if (dbType.equals(DatabaseType.DB2LUW) && (oTotalCPUTime instanceof Float)){
								return String.valueOf(((Float)oTotalCPUTime).longValue());
							}else{
								return String.valueOf(oTotalCPUTime);
							}
						}
						else{
							return "";
						}
					}
					else{
						return "";
					}
				}else{
					return "";
				}
			}	


			else if (columnIndex == 6){
				// A missing creation time shows as empty instead of failing.
				return wl.getCreateTime() == null ? "" : wl.getCreateTime().toString();
			}
			else{
				// The description is returned as is, possibly null.
				return wl.getDescription();
			}
		}else{
			return null;
		}
	}
}
