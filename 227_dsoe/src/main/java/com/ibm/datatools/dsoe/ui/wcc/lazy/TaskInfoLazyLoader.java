package com.ibm.datatools.dsoe.ui.wcc.lazy;

import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

public class TaskInfoLazyLoader implements ILazyWorkloadInfoLoader{
	
	private Workload workload;
	
	public TaskInfoLazyLoader(Workload workload){
		this.workload=workload;
	}

	public boolean loadInfo(Object updatingObject,LazyWorkloadInfo lazyWorkloadInfo) {
		
		boolean isNewInfoLoad=false;
		// Objects that are not a Task are skipped and count as nothing loaded.
		if(updatingObject instanceof Task){
			Task task = (Task) updatingObject;

			try {
				//load task information for specific task object.
				//loading is done by workload, the result is stored in task object.
				isNewInfoLoad=workload.getFullTaskInformation(task);
			} catch (DataAccessException e) {
				e.printStackTrace();
			}
		}
		
		return isNewInfoLoad;
	}

}
