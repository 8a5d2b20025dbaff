/*
 * Provides application settings for IDS connections, which here consist only of optional free-form
 * SQL and its terminator, read from the profile's dbconnection nature properties.
 * applyApplicationSettings sends that SQL to the connection as one batch.
 * getApplicationSettingsAsSQL returns it as a list instead.
 * updateServerProfileWithApplicationSettings blanks both keys.
 */
package com.ibm.datatools.server.profile.framework.core.appsettings.ids;

import com.ibm.datatools.server.profile.framework.core.appsettings.BaseApplicationSettingsProvider;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IDSApplicationSettingsProvider  extends BaseApplicationSettingsProvider {

	@Override
	public void applyApplicationSettings(IServerProfile profile,
			Connection con) throws SQLException {

		Map<String, String> props = profile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map();
		Statement stmt = con.createStatement();
		try {
		// The flag stays false when the helper adds nothing, so executeBatch is skipped for an
		// empty batch.
		boolean addedToBatch = false;
		List<String> batch = new ArrayList<String>();

		addedToBatch |= addSQLStatementToBatch(batch,
				props.get("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQL"),
				props.get("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQLTerminator"));

		if (addedToBatch) {
			executeBatch(stmt, batch);
		}
		} finally {
			// Closing the statement in finally releases it whether the batch succeeds or throws
			// SQLException; createStatement sits outside the try, so a failure there leaves
			// nothing to close.
			stmt.close();
		}
	}

	@Override
	public void updateServerProfileWithApplicationSettings(
			IServerProfile profile)  {

		Map<String, String> props =
			profile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").
				getProperties().map();

		// The keys are overwritten with empty strings rather than removed, so a later get returns
		// an empty value instead of null.
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQL", "");
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQLTerminator", "");
	}

	@Override
	public List<String> getApplicationSettingsAsSQL(IServerProfile profile) {

		Map<String, String> props =
			profile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").
				getProperties().map();

		List<String> stmts = new ArrayList<String>();

		// The same SQL and terminator keys as the apply method are used, so the list matches what
		// that method would pass to its helper.
		addFreeFormSQLToList(stmts,
				props.get("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQL"),
				props.get("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQLTerminator"));

		return stmts;
	}
}
