// Stands in for com.ibm.ccl.erf.core.utils.FileUtility of another product's report framework (not served).
package com.ibm.ccl.erf.core.utils;

import java.io.File;

public class FileUtility {

	/** Makes the folder of the path (and its parents) where it does not exist yet. */
	public static boolean createDir(String path) {
		File dir = new File(path);
		return dir.isDirectory() || dir.mkdirs();
	}
}
