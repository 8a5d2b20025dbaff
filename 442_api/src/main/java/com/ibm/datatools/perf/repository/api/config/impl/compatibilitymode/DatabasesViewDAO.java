/*
 * Reads the fixed DB2PM.CV5000_DATABASES view. Each method checks its arguments, builds an SQL
 * string with matching lists of parameters and PARAM_TYPE_* codes, and passes them to the
 * inherited executeSpecialQuery. Callers then walk the rows with the cursor methods of
 * ICompatibilityViewDAO, such as nextEntry and getValue. The view name already carries its schema,
 * so setSchemaName always throws and getSchemaName returns null. One query counts the databases of
 * an instance; the other joins each database to its instance and filters by profile ID, alias or
 * both.
 */
package com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode;

import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;

import java.sql.Connection;
import java.util.LinkedList;

public class DatabasesViewDAO extends AbstractCViewDAO{
    private final static String COPYRIGHT = 
        "Licensed Materials - Property of IBM\n" +  //$NON-NLS-1$
        "5724-Y94\n" + //$NON-NLS-1$
        " Copyright IBM Corp. 2011 All Rights Reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
        "disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
        "IBM Corp."; //$NON-NLS-1$

    public static final String COMPAT_VIEW_NAME = "DB2PM.CV5000_DATABASES"; //$NON-NLS-1$


    public static enum COLUMN_NAMES {
        D_DB_ID,
        D_I_INSTANCE_ID,
        D_DB_NAME,  
        D_DB_ALIAS, 
        D_EVENT_EXCEPTION, 
        D_PARTITIONNUMBERS, 
        D_CREATOR, 
        D_CREATIONTS,
        D_MODIFIER,
        D_MODIFICATIONTS,
        D_DB_REMOTE_ALIAS,
        D_PROFILE_ID
    }
    
    /**
     * Joins each database row to its instance to add I_SCHEMA_DB2PM to the result. The string ends
     * in " where ", so retrieveDatabaseWithCriteria must append at least one condition or the SQL
     * is invalid.
     */
    private static final String SPECIAL_QUERY_SELECT_DB_FOR_CRITERION =
        new StringBuilder("select "). //$NON-NLS-1$
            append(COLUMN_NAMES.D_DB_ID).append(", ").
            append(COLUMN_NAMES.D_I_INSTANCE_ID).append(", ").
            append(COLUMN_NAMES.D_DB_NAME).append(", "). // select D_DB_ID, D_I_INSTANCE_ID, D_DB_NAME, I_SCHEMA_DB2PM
            append(InstancesViewDAO.COLUMN_NAMES.I_SCHEMA_DB2PM).append(", "). //$NON-NLS-1$
            append(COLUMN_NAMES.D_DB_ALIAS).append(", "). // D_DB_ALIAS
            append(COLUMN_NAMES.D_PROFILE_ID). //D_PROFILE_ID
            append(" from ").append(COMPAT_VIEW_NAME).append(" d"). // from DB2PM.CV5000_DATABASES d
            append(" inner join ").append("DB2PM.CV5000_INSTANCES").append(" i "). // inner join DB2PM.CV5000_INSTANCES i
            append("on d.").append(COLUMN_NAMES.D_I_INSTANCE_ID). // on d.D_I_INSTANCE_ID
            append("=i.").append(InstancesViewDAO.COLUMN_NAMES.I_INSTANCE_ID). // =i.I_INSTANCE_ID
            append(" where "). //$NON-NLS-1$
            toString();
       
    /**
     * Returns a single row holding the number of databases whose D_I_INSTANCE_ID equals the one
     * bound parameter.
     */
    private static final String SPECIAL_QUERY_COUNT_DATABASES_FOR_INSTANCE = 
        new StringBuilder("select count(1) from "). //$NON-NLS-1$
            append(COMPAT_VIEW_NAME).append( 
            " where "). //$NON-NLS-1$
            append(COLUMN_NAMES.D_I_INSTANCE_ID).
            append("=?"). //$NON-NLS-1$
            toString();
       
    @Override
    protected String getCompatViewName() {
        return COMPAT_VIEW_NAME;
    }
    
    private static final RsApiTracer tracer = RsApiTracer.getTracer(DatabasesViewDAO.class);

    @Override
    protected RsApiTracer getTracer() {
        return tracer;
    }

    /**
     * Schema name can't be set for this view.
     */
    @Override
    public void setSchemaName(@SuppressWarnings("unused") String schemaName) throws UnsupportedOperationException {
        // The view name is fixed and already qualified with DB2PM, so there is no schema to
        // change.
        throw new UnsupportedOperationException("For this view it is impossible to set schema name");
    }
    
    /**
     * 
     * @param conn
     * @param instanceID
     * @throws RSConfigException 
     * @throws IllegalStateException 
     * @throws IllegalArgumentException 
     */
    public void countDatabasesForInstance(Connection conn, 
                                          Integer instanceID) 
      throws RSConfigException, IllegalStateException, IllegalArgumentException {
        // The single ? in the count query needs a value, so a null instance ID is rejected before
        // any query runs.
        if (instanceID == null) {
            throw new IllegalArgumentException("InstanceID is null.");
        }
        executeSpecialQuery(conn, 
                            SPECIAL_QUERY_COUNT_DATABASES_FOR_INSTANCE, 
                            new Object[] {instanceID}, 
                            new int[] {ICompatibilityViewDAO.PARAM_TYPE_INTEGER});
    }
    
    /**
     * Retrieves databases matching the given criteria
     * @param conn - DB Connection
     * @param profileID - profile ID
     * @param dbAlias - database alias
     * @throws RSConfigException 
     * @throws IllegalStateException 
     * @throws IllegalArgumentException 
     */
    public void retrieveDatabaseWithCriteria(Connection conn, 
                                             Integer profileID, 
                                             String dbAlias) 
      throws RSConfigException, IllegalStateException, IllegalArgumentException {
        // With no criterion the filter would reduce to "1=1" and return every database, so this
        // case is refused.
        if (profileID == null && dbAlias == null) {
            throw new IllegalArgumentException("No criteria specified.");
        }
        
        String query = SPECIAL_QUERY_SELECT_DB_FOR_CRITERION;
        LinkedList<Object> params = new LinkedList<Object>();
        LinkedList<Integer> paramTypes = new LinkedList<Integer>();
        
        // if profile id is not null, add condition to where clause
        if (profileID != null) {
            // The profile condition is appended first, and params and paramTypes are filled in the
            // same order, so each list index matches the position of its ? in the SQL.
            query += COLUMN_NAMES.D_PROFILE_ID + " = ?"; //$NON-NLS-1$
            params.add(profileID);
            paramTypes.add(PARAM_TYPE_INTEGER);
        } else {
            // "1=1" keeps the where clause valid when only an alias is given, so the alias
            // condition can always begin with " AND ". For dbAlias "X" alone the query ends "where
            // 1=1 AND D_DB_ALIAS =?", with params ["X"] and types [PARAM_TYPE_STRING].
            query += "1=1"; //$NON-NLS-1$
        }
        
        if (dbAlias != null) {
            query += " AND " + COLUMN_NAMES.D_DB_ALIAS + " =?"; //$NON-NLS-1$ //$NON-NLS-2$
            params.add(dbAlias);
            paramTypes.add(PARAM_TYPE_STRING);
        }
        
        // finally execute query
        // convert linkedlist to int[]
        int[] paramTypesArr = new int[paramTypes.size()];
        // Unboxes the type codes into the int[] that executeSpecialQuery takes. Index i still
        // matches params.toArray()[i].
        for (int i = 0; i < paramTypes.size(); ++i) {
            paramTypesArr[i] = paramTypes.get(i).intValue();
        }
        executeSpecialQuery(conn, query, params.toArray(), paramTypesArr);
    }

    @Override
    public String getSchemaName() {
        // Returns null because this view has no schema that can be set.
        return null;
    }
}
