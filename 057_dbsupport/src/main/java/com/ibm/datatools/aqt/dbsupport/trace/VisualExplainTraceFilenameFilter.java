/*
 * Picks out trace text files from a directory listing, such as File.list or File.listFiles given
 * this filter, by matching each name against a fixed prefix and extension.
 */
package com.ibm.datatools.aqt.dbsupport.trace;

import java.io.File;
import java.io.FilenameFilter;

public class VisualExplainTraceFilenameFilter implements FilenameFilter {

	public static final String TRACE_PREFIX = "ve-trace-"; //$NON-NLS-1$
	public static final String TRACE_EXT = ".txt"; //$NON-NLS-1$

	private static final String COPYRIGHT = 
		"*************************************************************\n" +  //$NON-NLS-1$
		"Licensed Materials - Property of Acme Software\n" + //$NON-NLS-1$
		"5697-DAB\n" + //$NON-NLS-1$
		"(C) Copyright Acme Software 2010, 2014.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights -\n" + //$NON-NLS-1$
		"Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
		"Contract with Acme Software\n" + //$NON-NLS-1$
		"*************************************************************"; //$NON-NLS-1$

	public boolean accept(File dir, String name) {
		// The test is case-sensitive and ignores dir: ve-trace-7.txt passes, while VE-TRACE-7.TXT
		// and ve-trace-7.log fail; ve-trace-.txt also passes, since nothing is needed between the
		// two parts.
		if (name.startsWith(TRACE_PREFIX) && name.endsWith(TRACE_EXT)) {
			return true;
		} else {
			return false;
		}
	}

}
