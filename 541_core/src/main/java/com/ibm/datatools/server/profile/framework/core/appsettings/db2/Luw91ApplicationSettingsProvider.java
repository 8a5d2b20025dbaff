/*
 * Turns per-profile DB2 session settings, stored as string properties on the profile's connection
 * nature, into SET statements plus optional free-form SQL. The settings include federated
 * asynchrony, the implicit XMLPARSE option and an optimization profile. applyApplicationSettings
 * passes each setting through base-class helpers into a batch and runs it on a Statement from the
 * given connection. getApplicationSettingsAsSQL builds the same statements in the same order as a
 * list, without executing anything. updateServerProfileWithApplicationSettings blanks the same
 * keys, except that the schema is handed to ServerProfileUtil. The three methods rely on one
 * shared set of keys and one order, so any new setting must be added to all three.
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

/**
 * Only the key-to-prefix mapping lives here; the base class supplies addBatchIfSet,
 * addSQLStatementToBatch, executeBatch, addToListIfSet and addFreeFormSQLToList.
 */
public class Luw91ApplicationSettingsProvider extends BaseApplicationSettingsProvider {

	@Override
	public void applyApplicationSettings(IServerProfile pProfile, Connection pConnection) throws SQLException {

		// The result of getNatureById is dereferenced at once with no check here, so callers must
		// pass a profile that carries this nature.
		Map<String, String> aProps = pProfile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map(); //$NON-NLS-1$

		// Created before knowing whether anything will run, and closed after the batch step.
		Statement aStmt = pConnection.createStatement();

		// The flags returned by every helper are combined here with |=, and the batch runs only if
		// at least one of them was true. Using |= rather than || still evaluates every call, so
		// later settings are still added after an earlier one has set the flag.
		boolean aBatchCreated = false;
		// 17 is only an initial capacity; the list grows if the helpers add more entries.
		List<String> aStmtBatch = new ArrayList<>(17);

		// Settings enter the batch in this fixed order, the same order that
		// getApplicationSettingsAsSQL uses for its list.
		aBatchCreated |= addBatchIfSet(aStmtBatch, "SET CURRENT DEFAULT TRANSFORM GROUP ", //$NON-NLS-1$
				aProps.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.defaultTransformGroup"));

		aBatchCreated |= addBatchIfSet(aStmtBatch, "SET CURRENT DEGREE = ", //$NON-NLS-1$
				aProps.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.degree"));
		
		// The federated asynchrony, implicit XMLPARSE and optimization profile settings sit at
		// fixed points in the order. Any new setting should be placed at the same position in all
		// three methods.
		aBatchCreated |= addBatchIfSet(aStmtBatch, "SET CURRENT FEDERATED ASYNCHRONY ", //$NON-NLS-1$
				aProps.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.federatedAsynchrony"));
		
		aBatchCreated |= addBatchIfSet(aStmtBatch, "SET CURRENT IMPLICIT XMLPARSE OPTION ", //$NON-NLS-1$
				aProps.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.implicitXmlparseOption"));

		// This key and the currentSchema key lack the db2 segment that the others carry. Keep them
		// spelled exactly, because the other two methods use the same strings.
		aBatchCreated |= addBatchIfSet(aStmtBatch, "SET CURRENT ISOLATION = ", //$NON-NLS-1$
				aProps.get("com.ibm.datatools.server.profile.framework.core.appsettings.isolationLevel"));

		aBatchCreated |= addBatchIfSet(aStmtBatch, "SET CURRENT LOCK TIMEOUT = ", //$NON-NLS-1$
				aProps.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.lockTimeout"));

		aBatchCreated |= addBatchIfSet(aStmtBatch, "SET CURRENT MAINTAINED TABLE TYPES FOR OPTIMIZATION ", //$NON-NLS-1$
				aProps.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.maintainedTableTypesForOptimization"));

		aBatchCreated |= addBatchIfSet(aStmtBatch, "SET CURRENT OPTIMIZATION PROFILE ", //$NON-NLS-1$
				aProps.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.optimizationProfile"));

		aBatchCreated |= addBatchIfSet(aStmtBatch, "SET CURRENT PACKAGE PATH = ", //$NON-NLS-1$
				aProps.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackagePath"));

		aBatchCreated |= addBatchIfSet(aStmtBatch, "SET CURRENT PACKAGESET = ", //$NON-NLS-1$
				aProps.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackageSet"));

		// Some prefixes end in "= " and some end in a bare space; they are passed verbatim, so
		// editing one changes the text produced for that setting.
		aBatchCreated |= addBatchIfSet(aStmtBatch, "SET CURRENT PATH ", //$NON-NLS-1$
				aProps.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPath"));

		aBatchCreated |= addBatchIfSet(aStmtBatch, "SET CURRENT QUERY OPTIMIZATION ", //$NON-NLS-1$
				aProps.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.queryOptimization"));

		aBatchCreated |= addBatchIfSet(aStmtBatch, "SET CURRENT REFRESH AGE ", //$NON-NLS-1$
				aProps.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.refreshAge"));

		aBatchCreated |= addBatchIfSet(aStmtBatch, "SET CURRENT SCHEMA ", //$NON-NLS-1$
				aProps.get("com.ibm.datatools.server.profile.framework.core.appsettings.currentSchema"));

		aBatchCreated |= addBatchIfSet(aStmtBatch, "SET SESSION_USER ", //$NON-NLS-1$
				aProps.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.sessionUser"));

		// The free-form SQL and its terminator are read as a pair and added after every SET
		// statement.
		aBatchCreated |= addSQLStatementToBatch(aStmtBatch, aProps.get("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQL"), //$NON-NLS-1$
				aProps.get("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQLTerminator")); //$NON-NLS-1$

		try {
			// The accumulated flag, not the size of the list, decides whether executeBatch runs.
			// When no helper reported true, the statement is only opened and closed.
			if(aBatchCreated) {
				executeBatch(aStmt, aStmtBatch);
			}
		} finally {
			aStmt.close();
		}
	}

	@Override
	public void updateServerProfileWithApplicationSettings(IServerProfile pProfile) {
		// Writes go into the map returned by getProperties().map(). Each setting becomes an empty
		// string rather than being removed, so its key stays present.
		Map<String, String> aProps = pProfile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map(); //$NON-NLS-1$


		aProps.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.defaultTransformGroup", ""); //$NON-NLS-1$
		aProps.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.degree", ""); //$NON-NLS-1$
		// These two keys, and optimizationProfile below, are blanked here as well, because both
		// other methods read them.
		aProps.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.federatedAsynchrony", ""); //$NON-NLS-1$
		aProps.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.implicitXmlparseOption", ""); //$NON-NLS-1$
		aProps.put("com.ibm.datatools.server.profile.framework.core.appsettings.isolationLevel", ""); //$NON-NLS-1$
		aProps.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.lockTimeout", ""); //$NON-NLS-1$
		aProps.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.maintainedTableTypesForOptimization", ""); //$NON-NLS-1$
		aProps.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.optimizationProfile", ""); //$NON-NLS-1$
		aProps.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackagePath", ""); //$NON-NLS-1$
		aProps.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackageSet", ""); //$NON-NLS-1$
		aProps.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPath", ""); //$NON-NLS-1$
		aProps.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.queryOptimization", ""); //$NON-NLS-1$
		aProps.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.refreshAge", ""); //$NON-NLS-1$
		// The schema key is not blanked like the others. ServerProfileUtil sets the default schema
		// from the connection profile instead, at the point where currentSchema falls in the
		// order.
		ServerProfileUtil.getInstance().setDefaultSchemaSettingFromConnectionProfile(pProfile);
		aProps.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.sessionUser", ""); //$NON-NLS-1$
		aProps.put("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQL", ""); //$NON-NLS-1$
		// The terminator is cleared together with the free-form SQL, matching the pair read in the
		// other two methods.
		aProps.put("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQLTerminator", ""); //$NON-NLS-1$
	}

	@Override
	public List<String> getApplicationSettingsAsSQL(IServerProfile pProfile) {

		// Reads the same property source as applyApplicationSettings, but only builds strings and
		// never touches a connection.
		Map<String, String> aProps = pProfile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map(); //$NON-NLS-1$

		List<String> aStmtList = new ArrayList<>();

		addToListIfSet(aStmtList, "SET CURRENT DEFAULT TRANSFORM GROUP ", //$NON-NLS-1$
				aProps.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.defaultTransformGroup"));

		addToListIfSet(aStmtList, "SET CURRENT DEGREE = ", //$NON-NLS-1$
				aProps.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.degree"));

		addToListIfSet(aStmtList, "SET CURRENT FEDERATED ASYNCHRONY ", //$NON-NLS-1$
				aProps.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.federatedAsynchrony"));

		addToListIfSet(aStmtList, "SET CURRENT IMPLICIT XMLPARSE OPTION ", //$NON-NLS-1$
				aProps.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.implicitXmlparseOption"));

		addToListIfSet(aStmtList, "SET CURRENT ISOLATION = ", //$NON-NLS-1$
				aProps.get("com.ibm.datatools.server.profile.framework.core.appsettings.isolationLevel"));

		addToListIfSet(aStmtList, "SET CURRENT LOCK TIMEOUT = ", //$NON-NLS-1$
				aProps.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.lockTimeout"));

		addToListIfSet(aStmtList, "SET CURRENT MAINTAINED TABLE TYPES FOR OPTIMIZATION ", //$NON-NLS-1$
				aProps.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.maintainedTableTypesForOptimization"));

		addToListIfSet(aStmtList, "SET CURRENT OPTIMIZATION PROFILE ", //$NON-NLS-1$
				aProps.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.optimizationProfile"));

		addToListIfSet(aStmtList, "SET CURRENT PACKAGE PATH = ", //$NON-NLS-1$
				aProps.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackagePath"));

		addToListIfSet(aStmtList, "SET CURRENT PACKAGESET = ", //$NON-NLS-1$
				aProps.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackageSet"));

		addToListIfSet(aStmtList, "SET CURRENT PATH ", //$NON-NLS-1$
				aProps.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPath"));

		addToListIfSet(aStmtList, "SET CURRENT QUERY OPTIMIZATION ", //$NON-NLS-1$
				aProps.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.queryOptimization"));

		addToListIfSet(aStmtList, "SET CURRENT REFRESH AGE ", //$NON-NLS-1$
				aProps.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.refreshAge"));

		addToListIfSet(aStmtList, "SET CURRENT SCHEMA ", //$NON-NLS-1$
				aProps.get("com.ibm.datatools.server.profile.framework.core.appsettings.currentSchema"));

		addToListIfSet(aStmtList, "SET SESSION_USER ", //$NON-NLS-1$
				aProps.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.sessionUser"));

		// The free-form SQL is added last, after every SET statement, as in the batch.
		addFreeFormSQLToList(aStmtList, aProps.get("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQL"), //$NON-NLS-1$
				aProps.get("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQLTerminator")); //$NON-NLS-1$

		// The list keeps the batch order, so it shows the statements in the same sequence that
		// applyApplicationSettings would submit them.
		return aStmtList;
	}

}
