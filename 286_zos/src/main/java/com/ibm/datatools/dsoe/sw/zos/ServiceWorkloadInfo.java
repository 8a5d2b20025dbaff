package com.ibm.datatools.dsoe.sw.zos;

import com.ibm.datatools.dsoe.wcc.WorkloadInfo;

import java.util.List;

public interface ServiceWorkloadInfo extends WorkloadInfo
{
	/**
	 * This function return service files path
	 * @return
	 */
	public String[] getServiceFiles();
	
	
	/**
	 * The element type is not declared, so callers cast each entry themselves.
	 */
	public List getWarningMessages();
}
