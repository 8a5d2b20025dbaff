package com.ibm.datatools.aqt.enryptiondetails.jobs;

import org.eclipse.osgi.util.NLS;

/**
 * NLS string definitions for translation.
 */
public class Messages extends NLS
{
	/**
	 * This package name is spelled "enryptiondetails", unlike the editor package, and must match
	 * the location of the messages file exactly.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.enryptiondetails.jobs.messages"; //$NON-NLS-1$

	private Messages()
	{
	}

	static
	{
		// initialize resource bundle						  
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Filled by the static initializer; it is used as the job name and the progress task name.
	 */
	public static String NetworkDetailsFetcherJob_EncryptionJobName;
}
