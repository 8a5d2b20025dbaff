package com.ibm.datatools.dsoe.web.common;

import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * A database as a connection profile names it for the performance repository: the user and password it holds.
 */
public class RawManagedDatabase {

	private String user;

	private String pwd;

	public static RawManagedDatabase buildRawManagedDBfromIConnectionProfile(IConnectionProfile profile) {
		Properties props = profile.getBaseProperties();
		RawManagedDatabase db = new RawManagedDatabase();
		db.user = props.getProperty("org.eclipse.datatools.connectivity.db.username"); //$NON-NLS-1$
		db.pwd = props.getProperty("org.eclipse.datatools.connectivity.db.password"); //$NON-NLS-1$
		return db;
	}

	public String getUser() {
		return user;
	}

	public String getPwd() {
		return pwd;
	}
}
