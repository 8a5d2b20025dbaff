package com.ibm.datatools.querytuner.api.core.util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Files of the tuning API actions.
 */
public class QTAPIFileUtils {

	/**
	 * The file an action run at the given time writes its HTML report to (the caller opens it in
	 * the workbench's browser): in the temporary folder, named by the time to the millisecond.
	 */
	public static File getTempFileForEclipse(Date timestamp) {
		String name = "qtreport_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(timestamp) + ".html"; //$NON-NLS-1$ //$NON-NLS-2$
		return new File(System.getProperty("java.io.tmpdir"), name); //$NON-NLS-1$
	}
}
