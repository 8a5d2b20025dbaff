/*
 * Supplies column text for a DB2 LUW workload table. Columns 0 to 6 hold name, status, owner,
 * query count, execution time, CPU time and creation time, and any higher column holds the
 * description. Counts and times come from the table panel's map keyed by workload id. Every
 * missing value shows as a dash instead of an empty cell, whether it is a null field, an absent
 * map or entry, or an empty description.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadCountRuntime;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class WorkloadListLabelProviderLUW extends LabelProvider implements ITableLabelProvider{
	
	private WorkloadListTablePanel wltp;
	public WorkloadListLabelProviderLUW(WorkloadListTablePanel wltp){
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
				// A null status or owner shows a dash rather than throwing.
				return (wl.getStatus() == null ? "-" : wl.getStatus().toString());
			}
			else if (columnIndex == 2){
				return wl.getOwner() == null ? "-" : wl.getOwner().getName();
			}	
			else if (columnIndex == 3){
				int workloadID = wl.getId();
				if (wltp != null && wltp.WorkloadIDCountRuntimeMap != null){
					WorkloadCountRuntime countRuntimeObject = wltp.WorkloadIDCountRuntimeMap.get(workloadID);
					if (countRuntimeObject != null){ 
						return String.valueOf(countRuntimeObject.getQueryCount());
					}
					else{
						return "-";
					}
				}else{
					return "-";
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
							if (oTotalExecutionTime instanceof Float){
								return String.valueOf(((Float)oTotalExecutionTime).longValue());
							}else{
								return String.valueOf(oTotalExecutionTime);
							}
						}
						else{
							return "-";
						}
					}
					else{
						return "-";
					}
				}else{
					return "-";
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
							if (oTotalCPUTime instanceof Float){
								return String.valueOf(((Float)oTotalCPUTime).longValue());
							}else{
								return String.valueOf(oTotalCPUTime);
							}
						}
						else{
							return "-";
						}
					}
					else{
						return "-";
					}
				}else{
					return "-";
				}
			}	


			else if (columnIndex == 6){
				if(wl.getCreateTime() == null){
					return "-";
				}else{
					// Cuts the creation time's text to its first 19 characters; text shorter than
					// that makes substring throw StringIndexOutOfBoundsException.
					String createTime = wl.getCreateTime().toString().substring(0, 19);
					return createTime;
				}
			}
			else{
				// equalsIgnoreCase with the empty string is just an emptiness test, so null and
				// empty descriptions both show a dash.
				return ( wl.getDescription() == null || wl.getDescription().equalsIgnoreCase("")) ? "-" : wl.getDescription();
			}
		}else{
			return null;
		}
	}
}
