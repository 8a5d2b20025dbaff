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
	/**
	 * Makes a new temporary directory for the files of an export; its path, or null when none
	 * can be made.
	 */
	public static String createTempDir() {
		try {
			return java.nio.file.Files.createTempDirectory("deploy").toFile().getAbsolutePath(); //$NON-NLS-1$
		} catch (IOException e) {
			return null;
		}
	}

	/** Whether the workbench was started with the given command line argument, e.g. -skipMerge. */
	public static boolean isParameterExist(String parameter) {
		String[] args = org.eclipse.core.runtime.Platform.getCommandLineArgs();
		for (int i = 0; args != null && i < args.length; i++) {
			if (parameter.equalsIgnoreCase(args[i])) {
				return true;
			}
		}
		return false;
	}

	public static boolean isDirectoryExist(File dir) {
		return dir != null && dir.isDirectory();
	}

	public static boolean isFileExist(File file) {
		return file != null && file.isFile();
	}

	/** Writes an error to the plug-in's log. */
	public static void logError(String message, Throwable e) {
		com.ibm.datatools.enterprise.deployment.ui.Activator plugin = com.ibm.datatools.enterprise.deployment.ui.Activator.getDefault();
		if (plugin != null) {
			plugin.getLog().log(new org.eclipse.core.runtime.Status(org.eclipse.core.runtime.IStatus.ERROR,
					com.ibm.datatools.enterprise.deployment.ui.Activator.PLUGIN_ID, message, e));
		}
	}

	/** Traces an error when the plug-in's debug option is on. */
	public static void traceError(String message, Throwable e) {
		if (com.ibm.datatools.enterprise.deployment.ui.Activator.logging && com.ibm.datatools.enterprise.deployment.ui.Activator.TRACE != null) {
			com.ibm.datatools.enterprise.deployment.ui.Activator.TRACE.trace("/debug", message, e); //$NON-NLS-1$
		}
	}

	/** Traces a message when the plug-in's debug option is on. */
	public static void traceText(String message) {
		if (com.ibm.datatools.enterprise.deployment.ui.Activator.logging && com.ibm.datatools.enterprise.deployment.ui.Activator.TRACE != null) {
			com.ibm.datatools.enterprise.deployment.ui.Activator.TRACE.trace("/debug", message); //$NON-NLS-1$
		}
	}
}
