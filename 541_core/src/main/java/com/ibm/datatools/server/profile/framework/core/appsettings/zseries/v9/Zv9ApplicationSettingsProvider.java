/*
 * Turns the settings kept in a server profile's connection-nature property map into SQL SET
 * statements. applyApplicationSettings batches one statement for each non-blank setting, then adds
 * the free-form SQL split by its terminator, and runs the batch only if something was added.
 * updateServerProfileWithApplicationSettings writes defaults into the same map: the schema becomes
 * the connection profile's user ID and every other setting becomes empty, which isSet treats as
 * unset. getApplicationSettingsAsSQL builds the same SET strings as a list but leaves out the
 * free-form SQL. All three methods read the map of the same nature ID.
 */
package com.ibm.datatools.server.profile.framework.core.appsettings.zseries.v9;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.server.profile.framework.core.appsettings.ApplicationSettingsProvider;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;

public class Zv9ApplicationSettingsProvider implements ApplicationSettingsProvider {
	
	@Override
	public void applyApplicationSettings(IServerProfile profile, Connection con) throws SQLException {
		Map<String, String> props = profile.getNatureById(
				"com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map();
		
		// The statement is created outside the try block, so a failure here leaves nothing to
		// close. The finally block closes it even when adding to the batch or executing the batch
		// throws.
		Statement stmt = con.createStatement();
		try {
		// The flag is combined with OR, so one added statement keeps it true even when later
		// settings are unset.
		boolean addedToBatch = false;
		
		// The value is appended as-is after the prefix, for example "MYSCHEMA" gives "SET CURRENT
		// SCHEMA MYSCHEMA". Some prefixes carry "=" and some do not, so the stored value must
		// supply the rest of the syntax. The batch runs in the order the statements are added
		// here.
		addedToBatch |= addBatchIfSet(stmt, "SET CURRENT SCHEMA ", props.get(Zv9ApplicationSettingPropertiesKeys.SCHEMA));
		addedToBatch |= addBatchIfSet(stmt, "SET CURRENT PATH ", props.get(Zv9ApplicationSettingPropertiesKeys.PATH));
		addedToBatch |= addBatchIfSet(stmt, "SET CURRENT DECFLOAT ROUNDING MODE ",
				props.get(Zv9ApplicationSettingPropertiesKeys.DECFLOAT_ROUNDING_MODE));
		addedToBatch |= addBatchIfSet(stmt, "SET CURRENT DEGREE = ", props.get(Zv9ApplicationSettingPropertiesKeys.DEGREE));
		addedToBatch |= addBatchIfSet(stmt, "SET CURRENT LOCALE LC_CTYPE ",
				props.get(Zv9ApplicationSettingPropertiesKeys.LOCALE_LC_CTYPE));
		addedToBatch |= addBatchIfSet(stmt, "SET CURRENT MAINTAINED TABLE TYPES FOR OPTIMIZATION ",
				props.get(Zv9ApplicationSettingPropertiesKeys.MAINTAINED_TABLE_TYPES_FOR_OPTIMIZATION));
		addedToBatch |= addBatchIfSet(stmt, "SET CURRENT OPTIMIZATION HINT = ",
				props.get(Zv9ApplicationSettingPropertiesKeys.OPTIMIZATION_HINT));
		addedToBatch |= addBatchIfSet(stmt, "SET CURRENT PRECISION = ", props.get(Zv9ApplicationSettingPropertiesKeys.PRECISION));
		addedToBatch |= addBatchIfSet(stmt, "SET CURRENT REFRESH AGE ",
				props.get(Zv9ApplicationSettingPropertiesKeys.REFRESH_AGE));
		addedToBatch |= addBatchIfSet(stmt, "SET CURRENT ROUTINE VERSION ",
				props.get(Zv9ApplicationSettingPropertiesKeys.ROUTINE_VERSION));
		addedToBatch |= addBatchIfSet(stmt, "SET CURRENT RULES = ", props.get(Zv9ApplicationSettingPropertiesKeys.RULES));
		addedToBatch |= addBatchIfSet(stmt, "SET CURRENT SQLID = ", props.get(Zv9ApplicationSettingPropertiesKeys.SQLID));
		// The free-form SQL goes in last, so it runs after every SET statement in the same batch.
		addedToBatch |= addSQLStatementToBatch(
				stmt, props.get(Zv9ApplicationSettingPropertiesKeys.FREE_FORM_SQL), props.get(
						Zv9ApplicationSettingPropertiesKeys.FREE_FORM_SQL_TERMINATOR));
		
		// Skipping executeBatch when nothing was added avoids sending an empty batch.
		if (addedToBatch) {
			stmt.executeBatch();
		}
		} finally {
			stmt.close();
		}
	}
	
	
	
	@Override
	public void updateServerProfileWithApplicationSettings(IServerProfile profile) {
		Map<String, String> props = profile.getNatureById(
				"com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map();
		IConnectionProfile conProfile = ProfileManager.getInstance().getProfileByName(
				profile.getConnectionProfileName());
		String UID = ConnectionProfileUtility.getUID(conProfile);
		// The schema is the only setting given a non-empty default. The empty strings below make
		// isSet false, so no statements are produced for them.
		props.put(Zv9ApplicationSettingPropertiesKeys.SCHEMA, UID);
		props.put(Zv9ApplicationSettingPropertiesKeys.PATH, "");
		props.put(Zv9ApplicationSettingPropertiesKeys.DECFLOAT_ROUNDING_MODE, "");
		props.put(Zv9ApplicationSettingPropertiesKeys.DEGREE, "");
		props.put(Zv9ApplicationSettingPropertiesKeys.LOCALE_LC_CTYPE, "");
		props.put(Zv9ApplicationSettingPropertiesKeys.MAINTAINED_TABLE_TYPES_FOR_OPTIMIZATION,
				"");
		props.put(Zv9ApplicationSettingPropertiesKeys.OPTIMIZATION_HINT, "");
		props.put(Zv9ApplicationSettingPropertiesKeys.PRECISION, "");
		props.put(Zv9ApplicationSettingPropertiesKeys.REFRESH_AGE, "");
		props.put(Zv9ApplicationSettingPropertiesKeys.ROUTINE_VERSION, "");
		props.put(Zv9ApplicationSettingPropertiesKeys.RULES, "");
		props.put(Zv9ApplicationSettingPropertiesKeys.SQLID, "");
		
		props.put(Zv9ApplicationSettingPropertiesKeys.FREE_FORM_SQL, "");
		props.put(Zv9ApplicationSettingPropertiesKeys.FREE_FORM_SQL_TERMINATOR, "");
	}
	/**
	 * StringTokenizer treats each character of the terminator as a separate delimiter and drops
	 * empty pieces. For example, "A;B;" with ";" yields "A" and "B", and "@@" splits on every '@'.
	 * Pieces are not trimmed, so "A; " also adds the piece " ".
	 */
	protected boolean addSQLStatementToBatch(final Statement stmt, final String sqlStatementText, final String stmtTerminator) throws SQLException{
		boolean added = false;
		if (isSet(sqlStatementText) && isSet(stmtTerminator)) {
			StringTokenizer st = new StringTokenizer(sqlStatementText, stmtTerminator);
			while (st.hasMoreTokens()) {
				stmt.addBatch(st.nextToken());
				// The flag becomes true as soon as one piece is added, which matches a plain
				// assignment.
				added |= true;
			}
		} 
		return added;
	}
	
	protected boolean addBatchIfSet(Statement stmt, String cmdPrefix, String value) throws SQLException {
		boolean added = false;
		if (isSet(value)) {
			stmt.addBatch(cmdPrefix + value);
			added = true;
		}
		return added;
	}

	/**
	 * A string of only whitespace counts as unset, just like null.
	 */
	protected boolean isSet(String appSetting) {
		if (appSetting != null && !appSetting.trim().isEmpty()) {
			return true;
		}
		return false;
	}

	/**
	 * Builds the same SET strings in the same order as applyApplicationSettings, without touching
	 * a connection, and returns an empty list when nothing is set.
	 */
	@Override
	public List<String> getApplicationSettingsAsSQL(IServerProfile profile) {
		Map<String, String> props = profile.getNatureById(
				"com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map();
		
		List<String> stmts = new ArrayList<String>();
				
		addToListIfSet(stmts, "SET CURRENT SCHEMA ", props.get(Zv9ApplicationSettingPropertiesKeys.SCHEMA));
		addToListIfSet(stmts, "SET CURRENT PATH ", props.get(Zv9ApplicationSettingPropertiesKeys.PATH));
		addToListIfSet(stmts, "SET CURRENT DECFLOAT ROUNDING MODE ",
				props.get(Zv9ApplicationSettingPropertiesKeys.DECFLOAT_ROUNDING_MODE));
		addToListIfSet(stmts, "SET CURRENT DEGREE = ", props.get(Zv9ApplicationSettingPropertiesKeys.DEGREE));
		addToListIfSet(stmts, "SET CURRENT LOCALE LC_CTYPE ",
				props.get(Zv9ApplicationSettingPropertiesKeys.LOCALE_LC_CTYPE));
		addToListIfSet(stmts, "SET CURRENT MAINTAINED TABLE TYPES FOR OPTIMIZATION ",
				props.get(Zv9ApplicationSettingPropertiesKeys.MAINTAINED_TABLE_TYPES_FOR_OPTIMIZATION));
		addToListIfSet(stmts, "SET CURRENT OPTIMIZATION HINT = ",
				props.get(Zv9ApplicationSettingPropertiesKeys.OPTIMIZATION_HINT));
		addToListIfSet(stmts, "SET CURRENT PRECISION = ", props.get(Zv9ApplicationSettingPropertiesKeys.PRECISION));
		addToListIfSet(stmts, "SET CURRENT REFRESH AGE ",
				props.get(Zv9ApplicationSettingPropertiesKeys.REFRESH_AGE));
		addToListIfSet(stmts, "SET CURRENT ROUTINE VERSION ",
				props.get(Zv9ApplicationSettingPropertiesKeys.ROUTINE_VERSION));
		addToListIfSet(stmts, "SET CURRENT RULES = ", props.get(Zv9ApplicationSettingPropertiesKeys.RULES));
		addToListIfSet(stmts, "SET CURRENT SQLID = ", props.get(Zv9ApplicationSettingPropertiesKeys.SQLID));		
		return stmts;
	}
	
	/**
	 * Applies the same null-or-blank test as isSet, inline, and appends the value to the prefix
	 * unchanged.
	 */
	protected void addToListIfSet(List<String> l, String stmt, String value) {
		if (value != null && !value.trim().isEmpty()) {
			l.add(stmt.concat(value));
		}
	}
}
