/*
 * Turns the DB2 application settings stored as string properties of a server profile's connection
 * nature into DB2 SET statements, in a fixed sequence of seventeen entries that ends with
 * free-form SQL. applyApplicationSettings passes each property to base-class batch helpers that
 * fill one list, then runs that list through a single JDBC Statement. getApplicationSettingsAsSQL
 * walks the same keys in the same order with the list helpers and returns the strings without
 * touching a database. updateServerProfileWithApplicationSettings overwrites the same keys with
 * empty strings and hands the schema entry to ServerProfileUtil. All three methods share the key
 * strings, so a setting added to one needs a matching entry, in the same position, in the other
 * two.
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
 * Class to handle appsettings for DB2 LUW 95
 */
@SuppressWarnings("boxing")
public class Luw95ApplicationSettingsProvider extends
                BaseApplicationSettingsProvider {

        /**
         * Holds no state; every method works only on the profile and connection passed to it.
         */
        public Luw95ApplicationSettingsProvider() {
        }
        
        /**
         * Reads the settings, offers each to a base-class helper together with its SET prefix, and
         * sends the collected batch on the given connection only when some helper reported an
         * addition; the connection itself is left open.
         */
        @Override
        public void applyApplicationSettings(IServerProfile profile, Connection con) throws SQLException{
                // Every key below is looked up in this one map, taken from the nature with this
                // id; a key that is absent yields null, and that null is passed to the helper
                // unchanged.
                Map<String, String> props = profile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map();
                // The statement is created before any property is read, and the finally block at
                // the end closes it whether or not a batch was run.
                Statement stmt = con.createStatement();
                // Starts false and stays true once any helper returns true; it alone decides
                // whether executeBatch is called. For example, if only the first helper returns
                // true, the flag still ends true and the batch runs.
                boolean addedToBatch = false;
                // 19 is only the initial capacity and the list grows past it if needed; entries
                // are offered in the order of the helper calls below.
                List<String> batch = new ArrayList<String>(19);

                //1	 defaultTransformGroup
                String sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.defaultTransformGroup");
                // Because |= on booleans does not short-circuit, every helper call below runs even
                // after an earlier one has already returned true.
                addedToBatch  |= addBatchIfSet(batch, "SET CURRENT DEFAULT TRANSFORM GROUP ", sElement);

                //2  degree  
                sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.degree");
                // Some prefixes end in '= ' and others end in a bare space, so each prefix already
                // carries its own separator before the value.
                addedToBatch  |= addBatchIfSet(batch, "SET CURRENT DEGREE = ", sElement);

                //3	 federatedAsynchrony  
                sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.federatedAsynchrony");
                addedToBatch  |= addBatchIfSet(batch, "SET CURRENT FEDERATED ASYNCHRONY ", sElement);

                //4	 implicitXmlparseOption  
                sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.implicitXmlparseOption");
                addedToBatch  |= addBatchIfSet(batch, "SET CURRENT IMPLICIT XMLPARSE OPTION ", sElement);
                
                //5	 isolationLevel  
                sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.isolationLevel");
                // Like the schema key further down, the isolation key has no db2 segment; these
                // key strings must match exactly what the profile stores, or the lookup returns
                // null.
                addedToBatch  |= addBatchIfSet(batch, "SET CURRENT ISOLATION = ", sElement);

                //6 currentLockTimeout  
                sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.lockTimeout");
                // Lock timeout sits between isolation and the optimization settings; the other two
                // methods keep this same position.
                addedToBatch  |= addBatchIfSet(batch, "SET CURRENT LOCK TIMEOUT = ", sElement);

                //7	 maintainedTableTypesForOptimization  
                sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.maintainedTableTypesForOptimization");
                addedToBatch  |= addBatchIfSet(batch, "SET CURRENT MAINTAINED TABLE TYPES FOR OPTIMIZATION ", sElement);

                //8	 mdcRolloutMode  
                sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.mdcRolloutMode");
                addedToBatch  |= addBatchIfSet(batch, "SET CURRENT MDC ROLLOUT MODE ", sElement);

                //9	 optimizationProfile  
                sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.optimizationProfile");
                addedToBatch  |= addBatchIfSet(batch, "SET CURRENT OPTIMIZATION PROFILE ", sElement);

                //10	 currentPackagePath  
                sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackagePath");
                // Package path and package set are two separate keys and two separate statements;
                // the first prefix ends in '= ', and so does the second.
                addedToBatch  |= addBatchIfSet(batch, "SET CURRENT PACKAGE PATH = ", sElement);

                //11	 currentPackageSet  
                sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackageSet");
                addedToBatch |= addBatchIfSet(batch, "SET CURRENT PACKAGESET = ", sElement);

                //12	 currentPath  
                sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPath");
                addedToBatch  |= addBatchIfSet(batch, "SET CURRENT PATH ", sElement);

                //13	 currentQueryOptimization  
                sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.queryOptimization");
                addedToBatch  |= addBatchIfSet(batch, "SET CURRENT QUERY OPTIMIZATION ", sElement);

                //14	 currentRefreshAge  
                sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.refreshAge");
                addedToBatch  |= addBatchIfSet(batch, "SET CURRENT REFRESH AGE ", sElement);

                //15	 currentSchema  
                sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.currentSchema");
                // The schema is read from a shared key here, but
                // updateServerProfileWithApplicationSettings does not blank it; it delegates the
                // schema to ServerProfileUtil instead.
                addedToBatch  |= addBatchIfSet(batch, "SET CURRENT SCHEMA ", sElement);

                //16	 sessionUser  
                sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.sessionUser");
                // Session user is the last fixed SET statement, so it is offered after the schema
                // and before any free-form SQL.
                addedToBatch  |= addBatchIfSet(batch, "SET SESSION_USER ", sElement);

                //17	 freeformSQL  
                sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQL");
                // Free-form SQL uses its own helper, which also receives the terminator property;
                // being the last call, anything it adds follows all SET statements. Its result
                // joins the same flag, so free-form SQL on its own is enough to make the batch
                // run.
                addedToBatch  |= addSQLStatementToBatch(batch, sElement, props.get("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQLTerminator"));

                try {
                        // When no helper reported an addition, executeBatch is not called at all
                        // and nothing is sent to the server.
                        if(addedToBatch) {
                                executeBatch(stmt, batch);
                        }
                } finally {
                        // Running in finally, this releases the statement even when executeBatch
                        // throws; the SQLException still propagates to the caller.
                        stmt.close();
                }
        }

        /**
         * Resets the stored application settings by writing an empty string under each key the
         * other two methods read, including the free-form SQL and its terminator. The schema is
         * the one entry handed to ServerProfileUtil instead; no database is contacted.
         */
        @Override
        public void updateServerProfileWithApplicationSettings(IServerProfile profile) {
                // Same nature id and map as in applyApplicationSettings; each put below replaces
                // an existing entry or adds the key if it is absent.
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

                //6 currentLockTimeout  
                props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.lockTimeout", "");

                //7	 maintainedTableTypesForOptimization  
                props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.maintainedTableTypesForOptimization", "");

                //8	 mdcRolloutMode  
                props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.mdcRolloutMode", "");

                //9	 optimizationProfile  
                props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.optimizationProfile", "");

                //10	 currentPackagePath  
                props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackagePath", "");

                //11	 currentPackageSet  
                props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackageSet", "");

                //12	 currentPath  
                props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPath", "");

                //13	 currentQueryOptimization  
                props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.queryOptimization", "");

                //14	 currentRefreshAge  
                props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.refreshAge", "");

                //15	 currentSchema  
                ServerProfileUtil.getInstance().setDefaultSchemaSettingFromConnectionProfile(profile);

                //16	 sessionUser  
                props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.sessionUser", "");

                //17	 freeformSQL  
                props.put("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQL", "");
                // The terminator is cleared as well, so no terminator value is left paired with
                // the now-empty free-form SQL.
                props.put("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQLTerminator", "");
        }

        /**
         * Offers the same keys and prefixes as applyApplicationSettings, in the same order, to the
         * list helpers and returns the resulting strings; it needs no connection and executes
         * nothing.
         */
        @Override
        public List<String>  getApplicationSettingsAsSQL(IServerProfile profile) {
                Map<String, String> props = profile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map();
                // A new list on each call; it holds only what the helpers add and is returned to
                // the caller as is.
                List<String> stmts = new ArrayList<String>();

                //1	 defaultTransformGroup
                String sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.defaultTransformGroup");
                // No flag is kept here, because nothing is executed; whether an entry is added is
                // left to each helper.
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
                // The isolation key without a db2 segment is read here too, matching the apply
                // path.
                addToListIfSet(stmts, "SET CURRENT ISOLATION = ", sElement);

                //6 currentLockTimeout  
                sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.lockTimeout");
                addToListIfSet(stmts, "SET CURRENT LOCK TIMEOUT = ", sElement);

                //7	 maintainedTableTypesForOptimization  
                sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.maintainedTableTypesForOptimization");
                addToListIfSet(stmts, "SET CURRENT MAINTAINED TABLE TYPES FOR OPTIMIZATION ", sElement);

                //8	 mdcRolloutMode  
                sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.mdcRolloutMode");
                addToListIfSet(stmts, "SET CURRENT MDC ROLLOUT MODE ", sElement);

                //9	 optimizationProfile  
                sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.optimizationProfile");
                addToListIfSet(stmts, "SET CURRENT OPTIMIZATION PROFILE ", sElement);

                //10	 currentPackagePath  
                sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackagePath");
                addToListIfSet(stmts, "SET CURRENT PACKAGE PATH = ", sElement);

                //11	 currentPackageSet  
                sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackageSet");
                addToListIfSet(stmts, "SET CURRENT PACKAGESET = ", sElement);

                //12	 currentPath  
                sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPath");
                addToListIfSet(stmts, "SET CURRENT PATH ", sElement);

                //13	 currentQueryOptimization  
                sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.queryOptimization");
                addToListIfSet(stmts, "SET CURRENT QUERY OPTIMIZATION ", sElement);

                //14	 currentRefreshAge  
                sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.refreshAge");
                addToListIfSet(stmts, "SET CURRENT REFRESH AGE ", sElement);

                //15	 currentSchema  
                sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.currentSchema");
                // Schema comes from the shared key, as in the apply path, and is placed before the
                // session user.
                addToListIfSet(stmts, "SET CURRENT SCHEMA ", sElement);

                //16	 sessionUser  
                sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.sessionUser");
                addToListIfSet(stmts, "SET SESSION_USER ", sElement);

                //17	 freeformSQL  
                sElement = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQL");
                // Free-form SQL is again handled last, with its terminator, so anything it adds
                // follows every SET statement in the returned list.
                addFreeFormSQLToList(stmts, sElement, props.get("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQLTerminator"));
                return stmts;
        }
}
