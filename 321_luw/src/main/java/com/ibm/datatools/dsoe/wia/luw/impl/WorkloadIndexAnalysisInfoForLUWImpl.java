package com.ibm.datatools.dsoe.wia.luw.impl;

import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.luw.WorkloadInfoLUW;
import com.ibm.datatools.dsoe.wia.luw.WorkloadIndexAnalysisInfoForLUW;

/**
 * The result of the LUW workload index advisor, kept with its workload (WorkloadInfoType.WIA) as
 * the LUW workload keeps its advisors' results (WorkloadInfoLUW).
 */
public class WorkloadIndexAnalysisInfoForLUWImpl extends AbstractWIAInfoForLUW implements
		WorkloadIndexAnalysisInfoForLUW, WorkloadInfoLUW
{
	public EventStatusType getStatus()
	{
		return getWIAStatus() == null ? null : getWIAStatus().toEventStatusType();
	}

	public void cancel()
	{
		forceCancel();
	}

	/** The analysis reads the workload's statements as they are; it records no explain version of them. */
	public int getExplainVersion()
	{
		return 0;
	}

	/** None: failures reach the caller through the notification and the status. */
	public Object getDetail()
	{
		return null;
	}
}
