package com.ibm.datatools.enterprise.deployment.util;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * File helpers of the enterprise deployment.
 */
public class Util {

	/**
	 * The current time as yyyyMMddHHmmss, for names of exported files.
	 */
	public static String getTimeStamp() {
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()); //$NON-NLS-1$
	}

	/**
	 * Whether a file can be created in the directory (tried with a temporary file, which is
	 * removed again).
	 */
	public static boolean isDirectoryWritable(File dir) {
		try {
			File probe = File.createTempFile("deploy", null, dir); //$NON-NLS-1$
			probe.delete();
			return true;
		} catch (IOException e) {
			return false;
		} catch (SecurityException e) {
			return false;
		}
	}
}
