/*
 * Turns a server profile's stored application settings into Derby SQL: a current-schema setting,
 * an isolation level and optional free-form SQL with its terminator. applyApplicationSettings
 * queues these on a JDBC batch and runs it on the given connection. getApplicationSettingsAsSQL
 * builds a list from the same keys and prefixes without running anything.
 * updateServerProfileWithApplicationSettings resets the stored entries. All three methods read one
 * property map taken from the profile's dbconnection nature, and they use batch and list helpers
 * inherited from the base provider.
 */
package com.ibm.datatools.server.profile.framework.core.appsettings.derby;

import com.ibm.datatools.server.profile.framework.core.appsettings.BaseApplicationSettingsProvider;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.core.util.ServerProfileUtil;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DerbyApplicationSettingsProvider extends BaseApplicationSettingsProvider {

	@Override
	public void applyApplicationSettings(IServerProfile profile,
			Connection con) throws SQLException {

		// The chained calls assume the profile carries a nature with this id; Map.get later yields
		// null for any absent key, and that null is passed to the helper unchanged.
		Map<String, String> props =
			profile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").
				getProperties().map();

		Statement stmt = con.createStatement();
		try {
		boolean addedToBatch = false;
		// An initial capacity of two covers the schema and isolation statements; the list grows if
		// the free-form SQL adds more.
		List<String> batch = new ArrayList<String>(2);

		// Using |= rather than || keeps every helper call running even after an earlier one has
		// reported an addition.
		addedToBatch |= addBatchIfSet(batch, "SET CURRENT SCHEMA ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.currentSchema"));
		addedToBatch |= addBatchIfSet(batch, "SET CURRENT ISOLATION = ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.isolationLevel"));

		addedToBatch |= addSQLStatementToBatch(batch,
				props.get("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQL"),
				props.get("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQLTerminator"));

		// The flag stays false when no helper adds anything, so an empty batch is not executed.
		if (addedToBatch) {
			executeBatch(stmt, batch);
		}
		} finally {
			stmt.close();
		}
	}

	@Override
	public void updateServerProfileWithApplicationSettings(
			IServerProfile profile) {
		Map<String, String> props =
			profile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").
				getProperties().map();

		// The schema entry is handed to ServerProfileUtil instead of being blanked like the other
		// three keys.
		ServerProfileUtil.getInstance().setDefaultSchemaSettingFromConnectionProfile(profile);
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.isolationLevel", "");
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQL", "");
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQLTerminator", "");

	}

	@Override
	public List<String> getApplicationSettingsAsSQL(IServerProfile profile) {

		Map<String, String> props =
			profile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").
				getProperties().map();

		List<String> stmts = new ArrayList<String>();

		addToListIfSet(stmts, "SET CURRENT SCHEMA ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.currentSchema"));
		addToListIfSet(stmts, "SET CURRENT ISOLATION = ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.isolationLevel"));

		addFreeFormSQLToList(stmts,
				props.get("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQL"),
				props.get("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQLTerminator"));

		return stmts;
	}


}
