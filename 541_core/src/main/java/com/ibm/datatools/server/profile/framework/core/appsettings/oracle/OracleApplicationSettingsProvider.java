/*
 * Maps a server profile's stored settings onto Oracle ALTER SESSION statements plus optional
 * free-form SQL. Nine session settings are read from the dbconnection nature's property map: seven
 * use keys from OracleApplicationSettingPropertiesKeys and two use the shared current-schema and
 * isolation-level keys. applyApplicationSettings batches these and executes them on a connection.
 * getApplicationSettingsAsSQL lists them in the same order without executing, and
 * updateServerProfileWithApplicationSettings resets them. Adding a setting means touching all
 * three methods with the same key and prefix.
 */
package com.ibm.datatools.server.profile.framework.core.appsettings.oracle;

import com.ibm.datatools.server.profile.framework.core.appsettings.BaseApplicationSettingsProvider;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.core.util.ServerProfileUtil;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OracleApplicationSettingsProvider extends
		BaseApplicationSettingsProvider  {

	@Override
	public void applyApplicationSettings(IServerProfile profile,
			Connection con) throws SQLException {

		// The profile must carry the dbconnection nature; a missing property key gives null from
		// Map.get, and that null is passed unchanged to the helper.
		Map<String, String> props =
			profile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").
				getProperties().map();

		Statement stmt = con.createStatement();
		boolean addedToBatch = false;
		// A capacity of nine matches the nine ALTER SESSION settings; free-form SQL beyond that
		// grows the list.
		List<String> batch = new ArrayList<String>(9);

//		Session settings
		addedToBatch |= addBatchIfSet(batch, "ALTER SESSION SET CONSTRAINT = ",
				props.get(OracleApplicationSettingPropertiesKeys.CONSTRAINT));
		// Schema and isolation level come from keys shared with the Derby provider, not the Oracle
		// prefix. Each prefix ends in " = ", so a value such as HR joined after it reads ALTER
		// SESSION SET CURRENT_SCHEMA = HR.
		addedToBatch |= addBatchIfSet(batch, "ALTER SESSION SET CURRENT_SCHEMA = ",
				props.get("com.ibm.datatools.server.profile.framework.core.appsettings.currentSchema"));
		addedToBatch |= addBatchIfSet(batch, "ALTER SESSION SET ERROR_ON_OVERLAP_TIME = ",
				props.get(OracleApplicationSettingPropertiesKeys.ERROR_ON_OVERLAP_TIME));
		addedToBatch |= addBatchIfSet(batch, "ALTER SESSION SET FLAGGER = ",
				props.get(OracleApplicationSettingPropertiesKeys.FLAGGER));
		addedToBatch |= addBatchIfSet(batch, "ALTER SESSION SET INSTANCE = ",
				props.get(OracleApplicationSettingPropertiesKeys.INSTANCE));
		addedToBatch |= addBatchIfSet(batch, "ALTER SESSION SET ISOLATION_LEVEL = ",
				props.get("com.ibm.datatools.server.profile.framework.core.appsettings.isolationLevel"));
		addedToBatch |= addBatchIfSet(batch, "ALTER SESSION SET TIME_ZONE = ",
				props.get(OracleApplicationSettingPropertiesKeys.TIME_ZONE));
		addedToBatch |= addBatchIfSet(batch, "ALTER SESSION SET USE_PRIVATE_OUTLINES = ",
				props.get(OracleApplicationSettingPropertiesKeys.USE_PRIVATE_OUTLINES));
		addedToBatch |= addBatchIfSet(batch, "ALTER SESSION SET USE_STORED_OUTLINES = ",
				props.get(OracleApplicationSettingPropertiesKeys.USE_STORED_OUTLINES));

//		Freeform stuff
		addedToBatch |= addSQLStatementToBatch(batch,
				props.get("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQL"),
				props.get("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQLTerminator"));

		// The batch runs only when some helper reported an addition, because |= ORs in every
		// helper's result without skipping later calls. The statement is closed in finally whether
		// executeBatch succeeds or throws.
		try {
			if (addedToBatch) {
				executeBatch(stmt, batch);
			}
		} finally {
			stmt.close();
		}
	}

	@Override
	public void updateServerProfileWithApplicationSettings(
			IServerProfile profile)  {

		// Every setting except current schema, along with the free-form pair, is overwritten with
		// an empty string rather than removed, so a later get returns an empty value instead of
		// null.
		Map<String, String> props =
			profile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").
				getProperties().map();

//		Session settings
		props.put(OracleApplicationSettingPropertiesKeys.CONSTRAINT,
				"");
		// Current schema is delegated to ServerProfileUtil rather than blanked; the call sits
		// between the constraint and overlap-time resets, in the same order as the apply method.
		ServerProfileUtil.getInstance().setDefaultSchemaSettingFromConnectionProfile(profile);
		props.put(OracleApplicationSettingPropertiesKeys.ERROR_ON_OVERLAP_TIME,
				"");
		props.put(OracleApplicationSettingPropertiesKeys.FLAGGER,
				"");
		props.put(OracleApplicationSettingPropertiesKeys.INSTANCE,
				"");
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.isolationLevel",
				"");
		props.put(OracleApplicationSettingPropertiesKeys.TIME_ZONE,
				"");
		props.put(OracleApplicationSettingPropertiesKeys.USE_PRIVATE_OUTLINES,
				"");
		props.put(OracleApplicationSettingPropertiesKeys.USE_STORED_OUTLINES,
				"");

//		Freeform
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQL",
				"");
		// The terminator is reset alongside the free-form SQL so that the pair is cleared
		// together.
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQLTerminator",
				"");

	}

	@Override
	public List<String> getApplicationSettingsAsSQL(IServerProfile profile) {

		// Mirrors the keys, prefixes and order of applyApplicationSettings, so a change to one
		// method should be made to both.
		Map<String, String> props =
			profile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").
				getProperties().map();

		List<String> stmts = new ArrayList<String>();

//		Session settings
		addToListIfSet(stmts, "ALTER SESSION SET CONSTRAINT = ",
				props.get(OracleApplicationSettingPropertiesKeys.CONSTRAINT));
		addToListIfSet(stmts, "ALTER SESSION SET CURRENT_SCHEMA = ",
				props.get("com.ibm.datatools.server.profile.framework.core.appsettings.currentSchema"));
		addToListIfSet(stmts, "ALTER SESSION SET ERROR_ON_OVERLAP_TIME = ",
				props.get(OracleApplicationSettingPropertiesKeys.ERROR_ON_OVERLAP_TIME));
		addToListIfSet(stmts, "ALTER SESSION SET FLAGGER = ",
				props.get(OracleApplicationSettingPropertiesKeys.FLAGGER));
		addToListIfSet(stmts, "ALTER SESSION SET INSTANCE = ",
				props.get(OracleApplicationSettingPropertiesKeys.INSTANCE));
		addToListIfSet(stmts, "ALTER SESSION SET ISOLATION_LEVEL = ",
				props.get("com.ibm.datatools.server.profile.framework.core.appsettings.isolationLevel"));
		addToListIfSet(stmts, "ALTER SESSION SET TIME_ZONE = ",
				props.get(OracleApplicationSettingPropertiesKeys.TIME_ZONE));
		addToListIfSet(stmts, "ALTER SESSION SET USE_PRIVATE_OUTLINES = ",
				props.get(OracleApplicationSettingPropertiesKeys.USE_PRIVATE_OUTLINES));
		addToListIfSet(stmts, "ALTER SESSION SET USE_STORED_OUTLINES = ",
				props.get(OracleApplicationSettingPropertiesKeys.USE_STORED_OUTLINES));

//		Freeform stuff
		addFreeFormSQLToList(stmts,
				props.get("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQL"),
				props.get("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQLTerminator"));

		// The list starts empty, so it stays empty if none of the helpers adds an entry.
		return stmts;
	}


}
