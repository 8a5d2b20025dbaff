/*
 * Fills a UIWorkloadInfo with a display status and accumulated performance times for one workload.
 * The status comes from monitor data when the workload has a monitor type, and from its plain
 * status otherwise. Errors while reading the status leave it empty. The times are then read by
 * database type: whole-number CPU and execution times for DB2 LUW, and floats cut to two decimals
 * for DB2 z/OS.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.workload.UIWorkloadInfo;
import com.ibm.datatools.dsoe.wcc.MonitorType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.luw.WorkloadLUW;

public class WorkloadInfoLoader {
	
	// Class name for tracing
    public static final String CLASS_NAME = WorkloadInfoLoader.class.getName();

	public static UIWorkloadInfo loadWorkloadInfo(Workload wl, UIWorkloadInfo wlInfo, DatabaseType dbType) throws DataAccessException {
		final String METHOD_NAME = "public static UIWorkloadInfo loadWorkloadInfo(Workload wl, UIWorkloadInfo wlInfo) throws DataAccessException";
        // A null workload gives back the passed info untouched, which may itself be null; only in
        // that case can the result be null.
        if(wl==null){
        	return wlInfo;
        }
        
        if(wlInfo == null)
        	wlInfo = new UIWorkloadInfo();

		boolean isMonitor = false;
		String status = "";
		
		try{

			if(GUIUtil.isTraceEnabled()){
        		GUIUtil.traceOnly(CLASS_NAME, METHOD_NAME, "Begin to  to get the monitor type of the workload.");
        	}
			MonitorType type = wl.getMonitorType();
			
			// A null type and MonitorType.NONE both count as not monitored.
			if(type != null && type != MonitorType.NONE)
				isMonitor = true;
			
			if(GUIUtil.isTraceEnabled()){
				GUIUtil.traceOnly(CLASS_NAME, METHOD_NAME, 
								"Succeeded to  to get the monitor type of the workload. " +
										"The workload is monitor: " + isMonitor + ". " + "The monitor type is " + (type == null ? "null" : type.toString()));
			}


			// Monitored workloads show ENABLED or DISABLED, a slash, then the monitor status text.
			if(isMonitor){
				StringBuffer buffer = new StringBuffer();
				if(wl.isMonitorEnabled())
        			    buffer.append("ENABLED");
        		else
        			buffer.append("DISABLED");
        		buffer.append("/");
        		buffer.append(wl.getMonitorStatus().toString());

        		status = buffer.toString();		        		
			}
			else{
				status = wl.getStatus().toString();
			}		        	
		}
		catch (DataAccessException e) {
			if(GUIUtil.isTraceEnabled()){
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, 
								"Failed to get the monitor type of the workload.");
			}
		}
		catch (ResourceNotFoundException e) {
			if(GUIUtil.isTraceEnabled()){
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, 
								"Failed to get the monitor type of the workload.");
			}
		}

       	// Runs even when reading failed above, so the info then gets the empty string instead of
       	// keeping an earlier status.
       	wlInfo.setStatus(status);
       	
        
        //check the env, LUW or ZOS, and fill the performance data correspondingly
       	if(DatabaseType.DB2LUW.equals(dbType)) {
       		// Requires wl to be a WorkloadLUW whenever dbType is DB2LUW, or these casts throw
       		// ClassCastException.
       		long[] values = new long[2];
       		values[0] = ((WorkloadLUW) wl).getWorkloadAccumulatedTotalCPUTime();
       		values[1] = ((WorkloadLUW)wl).getWorkloadAccumulatedTotalExecutionTime();
       		wlInfo.setAccumulatedTotalCPUTime(values[0]);
       		wlInfo.setAccumulatedTotalExecutionTime(values[1]);
       	}else if(DatabaseType.DB2ZOS.equals(dbType)){
			float[] values = new float[2];
			float i;
			values[0] = 0;
			values[1] = 0;
			float f = wl.getWorkloadAccumulatedCPUTime();
			// When CPU time is zero or less, both values stay 0 and elapsed time is never read.
			if(f > 0){

				i = (long) (f * 100);
        		// Cutting the value times 100 to a whole number and dividing back keeps two
        		// decimals in the stored value, as the workload lists show it.
        		f = i / ((float)100);
				values[0] = f;
				f = wl.getWorkloadAccumulatedElapseTime();	
				// Elapsed time is truncated the same way, not rounded: 7.899 becomes 789.9, is cut
				// to 789 and is stored as 7.89.
				i = (long) (f * 100);
        		f = i / ((float)100);
				values[1] = f;
			}
			
			wlInfo.setAccumulatedCPUTime(values[0]);
			wlInfo.setAccumulatedElapseTime(values[1]);
		}
        // For database types other than DB2 LUW and DB2 z/OS, only the status has been filled.
        return wlInfo;
	}

}
