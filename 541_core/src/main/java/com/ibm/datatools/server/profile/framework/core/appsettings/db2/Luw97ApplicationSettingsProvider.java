/*
 * Turns the DB2 application settings stored as string properties of a server profile's connection
 * nature into DB2 SET statements, in a fixed sequence of nineteen entries that ends with free-form
 * SQL. Compared with the seventeen-entry provider in the same package, it adds a locale LC_TIME
 * setting and an SQL_CCFLAGS setting, which shifts the numbering of the later entries.
 * applyApplicationSettings runs the statements in one batch on a JDBC Statement, and
 * getApplicationSettingsAsSQL returns the same sequence as strings.
 * updateServerProfileWithApplicationSettings blanks the same keys and hands the schema to
 * ServerProfileUtil. The three methods must stay in step key for key.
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
 * Class to handle appsettings for DB2 LUW 97
 */
@SuppressWarnings("boxing")
public class Luw97ApplicationSettingsProvider extends
BaseApplicationSettingsProvider {
	
        /**
         * Holds no state; each call works only on the profile and connection passed to it.
         */
        public Luw97ApplicationSettingsProvider() {
        }
        
        /**
         * Collects a SET statement for each setting through the base-class batch helpers and runs
         * the batch on the given connection only if some helper reported an addition; the
         * connection is not closed here.
         */
        @Override
        public void applyApplicationSettings(IServerProfile profile, Connection con) throws SQLException {
        	// Every key below is read from this single map; an absent key gives null, which goes
        	// to the helper unchanged.
        	Map<String, String> props = profile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map();
        	Statement stmt = con.createStatement();
        	// The try opens right after the statement is created, so the finally closes it even if
        	// a property read or a helper call throws before the batch runs.
        	try {
        	// Becomes true once any helper returns true and never goes back; for example, if only
        	// the session-user helper returns true, the flag ends true and the batch is still
        	// sent.
        	boolean addedToBatch = false;
        	// 20 is only the starting capacity; the list grows as needed, and entries are offered
        	// in the order of the calls below.
        	List<String> batch = new ArrayList<String>(20);
        	
        	//1	 defaultTransformGroup	
        	String sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.defaultTransformGroup");
        	// |= does not short-circuit on booleans, so every helper below is called regardless of
        	// what earlier ones returned.
        	addedToBatch |= addBatchIfSet(batch, "SET CURRENT DEFAULT TRANSFORM GROUP ", sElement);

        	//2  degree	
        	sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.degree");
        	addedToBatch |= addBatchIfSet(batch, "SET CURRENT DEGREE = ", sElement);

        	//3	 federatedAsynchrony	
        	sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.federatedAsynchrony");
        	addedToBatch |= addBatchIfSet(batch, "SET CURRENT FEDERATED ASYNCHRONY ", sElement);

        	//4	 implicitXmlparseOption	
        	sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.implicitXmlparseOption");
        	addedToBatch |= addBatchIfSet(batch, "SET CURRENT IMPLICIT XMLPARSE OPTION ", sElement);

        	//5	 isolationLevel	
        	sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.isolationLevel");
        	// The isolation key, like the schema key, has no db2 segment; a mismatch with the
        	// stored key makes the lookup return null.
        	addedToBatch |= addBatchIfSet(batch, "SET CURRENT ISOLATION = ", sElement);

        	//6  currentLocalLcTime		
        	sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.localLcTime");
        	// Entry added after isolation; its prefix ends in '= ', and the other two methods keep
        	// the same key at the same position.
        	addedToBatch |= addBatchIfSet(batch, "SET CURRENT LOCALE LC_TIME = ", sElement);
        	
        	//7  currentLockTimeout	
        	sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.lockTimeout");
        	// From here on the entry numbers are one higher than in the seventeen-entry provider,
        	// because of the LC_TIME entry above.
        	addedToBatch |= addBatchIfSet(batch, "SET CURRENT LOCK TIMEOUT = ", sElement);

        	//8	 maintainedTableTypesForOptimization	
        	sElement =  props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.maintainedTableTypesForOptimization");
        	addedToBatch |= addBatchIfSet(batch, "SET CURRENT MAINTAINED TABLE TYPES FOR OPTIMIZATION ", sElement);

        	//9	 mdcRolloutMode	
        	sElement =  props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.mdcRolloutMode");
        	addedToBatch |= addBatchIfSet(batch, "SET CURRENT MDC ROLLOUT MODE ", sElement);

        	//10	 optimizationProfile	
        	sElement =  props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.optimizationProfile");
        	addedToBatch |= addBatchIfSet(batch, "SET CURRENT OPTIMIZATION PROFILE ", sElement);

        	//11	 currentPackagePath	
        	sElement =  props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackagePath");
        	addedToBatch |= addBatchIfSet(batch, "SET CURRENT PACKAGE PATH = ", sElement);

        	//12	 currentPackageSet	
        	sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackageSet");
        	// Package set follows package path as its own statement, with its own key.
        	addedToBatch |= addBatchIfSet(batch, "SET CURRENT PACKAGESET = ", sElement);

        	//13	 currentPath	
        	sElement =  props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPath");
        	addedToBatch |= addBatchIfSet(batch, "SET CURRENT PATH ", sElement);

        	//14	 currentQueryOptimization	
        	sElement =  props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.queryOptimization");
        	addedToBatch |= addBatchIfSet(batch, "SET CURRENT QUERY OPTIMIZATION ", sElement);

        	//15	 currentRefreshAge	
        	sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.refreshAge");
        	addedToBatch |= addBatchIfSet(batch, "SET CURRENT REFRESH AGE ", sElement);

        	//16	 currentSchema	
        	sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.currentSchema");
        	// Schema is read from the shared key here, though the update method does not blank it
        	// and uses ServerProfileUtil instead.
        	addedToBatch |= addBatchIfSet(batch, "SET CURRENT SCHEMA ", sElement);

        	//17 currentSQLCCFlags
        	sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.sqlCCFlags");
        	// The second added entry sits between schema and session user; its prefix ends in a
        	// bare space, not '= '.
        	addedToBatch |= addBatchIfSet(batch, "SET CURRENT SQL_CCFLAGS ", sElement);
        	
        	//18	 sessionUser	
        	sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.sessionUser");
        	addedToBatch |= addBatchIfSet(batch, "SET SESSION_USER ", sElement);

        	//19	 freeformSQL, added last
        	sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQL");
        	// Free-form SQL goes last through its own helper, together with its terminator, so its
        	// statements follow every SET statement; its result alone can set the flag and trigger
        	// the batch.
        	addedToBatch |= addSQLStatementToBatch(batch, sElement, props.get("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQLTerminator"));

        	// With no addition reported, executeBatch is skipped and nothing reaches the server.
        	if(addedToBatch)
        		executeBatch(stmt, batch);
        	} finally {
        		// The statement is released whether the batch ran, was skipped, or threw; any
        		// SQLException still reaches the caller.
        		stmt.close();
        	}
        }
        
        /**
         * Writes an empty string under each key the other two methods read, including LC_TIME,
         * SQL_CCFLAGS and the free-form terminator; the schema is handed to ServerProfileUtil
         * instead of being blanked.
         */
        @Override
        public void updateServerProfileWithApplicationSettings(IServerProfile profile) {
        	// Same nature id and map as the apply path; each put replaces the existing value or
        	// adds the key.
        	Map<String, String> props = profile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map();

        	//1	 defaultTransformGroup	
        	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.defaultTransformGroup", "");

        	//2  degree	
        	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.degree", "");

        	//3	 federatedAsynchrony	
        	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.federatedAsynchrony", "");

        	//4	 implicitXmlparseOption	
        	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.implicitXmlparseOption", "");

        	//5	 isolationLevel	
        	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.isolationLevel", "");

        	//6  currentLocalLcTime		
        	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.localLcTime", "");

        	//7  currentLockTimeout 
        	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.lockTimeout", "");

        	//8	 maintainedTableTypesForOptimization 
        	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.maintainedTableTypesForOptimization", "");

        	//9	 mdcRolloutMode 
        	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.mdcRolloutMode", "");

        	//10	 optimizationProfile 
        	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.optimizationProfile", "");

        	//11	 currentPackagePath 
        	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackagePath", "");

        	//12	 currentPackageSet 
        	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackageSet", "");

        	//13	 currentPath 
        	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPath", "");

        	//14	 currentQueryOptimization 
        	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.queryOptimization", "");

        	//15	 currentRefreshAge 
        	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.refreshAge", "");

        	//16	 currentSchema 
        	ServerProfileUtil.getInstance().setDefaultSchemaSettingFromConnectionProfile(profile);

        	//17 currentSQLCCFlags
        	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.sqlCCFlags", "");

        	//18	 sessionUser 
        	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.sessionUser", "");

        	//19	 freeformSQL 
        	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQL", "");
        	// The terminator is blanked together with the free-form SQL, so no terminator is left
        	// without its SQL.
        	props.put("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQLTerminator", "");
        }

        /**
         * Offers the same nineteen keys and prefixes, in the same order, to the list helpers and
         * returns the strings; it executes nothing and needs no connection.
         */
        @Override
        public List<String>  getApplicationSettingsAsSQL(IServerProfile profile) {
        	Map<String, String> props = profile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map();
        	// Declared once and reused for each lookup below, except the free-form SQL, which is
        	// read into its own variable.
        	String sElement;
        	// A new list per call, returned as is and holding only what the helpers add.
        	List<String> stmts = new ArrayList<String>();

        	//1	 defaultTransformGroup	
        	sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.defaultTransformGroup");
        	addToListIfSet(stmts, "SET CURRENT DEFAULT TRANSFORM GROUP ", sElement);

        	//2  degree	
        	sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.degree");
        	addToListIfSet(stmts, "SET CURRENT DEGREE = ", sElement);

        	//3	 federatedAsynchrony	
        	sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.federatedAsynchrony");
        	addToListIfSet(stmts, "SET CURRENT FEDERATED ASYNCHRONY ", sElement);

        	//4	 implicitXmlparseOption	
        	sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.implicitXmlparseOption");
        	addToListIfSet(stmts, "SET CURRENT IMPLICIT XMLPARSE OPTION ", sElement);

        	//5	 isolationLevel	
        	sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.isolationLevel");
        	addToListIfSet(stmts, "SET CURRENT ISOLATION = ", sElement);

        	//6  currentLocalLcTime		
        	sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.localLcTime");
        	// The LC_TIME entry appears here too, keeping the returned list aligned with the batch
        	// order.
        	addToListIfSet(stmts, "SET CURRENT LOCALE LC_TIME = ", sElement);

        	//7  currentLockTimeout 
        	sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.lockTimeout");
        	addToListIfSet(stmts, "SET CURRENT LOCK TIMEOUT = ", sElement);

        	//8	 maintainedTableTypesForOptimization 
        	sElement =  props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.maintainedTableTypesForOptimization");
        	addToListIfSet(stmts, "SET CURRENT MAINTAINED TABLE TYPES FOR OPTIMIZATION ", sElement);

        	//9	 mdcRolloutMode 
        	sElement =  props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.mdcRolloutMode");
        	addToListIfSet(stmts, "SET CURRENT MDC ROLLOUT MODE ", sElement);

        	//10	 optimizationProfile 
        	sElement =  props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.optimizationProfile");
        	addToListIfSet(stmts, "SET CURRENT OPTIMIZATION PROFILE ", sElement);

        	//11	 currentPackagePath 
        	sElement =  props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackagePath");
        	addToListIfSet(stmts, "SET CURRENT PACKAGE PATH = ", sElement);

        	//12	 currentPackageSet 
        	sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackageSet");
        	addToListIfSet(stmts, "SET CURRENT PACKAGESET = ", sElement);

        	//13	 currentPath 
        	sElement =  props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPath");
        	addToListIfSet(stmts, "SET CURRENT PATH ", sElement);

        	//14	 currentQueryOptimization 
        	sElement =  props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.queryOptimization");
        	addToListIfSet(stmts, "SET CURRENT QUERY OPTIMIZATION ", sElement);

        	//15	 currentRefreshAge 
        	sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.refreshAge");
        	addToListIfSet(stmts, "SET CURRENT REFRESH AGE ", sElement);

        	//16	 currentSchema 
        	sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.currentSchema");
        	addToListIfSet(stmts, "SET CURRENT SCHEMA ", sElement);

        	//17 currentSQLCCFlags
        	sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.sqlCCFlags");
        	// SQL_CCFLAGS keeps the same slot, between schema and session user, as in the apply
        	// path.
        	addToListIfSet(stmts, "SET CURRENT SQL_CCFLAGS ", sElement);

        	//18	 sessionUser 
        	sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.sessionUser");
        	addToListIfSet(stmts, "SET SESSION_USER ", sElement);

        	//19	 freeformSQL 
        	String sql = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQL");
        	// Free-form SQL comes last with its terminator, so any statements it adds follow every
        	// SET statement in the returned list.
        	addFreeFormSQLToList(stmts, sql, props.get("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQLTerminator"));
        	return stmts;
        }
}
