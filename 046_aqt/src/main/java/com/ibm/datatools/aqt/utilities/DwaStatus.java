/*
 * Status object that records, in milliseconds, when it was built and returns that time through
 * getTimestamp. Each of the three constructors sets the message and the same fixed status name.
 * They differ in whether a code and a cause exception are given.
 */
package com.ibm.datatools.aqt.utilities;

import org.eclipse.datatools.connectivity.ui.status.DatatoolsStatus;

/**
 * Holds the information about a DWA error together with its creation time.
 *	
 */
public class DwaStatus extends DatatoolsStatus implements IStatusWithTimestamp {
	
	/**
	 * Set once per instance and never changed.
	 */
	private final long mTimestamp;
	
	/**
	 * Only this constructor sets a code; the others keep the superclass default.
	 */
	public DwaStatus(int severity, String pluginId, int code, String message, Throwable exception) {
		super(severity, pluginId, exception, null, null);
		setMessage(message);
		setCode(code);
		setName("com.ibm.datatools.aqt.dbsupport.utilities.sp.ErrorStatus"); //$NON-NLS-1$
		// Taken after the superclass call and setters, from the wall clock, so later statuses can
		// show an earlier time if the system clock is moved back.
		mTimestamp = System.currentTimeMillis();
	}
	
	public DwaStatus(int severity, String pluginId, String message, Throwable exception) {
		super(severity, pluginId, exception, null, null);
		setMessage(message);
		setName("com.ibm.datatools.aqt.dbsupport.utilities.sp.ErrorStatus"); //$NON-NLS-1$
		mTimestamp = System.currentTimeMillis();
	}
	
	/**
	 * No cause exception, so null is passed to the superclass.
	 */
	public DwaStatus(int severity, String pluginId, String message) {
		super(severity, pluginId, null, null, null);
		setMessage(message);
		setName("com.ibm.datatools.aqt.dbsupport.utilities.sp.ErrorStatus"); //$NON-NLS-1$
		mTimestamp = System.currentTimeMillis();
	}

	@Override
	public long getTimestamp() {
		return mTimestamp;
	}

	private static final String COPYRIGHT = 
			"*************************************************************\n"  //$NON-NLS-1$
			+ "Licensed Materials - Property of Example Corp\n"  //$NON-NLS-1$
			+ "5697-DA6\n"  //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010, 2016.\n"  //$NON-NLS-1$
			+ "US Government Users Restricted Rights -\n"  //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n"  //$NON-NLS-1$
			+ "Contract with Example Corporation\n"  //$NON-NLS-1$
			+ "*************************************************************";  //$NON-NLS-1$
}
