/*
 * Turns the DB2 settings stored in a server profile's connection-nature properties into SQL SET
 * statements. applyApplicationSettings reads the property map and queues a SET for each of twelve
 * settings, then any free-form SQL. It hands the queue to executeBatch on the caller's connection
 * only if at least one helper call returned true, and it closes its own Statement but not the
 * Connection. getApplicationSettingsAsSQL builds the same statement prefixes from the same keys
 * into a returned list without touching a database. updateServerProfileWithApplicationSettings
 * writes empty strings to those keys and leaves the schema setting to ServerProfileUtil.
 */
package com.ibm.datatools.server.profile.framework.core.appsettings.db2;

import com.ibm.datatools.server.profile.framework.core.appsettings.BaseApplicationSettingsProvider;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.core.util.ServerProfileUtil;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Z81ApplicationSettingsProvider extends BaseApplicationSettingsProvider {

	@Override
	public void applyApplicationSettings(IServerProfile serverProfile, Connection con) throws SQLException {
		// All three methods read the same nature id and the same property keys. A key renamed in
		// one method must be renamed in the other two, or the apply, script and reset paths stop
		// matching.
		Map<String, String> props = serverProfile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map();
		// The Statement belongs to this method. The try opens right after it is created, so the
		// finally closes it even if reading a property or queueing a statement throws.
		Statement stmt = con.createStatement();
		try {
		boolean sendAppliedAppSettingsEvent = false;

		// This is only the ArrayList's starting capacity, equal to the twelve SET calls below. The
		// free-form SQL call can add more and the list simply grows, so it does not cap the batch.
		final int SQL_BATCH_SIZE = 12;
		List<String> sqlBatch = new ArrayList<String>(SQL_BATCH_SIZE);
    	
    	// Plain |= always evaluates its right side, so every helper runs even after the flag is
    	// already true. For example, false |= true sets the flag to true, and a later true |=
    	// false keeps it true. The calls run in a fixed order: current schema first, free-form SQL
    	// last.
    	sendAppliedAppSettingsEvent |= addBatchIfSet(sqlBatch, "SET CURRENT SCHEMA ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.currentSchema"));
    	sendAppliedAppSettingsEvent |= addBatchIfSet(sqlBatch, "SET CURRENT PATH ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPath"));
    	sendAppliedAppSettingsEvent |= addBatchIfSet(sqlBatch, "SET CURRENT DEGREE = ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.degree"));
    	sendAppliedAppSettingsEvent |= addBatchIfSet(sqlBatch, "SET CURRENT LOCALE LC_CTYPE ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.localeLcCtype"));
    	sendAppliedAppSettingsEvent |= addBatchIfSet(sqlBatch, "SET CURRENT MAINTAINED TABLE TYPES FOR OPTIMIZATION ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.maintainedTableTypesForOptimization"));
    	sendAppliedAppSettingsEvent |= addBatchIfSet(sqlBatch, "SET CURRENT OPTIMIZATION HINT = ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.optimizationHint"));
    	sendAppliedAppSettingsEvent |= addBatchIfSet(sqlBatch, "SET CURRENT PACKAGE PATH = ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackagePath"));
    	sendAppliedAppSettingsEvent |= addBatchIfSet(sqlBatch, "SET CURRENT PACKAGESET = ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackageSet"));
    	sendAppliedAppSettingsEvent |= addBatchIfSet(sqlBatch, "SET CURRENT PRECISION = ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.precision"));
    	sendAppliedAppSettingsEvent |= addBatchIfSet(sqlBatch, "SET CURRENT REFRESH AGE ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.refreshAge"));
    	sendAppliedAppSettingsEvent |= addBatchIfSet(sqlBatch, "SET CURRENT RULES = ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.rules"));
    	sendAppliedAppSettingsEvent |=   addBatchIfSet(sqlBatch, "SET CURRENT SQLID = ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.sqlid"));
    	// The free-form SQL text and its terminator are passed together to one helper. Its boolean
    	// result feeds the same flag as the SET calls, so free-form SQL alone is enough to trigger
    	// execution.
    	sendAppliedAppSettingsEvent |= addSQLStatementToBatch(sqlBatch, props.get("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQL"), props.get("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQLTerminator"));

    	// When no helper returned true, executeBatch is never called and no SQL reaches the
    	// connection. The finally still closes the statement.
    	if (sendAppliedAppSettingsEvent) {
    		executeBatch(stmt, sqlBatch);
    	}
		} finally {
			stmt.close();
		}
	}
	
	@Override
	public void updateServerProfileWithApplicationSettings(IServerProfile serverProfile) {
		Map<String, String> props = serverProfile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map();
		
    	// The currentSchema key, which the other two methods read, gets no put below. The schema
    	// setting is left to this utility call, which runs before the other keys are overwritten.
    	ServerProfileUtil.getInstance().setDefaultSchemaSettingFromConnectionProfile(serverProfile);
    	// Every other key that applyApplicationSettings and getApplicationSettingsAsSQL read is
    	// overwritten with an empty string, including the free-form SQL and its terminator. A
    	// setting added to those methods needs a matching put here.
    	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPath", "");
    	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.degree", "");
    	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.localeLcCtype", "");
    	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.maintainedTableTypesForOptimization", "");
    	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.optimizationHint", "");
    	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackagePath", "");
    	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackageSet", "");
    	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.precision", "");
    	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.refreshAge", "");
    	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.rules", "");
    	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.sqlid", "");
    	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQL", "");
    	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQLTerminator", "");
	}
	
	@Override
	public List<String> getApplicationSettingsAsSQL(IServerProfile serverProfile) {
    	// Uses the same prefixes, keys and order as applyApplicationSettings but only collects the
    	// statements. There is no Connection, no Statement and no flag deciding whether anything
    	// runs.
    	Map<String, String> props = serverProfile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map();
    	List<String> statements = new ArrayList<String>();
    	
    	addToListIfSet(statements,  "SET CURRENT SCHEMA ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.currentSchema"));
    	addToListIfSet(statements,  "SET CURRENT PATH ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPath"));
    	addToListIfSet(statements,  "SET CURRENT DEGREE = ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.degree"));
    	addToListIfSet(statements,  "SET CURRENT LOCALE LC_CTYPE ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.localeLcCtype"));
    	addToListIfSet(statements,  "SET CURRENT MAINTAINED TABLE TYPES FOR OPTIMIZATION ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.maintainedTableTypesForOptimization"));
    	addToListIfSet(statements,  "SET CURRENT OPTIMIZATION HINT = ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.optimizationHint"));
    	addToListIfSet(statements,  "SET CURRENT PACKAGE PATH = ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackagePath"));
    	addToListIfSet(statements,  "SET CURRENT PACKAGESET = ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackageSet"));
    	addToListIfSet(statements,  "SET CURRENT PRECISION = ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.precision"));
    	addToListIfSet(statements,  "SET CURRENT REFRESH AGE ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.refreshAge"));
    	addToListIfSet(statements,  "SET CURRENT RULES = ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.rules"));
    	addToListIfSet(statements,  "SET CURRENT SQLID = ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.sqlid"));
    	// Free-form SQL is added last, so the list order is the schema, then the eleven DB2
    	// settings, then the free-form text.
    	addFreeFormSQLToList(statements, props.get("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQL"), props.get("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQLTerminator"));

    	// A new list is built on each call and may be empty if the helpers add nothing. Callers
    	// can change it without touching the profile's properties.
    	return statements;
	}
}
