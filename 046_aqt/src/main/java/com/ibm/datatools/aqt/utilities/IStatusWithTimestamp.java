package com.ibm.datatools.aqt.utilities;

import org.eclipse.core.runtime.IStatus;

public interface IStatusWithTimestamp extends IStatus
{
	/**
	 * Returns the timestamp for the message creation date/time
	 * 
	 * @return the creation time in milliseconds
	 */
	public long getTimestamp();

}
