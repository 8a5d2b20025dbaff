package com.ibm.datatools.project.dev.util;

import org.eclipse.datatools.connectivity.IConnectionProfile;

import com.ibm.datatools.common.util.DB2Version;

/**
 * Decides, from a connection profile alone and without connecting, whether actions on XML documents and schemas
 * may apply to its database.
 */
public class XMLEnablementActionFilterUtil {

	/**
	 * Whether the profile's database may keep XML schemas and XML columns: DB2 for Linux, UNIX and Windows from
	 * 9.1, DB2 for z/OS from version 9 (its mode is known only once connected).
	 */
	public static boolean isXMLSchemaSupportPossible(IConnectionProfile profile) {
		if (profile == null) {
			return false;
		}
		DB2Version v = DB2Version.getSharedInstance(profile);
		return (v.isUNO() && v.isAtLeast(9, 1)) || (v.isDB390() && v.isAtLeast(9, -1));
	}
}
