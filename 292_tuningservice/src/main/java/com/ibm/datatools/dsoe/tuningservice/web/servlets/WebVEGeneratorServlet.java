package com.ibm.datatools.dsoe.tuningservice.web.servlets;

import java.util.HashSet;
import java.util.Set;

/**
 * The web visual explain output: the output folders (paths relative to the tuning service's output
 * folder, with forward slashes and a trailing slash) whose graph was generated on a licensed
 * connection. The generator command records a folder; the resource manager drops the record when it
 * deletes an aged folder.
 */
public class WebVEGeneratorServlet {

	private static final Set<String> licensedFolders = new HashSet<String>();

	public static synchronized void addLicenceInfo(String folder) {
		licensedFolders.add(folder);
	}

	public static synchronized boolean existLicenseInfo(String folder) {
		return licensedFolders.contains(folder);
	}

	public static synchronized void removeLicenseInfo(String folder) {
		licensedFolders.remove(folder);
	}
}
