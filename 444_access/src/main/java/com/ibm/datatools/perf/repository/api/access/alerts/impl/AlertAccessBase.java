package com.ibm.datatools.perf.repository.api.access.alerts.impl;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.RsApiUtils;
import com.ibm.datatools.perf.repository.api.access.alerts.IAlert;
import com.ibm.datatools.perf.repository.api.access.exception.RSAccessException;
import com.ibm.datatools.perf.repository.api.access.filter.AlertFilter;
import com.ibm.datatools.perf.repository.api.access.impl.Activator;
import com.ibm.datatools.perf.repository.api.access.impl.RSConfigCache;
import com.ibm.datatools.perf.repository.api.access.impl.RsAccessUtils;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiException;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.legacy.peclient.util.MetricCalculationUtils;
import com.ibm.db2pm.common.sql.JDBCUtilities;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Base class for reading, updating and deleting alerts in the repository.
 */

public abstract class AlertAccessBase implements AlertAccessConstants {
    private static final String COPYRIGHT = "Licensed Materials - Property of Acme\n" //$NON-NLS-1$
        + "5724-Y94\n" //$NON-NLS-1$
        + " Copyright Acme Corp. 2011 All Rights Reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
        + "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
        + "Acme Corp."; //$NON-NLS-1$

    /**
     * This is an instance constant. _WHERE_ALERTID_ is replaced by a complete WHERE clause, so the
     * template itself holds no WHERE.
     */
    private final String UPDATE_ALERT_TEMPLATE = "UPDATE _SCHEMA_._WHERE_UPDATE_TABLE_ SET _WHERE_COLUMN_NAME_=? _WHERE_ALERTID_";

    /**
     * The only parameter is the alert id, bound in deleteAlert().
     */
    private static final String DELETE_ALERT_TEMPLATE = "DELETE FROM _SCHEMA_._WHERE_DELETE_TABLE_ WHERE _WHERE_COLUMN_NAME_=?";

    private static final RsApiTracer tracer = RsApiTracer.getTracer(AlertAccessBase.class);

    // The filter for the alert definition
    private AlertFilter alertFilter = null;

    // Flags to indicate what kind of alert filter we have
    protected boolean withDatabaseNameFilter = false;

    protected boolean withTypeIDFilter = false;

    protected boolean withTimeDefinition = false;

    protected boolean withAlertIDFilter = false;

    // list of denormalized databases.
    // Key of the map[schema][database]
    private Map<String, Map<String, Integer>> schemaDatabasesMap = null;

    // name of the id column.
    private String alertIdColumnName = null;

    // name of the id column with table alias (used for join statements).
    private String alertIdColumnNameWithTableAlias = null;

    private String dbNameColumnName = null;

    private String alertTypeIdColumnName = null;

    // timestamp from, to "between 'ts_from' and 'ts_to'
    private String timeFilterStartStop = null;

    private String[] alertTypeIds = null;

    private String commentColumnName = null;

    private String updateAlertTableName = null;

    private String deleteAlertTableName = null;

    private String sqlGetTimestampOfFirstAlertTemplate = null;

    private Map<String, TimeZone> timeZoneMap = null;

    // reference to the cache of the configuration information.
    private RSConfigCache rsConfigCache;

    /**
     * Constructs the alert access for the given filter.
     * 
     * @param alertFilter
     * @param rsConfigCache
     * @throws RSApiException
     */
    public AlertAccessBase(AlertFilter alertFilter, RSConfigCache rsConfigCache) throws RSApiException {
        // The config cache must be assigned before initialize() runs, because initMaps() reads
        // schema names, database names and time zones from it.
        if (alertFilter != null) {
            this.alertFilter = alertFilter;
            this.rsConfigCache = rsConfigCache;
            initialize();
        } else {
            throw new IllegalArgumentException("The alert filter can not be null.");
        }
    }

    /**
     * Retrieves the alerts matching the filter from all schemas.
     * 
     * @return
     */
    public final List<IAlert> getAlerts() throws RSApiException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection c = null;
        String sql;

        // The schemas come from a HashMap, so their order is unspecified and the result list is
        // grouped by schema in no fixed order.
        Iterator<String> schemaIt = getSchemaDatabasesMap().keySet().iterator();
        ArrayList<IAlert> alertsForAllDatabases = new ArrayList<IAlert>();
        try {
            c = RsAccessUtils.getConnection();
            while (schemaIt.hasNext()) {
                String schema = schemaIt.next();
                // get the time zone of the current database.
                // The time zone is used to convert the times in the repository
                // which are stored in the time zone of the source system.
                TimeZone tz = timeZoneMap.get(schema);

                // create the meta sql statement
                sql = createSelectAlertsStmt(schema);

                try {
                    ps = c.prepareStatement(sql);
                    tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "(select alerts): " + sql);

                    // Parameters are bound only when a time frame exists. Where the placeholders
                    // sit is left to setPreparedStatementTimetamps in the subclass.
                    if (withTimeDefinition) {
                        // set timestamps in sql statement, if necessary
                        Timestamp tsFrom = new Timestamp(getAlertFilter().getTimeFrame().getStartTime()
                            .getTimeInMillis());
                        Timestamp tsTo = new Timestamp(getAlertFilter().getTimeFrame().getEndTime().getTimeInMillis());

                        // The filter instants are rendered as timestamp strings in the source
                        // system's zone, so they compare directly with stored values.
                        String tsFromStr = MetricCalculationUtils.getSQLTimestamp(tsFrom, tz);
                        String tsToStr = MetricCalculationUtils.getSQLTimestamp(tsTo, tz);
                        setPreparedStatementTimetamps(ps, tsFromStr, tsToStr);
                        tracer.trace(IRsApiTracer.TraceLevel.DEBUG, ": time interval " + tsFromStr + " -  " + tsToStr);
                    }

                    Long currentTime1 = System.currentTimeMillis();
                    rs = ps.executeQuery();
                    Long currentTime2 = System.currentTimeMillis();
                    StringBuffer sb = new StringBuffer();
                    sb.append("AlertAccessBase: time used (millis) for execute sql query: ");
                    sb.append(currentTime2 - currentTime1);

                    tracer.trace(IRsApiTracer.TraceLevel.DEBUG, sb.toString());

                    // Each schema's alerts are appended to one list; nothing removes duplicates
                    // across schemas.
                    alertsForAllDatabases.addAll(createAlertsFromResultSet(rs, schema));

                    Long currentTime3 = System.currentTimeMillis();
                    sb = new StringBuffer();
                    sb.append("AlertAccessBase: time used (millis) for creating alerts: ");
                    sb.append(currentTime3 - currentTime2);

                    tracer.trace(IRsApiTracer.TraceLevel.DEBUG, sb.toString());
                }

                finally {
                    JDBCUtilities.closeSQLObjectSafely(rs);
                    JDBCUtilities.closeSQLObjectSafely(ps);
                    // The references are cleared after each schema so the outer finally does not
                    // close a statement or result set a second time.
                    rs = null;
                    ps = null;
                }

            }
            // The connection is closed by the finally below even on this normal return.
            return alertsForAllDatabases;
        }

        catch (SQLException e) {
            // Any SQL failure in any schema discards the alerts already collected from earlier
            // schemas.
            throw new RSAccessException(e, Activator.bundleId, RSApiMessageId.RSACC_ALERT_UNABLE_TO_RETRIEVE);
        } finally {
            JDBCUtilities.closeSQLObjectSafely(rs);
            JDBCUtilities.closeSQLObjectSafely(ps);
            JDBCUtilities.closeSQLObjectSafely(c);

        }

    }

    /**
     * Creates the alerts from the rows of the result set.
     * 
     * @param rs
     * @param schema
     * @return
     * @throws SQLException
     * @throws RSAccessException
     */
    protected abstract List<IAlert> createAlertsFromResultSet(ResultSet rs, String schema) throws SQLException,
        RSAccessException;

    /**
     * Sets the time interval parameters of the select statement.
     * 
     * @param ps
     * @param tsFromStr
     * @param tsToStr
     * @throws SQLException
     */
    protected abstract void setPreparedStatementTimetamps(PreparedStatement ps, String tsFromStr, String tsToStr)
        throws SQLException;

    /**
     * Updates the comment of the filtered alerts.
     * 
     * @param comment
     * @throws RSApiException
     */
    public final void updateComment(String comment) throws RSApiException {

        PreparedStatement ps = null;
        Connection c = null;
        String sql = null;

        try {
            c = RsAccessUtils.getConnection();

            // only one schema is needed.
            String schema = rsConfigCache.getSchemaName((Integer)alertFilter.getDatabaseFilterTerms().iterator().next());
            sql = createUpdateAlertStmt(schema);
            tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "(update comment): " + sql);
            ps = c.prepareStatement(sql);
            ps.setString(1, comment);
            ps.executeUpdate();
            // The update is committed explicitly, so it is not left pending on the connection when
            // it is closed.
            JDBCUtilities.commit(c);
        } catch (SQLException e) {
            throw new RSAccessException(e, Activator.bundleId, RSApiMessageId.RSACC_ALERT_UNABLE_TO_UPDATE);
        } finally {
            JDBCUtilities.closeSQLObjectSafely(ps);
            JDBCUtilities.closeSQLObjectSafely(c);

        }

    }

    /**
     * Deletes the first alert of the alert id filter.
     * 
     * @throws RSApiException
     */
    public final void deleteAlert() throws RSApiException {
        PreparedStatement ps = null;
        Connection c = null;
        String sql = null;

        try {
            c = RsAccessUtils.getConnection();

            // only one schema is needed.
            String schema = rsConfigCache.getSchemaName((Integer)alertFilter.getDatabaseFilterTerms().iterator().next());
            sql = createDeleteAlertStmt(schema);
            tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "(delete alerts): " + sql);
            ps = c.prepareStatement(sql);
            // Only the first alert id is deleted; any further ids in the filter are ignored. An
            // empty id array throws ArrayIndexOutOfBoundsException after the statement is
            // prepared.
            long alertID = alertFilter.getAlertIdFilterTerms()[0];
            ps.setLong(1, alertID);
            ps.executeUpdate();
            // The delete is committed explicitly before the connection is closed.
            JDBCUtilities.commit(c);
        } catch (SQLException e) {
            // A delete failure is reported with the same message id as an update failure.
            throw new RSAccessException(e, Activator.bundleId, RSApiMessageId.RSACC_ALERT_UNABLE_TO_UPDATE);
        } finally {
            JDBCUtilities.closeSQLObjectSafely(ps);
            JDBCUtilities.closeSQLObjectSafely(c);

        }

    }

    /**
     * Sets the filter flags and builds the schema and time zone maps.
     */
    private void initialize() throws RSApiException {
        // A non-null time frame alone switches on the time filter, and its start and end are later
        // read without further checks.
        if (alertFilter.getTimeFrame() != null) {
            withTimeDefinition = true;
        }

        // The id arrays and the database term set must be non-null, since only their length or
        // size is checked.
        if (alertFilter.getAlertTypeIdFilterTerms().length != 0) {
            withTypeIDFilter = true;
        }

        if (alertFilter.getAlertIdFilterTerms().length != 0) {
            withAlertIDFilter = true;
        }

        if (alertFilter.getDatabaseFilterTerms().size() != 0) {
            withDatabaseNameFilter = true;
        }

        initMaps();
    }

    /**
     * Groups the filtered databases by schema and stores the time zone of each schema.
     */
    private void initMaps() throws RSAccessException {
        // Both maps are rebuilt from scratch. Their key sets are the schemas that getAlerts() and
        // getTimestampOfFirstAlert() loop over.
        schemaDatabasesMap = new HashMap<String, Map<String, Integer>>();
        timeZoneMap = new HashMap<String, TimeZone>();
        Set<Integer> dbIDList = alertFilter.getDatabaseFilterTerms();

        // An empty id set means no database filter, so every database known to the cache is used
        // and alerts are read from every schema.
        if (dbIDList.size() == 0) {
            // we have not filtered on database.
            // Get all databases.
            dbIDList = rsConfigCache.getAllDatabases();
        }

        Iterator<Integer> dbIDIt = dbIDList.iterator();
        Map<String, Integer> databaseMap = null;

        while (dbIDIt.hasNext()) {
            Integer dbID = dbIDIt.next();
            String schema = rsConfigCache.getSchemaName(dbID);

            databaseMap = schemaDatabasesMap.get(schema);

            if (databaseMap == null) {
                databaseMap = new HashMap<String, Integer>();
                schemaDatabasesMap.put(schema, databaseMap);
            }

            String dbName = rsConfigCache.getDatabaseName(dbID);
            // Names are keys within a schema, so two ids with the same database name in one schema
            // leave only the later id.
            databaseMap.put(dbName, dbID);
            // The time zone is kept per schema, not per database. When several databases share a
            // schema, the last one iterated sets the entry.
            timeZoneMap.put(schema, rsConfigCache.getTimeZone(dbID));
        }

    }

    /**
     * Returns the id of the database with the given name in the given schema.
     * 
     * @param schema
     * @param dbName
     * @return
     * @throws RSAccessException
     */
    protected int getDatabaseID(String schema, String dbName) throws RSAccessException {
        Map<String, Integer> databaseMap = schemaDatabasesMap.get(schema);
        // Every schema asked for here comes from initMaps(), so a missing schema entry is a
        // precondition violation, not a lookup miss.
        assert databaseMap != null;

        // An unknown name in a known schema is reported as an invalid database name rather than
        // returning a default id.
        if (databaseMap.get(dbName) != null) {
            return databaseMap.get(dbName);
        } else {
            throw new RSAccessException(Activator.bundleId, RSApiMessageId.RSACC_PEEXCP_DBNANE_NO_VALID, dbName);
        }
    }

    /**
     * Creates a sql partial where statement for the databaseNames
     * 
     * @param schema
     * @param startString
     *            the string to start the where statement with whether "where, and, or"
     * @param dbColumnName
     *            the name of the column containing the database names
     * @return String with sql where statement.
     */
    protected String createDatabaseNameWhereStmt(String schema, String startString, String dbColumnName) {
        // The schema must be a key of schemaDatabasesMap, since the map is used without a null
        // check.
        Map<String, Integer> databaseMap = schemaDatabasesMap.get(schema);
        StringBuffer sb = new StringBuffer();
        sb.append(startString);
        sb.append(dbColumnName + " IN(");
        // Database names are taken from this schema's map and quoted as literals. For example,
        // names X and Y give "IN('X', 'Y')".
        sb.append(RsApiUtils.joinQuoted(databaseMap.keySet(), ", ", "'"));
        sb.append(")");

        return sb.toString();
    }

    /**
     * Creates a sql partial where statement for the alert ids
     * 
     * @param startString
     *            the string to start the where statement with whether "where, and, or"
     * @param columnName
     *            the name of the column containing the alert ids
     * @return String with sql where statement.
     */
    protected String createAlertIdWhereStmt(String startString, String columnName) {
        StringBuffer sb = new StringBuffer();
        int length = alertFilter.getAlertIdFilterTerms().length;
        sb.append(startString);

        // With no ids, only startString is returned and no condition follows it, so the caller
        // must allow for a bare start string.
        if (length > 0) {

            sb.append(columnName);
            sb.append(" IN (");
            // Alert ids are numeric, so they are joined with an empty quote string. For example,
            // ids 3 and 9 give "IN (3, 9) ".
            sb.append(RsApiUtils.joinQuoted(Arrays.asList(alertFilter.getAlertIdFilterTerms()), ", ", ""));
            sb.append(") ");
        }

        return sb.toString();
    }

    /**
     * Creates a sql partial where statement for the alert type ids.
     * 
     * @param startString
     * @return
     */
    protected String createAlertTypeIdWhereStmt(String startString) {
        StringBuffer sb = new StringBuffer();
        // alertTypeIds must have been set by the subclass before this is called; it is never
        // filled here.
        int length = alertTypeIds.length;
        sb.append(startString);

        if (length > 0) {

            sb.append(alertTypeIdColumnName);
            sb.append(" IN (");
            // Type ids are strings and are quoted with single quotes. For example, A and B give
            // "IN ('A', 'B') ".
            sb.append(RsApiUtils.joinQuoted(Arrays.asList(alertTypeIds), ", ", "'"));
            sb.append(") ");
        }

        return sb.toString();
    }

    /**
     * Creates the time interval part of the where statement, if a time frame is set.
     * 
     * @param startString
     * @return
     */
    protected String createTimeDefinitionStmt(String startString) {
        StringBuffer sb = new StringBuffer();
        // The fragment is added only when the filter has a time frame. Otherwise the empty string
        // lets callers concatenate it unconditionally.
        if (withTimeDefinition) {
            sb.append(startString);
            sb.append(timeFilterStartStop);
        }
        return sb.toString();
    }

    protected abstract String createSelectAlertsStmt(String schema);

    protected String getAlertIdColumnName() {
        return alertIdColumnName;
    }

    protected void setAlertIdColumnName(String alertIdColumnName) {
        this.alertIdColumnName = alertIdColumnName;
    }

    protected String[] getAlertTypeIds() {
        return alertTypeIds;
    }

    protected void setAlertTypeIds(String[] alertTypeIds) {
        this.alertTypeIds = alertTypeIds;
    }

    protected String getDbNameColumnName() {
        return dbNameColumnName;
    }

    protected void setDbNameColumnName(String dbNameColumn) {
        dbNameColumnName = dbNameColumn;
    }

    protected String getAlertTypeIdColumnName() {
        return alertTypeIdColumnName;
    }

    protected void setAlertTypeIdColumnName(String alertTypeIdColumn) {
        this.alertTypeIdColumnName = alertTypeIdColumn;
    }

    protected String getTimeFilterStartStop() {
        return timeFilterStartStop;
    }

    protected void setTimeFilterStartStop(String timeFilterStartStop) {
        this.timeFilterStartStop = timeFilterStartStop;
    }

    protected Map<String, Map<String, Integer>> getSchemaDatabasesMap() {
        return schemaDatabasesMap;
    }

    protected AlertFilter getAlertFilter() {
        return alertFilter;
    }

    protected String getCommentColumnName() {
        return commentColumnName;
    }

    protected void setCommentColumnName(String commentColumnName) {
        this.commentColumnName = commentColumnName;
    }

    protected String getUpateAlertTableName() {
        return updateAlertTableName;
    }

    protected void setUpateAlertTableName(String upateAlertTableName) {
        this.updateAlertTableName = upateAlertTableName;
    }

    /**
     * Creates the statement updating the comment of the filtered alerts.
     * 
     * @param schema
     * @return
     */
    private String createUpdateAlertStmt(String schema) {
        // With no alert id terms this returns only "WHERE ", so the id condition depends on the
        // filter holding ids.
        String alertIDStmt = createAlertIdWhereStmt("WHERE ", getAlertIdColumnName());
        // replaceAll treats the placeholder as a regex and the value as a replacement pattern, so
        // a '$' or '\' in a schema, table or column name is interpreted rather than copied. The
        // placeholders themselves hold no regex metacharacters.
        String sql1 = UPDATE_ALERT_TEMPLATE.replaceAll("_SCHEMA_", schema);
        String sql2 = sql1.replaceAll("_WHERE_UPDATE_TABLE_", updateAlertTableName);
        String sql3 = sql2.replaceAll("_WHERE_COLUMN_NAME_", commentColumnName);
        // The placeholder takes the whole clause including its leading "WHERE ". For example, ids
        // 5 and 7 give "WHERE ID IN (5, 7) ", with ID standing for the column name.
        String result = sql3.replaceAll("_WHERE_ALERTID_", alertIDStmt);
        return result;
    }

    /**
     * Creates the statement deleting an alert by its id.
     * 
     * @param schema
     * @return
     */
    private String createDeleteAlertStmt(String schema) {
        // The same replaceAll rules apply as in createUpdateAlertStmt. The only bound parameter is
        // the alert id.
        String sql1 = DELETE_ALERT_TEMPLATE.replaceAll("_SCHEMA_", schema);
        String sql2 = sql1.replaceAll("_WHERE_DELETE_TABLE_", deleteAlertTableName);
        String result = sql2.replaceAll("_WHERE_COLUMN_NAME_", alertIdColumnName);
        return result;
    }

    protected String getAlertIdColumnNameWithTableAlias() {
        return alertIdColumnNameWithTableAlias;
    }

    protected void setAlertIdColumnNameWithTableAlias(String alertIdColumnNameWithTableAlias) {
        this.alertIdColumnNameWithTableAlias = alertIdColumnNameWithTableAlias;
    }

    protected String getDeleteAlertTableName() {
        return deleteAlertTableName;
    }

    protected void setDeleteAlertTableName(String deleteAlertTableName) {
        this.deleteAlertTableName = deleteAlertTableName;
    }

    /**
     * Creates the statement selecting the timestamp of the first alert in the given schema.
     * 
     * @param schema
     */
    protected abstract String createSqlGetTimestampOfFirstAlertsStmt(String schema);

    /**
     * Returns the earliest first alert timestamp over all schemas, or null if none was found.
     */
    public final Calendar getTimestampOfFirstAlert() throws RSApiException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection c = null;
        String sql;
        Calendar cal;
        List<Calendar> calList = new ArrayList<Calendar>();

        Iterator<String> schemaIt = getSchemaDatabasesMap().keySet().iterator();
        try {
            c = RsAccessUtils.getConnection();
            while (schemaIt.hasNext()) {
                String schema = schemaIt.next();
                // create the meta sql statement
                sql = createSqlGetTimestampOfFirstAlertsStmt(schema);
                try {
                    ps = c.prepareStatement(sql);
                    tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "(getTimestampOfFirstAlert): " + sql);
                    rs = ps.executeQuery();
                    cal = createTimestampFromResultSet(rs, schema);
                    if (cal != null) {
                        calList.add(cal);
                    }
                } finally {
                    JDBCUtilities.closeSQLObjectSafely(rs);
                    JDBCUtilities.closeSQLObjectSafely(ps);
                    // The references are cleared so the outer finally does not close them again.
                    rs = null;
                    ps = null;
                }
            }
        } catch (SQLException e) {
            throw new RSAccessException(e, Activator.bundleId, RSApiMessageId.RSACC_ALERT_UNABLE_TO_RETRIEVE);
        } finally {
            JDBCUtilities.closeSQLObjectSafely(rs);
            JDBCUtilities.closeSQLObjectSafely(ps);
            JDBCUtilities.closeSQLObjectSafely(c);

        }

        // If no schema yields a timestamp, null is returned rather than an empty calendar.
        if (calList.size() > 0) {
            // Calendar is Comparable on its instant, so after the ascending sort, index 0 is the
            // earliest first alert across all schemas, whatever their time zones.
            Collections.sort(calList);
            return calList.get(0);
        } else {
            return null;
        }
    }

    /**
     * Reads the timestamp from the result set in the time zone of the schema.
     * 
     * @param rs
     * @param schema
     * @return
     * @throws SQLException
     * @throws RSAccessException
     */
    private Calendar createTimestampFromResultSet(ResultSet rs, String schema) throws SQLException, RSAccessException {
        // get the time zone of the current database.
        // The time zone is used to convert the times in the repository which
        // are stored in the time zone of the source system.
        TimeZone tz = timeZoneMap.get(schema);
        Calendar tzCal = new GregorianCalendar(tz);
        // If the query returns several rows, the last non-null row wins. With no rows, the
        // calendar keeps its current time in that zone, so it is never null in that case.
        while (rs.next()) {
            // The stored value is read through a calendar in the schema's time zone, because the
            // repository holds times in the time zone of the source system.
            Timestamp ts = rs.getTimestamp(1, tzCal);
            // A null timestamp makes the whole schema count as having no first alert. The loop
            // stops at once, and the caller then skips this schema.
            if (ts == null) {
                tzCal = null;
                break;
            }
            tzCal.setTime(ts);
        }

        return tzCal;
    }

    protected String getSqlGetTimestampOfFirstAlertTemplate() {
        return sqlGetTimestampOfFirstAlertTemplate;
    }

    protected void setSqlGetTimestampOfFirstAlertTemplate(String sqlGetTimestampOfFirstAlertTemplate) {
        this.sqlGetTimestampOfFirstAlertTemplate = sqlGetTimestampOfFirstAlertTemplate;
    }

    /**
     * @return timeZoneMap
     */
    protected Map<String, TimeZone> getTimeZoneMap() {
        return timeZoneMap;
    }

    /**
     * @param timeZoneMap
     *            Neuer Wer für timeZoneMap.
     */
    protected void setTimeZoneMap(Map<String, TimeZone> timeZoneMap) {
        this.timeZoneMap = timeZoneMap;
    }

    /**
     * @return RSConfigCache
     */
    protected RSConfigCache getRsConfigCache() {
        return rsConfigCache;
    }

}
