package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.workload.UIWorkloadInfo;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadCountRuntime;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Sorts the workload table by the column in type. direction is multiplied into each result: 1
 * sorts ascending and -1 sorts descending.
 */
public class WorkloadTableViewerSorter extends ViewerSorter {
	static final int NAME = 0;// sort by name
	static final int STATUS = 1;// sort by status
	static final int OWNER = 2;// sort by owner
	static final int NO = 3;// sort by number of statements
	static final int ELAPTIME = 4;// sort by totalelapstime
	static final int CPUTIME = 5;// sort by cputime
	static final int CREATETIME = 6;// sort by create time
	static final int DESC = 7;// sort by description
	static final int COMPARABLE = 8;// ascending by if comparable
	
	private int type;// the type of which column to sort 
	private WorkloadListTablePanel wltp;//the contentProvider and labelProvider
	private int direction;//the direction of the sort

	public WorkloadTableViewerSorter(WorkloadListTablePanel wltp, int type) {
		this.type = type;
		this.wltp = wltp;
		this.direction = 1;//default is asc
		
	}

	/**
	 * change ascending to descending or changing descending to ascending
	 * @param direction
	 */
	public void setDirection(int direction){
		// Callers pass 1 or -1, since the value only flips the sign of compare.
		this.direction = direction;
	}
	
	/**
	 * get the direction of the sort
	 * @return
	 */
	public int getDirection(){
		return this.direction;
	}
	
	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {

		if (e1 instanceof Workload && e2 instanceof Workload) {
			Workload wl1 = (Workload) e1;
			Workload wl2 = (Workload) e2;
			switch (type) {
			case NAME:
				return  direction * (wl1.getName().compareToIgnoreCase(wl2.getName()));
			case STATUS:
				// The status source depends on the database type: the UI info map for z/OS and the
				// status enum text for LUW. Any other type returns 0.
				if(DatabaseType.DB2ZOS.equals(wltp.dbType)){
					if (wltp.uiWorkloadInfoMap != null) {
						UIWorkloadInfo wli1 = wltp.uiWorkloadInfoMap.get(wl1);
						UIWorkloadInfo wli2 = wltp.uiWorkloadInfoMap.get(wl2);
						// A workload with info sorts after one without (+1). A pair with no info
						// falls through to 0.
						if(wli1 != null && wli2 != null)
							return direction * (wli1.getStatus().compareToIgnoreCase(wli2.getStatus()));	
						else if (wli1 != null && wli2 == null) 		
							return direction * 1;
						else if (wli1 == null && wli2 != null) 		
							return direction * -1;
					}
				}else if(DatabaseType.DB2LUW.equals(wltp.dbType)){
					String status1 = wl1.getStatus().toString();
					String status2 = wl2.getStatus().toString();
					return direction * (status1.compareToIgnoreCase(status2));
				}	
				return 0;
			case OWNER:
				return direction * (((wl1.getOwner().getName()).compareToIgnoreCase(wl2.getOwner().getName())));
			case NO: 
			{
				int workloadID1 = wl1.getId();
				int workloadID2 = wl2.getId();
				// Counts come from the map keyed by workload id. For example, 12 vs 5 statements
				// gives 7, so the first sorts later when ascending.
				if (wltp.WorkloadIDCountRuntimeMap != null) {
					WorkloadCountRuntime countRuntimeObject1 = wltp.WorkloadIDCountRuntimeMap.get(workloadID1);
					WorkloadCountRuntime countRuntimeObject2 = wltp.WorkloadIDCountRuntimeMap.get(workloadID2);//get the statementNum of each workload
					if(countRuntimeObject1 != null && countRuntimeObject2 != null)
						return direction * (countRuntimeObject1.getQueryCount() - countRuntimeObject2.getQueryCount());
					else if(countRuntimeObject1 != null && countRuntimeObject2 == null)
						return direction * 1;
					else if(countRuntimeObject1 == null && countRuntimeObject2 != null)
						return direction * -1;
				}			
			}		
			return 0;
			case ELAPTIME://sort by the TotalExecutionTime
			{
				int workloadID1 = wl1.getId();
				int workloadID2 = wl2.getId();
				if (wltp.WorkloadIDCountRuntimeMap != null) {
					WorkloadCountRuntime countRuntimeObject1 = wltp.WorkloadIDCountRuntimeMap.get(workloadID1);
					WorkloadCountRuntime countRuntimeObject2 = wltp.WorkloadIDCountRuntimeMap.get(workloadID2);//get the runtime info of each workload
					if(countRuntimeObject1 != null && countRuntimeObject2 != null){
						Object oTotalExecutionTime1 = countRuntimeObject1.getTotalExecutionTime();
						Object oTotalExecutionTime2 = countRuntimeObject2.getTotalExecutionTime();
						if(oTotalExecutionTime1 != null && oTotalExecutionTime2 !=null){
							// Values are cast to Float, so the map must hold Float times. Equal
							// times return 0.
							return direction * ((Float)oTotalExecutionTime1).compareTo((Float)oTotalExecutionTime2);
						}else if (oTotalExecutionTime1 != null && oTotalExecutionTime2 ==null) {
							return direction * 1;//greate than
						}else if (oTotalExecutionTime1 == null && oTotalExecutionTime2 !=null) {
							return direction * -1;//below than
						}else {
							return 0;//equal
						}
					}	
					else if(countRuntimeObject1 != null && countRuntimeObject2 == null)
						return direction * 1;
					else if(countRuntimeObject1 == null && countRuntimeObject2 != null)
						return direction * -1;
					else 
						return 0;
				}			
			}	
			return 0;
			case CPUTIME://sort by the TotalCPUTime
			{
				int workloadID1 = wl1.getId();
				int workloadID2 = wl2.getId();
				if (wltp.WorkloadIDCountRuntimeMap != null) {
					WorkloadCountRuntime countRuntimeObject1 = wltp.WorkloadIDCountRuntimeMap.get(workloadID1);
					WorkloadCountRuntime countRuntimeObject2 = wltp.WorkloadIDCountRuntimeMap.get(workloadID2);//get the runtime info of each workload
					if(countRuntimeObject1 != null && countRuntimeObject2 != null){
						Object oTotalCPUTime1 = countRuntimeObject1.getTotalCPUTime();
						Object oTotalCPUTime2 = countRuntimeObject2.getTotalCPUTime();
						if(oTotalCPUTime1 != null && oTotalCPUTime2 !=null){
							// Same rules as elapsed time, applied to total CPU time.
							return direction * ((Float)oTotalCPUTime1).compareTo((Float)oTotalCPUTime2);
						}else if (oTotalCPUTime1 != null && oTotalCPUTime2 ==null) {
							return direction * 1;//greate than
						}else if (oTotalCPUTime1 == null && oTotalCPUTime2 !=null) {
							return direction * -1;//below than
						}else {
							return 0;//equal
						}
					}	
					else if(countRuntimeObject1 != null && countRuntimeObject2 == null)
						return direction * 1;
					else if(countRuntimeObject1 == null && countRuntimeObject2 != null)
						return direction * -1;
					else 
						return 0;
				}			
			}	
			return 0;
			case CREATETIME:
				// A workload with a create time sorts after one without. Two without create
				// times are equal.
				if(wl1.getCreateTime()!=null && wl2.getCreateTime()!=null){
					if(wl1.getCreateTime().after(wl2.getCreateTime()))
						return direction * 1;//greate than
					else if(wl2.getCreateTime().after(wl1.getCreateTime()))
						return direction * -1;//below than
					else
						return 0;
				}else if(wl1.getCreateTime()!=null)
					return direction * 1;
				else if(wl2.getCreateTime()!=null)
					return direction * -1;
				else
					return 0;
			case DESC:
				return direction * (wl1.getDescription().compareToIgnoreCase(wl2.getDescription()));
			case COMPARABLE:
				// With direction 1, the first workload sorts earlier when it is comparable and the
				// second is not. It sorts later only when the second is comparable and the first is not.
				if(wl1.getStatus().isComparable() && !wl2.getStatus().isComparable())
					return direction * -1;
				else if(!wl1.getStatus().isComparable() && wl2.getStatus().isComparable())
					return direction * 1;
				else 
					return 0;
			default:
				return direction * (wl1.getName().compareToIgnoreCase(wl2.getName()));
			}
		}
		// Elements that are not workloads fall back to the base sorter's label comparison, still
		// flipped by direction.
		return direction * super.compare(viewer, e1, e2);
	}
}
