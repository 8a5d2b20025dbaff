/*
 * Builds the path of a DB2 settings folder under the user's home directory, with a layout chosen
 * by operating system. It appends an optional subfolder name and returns the nearest folder along
 * that path that exists on disk.
 */
package com.ibm.datatools.project.dc.util;

import java.io.File;

public class DCUtil {

	public static String getInitializedDB2SettingsPath(String folderName) {
		String osName = System.getProperty("os.name");
		StringBuffer settingsPath = new StringBuffer(256);
		settingsPath.append(System.getProperty("user.home"));	

		// Windows paths end in Application Data/IBM/DB2. Windows Me and 98 put that under
		// profiles/<user name> unless the user name is "unknown".
		if (osName.indexOf("Windows") >= 0) {
			if ((osName.indexOf("Windows XP") >= 0) || (osName.indexOf("Windows 2000") >= 0)) {
				settingsPath.append(File.separator).append("Application Data").append(File.separator).append("IBM").append(File.separator).append("DB2");
			} else if (osName.indexOf("Windows NT") >= 0) {
				settingsPath.append(File.separator).append("Application Data").append(File.separator).append("IBM").append(File.separator).append("DB2");
			} else if (osName.indexOf("Windows Me") >= 0 || osName.indexOf("Windows 98") >= 0) {
				String username = System.getProperty("user.name");
				if (username.equals("unknown")) {
					settingsPath.append(File.separator).append("Application Data").append(File.separator).append("IBM").append(File.separator).append("DB2");
				} else {
					settingsPath.append(File.separator).append("profiles").append(File.separator).append(username).append(File.separator).append("Application Data").append(File.separator).append("IBM").append(File.separator).append("DB2");
				}
			} else {
				settingsPath.append(File.separator).append("Application Data").append(File.separator).append("IBM").append(File.separator).append("DB2");
			}
		} else {
			// Only outside Windows is the subfolder lower-cased, so "DC/Projects" becomes
			// home/.ibm/db2/dc/projects.
			if (folderName != null && (folderName.length() > 0)) {
				folderName = folderName.toLowerCase();
			}
			settingsPath.append(File.separator).append(".ibm").append(File.separator).append("db2");
		}
		if (folderName != null && (folderName.length() > 0)) {
			settingsPath.append(File.separator).append(folderName);
		}

		// fall back to the nearest existing parent folder
		File f = new File(settingsPath.toString());
		// Walks up the path until an existing folder is found. For example, if home/.ibm/db2/dc
		// exists but its projects subfolder does not, home/.ibm/db2/dc is returned.
		while (!f.exists()) {
			f = f.getParentFile();
		}
		return f.getPath();
	}

}
