/*
 * Turns the connection-nature properties of a server profile into DB2 SET statements for fifteen
 * settings, plus optional free-form SQL. applyApplicationSettings queues these statements and
 * hands the queue to executeBatch on the caller's connection, but only if some helper call
 * returned true. It closes its own Statement afterwards and leaves the Connection open.
 * getApplicationSettingsAsSQL produces the same prefixes as a list, plus a SET SESSION_USER entry
 * that the apply path never queues. updateServerProfileWithApplicationSettings blanks every key
 * those methods read except the schema key, which it leaves to ServerProfileUtil.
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

public class Z91ApplicationSettingsProvider extends BaseApplicationSettingsProvider {

	@Override
	public void applyApplicationSettings(IServerProfile serverProfile, Connection con) throws SQLException {
		// All three methods use this nature id and share the property keys below. Renaming a key
		// in one method without the others puts the apply, script and reset paths out of step.
		Map<String, String> props = serverProfile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map();
		// The Statement is owned by this method and closed in the finally further down. The
		// Connection is the caller's and is never closed here.
		Statement stmt = con.createStatement();
		boolean sendAppliedAppSettingsEvent = false;
		// This is the list's starting capacity, matching the fifteen SET calls plus the one
		// free-form call. The ArrayList grows if a helper adds more, so this is not a cap on the
		// batch.
		final int SQL_BATCH_SIZE = 16;
		List<String> sqlBatch = new ArrayList<String>(SQL_BATCH_SIZE);
    	
    	// Plain |= always evaluates the right side, so all sixteen helpers run even once the flag
    	// is true. For example, false |= true gives true, and a later true |= false stays true.
    	// The calls run in a fixed order, from current schema down to free-form SQL.
    	sendAppliedAppSettingsEvent |= addBatchIfSet(sqlBatch, "SET CURRENT SCHEMA ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.currentSchema"));
    	sendAppliedAppSettingsEvent |= addBatchIfSet(sqlBatch, "SET CURRENT PATH ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPath"));
    	sendAppliedAppSettingsEvent |= addBatchIfSet(sqlBatch, "SET CURRENT DECFLOAT ROUNDING MODE ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.decfloatRoundingMode"));
    	sendAppliedAppSettingsEvent |= addBatchIfSet(sqlBatch, "SET CURRENT DEGREE = ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.degree"));
    	// The encryption password is read from the same property map as every other setting and
    	// goes through the same helper. getApplicationSettingsAsSQL also emits this prefix into
    	// its returned list.
    	sendAppliedAppSettingsEvent |= addBatchIfSet(sqlBatch, "SET ENCRYPTION PASSWORD = ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.encryptionPassword"));
    	sendAppliedAppSettingsEvent |= addBatchIfSet(sqlBatch, "SET CURRENT LOCALE LC_CTYPE ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.localeLcCtype"));
    	sendAppliedAppSettingsEvent |= addBatchIfSet(sqlBatch, "SET CURRENT MAINTAINED TABLE TYPES FOR OPTIMIZATION ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.maintainedTableTypesForOptimization"));
    	sendAppliedAppSettingsEvent |= addBatchIfSet(sqlBatch, "SET CURRENT OPTIMIZATION HINT = ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.optimizationHint"));
    	sendAppliedAppSettingsEvent |= addBatchIfSet(sqlBatch, "SET CURRENT PACKAGE PATH = ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackagePath"));
    	sendAppliedAppSettingsEvent |= addBatchIfSet(sqlBatch, "SET CURRENT PACKAGESET = ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackageSet"));
    	sendAppliedAppSettingsEvent |= addBatchIfSet(sqlBatch, "SET CURRENT PRECISION = ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.precision"));
    	sendAppliedAppSettingsEvent |= addBatchIfSet(sqlBatch, "SET CURRENT REFRESH AGE ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.refreshAge"));
    	sendAppliedAppSettingsEvent |= addBatchIfSet(sqlBatch, "SET CURRENT ROUTINE VERSION ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.routineVersion"));
    	sendAppliedAppSettingsEvent |= addBatchIfSet(sqlBatch, "SET CURRENT RULES = ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.rules"));
    	sendAppliedAppSettingsEvent |= addBatchIfSet(sqlBatch, "SET CURRENT SQLID = ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.sqlid"));
    	// The free-form text and its terminator go to one helper together. Its result feeds the
    	// same flag, so free-form SQL on its own can cause the batch to execute.
    	sendAppliedAppSettingsEvent |= addSQLStatementToBatch(sqlBatch, props.get("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQL"), props.get("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQLTerminator"));

    	try {
    		// If every helper returned false, executeBatch is skipped and nothing is sent to the
    		// connection.
    		if (sendAppliedAppSettingsEvent) {
    			executeBatch(stmt, sqlBatch);
    		}
    	} finally {
    		// This runs whether executeBatch succeeds or throws, so a SQLException still reaches
    		// the caller after the statement is closed.
    		stmt.close();
    	}
	}

	@Override
	public void updateServerProfileWithApplicationSettings(IServerProfile serverProfile) {
		Map<String, String> props = serverProfile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map();
    	// The currentSchema key gets no put below even though both other methods read it. The
    	// schema setting is left to this call, which runs before the remaining keys are
    	// overwritten.
    	ServerProfileUtil.getInstance().setDefaultSchemaSettingFromConnectionProfile(serverProfile);
    	// Each remaining key read by applyApplicationSettings or getApplicationSettingsAsSQL is
    	// overwritten with an empty string, including the free-form SQL and its terminator. A
    	// setting added to those methods needs a matching put here.
    	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPath", "");
    	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.decfloatRoundingMode", "");
    	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.degree", "");
    	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.encryptionPassword", "");
    	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.localeLcCtype", "");
    	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.maintainedTableTypesForOptimization", "");
    	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.optimizationHint", "");
    	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackagePath", "");
    	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackageSet", "");
    	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.precision", "");
    	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.refreshAge", "");
    	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.routineVersion", "");
    	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.rules", "");
    	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.sqlid", "");
    	// sessionUser is blanked here and read by getApplicationSettingsAsSQL.
    	// applyApplicationSettings reads no sessionUser key at all.
    	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.sessionUser", "");
    	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQL", "");
    	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQLTerminator", "");
	}
	
	@Override
	public List<String> getApplicationSettingsAsSQL(IServerProfile serverProfile) {
    	// Uses the same prefixes and order as applyApplicationSettings, only collecting the
    	// statements. There is no connection, no Statement and no flag deciding whether anything
    	// runs.
    	Map<String, String> props = serverProfile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map();
    	List<String> statements = new ArrayList<String>();

    	addToListIfSet(statements,  "SET CURRENT SCHEMA ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.currentSchema"));
    	addToListIfSet(statements,  "SET CURRENT PATH ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPath"));
    	addToListIfSet(statements,  "SET CURRENT DECFLOAT ROUNDING MODE ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.decfloatRoundingMode"));
    	addToListIfSet(statements,  "SET CURRENT DEGREE = ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.degree"));
    	addToListIfSet(statements,  "SET ENCRYPTION PASSWORD = ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.encryptionPassword"));
    	addToListIfSet(statements,  "SET CURRENT LOCALE LC_CTYPE ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.localeLcCtype"));
    	addToListIfSet(statements,  "SET CURRENT MAINTAINED TABLE TYPES FOR OPTIMIZATION ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.maintainedTableTypesForOptimization"));
    	addToListIfSet(statements,  "SET CURRENT OPTIMIZATION HINT = ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.optimizationHint"));
    	addToListIfSet(statements,  "SET CURRENT PACKAGE PATH = ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackagePath"));
    	addToListIfSet(statements,  "SET CURRENT PACKAGESET = ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackageSet"));
    	addToListIfSet(statements,  "SET CURRENT PRECISION = ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.precision"));
    	addToListIfSet(statements,  "SET CURRENT REFRESH AGE ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.refreshAge"));
    	addToListIfSet(statements,  "SET CURRENT ROUTINE VERSION ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.routineVersion"));
    	addToListIfSet(statements,  "SET CURRENT RULES = ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.rules"));
    	addToListIfSet(statements,  "SET CURRENT SQLID = ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.sqlid"));
    	// This is the only place sessionUser is turned into a statement. SET SESSION_USER can
    	// therefore appear in the returned list without ever being queued on a connection.
    	addToListIfSet(statements,  "SET SESSION_USER = ", props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.sessionUser"));
    	addFreeFormSQLToList(statements, props.get("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQL"), props.get("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQLTerminator"));
    	// A fresh list is built on each call and may be empty. The order is schema, the fifteen
    	// other settings, then free-form text.
    	return statements;
	}
}
