/*
 * Supplies column text for a DB2 z/OS workload table with eight fixed columns: name, status, a Y
 * or N comparable flag, owner, query count, execution time, CPU time and creation time. Any higher
 * index gives the description. Status comes from the UIWorkloadInfo the panel caches per Workload,
 * and counts and times come from its map keyed by workload id. Times are printed through
 * StringUtils.format with a scale read from the preference store once, when the provider is built.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.workload.UIWorkloadInfo;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadCountRuntime;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class WorkloadListLabelProviderZOS extends LabelProvider implements ITableLabelProvider{
	
	private WorkloadListTablePanel wltp;
	private int scale;
	public WorkloadListLabelProviderZOS(WorkloadListTablePanel wltp){
		this.wltp = wltp;
		IPreferenceStore store = PrefUIPlugin.getDefault()
		.getPreferenceStore();
		// Read only here, so a preference change reaches the table only through a new provider.
		scale = store.getInt("6");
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
				// Stays empty until the panel's info map holds an entry for this Workload.
				UIWorkloadInfo wli = (UIWorkloadInfo) wltp.uiWorkloadInfoMap.get(wl);
				if (wli != null){
					return wli.getStatus();
				}else{
					return "";
				}
			}
			else if (columnIndex == 2){
				WorkloadStatusType status = wl.getStatus();
				// No status gives an empty cell; otherwise isComparable decides between Y and N.
				if (status == null){
					return "";
				}	
				else{
					if(status.isComparable()){
						return "Y";
					}else{
						return "N";
					}	
							
				}
			}
			else if (columnIndex == 3){
				return wl.getOwner() == null ? "" : wl.getOwner().getName();
			}	
			else if (columnIndex == 4){
				int workloadID = wl.getId();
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
			else if (columnIndex == 5){
				int workloadID = wl.getId();
				if (wltp != null && wltp.WorkloadIDCountRuntimeMap != null){
					WorkloadCountRuntime countRuntimeObject = wltp.WorkloadIDCountRuntimeMap.get(workloadID);
					if (countRuntimeObject != null){ 
						Float oTotalExecutionTime = countRuntimeObject.getTotalExecutionTime();
						if (oTotalExecutionTime != null){
							// The Float is widened to double and formatted with the preference
							// scale, unlike the LUW provider, which truncates times.
							return StringUtils.format(new Double(oTotalExecutionTime).doubleValue(), scale);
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
			else if (columnIndex == 6){
				int workloadID = wl.getId();
				if (wltp != null && wltp.WorkloadIDCountRuntimeMap != null){
					WorkloadCountRuntime countRuntimeObject = wltp.WorkloadIDCountRuntimeMap.get(workloadID);
					if (countRuntimeObject != null){ 
						Float oTotalCPUTime = countRuntimeObject.getTotalCPUTime();
						if (oTotalCPUTime != null){
							return StringUtils.format(new Double(oTotalCPUTime).doubleValue(), scale);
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


			else if (columnIndex == 7){
				// The creation time is shown in full, without the 19-character cut used for LUW.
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
