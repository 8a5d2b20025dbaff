/*
 * Concrete z/OS index analysis info for a single statement, reporting its status as an
 * SQLInfoStatus.
 */
package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.wia.zos.IndexAnalysisInfoForZOS;

/**
 * This class is the implementation of IndexAnalysisInfoForZOS
 */
public class IndexAnalysisInfoForZOSImpl extends AbstractWIAInfoForZOS implements IndexAnalysisInfoForZOS
{

	public IndexAnalysisInfoForZOSImpl()
	{
	}
	
	public SQLInfoStatus getStatus()
	{
		// The status is held as a WIAStatus by the superclass and converted on each call.
		return getWIAStatus().toSQLInfoStatus();
	}
	
	public boolean dispose() throws DSOEException
	{
		return true;
	}
}
