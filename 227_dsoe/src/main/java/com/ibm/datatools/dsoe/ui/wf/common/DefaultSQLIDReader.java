package com.ibm.datatools.dsoe.ui.wf.common;

import com.ibm.datatools.dsoe.common.da.IDefaultSQLIDReader;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DefaultSqlidCacheManager;

import java.io.IOException;
import java.util.Properties;

/**
 * The SQLID and schema a new connection of a profile starts with: the ones saved for the
 * profile when its SQLID was changed in the database configuration (the saved defaults file,
 * keyed by the profile name and the SQLID or schema suffix). Null, keeping the connection's
 * own, when none is saved or the file cannot be read.
 */
public class DefaultSQLIDReader implements IDefaultSQLIDReader {

	public String getDefaultSQLID(String profileName) {
		return read(profileName, "CONFIG_WIZARD_SQLID_SUFFIX");
	}

	public String getDefaultSchema(String profileName) {
		return read(profileName, "CONFIG_WIZARD_SCHEMA_SUFFIX");
	}

	private static String read(String profileName, String suffixKey) {
		Properties values;
		try {
			values = DefaultSqlidCacheManager.readPropertiesFile();
		} catch (IOException e) {
			return null;
		}
		if (values == null || profileName == null)
			return null;
		String value = values.getProperty(profileName + DBCResource.getText(suffixKey));
		return value == null || value.trim().length() == 0 ? null : value;
	}
}
