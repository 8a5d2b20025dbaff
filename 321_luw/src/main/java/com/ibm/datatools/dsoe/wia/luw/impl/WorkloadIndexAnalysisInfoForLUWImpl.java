package com.ibm.datatools.dsoe.wia.luw.impl;

import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wia.luw.WorkloadIndexAnalysisInfoForLUW;

/**
 * The result of the LUW workload index advisor, kept with its workload (WorkloadInfoType.WIA).
 */
public class WorkloadIndexAnalysisInfoForLUWImpl extends AbstractWIAInfoForLUW implements
		WorkloadIndexAnalysisInfoForLUW, WorkloadInfo
{
	public EventStatusType getStatus()
	{
		return getWIAStatus() == null ? null : getWIAStatus().toEventStatusType();
	}

	public void cancel()
	{
		forceCancel();
	}

	/** None: failures reach the caller through the notification and the status. */
	public Object getDetail()
	{
		return null;
	}
}
