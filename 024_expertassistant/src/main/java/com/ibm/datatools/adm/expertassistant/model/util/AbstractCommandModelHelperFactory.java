package com.ibm.datatools.adm.expertassistant.model.util;

import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * The base of a database version's command model helper factory: a new helper for each command ID
 * it knows, null for the others. Within a version it may choose by the fix pack level of the
 * database the command is for.
 */
public abstract class AbstractCommandModelHelperFactory implements ICommandModelHelperFactory {

	/** the connection profile property holding the server's fix pack level */
	public static final String FIX_PACK_LEVEL_PROPERTY = "com.ibm.dbtools.common.databaseFixPackLevel"; //$NON-NLS-1$

	/** the fix pack level of the database the next helper is for; 0 when not known */
	protected int databaseFixPackLevel = 0;

	public abstract ICommandModelHelper createCommandModelHelper(String commandID);

	public void setDatabaseFixPackLevel(int databaseFixPackLevel) {
		this.databaseFixPackLevel = databaseFixPackLevel;
	}

	/** Takes the fix pack level from the profile's properties (0 when it has none or no number). */
	public void setDatabaseFixPackLevel(IConnectionProfile profile) {
		int level = 0;
		Properties properties = profile == null ? null : profile.getBaseProperties();
		String value = properties == null ? null : properties.getProperty(FIX_PACK_LEVEL_PROPERTY);
		if (value != null) {
			try {
				level = Integer.parseInt(value.trim());
			} catch (NumberFormatException e) {
				level = 0;
			}
		}
		setDatabaseFixPackLevel(level);
	}
}
