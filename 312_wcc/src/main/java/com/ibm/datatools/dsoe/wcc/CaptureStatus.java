package com.ibm.datatools.dsoe.wcc;

import java.sql.Timestamp;

/**
 * It refers to the status of capture.
 * 
 * 
 */
public interface CaptureStatus
{
	/**
	 * Get the new statements number
	 */
	public int getNewStatementNumber();
	
	/**
	 * Get the capture time stamp
	 */
	public Timestamp getCaptureTimestamp();

}
