/*
 * Stores and reads query-tuning data in tables under the QUERYTUNER schema: groups, query nodes,
 * shared SQL statement texts, analysis results with their chunked details, and tuning preferences.
 * Each public method takes a Properties request and returns a Properties reply. Every method sets
 * the caller's locale on OPMOQTThreadLocale, builds a DynamicSQLExecutor over the connection from
 * the superclass, binds typed parameters, and clears the locale in a finally block. New ids for
 * groups, nodes, statements, results and preferences come from the millisecond clock, are checked
 * against the target table, and are retried until unused. A statement text is stored once in
 * OQWT_STMT and found by String.hashCode plus an exact text match; the delete methods remove it
 * only when no node or result still points to it. Most replies carry STATUS as STATUS_SUCCESS or
 * STATUS_FAILED, and the retrievals put lists of row maps under fixed keys.
 */
package com.ibm.datatools.dsoe.common.serv;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OPMOQTThreadLocale;
import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.eclipse.datatools.connectivity.ConnectionProfileException;

/**
 * <code>OQWTRepositoryServiceLUW</code> provides the repository operations for OQWT.
 */
public class OQWTRepositoryServiceLUW extends AbstractOQWTRepositoryService {
    /**
     * Class name passed to every Tracer call in this class as the source of the trace entry.
     */
    private static final String className = OQWTRepositoryServiceLUW.class.getName();

    public final static String REPOSITORY_DB = "PERFDB";
    /**
     * Schema name written into each SQL template in place of SCHEMA_PLACEHOLDER, so every
     * statement this class runs targets tables qualified by it.
     */
    public final static String REPOSITORY_SCHEMA = "QUERYTUNER";
    /**
     * Token inside each SQL template below. String.replace swaps every occurrence, so a template
     * that names several tables gets all of them qualified; RETRIEVE_TUNING_NODES, for example,
     * names three. Parameter positions in each template must match, one by one, the ParaType and
     * value arrays the methods build.
     */
    private static final String SCHEMA_PLACEHOLDER = "_SCHEMA_";

    // SQL Statements for insert (create)/update/retrieve/delete

    private static final String CREATE_GROUP = "INSERT INTO _SCHEMA_.OQWT_GROUP (GROUP_ID, NAME, TYPE, DB_TYPE, DB_CONNECTION_NAME, GROUP_CREATOR, CREATION_TS, LAST_UPDATED_TS) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
    /**
     * Eleven placeholders, bound by createTuningNode in this order. NODE_VERSION always receives
     * null there, and STMT_ID is the statement id found or created, or 0 when the request had no
     * statement text.
     */
    private static final String CREATE_NODE = "INSERT INTO _SCHEMA_.OQWT_NODE (GROUP_ID, NODE_ID, TYPE, NAME, WORKLOAD_ID, PROPERTIES, NODE_CREATOR, NODE_VERSION, CREATION_TS, LAST_MODIFIED_TS, STMT_ID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    private static final String CREATE_STMT = "INSERT INTO _SCHEMA_.OQWT_STMT (STMT_ID, STMT_TEXT, HASH_KEY) VALUES (?, ?, ?)";
    /**
     * Fifteen placeholders. createTuningResult binds the same start time to both TUNING_START_TS
     * and TUNING_END_TS, and that equality is what the active-result and tuning-status queries
     * test for.
     */
    private static final String CREATE_RESULT = "INSERT INTO _SCHEMA_.OQWT_QUERY_RESULT (AR_ID,  NAME, TYPE, WTI_JOB_ID, WTI_JOB_INSTANCE_ID, PROPERTIES, RESULT_VERSION, TUNING_START_TS, TUNING_END_TS, STMT_ID, TUNING_PREF_ID, GROUP_ID, NODE_ID, GROUP_NAME, QUERY_NAME) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    /**
     * One detail is stored as several rows sharing AR_ID and NAME with SEQNO counting from 1.
     * insertQueryResultDetail writes one row per chunk, and the retrieval methods rejoin the
     * chunks in SEQNO order.
     */
    private static final String CREATE_RESULT_DETAIL = "INSERT INTO _SCHEMA_.OQWT_QUERY_RESULT_DETAILS (TYPE, NAME, RESULT_INFO_DETAILS, PROPERTIES, SEQNO, START_TS, END_TS, GROUP_ID, NODE_ID, AR_ID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    private static final String CREATE_TUNING_PREF = "INSERT INTO _SCHEMA_.OQWT_TUNING_PREF (TUNING_PREF_ID, NAME, TYPE, CREATOR, PROPERTIES, CREATION_TS, LAST_UPDATED_TS) VALUES (?, ?, ?, ?, ?, ?, ?)";
    /**
     * Holds preference properties text split into 4,096-character pieces, one row per SEQNO, which
     * retrievePrefProperties concatenates back.
     */
    private static final String CREATE_TUNING_PREF_PROPERTIES = "INSERT INTO _SCHEMA_.OQWT_TUNING_PREF_PROPERTIES (PROPERTIES, SEQNO, TUNING_PREF_ID) VALUES (?, ?, ?)";
    /**
     * Changes the statement link, modification time and properties of one node addressed by both
     * group id and node id. If the group id does not match, no row changes and updateTuningNode
     * reports STATUS_FAILED.
     */
    private static final String UPDATE_NODE = "UPDATE _SCHEMA_.OQWT_NODE SET STMT_ID = ?, LAST_MODIFIED_TS = ?, PROPERTIES = ? WHERE GROUP_ID = ? AND NODE_ID = ?";
    /**
     * Only the end time changes. Once it differs from TUNING_START_TS, the result stops counting
     * as running for the active-result and tuning-status queries.
     */
    private static final String UPDATE_RESULT = "UPDATE _SCHEMA_.OQWT_QUERY_RESULT SET TUNING_END_TS = ? WHERE GROUP_ID = ? AND NODE_ID = ? AND AR_ID = ?";
    /**
     * Rows come back sorted by NAME, and retrieveTuningGroupNames keeps that order in the text it
     * builds.
     */
    private static final String RETRIEVE_GROUP_NAMES = "SELECT NAME, GROUP_CREATOR, GROUP_ID FROM _SCHEMA_.OQWT_GROUP WHERE TYPE = ? AND DB_TYPE = ? AND DB_CONNECTION_NAME = ?  ORDER BY NAME";
    /**
     * The inner joins need a group row and a statement row for each node. A node whose STMT_ID has
     * no OQWT_STMT row, such as one created without statement text and stored with STMT_ID 0, is
     * therefore not listed. Rows are filtered by connection name only, not by database type.
     */
    private static final String RETRIEVE_TUNING_NODES = "SELECT G.NAME AS GROUPNAME, G.GROUP_CREATOR, N.NAME AS NODENAME, S.STMT_TEXT, N.NODE_CREATOR, N.CREATION_TS, N.LAST_MODIFIED_TS, N.PROPERTIES, N.NODE_ID, G.GROUP_ID FROM _SCHEMA_.OQWT_GROUP G, _SCHEMA_.OQWT_NODE N, _SCHEMA_.OQWT_STMT S WHERE N.GROUP_ID = G.GROUP_ID AND N.STMT_ID = S.STMT_ID AND G.DB_CONNECTION_NAME = ? ORDER BY GROUPNAME, NODENAME, CREATION_TS DESC";
    /**
     * Inner join with OQWT_STMT and no ORDER BY, so result rows arrive in whatever order the
     * database returns them.
     */
    private static final String RETRIEVE_RESULTS = "SELECT R.AR_ID, R.NAME, R.WTI_JOB_ID, R.WTI_JOB_INSTANCE_ID, R.PROPERTIES, R.TUNING_PREF_ID, R.TUNING_START_TS, R.TUNING_END_TS, S.STMT_TEXT FROM _SCHEMA_.OQWT_QUERY_RESULT R, _SCHEMA_.OQWT_STMT S WHERE R.GROUP_ID = ? AND R.NODE_ID = ? AND R.STMT_ID = S.STMT_ID";
    /**
     * Both the job id and AR_ID must match. AR_ID values are checked for uniqueness when created,
     * so one row is the expected outcome.
     */
    private static final String RETRIEVE_RESULTS_BY_JOB_ID = "SELECT R.AR_ID, R.NAME, R.PROPERTIES, R.TUNING_START_TS, R.TUNING_END_TS, R.GROUP_ID, R.NODE_ID, S.STMT_TEXT FROM _SCHEMA_.OQWT_QUERY_RESULT R, _SCHEMA_.OQWT_STMT S WHERE R.WTI_JOB_ID = ? AND R.AR_ID = ? AND R.STMT_ID = S.STMT_ID ORDER BY R.TUNING_START_TS DESC";
    /**
     * A result counts as active while its end timestamp still equals its start timestamp.
     * createTuningResult leaves it in that state until updateTuningResult stores a later end time.
     */
    private static final String RETRIEVE_ACTIVE_RESULTS = "SELECT R.AR_ID, R.NAME, R.WTI_JOB_ID, R.WTI_JOB_INSTANCE_ID, R.PROPERTIES, R.TUNING_START_TS, R.TUNING_END_TS, S.STMT_TEXT FROM _SCHEMA_.OQWT_QUERY_RESULT R, _SCHEMA_.OQWT_STMT S WHERE R.GROUP_ID = ? AND R.NODE_ID = ? AND R.STMT_ID = S.STMT_ID AND R.TUNING_START_TS = R.TUNING_END_TS";
    /**
     * The sort ends with NAME, SEQNO, so the chunks of one named detail arrive in sequence order.
     * The merge in retrieveQueryResultDetails relies on this when it appends them.
     */
    private static final String RETRIEVE_RESULT_DETAILS = "SELECT TYPE, NAME, RESULT_INFO_DETAILS, SEQNO, START_TS, END_TS FROM _SCHEMA_.OQWT_QUERY_RESULT_DETAILS WHERE GROUP_ID = ? AND NODE_ID = ? AND AR_ID = ? ORDER BY GROUP_ID, NODE_ID, AR_ID, NAME, SEQNO";
    private static final String RETRIEVE_TUNING_PREF = "SELECT TUNING_PREF_ID, NAME, TYPE, CREATOR, PROPERTIES, CREATION_TS, LAST_UPDATED_TS FROM _SCHEMA_.OQWT_TUNING_PREF WHERE TUNING_PREF_ID = ?";

    /**
     * Ordered by SEQNO so the chunks concatenate back to the original text.
     */
    private static final String RETRIEVE_PREF_PROPERTIES = "SELECT PROPERTIES, SEQNO FROM _SCHEMA_.OQWT_TUNING_PREF_PROPERTIES WHERE TUNING_PREF_ID = ? ORDER BY TUNING_PREF_ID, SEQNO";

    /**
     * If several analysis results of the node share the newest START_TS, rows of all of them are
     * returned, ordered by AR_ID and then SEQNO.
     */
    private static final String RETRIEVE_LATEST_EXPLAIN_INFO_FOR_NODE = "SELECT A.TYPE, A.NAME, A.RESULT_INFO_DETAILS, A.SEQNO, A.START_TS, A.END_TS "
            + " FROM _SCHEMA_.OQWT_QUERY_RESULT_DETAILS A "
            + " WHERE A.NAME = ? AND A.GROUP_ID = ? AND A.NODE_ID = ? AND A.START_TS = ( "
            + " SELECT MAX(B.START_TS) "
            + " FROM _SCHEMA_.OQWT_QUERY_RESULT_DETAILS B "
            + " WHERE B.NAME = A.NAME AND B.GROUP_ID = A.GROUP_ID AND B.NODE_ID = A.NODE_ID ) "
            + " ORDER BY A.GROUP_ID, A.NODE_ID, A.AR_ID, A.NAME, A.SEQNO ";
    /**
     * Filtered by NAME and AR_ID only; group and node are not checked.
     */
    private static final String RETRIEVE_EXPLAIN_INFO_BY_ARID = "SELECT A.TYPE, A.NAME, A.RESULT_INFO_DETAILS, A.SEQNO, A.START_TS, A.END_TS "
            + " FROM _SCHEMA_.OQWT_QUERY_RESULT_DETAILS A "
            + " WHERE A.NAME = ? AND A.AR_ID = ? "
            + " ORDER BY A.GROUP_ID, A.NODE_ID, A.AR_ID, A.NAME, A.SEQNO ";

    private static final String GET_NODE_VERSION = "SELECT MAX(NODE_VERSION) FROM _SCHEMA_.OQWT_NODE WHERE GROUP_ID = ?";
    private static final String GET_RESULT_VERSION = "SELECT MAX(RESULT_VERSION) FROM _SCHEMA_.OQWT_QUERY_RESULT WHERE NODE_ID = ?";
    /**
     * For the CHECK_*_ID queries only the presence of a row matters. The id loops treat any
     * returned row as a collision.
     */
    private static final String CHECK_GROUP_ID = "SELECT * FROM _SCHEMA_.OQWT_GROUP WHERE GROUP_ID = ?";
    /**
     * Matches an existing group by name within one database type and connection name. The same
     * name under another type or connection is a separate group.
     */
    private static final String CHECK_GROUP_NAME = "SELECT GROUP_ID FROM _SCHEMA_.OQWT_GROUP WHERE NAME = ? AND DB_TYPE = ? AND DB_CONNECTION_NAME = ?";
    private static final String CHECK_NODE_ID = "SELECT * FROM _SCHEMA_.OQWT_NODE WHERE NODE_ID = ?";
    private static final String CHECK_RESULT_ID = "SELECT * FROM _SCHEMA_.OQWT_QUERY_RESULT WHERE AR_ID = ?";
    private static final String CHECK_STMT_ID = "SELECT * FROM _SCHEMA_.OQWT_STMT WHERE STMT_ID = ?";
    /**
     * HASH_KEY is String.hashCode of the text, so different texts can share it. Callers compare
     * STMT_TEXT of every returned row before reusing an id.
     */
    private static final String CHECK_STMT_HASH = "SELECT STMT_ID, STMT_TEXT FROM _SCHEMA_.OQWT_STMT WHERE HASH_KEY = ?";
    /**
     * Run before a node row is deleted, because afterwards the node's statement id can no longer
     * be looked up.
     */
    private static final String GET_STMT_ID_FROM_NODE = "SELECT STMT_ID FROM _SCHEMA_.OQWT_NODE WHERE GROUP_ID = ? AND NODE_ID = ?";
    private static final String GET_STMT_ID_FROM_RESULT = "SELECT STMT_ID FROM _SCHEMA_.OQWT_QUERY_RESULT WHERE WTI_JOB_ID = ? AND AR_ID = ?";
    private static final String CHECK_PREF_ID = "SELECT * FROM _SCHEMA_.OQWT_TUNING_PREF WHERE TUNING_PREF_ID = ?";
    /**
     * The BY_NODE_ID and BY_RESULT_ID pairs count references to one statement in OQWT_NODE and
     * OQWT_QUERY_RESULT, only in opposite order. Each delete method adds its two counts together.
     */
    private static final String CHECK_DELETE_STMT_BY_NODE_ID1 = "SELECT COUNT(*) FROM _SCHEMA_.OQWT_NODE A WHERE A.STMT_ID = ?";
    private static final String CHECK_DELETE_STMT_BY_NODE_ID2 = "SELECT COUNT(*) FROM _SCHEMA_.OQWT_QUERY_RESULT R WHERE R.STMT_ID = ?";
    private static final String CHECK_DELETE_STMT_BY_RESULT_ID1 = "SELECT COUNT(*) FROM _SCHEMA_.OQWT_QUERY_RESULT A WHERE A.STMT_ID = ?";
    private static final String CHECK_DELETE_STMT_BY_RESULT_ID2 = "SELECT COUNT(*) FROM _SCHEMA_.OQWT_NODE N WHERE N.STMT_ID = ?";
    /**
     * Counts the job's results that are still running, meaning their start and end timestamps are
     * equal.
     */
    private static final String CHECK_TUNING_STATUS_BY_TIMESTAMP = "SELECT COUNT(*) FROM _SCHEMA_.OQWT_QUERY_RESULT R WHERE R.TUNING_START_TS = R.TUNING_END_TS AND WTI_JOB_ID = ?";
    /**
     * Counts detail rows joined to any result of the job, whatever their name. Any nonzero count
     * means some details were written.
     */
    private static final String CHECK_TUNING_STATUS_BY_RESULT_DETAILS = "SELECT COUNT(*) FROM _SCHEMA_.OQWT_QUERY_RESULT_DETAILS D, _SCHEMA_.OQWT_QUERY_RESULT R WHERE R.AR_ID = D.AR_ID AND R.WTI_JOB_ID = ?";
    private static final String DELETE_STMT = "DELETE FROM _SCHEMA_.OQWT_STMT WHERE STMT_ID = ?";
    /**
     * A result is deleted only when both its job id and AR_ID match.
     */
    private static final String DELETE_RESULT = "DELETE FROM _SCHEMA_.OQWT_QUERY_RESULT WHERE WTI_JOB_ID = ? AND AR_ID = ?";
    private static final String DELETE_TUNING_NODE = "DELETE FROM _SCHEMA_.OQWT_NODE WHERE GROUP_ID = ? AND NODE_ID = ?";

    /**
     * These values serve as Properties keys in requests and replies. CREATION_TS, CREATOR,
     * GROUP_ID, NODE_ID, NODE_CREATOR, PROPERTIES, STMT_TEXT, TUNING_START_TS and TUNING_END_TS
     * are also passed to ResultSet getters as column labels, so changing any of these strings
     * breaks those column reads.
     */
    public static final String CREATION_TS = "CREATION_TS";
    public static final String CREATOR = "CREATOR";
    public static final String DETAILS = "DETAILS";
    public static final String GROUP_ID = "GROUP_ID";
    public static final String NODE_ID = "NODE_ID";
    public static final String NODE_NAME = "NODE_NAME";
    public static final String NODE_CREATOR = "NODE_CREATOR";
    public static final String PREF_ID = "PREF_ID";
    public static final String PROPERTIES = "PROPERTIES";
    public static final String RESULT_ID = "RESULT_ID";
    public static final String RESULT_NAME = "RESULT_NAME";
    /**
     * In replies, STATUS holds STATUS_SUCCESS or STATUS_FAILED. TUNING_STATUS is set only by
     * retrieveTuningStatus and holds STATUS_RUNNING, STATUS_FINISHED or STATUS_FAILED.
     */
    public static final String STATUS = "STATUS";
    public static final String TUNING_STATUS = "TUNING_STATUS";
    public static final String STATUS_SUCCESS = "STATUS_SUCCESS";
    public static final String STATUS_FAILED = "STATUS_FAILED";
    public static final String STATUS_RUNNING = "STATUS_RUNNING";
    public static final String STATUS_FINISHED = "STATUS_FINISHED";
    public static final String STMT_TEXT = "STMT_TEXT";
    public static final String TUNING_END_TS = "TUNING_END_TS";
    public static final String TUNING_START_TS = "TUNING_START_TS";

    /**
     * Private request keys: TUNING_PREF_ID is read only by createTuningResult, and PREF_NAME only
     * by insertTuningPrefs.
     */
    private static final String TUNING_PREF_ID = "TUNING_PREF_ID";
    private static final String PREF_NAME = "PREF_NAME";

    /**
     * Runnable statements: each template with the schema placeholder replaced, computed once when
     * the instance is built and passed to setSQLStatement by the methods below.
     */
    private final String createGroup = CREATE_GROUP.replace(SCHEMA_PLACEHOLDER, REPOSITORY_SCHEMA);
    private final String createNode = CREATE_NODE.replace(SCHEMA_PLACEHOLDER, REPOSITORY_SCHEMA);
    private final String createStmt = CREATE_STMT.replace(SCHEMA_PLACEHOLDER, REPOSITORY_SCHEMA);
    private final String createResult = CREATE_RESULT.replace(SCHEMA_PLACEHOLDER, REPOSITORY_SCHEMA);
    private final String createResultDetail = CREATE_RESULT_DETAIL.replace(SCHEMA_PLACEHOLDER, REPOSITORY_SCHEMA);
    private final String createTuningPref = CREATE_TUNING_PREF.replace(SCHEMA_PLACEHOLDER, REPOSITORY_SCHEMA);
    private final String createTuningPrefProperties = CREATE_TUNING_PREF_PROPERTIES.replace(SCHEMA_PLACEHOLDER,
            REPOSITORY_SCHEMA);
    private static String updateNode = UPDATE_NODE.replace(SCHEMA_PLACEHOLDER, REPOSITORY_SCHEMA);
    private static String updateResult = UPDATE_RESULT.replace(SCHEMA_PLACEHOLDER, REPOSITORY_SCHEMA);
    private final String retrieveGroupNames = RETRIEVE_GROUP_NAMES.replace(SCHEMA_PLACEHOLDER, REPOSITORY_SCHEMA);
    private final String retrieveTuningNodes = RETRIEVE_TUNING_NODES.replace(SCHEMA_PLACEHOLDER, REPOSITORY_SCHEMA);
    private final String retrieveResults = RETRIEVE_RESULTS.replace(SCHEMA_PLACEHOLDER, REPOSITORY_SCHEMA);
    private final String retrieveResultsByJobID = RETRIEVE_RESULTS_BY_JOB_ID.replace(SCHEMA_PLACEHOLDER,
            REPOSITORY_SCHEMA);
    private final String retrieveActiveResults = RETRIEVE_ACTIVE_RESULTS.replace(SCHEMA_PLACEHOLDER, REPOSITORY_SCHEMA);
    private final String retrieveResultDetails = RETRIEVE_RESULT_DETAILS.replace(SCHEMA_PLACEHOLDER, REPOSITORY_SCHEMA);
    private final String retrieveTuningPref = RETRIEVE_TUNING_PREF.replace(SCHEMA_PLACEHOLDER, REPOSITORY_SCHEMA);
    private final String retrievePrefProperties = RETRIEVE_PREF_PROPERTIES
            .replace(SCHEMA_PLACEHOLDER, REPOSITORY_SCHEMA);
    private final String retrieveLatestExplainInfoByNode = RETRIEVE_LATEST_EXPLAIN_INFO_FOR_NODE.replace(
            SCHEMA_PLACEHOLDER, REPOSITORY_SCHEMA);
    private final String retrieveExplainInfoByArid = RETRIEVE_EXPLAIN_INFO_BY_ARID.replace(SCHEMA_PLACEHOLDER,
            REPOSITORY_SCHEMA);

    private final String getNodeVersion = GET_NODE_VERSION.replace(SCHEMA_PLACEHOLDER, REPOSITORY_SCHEMA);
    private final String getResultVersion = GET_RESULT_VERSION.replace(SCHEMA_PLACEHOLDER, REPOSITORY_SCHEMA);
    private final String checkGroupID = CHECK_GROUP_ID.replace(SCHEMA_PLACEHOLDER, REPOSITORY_SCHEMA);
    private final String checkGroupName = CHECK_GROUP_NAME.replace(SCHEMA_PLACEHOLDER, REPOSITORY_SCHEMA);
    private final String checkNodeID = CHECK_NODE_ID.replace(SCHEMA_PLACEHOLDER, REPOSITORY_SCHEMA);
    private final String checkResultID = CHECK_RESULT_ID.replace(SCHEMA_PLACEHOLDER, REPOSITORY_SCHEMA);
    private final String checkStmtID = CHECK_STMT_ID.replace(SCHEMA_PLACEHOLDER, REPOSITORY_SCHEMA);
    private final String checkStmtHash = CHECK_STMT_HASH.replace(SCHEMA_PLACEHOLDER, REPOSITORY_SCHEMA);
    private final String checkPrefID = CHECK_PREF_ID.replace(SCHEMA_PLACEHOLDER, REPOSITORY_SCHEMA);

    private final String getStmtIDFromNode = GET_STMT_ID_FROM_NODE.replace(SCHEMA_PLACEHOLDER, REPOSITORY_SCHEMA);
    private final String getStmtIDFromResult = GET_STMT_ID_FROM_RESULT.replace(SCHEMA_PLACEHOLDER, REPOSITORY_SCHEMA);
    private final String checkDeleteStmtByNodeID1 = CHECK_DELETE_STMT_BY_NODE_ID1.replace(SCHEMA_PLACEHOLDER,
            REPOSITORY_SCHEMA);
    private final String checkDeleteStmtByNodeID2 = CHECK_DELETE_STMT_BY_NODE_ID2.replace(SCHEMA_PLACEHOLDER,
            REPOSITORY_SCHEMA);
    private final String checkDeleteStmtByResultID1 = CHECK_DELETE_STMT_BY_RESULT_ID1.replace(SCHEMA_PLACEHOLDER,
            REPOSITORY_SCHEMA);
    private final String checkDeleteStmtByResultID2 = CHECK_DELETE_STMT_BY_RESULT_ID2.replace(SCHEMA_PLACEHOLDER,
            REPOSITORY_SCHEMA);
    private final String checkTuningStatusTimestamp = CHECK_TUNING_STATUS_BY_TIMESTAMP.replace(SCHEMA_PLACEHOLDER,
            REPOSITORY_SCHEMA);
    private final String checkTuningStatusResultDetails = CHECK_TUNING_STATUS_BY_RESULT_DETAILS.replace(
            SCHEMA_PLACEHOLDER, REPOSITORY_SCHEMA);

    private final String deleteStmt = DELETE_STMT.replace(SCHEMA_PLACEHOLDER, REPOSITORY_SCHEMA);
    private final String deleteResult = DELETE_RESULT.replace(SCHEMA_PLACEHOLDER, REPOSITORY_SCHEMA);
    private final String deleteNode = DELETE_TUNING_NODE.replace(SCHEMA_PLACEHOLDER, REPOSITORY_SCHEMA);

    /**
     * Keys for the row maps returned by the retrievals, plus tuningPrefID, which carries a
     * preference id in requests and replies. Their mixed-case spelling differs from the upper-case
     * constants above, so Properties and PROPERTIES are different keys. The field named Properties
     * shares its name with java.util.Properties; Java reads it as the field in expressions and as
     * the class in type positions.
     */
    public static final String tuningPrefID = "tuningPrefID";
    public static final String Type = "Type";
    public static final String Name = "Name";
    public static final String ResultInfoDetails = "ResultInfoDetails";
    public static final String Properties = "Properties";
    public static final String StartTS = "StartTS";
    public static final String EndTS = "EndTS";
    public static final String TYPE = "TYPE";
    public static final String WORKLOAD_ID = "WORKLOAD_ID";

    /**
     * Create a tuning group in the repository, or return the id of an existing group with the same name
     */
    @Override
    public Properties createTuningGroup(Properties input, Locale locale) throws DSOEException,
            ConnectionProfileException {
        // Looks up a group by name, database type and connection name, and returns its id under
        // queryGroupID when one exists. Otherwise it picks an unused clock-based id, inserts the
        // group row and returns that id. Request keys are GROUP_NAME, dbType, DB_NAME, TYPE,
        // GROUP_CREATOR and CREATION_TS. The reply never carries STATUS.
        if (Tracer.isEnabled())
            Tracer.entry(35, className, "createTuningGroup(Properties input,Locale locale)", "");

        Properties outputProps = new Properties();

        try {
            // The locale is set before any work and cleared in the finally block, so a thread left
            // by an exception below does not keep it.
            OPMOQTThreadLocale.set(locale);

            DynamicSQLExecutor dExecutor = null;
            dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(getConn());

            long groupID = 0;

            dExecutor.setSQLStatement(checkGroupName);
            try {
                // dbType goes through Short.valueOf, so a missing or non-numeric value throws
                // NumberFormatException before the query runs.
                ParaType[] nameParaType = new ParaType[] { ParaType.VARCHAR, ParaType.SHORT, ParaType.VARCHAR };
                Object[] namePara = new Object[] { input.getProperty("GROUP_NAME"),
                        Short.valueOf(input.getProperty("dbType")),
                        input.getProperty("DB_NAME") };
                ResultSet rs = dExecutor.executeQueryPreparedStmt(nameParaType, namePara);
                // If several rows match, the last one read wins; if none match, groupID stays 0.
                while (rs.next()) {
                    groupID = rs.getLong(GROUP_ID);
                }
                rs.close();
            } catch (SQLException e) {
                if (Tracer.isEnabled())
                    Tracer.exception(21, className, "createTuningGroup(Properties input,Locale locale)",
                            e);
            }
            // Returning early leaves the existing row untouched, including its TYPE, creator and
            // timestamps, even if the request carries different ones.
            if (groupID != 0) {
                outputProps.setProperty("queryGroupID", String.valueOf(groupID));
                if (Tracer.isEnabled())
                    Tracer.trace(35, className, "createTuningGroup(Properties input,Locale locale)",
                            "Group name already exists with id = " + groupID);
                return outputProps;
            }

            // check for uniqueness
            boolean isgroupIDUnique = false;
            while (!isgroupIDUnique) {

                try {
                    // A new group id is the current time in milliseconds. The loop takes a fresh
                    // reading until no OQWT_GROUP row has that id; a lookup that throws ends the
                    // call. Because ids come from the clock they are never 0, which is why 0
                    // can stand for "no match" above.
                    groupID = System.currentTimeMillis();
                    ParaType[] idParaType = new ParaType[] { ParaType.LONG };
                    Object[] idPara = new Object[] { groupID };
                    dExecutor.setSQLStatement(checkGroupID);
                    ResultSet rs = dExecutor.executeQueryPreparedStmt(idParaType, idPara);

                    // Any returned row means the id is taken. The loop then reads the clock again,
                    // which may give the same value until the next millisecond passes.
                    if (!rs.next()) {
                        isgroupIDUnique = true;
                    }
                    rs.close();

                } catch (SQLException e) {
                    if (Tracer.isEnabled())
                        Tracer.exception(35, className, "createTuningGroup(Properties input,Locale locale)", e);
                    // A failed lookup ends the call with a DSOEException, because the id cannot
                    // be confirmed unique.
                    outputProps.setProperty(STATUS, STATUS_FAILED);
                    throw new DSOEException(null, null);
                }
            }

            if (Tracer.isEnabled())
                Tracer.trace(35, className, "createTuningGroup(Properties input,Locale locale)",
                        "Is group name unique? " + isgroupIDUnique);
            // The insert runs only after the loop has found a free id. LAST_UPDATED_TS is the
            // current time, while CREATION_TS is parsed from the request with Timestamp.valueOf
            // and throws IllegalArgumentException if malformed.
            dExecutor.setSQLStatement(createGroup);
            ParaType[] paraTypes = new ParaType[] { ParaType.LONG, ParaType.VARCHAR, ParaType.SHORT, ParaType.SHORT,
                    ParaType.VARCHAR, ParaType.VARCHAR, ParaType.TIMESTAMP, ParaType.TIMESTAMP };

            // TYPE is read with get rather than getProperty, so it is bound as whatever object the
            // caller stored, not parsed from text as dbType is.
            Object[] paras = new Object[] { groupID, input.getProperty("GROUP_NAME"),
                    input.get("TYPE"), new Short(input.getProperty("dbType")),
                    input.getProperty("DB_NAME"),
                    input.getProperty("GROUP_CREATOR"),
                    Timestamp.valueOf(input.getProperty(CREATION_TS)),
                    new Timestamp(System.currentTimeMillis()) };

            // The returned counts are not checked here; the id is reported as soon as this call
            // returns without throwing.
            dExecutor.batchUpdatePreparedStmt(paraTypes, paras);

            outputProps.setProperty("queryGroupID", String.valueOf(groupID));
            if (Tracer.isEnabled())
                Tracer.trace(35, className, "createTuningGroup(Properties input,Locale locale)",
                        "Created group id = " + groupID);

        } finally {
            OPMOQTThreadLocale.unset();
        }
        if (Tracer.isEnabled())
            Tracer.exit(35, className, "createTuningGroup(Properties input,Locale locale)", "");

        return outputProps;

    }

    /**
     * Update a tuning node in the repository
     * 
     * @return Properties
     * @throws DSOEException
     * @throws ConnectionProfileException
     */
    @Override
    public Properties updateTuningNode(Properties input, Locale locale) throws DSOEException,
            ConnectionProfileException {
        // Points an existing node at a statement row for the given STMT_TEXT, reusing a stored row
        // with identical text or inserting a new one. It then updates the node's STMT_ID,
        // LAST_MODIFIED_TS and PROPERTIES, with the node addressed by queryGroupID and
        // queryNodeID. STMT_TEXT must be present, since its hashCode is taken without a null
        // check.
        if (Tracer.isEnabled())
            Tracer.entry(35, className, "updateTuningNode()", "");

        Properties outputProps = new Properties();
        int rcs[] = null;
        try {
            OPMOQTThreadLocale.set(locale);

            DynamicSQLExecutor dExecutor = null;
            dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
            String stmtText = input.getProperty(STMT_TEXT);
            if (Tracer.isEnabled())
                Tracer.trace(35, className, "updateTuningNode()", "statement text = " + stmtText);

            long stmtID = 0;
            // check if SQL statement already exists
            dExecutor.setSQLStatement(checkStmtHash);
            // The int hash is widened to a long through its decimal string to fit the LONG
            // parameter; a hash of -17 becomes the long -17.
            int stmtHash = stmtText.hashCode();
            ParaType[] hashParaType = new ParaType[] { ParaType.LONG };
            Object[] hashPara = new Object[] { Long.valueOf(String.valueOf(stmtHash)) };
            boolean duplicateStmt = false;
            long hashStmtID = 0;
            String hashStmtText = "";
            try {
                ResultSet rs = dExecutor.executeQueryPreparedStmt(hashParaType, hashPara);
                // Several rows can share a hash, so each candidate's text is compared exactly.
                // Only a compareTo result of 0 makes the row reusable and stops the scan.
                while (rs.next()) {
                    hashStmtID = rs.getLong("STMT_ID");
                    hashStmtText = rs.getString(STMT_TEXT);
                    if (hashStmtText.compareTo(stmtText) == 0) {
                        duplicateStmt = true;
                        stmtID = hashStmtID;
                        break;
                    }
                }
                rs.close();
            } catch (SQLException e) {
                if (Tracer.isEnabled())
                    Tracer.exception(35, className, "updateTuningNode()", e);
                outputProps.setProperty(STATUS, STATUS_FAILED);
            }

            if (Tracer.isEnabled())
                Tracer.trace(35, className, "updateTuningNode()", "Is duplicate statement? "
                        + duplicateStmt);
            if (!duplicateStmt) {

                boolean isstmtIDUnique = false;
                while (!isstmtIDUnique) {

                    try {
                        // A new statement id is the current time in milliseconds. The loop takes a
                        // fresh reading until no OQWT_STMT row has that id. A lookup that throws
                        // ends the call with a DSOEException.
                        stmtID = System.currentTimeMillis();
                        ParaType[] idParaType = new ParaType[] { ParaType.LONG };
                        Object[] idPara = new Object[] { stmtID };
                        dExecutor.setSQLStatement(checkStmtID);
                        ResultSet rs = dExecutor.executeQueryPreparedStmt(idParaType, idPara);

                        if (!rs.next()) {
                            isstmtIDUnique = true;
                        }
                        rs.close();

                        if (Tracer.isEnabled())
                            Tracer.trace(35, className, "updateTuningNode()", "Is statement id "
                                    + stmtID + " unique? " + isstmtIDUnique);

                    } catch (SQLException e) {
                        if (Tracer.isEnabled())
                            Tracer.exception(35, className, "updateTuningNode()", e);
                        outputProps.setProperty(STATUS, STATUS_FAILED);
                        throw new DSOEException(null, null);
                    }
                }
                // The new row stores the text as a CLOB along with the same widened hash, so later
                // lookups by hash find it.
                dExecutor.setSQLStatement(createStmt);
                ParaType[] paraTypes = new ParaType[] { ParaType.LONG, ParaType.CLOB, ParaType.LONG };

                Object[] paras = new Object[] { stmtID, stmtText, Long.valueOf(String.valueOf(stmtHash)) };

                dExecutor.batchUpdatePreparedStmt(paraTypes, paras);
            }

            // Runs whether the statement was reused or new. The statement row the node used before
            // is not removed here, even if nothing else refers to it any more.
            dExecutor.setSQLStatement(updateNode);
            ParaType[] paraTypes = new ParaType[] { ParaType.LONG, ParaType.TIMESTAMP, ParaType.CLOB, ParaType.LONG,
                    ParaType.LONG };

            Object[] paras = new Object[] { stmtID, new Timestamp(System.currentTimeMillis()),
                    input.getProperty(PROPERTIES),
                    Long.valueOf(input.getProperty("queryGroupID")),
                    Long.valueOf(input.getProperty("queryNodeID")) };

            rcs = dExecutor.batchUpdatePreparedStmt(paraTypes, paras);
            if (Tracer.isEnabled())
                Tracer.trace(35, className, "updateTuningNode()", "Number of statements executed = "
                        + ((rcs != null) ? Arrays.toString(rcs) : 0));

        } finally {
            OPMOQTThreadLocale.unset();
        }
        // Success needs a non-null count array whose first element is positive. A count array of
        // [1] gives STATUS_SUCCESS. An update that matched no node gives [0], and that or an empty
        // array gives STATUS_FAILED.
        outputProps.put(STATUS, ((rcs != null) && (rcs.length > 0) && (rcs[0] > 0)) ? STATUS_SUCCESS : STATUS_FAILED);
        if (Tracer.isEnabled())
            Tracer.exit(35, className, "updateTuningNode()", "");

        return outputProps;
    }

    /**
     * Create a tuning node in the repository
     * 
     * @return Properties
     * @throws DSOEException
     * @throws ConnectionProfileException
     */
    @Override
    public Properties createTuningNode(Properties input, Locale locale) throws DSOEException,
            ConnectionProfileException {
        // Creates a node under the group in queryGroupID. It resolves or inserts the statement row
        // for STMT_TEXT when one is given, picks an unused clock-based node id, inserts the node
        // row and returns the id under queryNodeID. When STMT_TEXT is absent, the node is stored
        // with STMT_ID 0, which the node listing's join with OQWT_STMT does not match.
        if (Tracer.isEnabled())
            Tracer.entry(35, className, "createTuningNode()", "");
        Properties outputProps = new Properties();

        try {
            OPMOQTThreadLocale.set(locale);

            DynamicSQLExecutor dExecutor = null;
            dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
            String stmtText = input.getProperty(STMT_TEXT);

            long stmtID = 0;
            // Without text, stmtID stays 0 and no statement row is looked up or written.
            if (stmtText != null) {
                // check if SQL statement already exists
                dExecutor.setSQLStatement(checkStmtHash);
                int stmtHash = stmtText.hashCode();
                ParaType[] hashParaType = new ParaType[] { ParaType.LONG };
                Object[] hashPara = new Object[] { Long.valueOf(String.valueOf(stmtHash)) };
                boolean duplicateStmt = false;
                long hashStmtID = 0;
                String hashStmtText = "";
                try {
                    ResultSet rs = dExecutor.executeQueryPreparedStmt(hashParaType, hashPara);
                    while (rs.next()) {
                        hashStmtID = rs.getLong("STMT_ID");
                        hashStmtText = rs.getString(STMT_TEXT);
                        if (hashStmtText.compareTo(stmtText) == 0) {
                            duplicateStmt = true;
                            stmtID = hashStmtID;
                            break;
                        }
                    }
                    rs.close();
                } catch (SQLException e) {
                    if (Tracer.isEnabled())
                        Tracer.exception(35, className, "createTuningNode()", e);
                    outputProps.setProperty(STATUS, STATUS_FAILED);
                }
                // Traces the last hash candidate read, which differs from stmtID when no
                // candidate's text matched.
                if (Tracer.isEnabled())
                    Tracer.trace(35, className, "createTuningNode()", "Statement ID = " + hashStmtID);

                if (!duplicateStmt) {

                    // Same clock-based statement-id search as in updateTuningNode.
                    boolean isstmtIDUnique = false;
                    while (!isstmtIDUnique) {

                        try {
                            stmtID = System.currentTimeMillis();
                            ParaType[] idParaType = new ParaType[] { ParaType.LONG };
                            Object[] idPara = new Object[] { stmtID };
                            dExecutor.setSQLStatement(checkStmtID);
                            ResultSet rs = dExecutor.executeQueryPreparedStmt(idParaType, idPara);

                            if (!rs.next()) {
                                isstmtIDUnique = true;
                            }
                            rs.close();

                        } catch (SQLException e) {
                            if (Tracer.isEnabled())
                                Tracer.exception(35, className, "createTuningNode()", e);
                            outputProps.setProperty(STATUS, STATUS_FAILED);
                            throw new DSOEException(null, null);
                        }
                    }
                    if (Tracer.isEnabled())
                        Tracer.trace(35, className, "createTuningNode()",
                                "Is statement ID unique? " + isstmtIDUnique);

                    dExecutor.setSQLStatement(createStmt);
                    ParaType[] paraTypes = new ParaType[] { ParaType.LONG, ParaType.CLOB, ParaType.LONG };

                    Object[] paras = new Object[] { stmtID, stmtText, Long.valueOf(String.valueOf(stmtHash)) };

                    dExecutor.batchUpdatePreparedStmt(paraTypes, paras);
                }
            }

            long nodeID = 0;

            // check for uniqueness
            boolean isNodeIDUnique = false;
            while (!isNodeIDUnique) {

                try {
                    // A new node id is the current time in milliseconds, retried until no
                    // OQWT_NODE row has it. A lookup that throws ends the call with a DSOEException.
                    nodeID = System.currentTimeMillis();
                    ParaType[] idParaType = new ParaType[] { ParaType.LONG };
                    Object[] idPara = new Object[] { nodeID };
                    dExecutor.setSQLStatement(checkNodeID);
                    ResultSet rs = dExecutor.executeQueryPreparedStmt(idParaType, idPara);

                    if (!rs.next()) {
                        isNodeIDUnique = true;
                    }
                    rs.close();

                } catch (SQLException e) {
                    if (Tracer.isEnabled())
                        Tracer.exception(35, className, "createTuningNode()", e);
                    outputProps.setProperty(STATUS, STATUS_FAILED);
                    throw new DSOEException(null, null);
                }
            }

            if (Tracer.isEnabled())
                Tracer.trace(35, className, "createTuningNode()", "Is query id unique? " + isNodeIDUnique);
            dExecutor.setSQLStatement(createNode);
            // Types and values line up with the eleven columns of CREATE_NODE. WORKLOAD_ID is
            // bound as null when absent, and NODE_VERSION is always null.
            ParaType[] nodeParaTypes = new ParaType[] { ParaType.LONG, ParaType.LONG, ParaType.SHORT,
                    ParaType.VARCHAR, ParaType.LONG, ParaType.CLOB, ParaType.VARCHAR, ParaType.SHORT, ParaType.TIMESTAMP,
                    ParaType.TIMESTAMP, ParaType.LONG };
            // TYPE is bound as stored via get. queryGroupID, WORKLOAD_ID and CREATION_TS are
            // parsed from strings, so a malformed one throws before the insert.
            Object[] nodeParas = new Object[] {
                    Long.valueOf(input.getProperty("queryGroupID")),
                    nodeID,
                    input.get("TYPE"),
                    input.getProperty(NODE_NAME),
                    (input.getProperty(WORKLOAD_ID) != null) ? Long.valueOf(input
                            .getProperty(WORKLOAD_ID)) : null,
                    input.getProperty(PROPERTIES),
                    input.getProperty(NODE_CREATOR), null,
                    Timestamp.valueOf(input.getProperty(CREATION_TS)),
                    new Timestamp(System.currentTimeMillis()), stmtID };
            // The count array is only traced. The reply reports success because queryNodeID is set
            // on the line below once this call returns.
            int[] rcs = dExecutor.batchUpdatePreparedStmt(nodeParaTypes, nodeParas);
            if (Tracer.isEnabled())
                Tracer.trace(35, className, "createTuningNode()", "Number of statements executed = "
                        + ((rcs != null) ? Arrays.toString(rcs) : 0));

            outputProps.setProperty("queryNodeID", String.valueOf(nodeID));

        } finally {
            OPMOQTThreadLocale.unset();
        }
        // queryNodeID is set only after the insert, and every failure after the hash lookup leaves
        // by exception. A reply that is returned therefore always carries STATUS_SUCCESS.
        outputProps.put(STATUS, ((outputProps.get("queryNodeID") != null) ? STATUS_SUCCESS
                : STATUS_FAILED));
        if (Tracer.isEnabled())
            Tracer.exit(35, className, "createTuningNode()", "");

        return outputProps;
    }

    /**
     * Update the tuning end timestamp of an analysis result in the repository
     * 
     * @return Properties
     * @throws DSOEException
     * @throws ConnectionProfileException
     */
    @Override
    public Properties updateTuningResult(Properties input, Locale locale) throws DSOEException,
            ConnectionProfileException {
        // Stores TUNING_END_TS for the result identified by queryGroupID, queryNodeID and
        // queryResultID. When the new end differs from the start, this ends the running state seen
        // by retrieveActiveTuningResults and retrieveTuningStatus.
        if (Tracer.isEnabled())
            Tracer.entry(35, className, "updateTuningResult(Properties input, Locale locale)", "");

        Properties outputProps = new Properties();
        int rcs[] = null;

        try {
            OPMOQTThreadLocale.set(locale);
            DynamicSQLExecutor dExecutor = null;
            dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
            dExecutor.setSQLStatement(updateResult);

            ParaType[] paraTypes = new ParaType[] { ParaType.TIMESTAMP, ParaType.LONG, ParaType.LONG, ParaType.LONG };

            // TUNING_END_TS must be in the yyyy-[m]m-[d]d hh:mm:ss[.f...] form that
            // Timestamp.valueOf accepts; otherwise IllegalArgumentException is thrown before the
            // update runs.
            Object[] paras = new Object[] { Timestamp.valueOf(input.getProperty(TUNING_END_TS)),
                    Long.valueOf(input.getProperty("queryGroupID")),
                    Long.valueOf(input.getProperty("queryNodeID")),
                    Long.valueOf(input.getProperty("queryResultID")) };
            if (Tracer.isEnabled())
                Tracer.trace(35, className, "updateTuningResult(Properties input, Locale locale)",
                        "Query group id = " + input.getProperty("queryGroupID") + "; query id = "
                                + input.getProperty("queryNodeID") + "; analysis result id = "
                                + input.getProperty("queryResultID"));
            rcs = dExecutor.batchUpdatePreparedStmt(paraTypes, paras);
            if (Tracer.isEnabled())
                Tracer.trace(35, className, "updateTuningResult(Properties input, Locale locale)",
                        "Number of statements executed = " + ((rcs != null) ? Arrays.toString(rcs) : 0));
        } finally {
            OPMOQTThreadLocale.unset();
        }
        // Same count rule as updateTuningNode: a positive first element means the result row was
        // found and changed.
        outputProps.put(STATUS, ((rcs != null) && (rcs.length > 0) && (rcs[0] > 0)) ? STATUS_SUCCESS : STATUS_FAILED);
        if (Tracer.isEnabled())
            Tracer.exit(35, className, "updateTuningResult(Properties input, Locale locale)", "");
        return outputProps;
    }

    /**
     * Create an analysis result in the repository
     * 
     * @return Properties
     * @throws DSOEException
     * @throws ConnectionProfileException
     */
    @Override
    public Properties createTuningResult(Properties input, Locale locale) throws DSOEException,
            ConnectionProfileException {
        // Records the start of an analysis. It resolves or inserts the statement row for
        // STMT_TEXT, picks an unused clock-based result id, inserts the result row and returns the
        // id under queryResultID. STMT_TEXT is required here because its hashCode is taken without
        // a guard.
        if (Tracer.isEnabled())
            Tracer.entry(35, className, "createTuningResult()", "");

        Properties outputProps = new Properties();

        try {
            OPMOQTThreadLocale.set(locale);

            DynamicSQLExecutor dExecutor = null;
            dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
            String stmtText = input.getProperty(STMT_TEXT);

            long stmtID = 0;
            // check if SQL statement already exists
            dExecutor.setSQLStatement(checkStmtHash);
            int stmtHash = stmtText.hashCode();
            ParaType[] hashParaType = new ParaType[] { ParaType.LONG };
            Object[] hashPara = new Object[] { Long.valueOf(String.valueOf(stmtHash)) };
            boolean duplicateStmt = false;
            long hashStmtID = 0;
            String hashStmtText = "";
            try {
                ResultSet rs = dExecutor.executeQueryPreparedStmt(hashParaType, hashPara);
                // Only a row whose stored text equals STMT_TEXT exactly is reused; a matching hash
                // alone is not enough.
                while (rs.next()) {
                    hashStmtID = rs.getLong("STMT_ID");
                    hashStmtText = rs.getString(STMT_TEXT);
                    if (hashStmtText.compareTo(stmtText) == 0) {
                        duplicateStmt = true;
                        stmtID = hashStmtID;
                        break;
                    }
                }
                rs.close();
            } catch (SQLException e) {
                if (Tracer.isEnabled())
                    Tracer.exception(35, className, "createTuningResult()", e);
                outputProps.setProperty(STATUS, STATUS_FAILED);
            }
            if (Tracer.isEnabled())
                Tracer.trace(35, className, "createTuningResult()", "Statement ID = " + stmtID);
            if (!duplicateStmt) {

                boolean isstmtIDUnique = false;
                while (!isstmtIDUnique) {

                    try {
                        stmtID = System.currentTimeMillis();
                        ParaType[] idParaType = new ParaType[] { ParaType.LONG };
                        Object[] idPara = new Object[] { stmtID };
                        dExecutor.setSQLStatement(checkStmtID);
                        ResultSet rs = dExecutor.executeQueryPreparedStmt(idParaType, idPara);

                        if (!rs.next()) {
                            isstmtIDUnique = true;
                        }
                        rs.close();

                    } catch (SQLException e) {
                        if (Tracer.isEnabled())
                            Tracer.exception(35, className, "createTuningResult()", e);
                        outputProps.setProperty(STATUS, STATUS_FAILED);
                        throw new DSOEException(null, null);
                    }
                }
                if (Tracer.isEnabled())
                    Tracer.trace(35, className, "createTuningResult()", "Is statement unique? "
                            + isstmtIDUnique);

                dExecutor.setSQLStatement(createStmt);
                ParaType[] paraTypes = new ParaType[] { ParaType.LONG, ParaType.CLOB, ParaType.LONG };

                Object[] paras = new Object[] { stmtID, stmtText, Long.valueOf(String.valueOf(stmtHash)) };

                dExecutor.batchUpdatePreparedStmt(paraTypes, paras);
            }

            long resultID = 0;

            // check for uniqueness
            boolean isResultIDUnique = false;
            // Result ids are clock milliseconds, retried until OQWT_QUERY_RESULT has no row with
            // that AR_ID. A statement id minted in the same millisecond can equal it, which is
            // harmless because the two are checked against different tables.
            while (!isResultIDUnique) {

                try {
                    resultID = System.currentTimeMillis();
                    ParaType[] idParaType = new ParaType[] { ParaType.LONG };
                    Object[] idPara = new Object[] { resultID };
                    dExecutor.setSQLStatement(checkResultID);
                    ResultSet rs = dExecutor.executeQueryPreparedStmt(idParaType, idPara);

                    if (!rs.next()) {
                        isResultIDUnique = true;
                    }
                    rs.close();

                } catch (SQLException e) {
                    if (Tracer.isEnabled())
                        Tracer.exception(35, className, "createTuningResult()", e);
                    outputProps.setProperty(STATUS, STATUS_FAILED);
                    throw new DSOEException(null, null);
                }
            }

            if (Tracer.isEnabled())
                Tracer.trace(35, className, "createTuningResult()",
                        "Is analysis result id unique? " + isResultIDUnique);
            dExecutor.setSQLStatement(createResult);
            ParaType[] resultParaTypes = new ParaType[] { ParaType.LONG, ParaType.VARCHAR, ParaType.SHORT,
                    ParaType.LONG, ParaType.VARCHAR, ParaType.CLOB, ParaType.SHORT, ParaType.TIMESTAMP,
                    ParaType.TIMESTAMP, ParaType.LONG, ParaType.LONG, ParaType.LONG, ParaType.LONG, ParaType.VARCHAR,
                    ParaType.VARCHAR };
            // Positions follow CREATE_RESULT. RESULT_VERSION is always null, WTI_JOB_INSTANCE_ID
            // is bound as stored via get, and TUNING_PREF_ID is null when the request has none.
            // TUNING_START_TS is parsed twice into both timestamp slots, so start equals end at
            // insert time, which marks the result as running.
            Object[] resultParas = new Object[] {
                    resultID,
                    input.getProperty(RESULT_NAME),
                    input.get("TYPE"),
                    Long.valueOf(input.getProperty("WTI_JOB_ID")),
                    input.get("WTI_JOB_INSTANCE_ID"),
                    input.getProperty(PROPERTIES),
                    null,
                    Timestamp.valueOf(input.getProperty(TUNING_START_TS)),
                    Timestamp.valueOf(input.getProperty(TUNING_START_TS)),
                    stmtID,
                    (input.getProperty(TUNING_PREF_ID) != null) ? Long.valueOf(input
                            .getProperty(TUNING_PREF_ID)) : null,
                    Long.valueOf(input.getProperty("queryGroupID")),
                    Long.valueOf(input.getProperty("queryNodeID")),
                    input.getProperty("GROUP_NAME"),
                    input.getProperty(NODE_NAME) };
            dExecutor.batchUpdatePreparedStmt(resultParaTypes, resultParas);

            outputProps.setProperty("queryResultID", String.valueOf(resultID));
            if (Tracer.isEnabled())
                Tracer.trace(35, className, "createTuningResult()",
                        "created result id = " + resultID);
        } finally {
            OPMOQTThreadLocale.unset();
        }
        // As in createTuningNode, a returned reply always has queryResultID and therefore
        // STATUS_SUCCESS; failures after the hash lookup leave by exception.
        outputProps.put(STATUS, ((outputProps.get("queryResultID") != null) ? STATUS_SUCCESS
                : STATUS_FAILED));
        if (Tracer.isEnabled())
            Tracer.exit(35, className, "createTuningResult()", "");
        return outputProps;
    }

    @Override
    public Properties insertQueryResultDetail(Properties input, Locale locale) throws DSOEException,
            ConnectionProfileException {
        // Writes one analysis result detail as one or more OQWT_QUERY_RESULT_DETAILS rows with
        // SEQNO 1, 2, 3 and so on. DETAILS is cut into chunks of up to 2,097,152 characters and
        // PROPERTIES into chunks of up to 4,096, one of each per row. Every row repeats the detail
        // type, read under the mixed-case key Type, plus RESULT_NAME, both tuning timestamps and
        // the three ids from the request.
        if (Tracer.isEnabled())
            Tracer.entry(35, className, "insertQueryResultDetail(Properties input, Locale locale)", "");

        Properties outputProps = new Properties();
        int ret[] = null;

        try {
            OPMOQTThreadLocale.set(locale);
            DynamicSQLExecutor dExecutor = null;
            dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
            dExecutor.setSQLStatement(createResultDetail);
            ParaType[] paraTypes = new ParaType[] { ParaType.SHORT, ParaType.VARCHAR, ParaType.CLOB, ParaType.VARCHAR,
                    ParaType.SHORT, ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.LONG, ParaType.LONG, ParaType.LONG };
            // clobLimit is 2 * 1024 * 1024 = 2,097,152 characters per DETAILS chunk; PROPERTIES
            // chunks use propLimit * 2 = 4,096 characters.
            final int clobLimit = 2 * 1024 * 1024;
            final int propLimit = 2 * 1024;
            short seqNo = 1;
            boolean trim = false;

            String resultDetails = input.getProperty(DETAILS);
            String seqDetails = resultDetails;

            String resultProps = input.getProperty(PROPERTIES);
            String seqProps = resultProps;

            // details and properties are split into chunks stored under consecutive sequence numbers
            do {

                // trim is reset each round and set again when either text still has a remainder.
                // The loop therefore runs until both are used up, and the longer one decides the
                // row count.
                trim = false;

                seqDetails = resultDetails;
                // DETAILS must be present, since its length is read without a null check. Once it
                // runs out, later rounds write an empty string for it.
                if (resultDetails.length() > clobLimit) {
                    seqDetails = resultDetails.substring(0, clobLimit);
                    resultDetails = resultDetails.substring(clobLimit, resultDetails.length());
                    trim = true;
                } else
                    resultDetails = "";

                seqProps = resultProps;
                // A null PROPERTIES goes into the first row as null and becomes an empty string
                // afterwards. Once the text runs out, further rows also carry an empty string.
                if ((resultProps != null) && (resultProps.length() > propLimit * 2)) {
                    seqProps = resultProps.substring(0, propLimit * 2);
                    resultProps = resultProps.substring(propLimit * 2, resultProps.length());
                    trim = true;
                } else
                    resultProps = "";

                // Worked example for 3,000,000 characters of details and 10,000 of properties,
                // giving three rows. SEQNO 1 holds 2,097,152 + 4,096 characters and SEQNO 2 holds
                // 902,848 + 4,096. SEQNO 3 holds an empty details string + 1,808. seqNo++ binds
                // the current value before incrementing.
                Object[] paras = new Object[] { Short.valueOf(input.getProperty(Type)),
                        input.getProperty(RESULT_NAME), seqDetails, seqProps, seqNo++,
                        Timestamp.valueOf(input.getProperty(TUNING_START_TS)),
                        Timestamp.valueOf(input.getProperty(TUNING_END_TS)),
                        Long.valueOf(input.getProperty("queryGroupID")),
                        Long.valueOf(input.getProperty("queryNodeID")),
                        Long.valueOf(input.getProperty("queryResultID")) };

                // Each chunk is its own executor call. ret keeps only the latest counts, so the
                // final STATUS reflects the last row written.
                ret = dExecutor.batchUpdatePreparedStmt(paraTypes, paras);
                if (Tracer.isEnabled())
                    Tracer.trace(35, className,
                            "insertQueryResultDetail(Properties input, Locale locale)",
                            "Number of statement executed = " + ((ret != null) ? Arrays.toString(ret) : 0));

            } while (trim);

        } finally {
            OPMOQTThreadLocale.unset();
        }
        outputProps.put(STATUS, ((ret != null) && (ret.length > 0) && (ret[0] > 0)) ? STATUS_SUCCESS : STATUS_FAILED);
        if (Tracer.isEnabled())
            Tracer.exit(35, className, "insertQueryResultDetail(Properties input, Locale locale)", "");
        return outputProps;
    }

    @Override
    public Properties insertTuningPrefProperties(Properties input, Locale locale) throws DSOEException,
            ConnectionProfileException {
        // Splits PROPERTIES into 4,096-character pieces stored under the preference id in
        // tuningPrefID, with SEQNO counting from 1; 9,000 characters give rows of 4,096, 4,096 and
        // 808. PROPERTIES must be present, since its length is read without a guard, and an empty
        // string still produces one row.
        if (Tracer.isEnabled())
            Tracer.entry(35, className, "insertTuningPrefProperties", "");
        Properties resultProps = new Properties();
        int ret[] = null;

        try {
            OPMOQTThreadLocale.set(locale);

            DynamicSQLExecutor dExecutor = null;
            dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
            dExecutor.setSQLStatement(createTuningPrefProperties);
            ParaType[] paraTypes = new ParaType[] { ParaType.VARCHAR, ParaType.SHORT, ParaType.LONG };
            final int propLimit = 2 * 1024;
            short seqNo = 1;
            boolean trim = false;

            String inProps = input.getProperty(PROPERTIES);
            String seqProps = inProps;
            do {

                trim = false;

                seqProps = inProps;

                if (inProps.length() > propLimit * 2) {
                    seqProps = inProps.substring(0, propLimit * 2);
                    inProps = inProps.substring(propLimit * 2, inProps.length());
                    trim = true;
                } else
                    inProps = "";

                Object[] paras = new Object[] { seqProps, seqNo++,
                        Long.valueOf(input.getProperty(tuningPrefID)) };

                // Only the last chunk's counts decide STATUS.
                ret = dExecutor.batchUpdatePreparedStmt(paraTypes, paras);

            } while (trim);

        } finally {
            OPMOQTThreadLocale.unset();
        }
        resultProps.put(STATUS, ((ret != null) && (ret.length > 0) && (ret[0] > 0)) ? STATUS_SUCCESS : STATUS_FAILED);
        if (Tracer.isEnabled())
            Tracer.exit(35, className, "insertTuningPrefProperties", "");

        return resultProps;
    }

    @Override
    public Properties insertTuningPrefs(Properties input, Locale locale) throws DSOEException,
            ConnectionProfileException {

        // Creates a tuning preference row with a clock-based id checked against OQWT_TUNING_PREF.
        // The id is returned under the mixed-case key tuningPrefID, the same key
        // insertTuningPrefProperties and the preference retrievals read. Request keys are
        // PREF_NAME, TYPE (parsed as a short), CREATOR, PROPERTIES and CREATION_TS.
        if (Tracer.isEnabled())
            Tracer.entry(35, className, "insertTuningPrefs", "");
        Properties resultProps = new Properties();
        int rcs[] = null;
        try {
            OPMOQTThreadLocale.set(locale);

            DynamicSQLExecutor dExecutor = null;
            dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);

            // check for uniqueness
            dExecutor.setSQLStatement(checkPrefID);
            // The check statement is set once before the loop, because nothing else is set on the
            // executor until the loop ends; each round only rebinds the new id.
            long prefID = 0;
            boolean isPrefIDUnique = false;
            while (!isPrefIDUnique) {

                try {
                    prefID = System.currentTimeMillis();
                    ParaType[] idParaType = new ParaType[] { ParaType.LONG };
                    Object[] idPara = new Object[] { prefID };

                    ResultSet rs = dExecutor.executeQueryPreparedStmt(idParaType, idPara);

                    if (!rs.next()) {
                        isPrefIDUnique = true;
                    }
                    rs.close();

                } catch (SQLException e) {
                    if (Tracer.isEnabled())
                        Tracer.exception(35, className, "insertTuningPrefs", e);
                    resultProps.setProperty(STATUS, STATUS_FAILED);
                    throw new DSOEException(null, null);
                }
            }

            dExecutor.setSQLStatement(createTuningPref);
            ParaType[] paraTypes = new ParaType[] { ParaType.LONG, ParaType.VARCHAR, ParaType.SHORT, ParaType.VARCHAR,
                    ParaType.CLOB, ParaType.TIMESTAMP, ParaType.TIMESTAMP };
            Object[] paras = new Object[] { prefID, input.getProperty(PREF_NAME),
                    Short.valueOf(input.getProperty(TYPE)), input.getProperty(CREATOR),
                    input.getProperty(PROPERTIES), Timestamp.valueOf(input.getProperty(CREATION_TS)),
                    new Timestamp(System.currentTimeMillis()) };
            rcs = dExecutor.batchUpdatePreparedStmt(paraTypes, paras);
            // The id is added to the reply even when the counts show no row inserted; STATUS then
            // reads STATUS_FAILED.
            resultProps.setProperty(tuningPrefID, String.valueOf(prefID));

        } finally {
            OPMOQTThreadLocale.unset();
        }
        resultProps.put(STATUS, ((rcs != null) && (rcs.length > 0) && (rcs[0] > 0)) ? STATUS_SUCCESS : STATUS_FAILED);
        if (Tracer.isEnabled())
            Tracer.exit(35, className, "insertTuningPrefs", "");
        return resultProps;
    }

    @Override
    public Properties retrieveTuningStatus(Properties input, Locale locale) throws DSOEException,
            ConnectionProfileException {

        // Classifies the job in WTI_JOB_ID and reports the outcome under TUNING_STATUS. It is
        // STATUS_RUNNING when any of the job's results still has equal start and end timestamps.
        // Otherwise it is STATUS_FINISHED when any detail row exists for those results, and
        // STATUS_FAILED when none does. STATUS itself is written only when a query throws.
        Properties outputProps = new Properties();
        try {
            OPMOQTThreadLocale.set(locale);

            DynamicSQLExecutor dExecutor = null;
            dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
            dExecutor.setSQLStatement(checkTuningStatusTimestamp);
            ParaType[] paraTypes = new ParaType[] { ParaType.LONG };
            Object[] paras = new Object[] { Long.valueOf(input.getProperty("WTI_JOB_ID")) };
            int count = 0;
            try {
                ResultSet rs = dExecutor.executeQueryPreparedStmt(paraTypes, paras);
                // COUNT(*) yields one row, but the loop adds whatever rows arrive.
                while (rs.next()) {
                    count += rs.getInt(1);
                }
                rs.close();
            } catch (SQLException e) {
                if (Tracer.isEnabled())
                    Tracer.exception(35, className, "retrieveTuningStatus()", e);
                outputProps.setProperty(STATUS, STATUS_FAILED);
            }

            if (count > 0)
                outputProps.setProperty(TUNING_STATUS, STATUS_RUNNING);
            else {
                // The same single LONG parameter binds the job id for the join of details to
                // results.
                dExecutor.setSQLStatement(checkTuningStatusResultDetails);
                int detailCount = 0;
                try {
                    ResultSet rs = dExecutor.executeQueryPreparedStmt(paraTypes, paras);
                    while (rs.next()) {
                        detailCount += rs.getInt(1);
                    }
                    rs.close();
                } catch (SQLException e) {
                    if (Tracer.isEnabled())
                        Tracer.exception(35, className, "retrieveTuningStatus()", e);
                    outputProps.setProperty(STATUS, STATUS_FAILED);
                }
                // Example: a job with one result whose end was updated, plus two detail rows,
                // gives count 0 and detailCount 2, hence STATUS_FINISHED. With no details, or a
                // failed detail query, the status reads STATUS_FAILED.
                if (detailCount == 0)
                    outputProps.setProperty(TUNING_STATUS, STATUS_FAILED);
                else
                    outputProps.setProperty(TUNING_STATUS, STATUS_FINISHED);
            }
        } finally {
            OPMOQTThreadLocale.unset();
        }
        return outputProps;
    }

    @Override
    public Properties retrieveLatestExplainInfoByNodeID(Properties input, Locale locale) throws DSOEException,
            ConnectionProfileException {

        // Returns the EXPLAIN detail of the newest analysis of one node as a list under
        // queryResultDetails. The row maps are keyed by Type, Name, ResultInfoDetails, StartTS and
        // EndTS.
        if (Tracer.isEnabled())
            Tracer.entry(35, className, "retrieveLatestExplainInfoByNodeID()", "");
        Properties outputProps = new Properties();
        int rowsize = 0;

        try {
            OPMOQTThreadLocale.set(locale);
            DynamicSQLExecutor dExecutor = null;
            dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
            dExecutor.setSQLStatement(retrieveLatestExplainInfoByNode);
            ParaType[] paraTypes = new ParaType[] { ParaType.VARCHAR, ParaType.LONG, ParaType.LONG };

            // Only detail rows named after COMPONENT.EXPLAIN feed the subquery. It picks the
            // newest START_TS for this group and node, and the EXPLAIN rows of this group and
            // node carrying that start time are returned.
            Object[] paras = new Object[] { COMPONENT.EXPLAIN.name(),
                    Long.valueOf(input.getProperty("queryGroupID")),
                    Long.valueOf(input.getProperty("queryNodeID")) };
            if (Tracer.isEnabled())
                Tracer.trace(35, className, "retrieveLatestExplainInfoByNodeID()",
                        "Query group id = " + input.getProperty("queryGroupID") + "; query id = "
                                + input.getProperty("queryNodeID"));
            ResultSet rs = dExecutor.executeQueryPreparedStmt(paraTypes, paras);
            List rows = new ArrayList();
            // Keyed by detail NAME, collecting one merged map per name.
            Map<String, Map<String, Object>> detailsMap = new HashMap<String, Map<String, Object>>();

            // Chunks arrive ordered by AR_ID and then SEQNO within the name.
            while (rs.next()) {

                rs.getShort("SEQNO");
                short type = rs.getShort(TYPE);
                String name = rs.getString("NAME");
                Clob clobObj = rs.getClob("RESULT_INFO_DETAILS");
                String resultInfoDetails = convertClob2String(clobObj);
                Timestamp startTS = rs.getTimestamp("START_TS");
                Timestamp endTS = rs.getTimestamp("END_TS");

                Map<String, Object> row = new HashMap<String, Object>();
                row.put(Type, Short.valueOf(type));
                row.put(Name, name);
                row.put(ResultInfoDetails, resultInfoDetails);
                row.put(StartTS, startTS);
                row.put(EndTS, endTS);
                // rows with the same name are chunks of one detail and are concatenated
                if (detailsMap.get(name) != null) {
                    // The first chunk's map is kept and its text extended, so Type, StartTS and
                    // EndTS come from that first row. All rows here share the EXPLAIN name, so the
                    // list ends up with at most one entry.
                    Map<String, Object> currentRow = detailsMap.get(name);
                    String details = (String) currentRow.get(ResultInfoDetails);
                    details += resultInfoDetails;
                    currentRow.put(ResultInfoDetails, details);
                } else
                    detailsMap.put(name, row);
            }

            rows.addAll(detailsMap.values());
            outputProps.put("queryResultDetails", rows);
            rowsize = rows.size();
            rs.close();
            if (Tracer.isEnabled())
                Tracer.trace(35, className, "retrieveLatestExplainInfoByNodeID()",
                        "Number of latest explain info retrieved = " + rowsize);
        } catch (SQLException e) {
            if (Tracer.isEnabled())
                Tracer.exception(35, className, "retrieveLatestExplainInfoByNodeID()", e);
            outputProps.setProperty(STATUS, STATUS_FAILED);
        } finally {
            OPMOQTThreadLocale.unset();
        }
        // A failed query leaves rowsize at 0, so this line reports STATUS_FAILED; an empty result
        // is reported the same way.
        outputProps.setProperty(STATUS, (rowsize > 0) ? STATUS_SUCCESS : STATUS_FAILED);
        if (Tracer.isEnabled())
            Tracer.exit(35, className, "retrieveLatestExplainInfoByNodeID()", "");

        return outputProps;
    }

    @Override
    public Properties retrieveExplainInfoByArID(Properties input, Locale locale) throws DSOEException,
            ConnectionProfileException {

        // Returns the EXPLAIN detail of one analysis result, with its chunks joined in SEQNO order
        // into a single map under queryResultDetails. STATUS_FAILED is reported when nothing
        // matches or the query throws.
        if (Tracer.isEnabled())
            Tracer.entry(35, className, "retrieveExplainInfoByArid()", "");
        Properties outputProps = new Properties();
        int rowsize = 0;

        try {
            OPMOQTThreadLocale.set(locale);
            DynamicSQLExecutor dExecutor = null;
            dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
            dExecutor.setSQLStatement(retrieveExplainInfoByArid);
            ParaType[] paraTypes = new ParaType[] { ParaType.VARCHAR, ParaType.LONG };

            Object[] paras = new Object[] { COMPONENT.EXPLAIN.name(),
                    Long.valueOf(input.getProperty("queryResultID")) };
            if (Tracer.isEnabled())
                Tracer.trace(35, className, "retrieveExplainInfoByArid()",
                        "result id = " + input.getProperty("queryResultID"));
            ResultSet rs = dExecutor.executeQueryPreparedStmt(paraTypes, paras);
            String name = "";
            Timestamp startTS = null, endTS = null;
            List rows = new ArrayList();
            Map<String, Map<String, Object>> detailsMap = new HashMap<String, Map<String, Object>>();

            while (rs.next()) {
                rs.getShort("SEQNO");
                short type = rs.getShort(TYPE);
                name = rs.getString("NAME");
                Clob clobObj = rs.getClob("RESULT_INFO_DETAILS");
                String resultInfoDetails = convertClob2String(clobObj);
                startTS = rs.getTimestamp("START_TS");
                endTS = rs.getTimestamp("END_TS");

                Map<String, Object> row = new HashMap<String, Object>();
                row.put(Type, Short.valueOf(type));
                row.put(Name, name);
                row.put(ResultInfoDetails, resultInfoDetails);
                row.put(StartTS, startTS);
                row.put(EndTS, endTS);
                // Every row has the NAME bound above, so each chunk after the first is appended to
                // that one map.
                if (detailsMap.get(name) != null) {
                    Map<String, Object> currentRow = detailsMap.get(name);
                    String details = (String) currentRow.get(ResultInfoDetails);
                    details += resultInfoDetails;
                    currentRow.put(ResultInfoDetails, details);
                } else
                    detailsMap.put(name, row);
            }
            rows.addAll(detailsMap.values());
            outputProps.put("queryResultDetails", rows);
            rowsize = rows.size();
            rs.close();

            if (Tracer.isEnabled())
                Tracer.trace(35, className, "retrieveExplainInfoByArid()",
                        "Number of explain info retrieved = " + rowsize);

        } catch (SQLException e) {

            if (Tracer.isEnabled())
                Tracer.exception(35, className, "retrieveExplainInfoByArid()", e);
            outputProps.setProperty(STATUS, STATUS_FAILED);
        } finally {
            OPMOQTThreadLocale.unset();
        }
        outputProps.setProperty(STATUS, (rowsize > 0) ? STATUS_SUCCESS : STATUS_FAILED);
        if (Tracer.isEnabled())
            Tracer.exit(35, className, "retrieveExplainInfoByArid()", "");

        return outputProps;
    }

    /**
     * Retrieve the list of analysis results which are still running for a parent node
     * 
     * @return Properties
     * @throws DSOEException
     * @throws ConnectionProfileException
     */
    @Override
    public Properties retrieveActiveTuningResults(Properties input, Locale locale) throws DSOEException,
            ConnectionProfileException {

        // Lists the results of one node whose start and end timestamps are still equal. Each
        // result becomes a map of strings: queryResultID, WTI_JOB_ID, WTI_JOB_INSTANCE_ID,
        // RESULT_NAME, QueryText, PROPERTIES, and both timestamps in Timestamp.toString form.
        if (Tracer.isEnabled())
            Tracer.entry(35, className, "retrieveActiveTuningResults", "");
        Properties outputProps = new Properties();
        int rowsize = 0;

        try {
            OPMOQTThreadLocale.set(locale);
            DynamicSQLExecutor dExecutor = null;
            dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);

            dExecutor.setSQLStatement(retrieveActiveResults);
            ParaType[] paraTypes = new ParaType[] { ParaType.LONG, ParaType.LONG };

            Object[] paras = new Object[] { Long.valueOf(input.getProperty("queryGroupID")),
                    Long.valueOf(input.getProperty("queryNodeID")) };
            if (Tracer.isEnabled())
                Tracer.trace(
                        35,
                        className,
                        "retrieveActiveTuningResults",
                        "Query group id = " + input.getProperty("queryGroupID") + "; query id = "
                                + input.getProperty("queryNodeID"));

            ResultSet rs = dExecutor.executeQueryPreparedStmt(paraTypes, paras);
            Timestamp startTS = null, endTS = null;
            Clob clobObj = null;
            String properties = "";
            String queryText = "";
            List rows = new ArrayList();
            while (rs.next()) {
                long arID = rs.getLong("AR_ID");
                String name = rs.getString("NAME");
                long jobID = rs.getLong("WTI_JOB_ID");
                String jobInstID = rs.getString("WTI_JOB_INSTANCE_ID");
                startTS = rs.getTimestamp(TUNING_START_TS);
                endTS = rs.getTimestamp(TUNING_END_TS);
                properties = "";
                // PROPERTIES may be null in the table; the empty string set just above then stays
                // in the row. The CLOB is fetched twice, once for the test and once for reading.
                if (rs.getClob(PROPERTIES) != null) {
                    clobObj = rs.getClob(PROPERTIES);
                    properties = convertClob2String(clobObj);
                }
                clobObj = rs.getClob(STMT_TEXT);
                queryText = convertClob2String(clobObj);
                Map<String, Object> row = new HashMap<String, Object>();

                // Numbers become strings through concatenation; a null job instance id becomes the
                // text null.
                row.put("queryResultID", arID + "");
                row.put("WTI_JOB_ID", jobID + "");
                row.put("WTI_JOB_INSTANCE_ID", jobInstID + "");
                row.put(RESULT_NAME, name);
                row.put("QueryText", queryText);
                row.put(PROPERTIES, properties);
                row.put(TUNING_START_TS, startTS.toString());
                row.put(TUNING_END_TS, endTS.toString());
                rows.add(row);
            }
            outputProps.put("queryResults", rows);
            rowsize = rows.size();
            rs.close();

            if (Tracer.isEnabled())
                Tracer.trace(35, className, "retrieveActiveTuningResults",
                        "Number of active tuning results = " + rowsize);

        } catch (SQLException e) {
            if (Tracer.isEnabled())
                Tracer.exception(35, className, "retrieveActiveTuningResults", e);
            outputProps.setProperty(STATUS, STATUS_FAILED);
        } finally {
            OPMOQTThreadLocale.unset();
        }
        // No active results gives STATUS_FAILED even when the query succeeded, so STATUS alone
        // does not tell an empty list from an error.
        outputProps.setProperty(STATUS, (rowsize > 0) ? STATUS_SUCCESS : STATUS_FAILED);
        if (Tracer.isEnabled())
            Tracer.exit(35, className, "retrieveActiveTuningResults", "");

        return outputProps;
    }

    @Override
    public Properties retrievePrefProperties(Properties input, Locale locale) throws DSOEException,
            ConnectionProfileException {
        // Rebuilds the preference properties text from its chunk rows and returns it as a
        // one-element list under TUNING_PREF_PROPERTIES, holding a map keyed by Properties. The
        // map is added whenever the query runs, so STATUS reads STATUS_SUCCESS even when no chunk
        // exists, and the text is then empty.
        if (Tracer.isEnabled())
            Tracer.entry(35, className, "retrieveTuningPref", "");

        Properties outputProps = new Properties();
        int rowsize = 0;

        try {
            OPMOQTThreadLocale.set(locale);
            DynamicSQLExecutor dExecutor = null;
            dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
            dExecutor.setSQLStatement(retrievePrefProperties);
            ParaType[] paraTypes = new ParaType[] { ParaType.LONG };

            Object[] paras = new Object[] { Long.valueOf(input.getProperty(tuningPrefID)) };

            ResultSet rs = dExecutor.executeQueryPreparedStmt(paraTypes, paras);
            List rows = new ArrayList();
            String properties = "";
            // the properties are stored in chunks ordered by sequence number
            while (rs.next()) {
                // Example: chunks of 4,096, 4,096 and 808 characters with SEQNO 1 to 3 concatenate
                // back to the 9,000 characters written by insertTuningPrefProperties.
                properties += rs.getString(PROPERTIES);
            }
            Map<String, Object> row = new HashMap<String, Object>();
            row.put(Properties, properties);
            rows.add(row);

            outputProps.put("TUNING_PREF_PROPERTIES", rows);
            rowsize = rows.size();
            rs.close();
        } catch (SQLException e) {
            if (Tracer.isEnabled())
                Tracer.exception(35, className, "retrieveTuningPref", e);
            outputProps.setProperty(STATUS, STATUS_FAILED);
        } finally {
            OPMOQTThreadLocale.unset();
        }

        outputProps.put(STATUS, (rowsize > 0) ? STATUS_SUCCESS : STATUS_FAILED);
        if (Tracer.isEnabled())
            Tracer.exit(35, className, "retrieveTuningPref", "");
        return outputProps;
    }

    /**
     * Get Properties for tuning preference by prefID
     */
    @Override
    public Properties retrieveTuningPref(Properties input, Locale locale) throws DSOEException,
            ConnectionProfileException {
        // Reads the preference row for tuningPrefID and returns it under TUNING_PREFS as a list of
        // maps with NAME, CREATOR, TYPE, Properties and both timestamps as strings. STATUS is
        // STATUS_SUCCESS only when a row was found.
        if (Tracer.isEnabled())
            Tracer.entry(35, className, "retrieveTuningPref", "");

        Properties outputProps = new Properties();
        int rowsize = 0;

        try {
            OPMOQTThreadLocale.set(locale);
            DynamicSQLExecutor dExecutor = null;
            dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
            dExecutor.setSQLStatement(retrieveTuningPref);
            ParaType[] paraTypes = new ParaType[] { ParaType.LONG };

            Object[] paras = new Object[] { Long.valueOf(input.getProperty(tuningPrefID)) };

            ResultSet rs = dExecutor.executeQueryPreparedStmt(paraTypes, paras);
            Timestamp creationTS = null, lastUpdatedTS = null;
            Clob clobObj = null;
            String properties = "";
            List rows = new ArrayList();

            while (rs.next()) {
                String name = rs.getString("NAME");
                String creator = rs.getString(CREATOR);
                short type = rs.getShort(TYPE);
                creationTS = rs.getTimestamp(CREATION_TS);
                lastUpdatedTS = rs.getTimestamp("LAST_UPDATED_TS");

                clobObj = rs.getClob(PROPERTIES);
                properties = convertClob2String(clobObj);

                Map<String, Object> row = new HashMap<String, Object>();
                row.put("NAME", name);
                row.put(CREATOR, creator);
                row.put(TYPE, Short.valueOf(type));
                row.put(Properties, properties);
                row.put(CREATION_TS, creationTS.toString());
                row.put("LAST_UPDATED_TS", lastUpdatedTS.toString());
                rows.add(row);
            }

            outputProps.put("TUNING_PREFS", rows);
            rowsize = rows.size();
            rs.close();
        } catch (SQLException e) {
            if (Tracer.isEnabled())
                Tracer.exception(35, className, "retrieveTuningPref", e);
            outputProps.setProperty(STATUS, STATUS_FAILED);
        } finally {
            OPMOQTThreadLocale.unset();
        }

        outputProps.put(STATUS, (rowsize > 0) ? STATUS_SUCCESS : STATUS_FAILED);
        if (Tracer.isEnabled())
            Tracer.exit(35, className, "retrieveTuningPref", "");
        return outputProps;
    }

    /**
     * Retrieve the list of analysis result details by analysis result id
     * 
     * @return Properties
     * @throws DSOEException
     * @throws ConnectionProfileException
     */
    @Override
    public Properties retrieveQueryResultDetails(Properties input, Locale locale) throws DSOEException,
            ConnectionProfileException {

        // Returns every named detail of one analysis result under queryResultDetails, with each
        // name's chunks joined in SEQNO order. The maps are keyed by Type, Name,
        // ResultInfoDetails, StartTS and EndTS.
        if (Tracer.isEnabled())
            Tracer.entry(35, className, "retrieveQueryResultDetails", "");
        Properties resultDetailsProps = new Properties();
        int rowsize = 0;
        try {
            OPMOQTThreadLocale.set(locale);
            DynamicSQLExecutor dExecutor = null;

            dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
            dExecutor.setSQLStatement(retrieveResultDetails);
            ParaType[] paraTypes = new ParaType[] { ParaType.LONG, ParaType.LONG, ParaType.LONG };

            Object[] paras = new Object[] { Long.valueOf(input.getProperty("queryGroupID")),
                    Long.valueOf(input.getProperty("queryNodeID")),
                    Long.valueOf(input.getProperty("queryResultID")) };
            if (Tracer.isEnabled())
                Tracer.trace(35, className, "retrieveQueryResultDetails",
                        "query group id = " + input.getProperty("queryGroupID") + "; query id = "
                                + input.getProperty("queryNodeID") + "; analysis result id = "
                                + input.getProperty("queryResultID"));

            ResultSet rs = dExecutor.executeQueryPreparedStmt(paraTypes, paras);

            List rows = new ArrayList();

            Map<String, Map<String, Object>> detailsMap = new HashMap<String, Map<String, Object>>();
            while (rs.next()) {

                rs.getShort("SEQNO");
                short type = rs.getShort(TYPE);
                String name = rs.getString("NAME");

                Clob clobObj = rs.getClob("RESULT_INFO_DETAILS");
                String resultInfoDetails = convertClob2String(clobObj);
                Timestamp startTS = rs.getTimestamp("START_TS");
                Timestamp endTS = rs.getTimestamp("END_TS");

                Map<String, Object> row = new HashMap<String, Object>();
                row.put(Type, Short.valueOf(type));
                row.put(Name, name);
                row.put(ResultInfoDetails, resultInfoDetails);
                row.put(StartTS, startTS);
                row.put(EndTS, endTS);
                // Example: rows (A, SEQNO 1), (A, SEQNO 2) and (B, SEQNO 1) become two maps, with
                // A holding chunk 1 followed by chunk 2.
                if (detailsMap.get(name) != null) {
                    Map<String, Object> currentRow = detailsMap.get(name);
                    String details = (String) currentRow.get(ResultInfoDetails);
                    details += resultInfoDetails;
                    currentRow.put(ResultInfoDetails, details);
                } else
                    detailsMap.put(name, row);
            }

            // The list follows HashMap iteration order, not the NAME order of the query.
            rows.addAll(detailsMap.values());
            resultDetailsProps.put("queryResultDetails", rows);
            rowsize = rows.size();
            rs.close();

            if (Tracer.isEnabled())
                Tracer.trace(35, className, "retrieveQueryResultDetails",
                        "Number of anaylsis result details = " + rowsize);
        } catch (SQLException e) {
            if (Tracer.isEnabled())
                Tracer.exception(35, className, "retrieveQueryResultDetails", e);
            resultDetailsProps.setProperty(STATUS, STATUS_FAILED);
        } finally {
            OPMOQTThreadLocale.unset();
        }
        resultDetailsProps.put(STATUS, (rowsize > 0) ? STATUS_SUCCESS : STATUS_FAILED);
        if (Tracer.isEnabled())
            Tracer.exit(35, className, "retrieveQueryResultDetails", "");
        return resultDetailsProps;
    }

    /**
     * Retrieve the list of analysis results for a parent query node
     * 
     * @return Properties
     * @throws DSOEException
     * @throws ConnectionProfileException
     */
    @Override
    public Properties retrieveTuningResultsByNodeID(Properties input, Locale locale) throws DSOEException,
            ConnectionProfileException {

        // Lists all results of one node, running or not, under queryResults, with the same string
        // map layout as retrieveActiveTuningResults. Unlike that method, a failed query is
        // rethrown as DSOEException instead of being reported in STATUS.
        if (Tracer.isEnabled())
            Tracer.entry(35, className, "retrieveTuningResultsByNodeID(Properties input, Locale locale)", "");
        Properties resultList = new Properties();
        int rowsize = 0;
        try {
            OPMOQTThreadLocale.set(locale);
            DynamicSQLExecutor dExecutor = null;

            dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
            dExecutor.setSQLStatement(retrieveResults);
            ParaType[] paraTypes = new ParaType[] { ParaType.LONG, ParaType.LONG };

            Object[] paras = new Object[] { Long.valueOf(input.getProperty("queryGroupID")),
                    Long.valueOf(input.getProperty("queryNodeID")) };
            if (Tracer.isEnabled())
                Tracer.trace(35, className, "retrieveTuningResultsByNodeID(Properties input, Locale locale)",
                        "Query group id = " + input.getProperty("queryGroupID") + "; query id = "
                                + input.getProperty("queryNodeID"));
            Timestamp startTS = null, endTS = null;
            Clob clobObj = null;
            String properties = "";
            String queryText = "";
            ResultSet rs = dExecutor.executeQueryPreparedStmt(paraTypes, paras);

            List rows = new ArrayList();
            while (rs.next()) {
                long arID = rs.getLong("AR_ID");
                long jobID = rs.getLong("WTI_JOB_ID");
                String jobInstID = rs.getString("WTI_JOB_INSTANCE_ID");
                String name = rs.getString("NAME");
                startTS = rs.getTimestamp(TUNING_START_TS);
                endTS = rs.getTimestamp(TUNING_END_TS);
                properties = "";
                if (rs.getClob(PROPERTIES) != null) {
                    clobObj = rs.getClob(PROPERTIES);
                    properties = convertClob2String(clobObj);
                }
                clobObj = rs.getClob(STMT_TEXT);
                queryText = convertClob2String(clobObj);
                Map<String, Object> row = new HashMap<String, Object>();

                row.put("queryResultID", arID + "");
                row.put("WTI_JOB_ID", jobID + "");
                row.put("WTI_JOB_INSTANCE_ID", jobInstID + "");
                row.put(RESULT_NAME, name);
                row.put("QueryText", queryText);
                row.put(PROPERTIES, properties);
                row.put(TUNING_START_TS, startTS.toString());
                row.put(TUNING_END_TS, endTS.toString());
                rows.add(row);
            }
            resultList.put("queryResults", rows);
            rowsize = rows.size();
            rs.close();

            if (Tracer.isEnabled())
                Tracer.trace(35, className, "retrieveTuningResultsByNodeID(Properties input, Locale locale)",
                        "Number of analysis results = " + rowsize);

        } catch (SQLException e) {

            // Only the finally block runs before the exception leaves; the STATUS line and the
            // exit trace are skipped.
            throw new DSOEException(null, null);
        } finally {
            OPMOQTThreadLocale.unset();
        }
        resultList.put(STATUS, (rowsize > 0) ? STATUS_SUCCESS : STATUS_FAILED);
        if (Tracer.isEnabled())
            Tracer.exit(35, className, "retrieveTuningResultsByNodeID(Properties input, Locale locale)", "");

        return resultList;
    }

    /**
     * Retrieve the analysis results for a job ID and analysis result id
     * 
     * @return Properties
     * @throws DSOEException
     * @throws ConnectionProfileException
     */
    @Override
    public Properties retrieveTuningResultsByJobID(Properties input, Locale locale) throws DSOEException,
            ConnectionProfileException {

        // Fetches the result matching both WTI_JOB_ID and queryResultID and returns it under
        // queryResults, together with its group and node ids. STATUS is STATUS_SUCCESS when a row
        // came back.
        if (Tracer.isEnabled())
            Tracer.entry(35, className, "retrieveTuningResultsByJobID(Properties input, Locale locale)", "");
        Properties resultList = new Properties();
        int rowsize = 0;
        try {
            OPMOQTThreadLocale.set(locale);
            DynamicSQLExecutor dExecutor = null;

            dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
            dExecutor.setSQLStatement(retrieveResultsByJobID);
            ParaType[] paraTypes = new ParaType[] { ParaType.LONG, ParaType.LONG };

            Object[] paras = new Object[] {
                    Long.valueOf(input.getProperty("WTI_JOB_ID")),
                    Long.valueOf(input.getProperty("queryResultID")) };
            if (Tracer.isEnabled())
                Tracer.trace(35, className, "retrieveTuningResultsByJobID(Properties input, Locale locale)",
                        "WTi job id = " + input.getProperty("WTI_JOB_ID")
                                + "; analysis result id = "
                                + input.getProperty("queryResultID"));
            Timestamp startTS = null, endTS = null;
            Clob clobObj = null;
            String properties = "";
            String queryText = "";
            ResultSet rs = dExecutor.executeQueryPreparedStmt(paraTypes, paras);

            List rows = new ArrayList();
            while (rs.next()) {
                long arID = rs.getLong("AR_ID");
                long nodeID = rs.getLong(NODE_ID);
                long groupID = rs.getLong(GROUP_ID);
                String name = rs.getString("NAME");
                startTS = rs.getTimestamp(TUNING_START_TS);
                endTS = rs.getTimestamp(TUNING_END_TS);
                if (rs.getClob(PROPERTIES) != null) {
                    clobObj = rs.getClob(PROPERTIES);
                    properties = convertClob2String(clobObj);
                }
                clobObj = rs.getClob(STMT_TEXT);
                queryText = convertClob2String(clobObj);
                Map<String, Object> row = new HashMap<String, Object>();

                // Unlike the node listing, rows here carry queryNodeID and queryGroupID taken from
                // the result row, so a caller that knows only the job and result ids learns which
                // node to address.
                row.put("queryResultID", arID + "");
                row.put("queryNodeID", nodeID + "");
                row.put("queryGroupID", groupID + "");
                row.put(RESULT_NAME, name);
                row.put("QueryText", queryText);
                row.put(PROPERTIES, properties);
                row.put(TUNING_START_TS, startTS.toString());
                row.put(TUNING_END_TS, endTS.toString());
                rows.add(row);
            }
            resultList.put("queryResults", rows);
            rowsize = rows.size();
            rs.close();

            if (Tracer.isEnabled())
                Tracer.trace(35, className, "retrieveTuningResultsByJobID(Properties input, Locale locale)",
                        "Number of tuning results = " + rowsize);

        } catch (SQLException e) {

            throw new DSOEException(null, null);
        } finally {
            OPMOQTThreadLocale.unset();
        }
        resultList.put(STATUS, (rowsize > 0) ? STATUS_SUCCESS : STATUS_FAILED);
        if (Tracer.isEnabled())
            Tracer.exit(35, className, "retrieveTuningResultsByJobID(Properties input, Locale locale)", "");

        return resultList;
    }

    /**
     * Retrieve the saved tuning nodes
     * 
     * @return a Properties object containing the saved tuning nodes
     * @throws DSOEException
     * @throws ConnectionProfileException
     */
    @Override
    public Properties retrieveTuningNodes(Properties input, Locale locale) throws DSOEException,
            ConnectionProfileException {
        // Lists every node of the groups whose connection name equals monDbConProfile, under
        // queryNodes. Each row has the group and node names, statement text, creators, timestamps
        // and properties. Rows are sorted by group name, then node name, then newest creation
        // first.
        if (Tracer.isEnabled())
            Tracer.entry(35, className, "retrieveTuningNodes(Properties input, Locale locale)", "");

        Properties nodeList = new Properties();
        int rowsize = 0;

        try {
            OPMOQTThreadLocale.set(locale);
            DynamicSQLExecutor dExecutor = null;

            dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
            dExecutor.setSQLStatement(retrieveTuningNodes);

            String groupName = "";
            String nodeName = "";
            String groupCreator = "";
            String nodeCreator = "";
            String queryText = "";
            String props = "";
            String monDbConProfile = input.getProperty("monDbConProfile");
            ParaType[] paraTypes = new ParaType[] { ParaType.VARCHAR };

            Object[] paras = new Object[] { monDbConProfile };

            Timestamp createTs = null;
            Timestamp lastModifiedTs = null;
            Clob clobProps = null;
            ResultSet rs = dExecutor.executeQueryPreparedStmt(paraTypes, paras);
            List rows = new ArrayList();
            while (rs.next()) {
                groupName = rs.getString("GROUPNAME");
                nodeName = rs.getString("NODENAME");

                Clob clobStmtText = (Clob) rs.getObject(STMT_TEXT);
                // The statement CLOB is read with getSubString from position 1, since JDBC CLOB
                // positions start at 1, over its full length cast to int.
                queryText = clobStmtText.getSubString(1, (int) clobStmtText.length());
                groupCreator = rs.getString("GROUP_CREATOR");
                nodeCreator = rs.getString(NODE_CREATOR);
                createTs = rs.getTimestamp(CREATION_TS);
                lastModifiedTs = rs.getTimestamp("LAST_MODIFIED_TS");
                props = "";

                if (rs.getObject(PROPERTIES) != null) {
                    clobProps = rs.getClob(PROPERTIES);
                    props = convertClob2String(clobProps);
                }

                long nodeID = rs.getLong(NODE_ID);
                long groupID = rs.getLong(GROUP_ID);

                Map<String, Object> row = new HashMap<String, Object>();
                row.put("GroupName", groupName);
                row.put("QueryName", nodeName);
                row.put("QueryText", queryText);
                row.put(Properties, props);
                row.put("Description", "nodeName");
                row.put("GroupCreator", groupCreator);
                row.put("NodeCreator", nodeCreator);
                row.put("CreateTimestamp", createTs.toString());
                row.put("LastModifiedTimestamp", lastModifiedTs.toString());
                // The two ids go in as Long objects, while the result listings store their ids as
                // strings.
                row.put("queryNodeID", nodeID);
                row.put("queryGroupID", groupID);
                rows.add(row);
            }

            nodeList.put("queryNodes", rows);
            rowsize = rows.size();
            rs.close();

            if (Tracer.isEnabled())
                Tracer.trace(35, className, "retrieveTuningNodes(Properties input, Locale locale)",
                        "Number of query nodes = " + rowsize);

        } catch (SQLException e) {

            throw new DSOEException(null, null);

        } finally {
            OPMOQTThreadLocale.unset();
        }

        nodeList.put(STATUS, (rowsize > 0) ? STATUS_SUCCESS : STATUS_FAILED);
        if (Tracer.isEnabled())
            Tracer.exit(35, className, "retrieveTuningNodes(Properties input, Locale locale)", "");
        return nodeList;
    }

    /**
     * Retrieve the list of tuning groups that have been saved
     * 
     */
    @Override
    public Properties retrieveTuningGroupNames(Properties input, Locale locale) throws DSOEException,
            ConnectionProfileException {

        // Builds a text list of the groups with TYPE 0 and the given dbType and DB_NAME, sorted by
        // name, in the form {data:[{name:"...",id:"..."},...]} under groupNames. STATUS is
        // STATUS_SUCCESS only when at least one group was found.
        if (Tracer.isEnabled())
            Tracer.entry(35, className, "retrieveTuningGroupNames(Properties input,Locale locale)", "");
        Properties groupNames = new Properties();
        boolean foundGroupNames = false;

        try {
            OPMOQTThreadLocale.set(locale);

            DynamicSQLExecutor dExecutor = null;

            dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
            dExecutor.setSQLStatement(retrieveGroupNames);

            String groupName = "";
            long groupId = -1;
            String groupString = "";

            ParaType[] paraTypes = new ParaType[] { ParaType.SHORT, ParaType.SHORT, ParaType.VARCHAR };

            // TYPE is fixed to 0 here, so groups stored with another TYPE are not listed.
            Object[] paras = new Object[] { Short.valueOf((short) 0),
                    Short.valueOf(input.getProperty("dbType")),
                    input.getProperty("DB_NAME") };

            ResultSet rs = dExecutor.executeQueryPreparedStmt(paraTypes, paras);

            while (rs.next()) {
                groupName = rs.getString("NAME");
                rs.getString("GROUP_CREATOR");
                groupId = rs.getLong(GROUP_ID);

                // Each group adds one element followed by a comma; the comma after the last
                // element is removed below.
                String thisGroup = "{name:\"" + groupName + "\"," + "id:\"" + groupId + "\"" + "},";
                groupString = groupString + thisGroup;
            }

            if (Tracer.isEnabled())
                Tracer.trace(35, className, "retrieveTuningGroupNames(Properties input,Locale locale)", "Group Names = "
                        + groupString);

            if (groupString.length() > 0) {
                // Example: groups A with id 5 and B with id 7 give
                // {data:[{name:"A",id:"5"},{name:"B",id:"7"}]}, with the substring cutting off the
                // final comma.
                groupString = "{data:[" + groupString.substring(0, groupString.length() - 1);
                groupString += "]}";
                groupNames.put("groupNames", groupString);
                foundGroupNames = true;
            }

            rs.close();

        } catch (SQLException e) {

            throw new DSOEException(null, null);

        } finally {
            OPMOQTThreadLocale.unset();
        }
        groupNames.put(STATUS, foundGroupNames ? STATUS_SUCCESS : STATUS_FAILED);
        if (Tracer.isEnabled())
            Tracer.exit(35, className, "retrieveTuningGroupNames(Properties input,Locale locale)", "");

        return groupNames;
    }

    @Override
    public Properties deleteRecommendationsByJobID(Properties input, Locale locale) throws DSOEException,
            ConnectionProfileException {
        // Deletes the result matching WTI_JOB_ID and queryResultID. It then deletes that result's
        // statement row when no node and no other result still uses it. Detail rows of the result
        // are not touched here.
        if (Tracer.isEnabled())
            Tracer.entry(35, className, "deleteRecommendationsByJobID()", "");

        Properties outputProps = new Properties();

        try {
            OPMOQTThreadLocale.set(locale);

            DynamicSQLExecutor dExecutor = null;

            dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
            ParaType[] paraTypes = new ParaType[] { ParaType.LONG, ParaType.LONG };

            Object[] paras = new Object[] {
                    Long.valueOf(input.getProperty("WTI_JOB_ID")),
                    Long.valueOf(input.getProperty("queryResultID")) };
            if (Tracer.isEnabled())
                Tracer.trace(35, className, "deleteRecommendationsByJobID()",
                        "WTi job id = " + input.getProperty("WTI_JOB_ID")
                                + "; analysis result id = " + input.getProperty("queryResultID"));

            // The statement id is read before the result row is deleted, because the lookup goes
            // through that row. If several rows match, the last one read is used; with none, or a
            // failed lookup, stmtID stays 0.
            dExecutor.setSQLStatement(getStmtIDFromResult);
            long stmtID = 0;
            try {
                ResultSet rs = dExecutor.executeQueryPreparedStmt(paraTypes, paras);
                while (rs.next()) {
                    stmtID = rs.getLong("STMT_ID");
                }
                if (Tracer.isEnabled())
                    Tracer.trace(35, className, "deleteRecommendationsByJobID()",
                            "Statement ID = " + stmtID);
                rs.close();
            } catch (SQLException e) {
                if (Tracer.isEnabled())
                    Tracer.exception(35, className, "deleteRecommendationsByJobID()", e);
                outputProps.setProperty(STATUS, STATUS_FAILED);
            }

            // The same two parameters bind the job id and result id for the delete.
            dExecutor.setSQLStatement(deleteResult);

            dExecutor.batchUpdatePreparedStmt(paraTypes, paras);

            // check if any of the statements are no longer referenced

            dExecutor.setSQLStatement(checkDeleteStmtByResultID1);
            // Because the result is deleted first, it is no longer counted. Example: a statement
            // still used by one node gives 0 + 1 = 1 references, so it is kept.
            ParaType[] paraType = new ParaType[] { ParaType.LONG };
            Object[] para = new Object[] { stmtID };

            int count = 0;

            try {
                ResultSet rs = dExecutor.executeQueryPreparedStmt(paraType, para);
                while (rs.next()) {
                    count += rs.getInt(1);
                }
                rs.close();
                if (Tracer.isEnabled())
                    Tracer.trace(35, className, "deleteRecommendationsByJobID()",
                            "Statement reference count = " + stmtID + " is " + count);
            } catch (SQLException e) {
                if (Tracer.isEnabled())
                    Tracer.exception(35, className, "deleteRecommendationsByJobID()", e);
                outputProps.setProperty(STATUS, STATUS_FAILED);
                throw new DSOEException(null, null);
            }
            dExecutor.setSQLStatement(checkDeleteStmtByResultID2);
            try {
                ResultSet rs = dExecutor.executeQueryPreparedStmt(paraType, para);
                while (rs.next()) {
                    count += rs.getInt(1);
                }
                rs.close();
                if (Tracer.isEnabled())
                    Tracer.trace(35, className, "deleteRecommendationsByJobID()",
                            "Statement reference count = " + stmtID + " is " + count);
            } catch (SQLException e) {
                if (Tracer.isEnabled())
                    Tracer.exception(35, className, "deleteRecommendationsByJobID()", e);
                outputProps.setProperty(STATUS, STATUS_FAILED);
                throw new DSOEException(null, null);
            }
            // The statement is deleted only when neither table still refers to it. A count query
            // that throws ends the call with a DSOEException.
            if (count < 1) {
                dExecutor.setSQLStatement(deleteStmt);
                ParaType[] sparaType = new ParaType[] { ParaType.LONG };
                Object[] spara = new Object[] { stmtID };
                dExecutor.batchUpdatePreparedStmt(sparaType, spara);
                if (Tracer.isEnabled())
                    Tracer.trace(35, className, "deleteRecommendationsByJobID()",
                            "Statement ID " + stmtID
                                    + " has been deleted because there is no query or result referencing it.");
            }

        } finally {
            OPMOQTThreadLocale.unset();
        }
        // STATUS is always STATUS_SUCCESS here, overwriting any STATUS_FAILED put above. Only an
        // exception thrown from one of the update calls or the reference counts reaches the caller.
        outputProps.put(STATUS, STATUS_SUCCESS);
        if (Tracer.isEnabled())
            Tracer.exit(35, className, "deleteRecommendationsByJobID()", "");

        return outputProps;
    }

    @Override
    public Properties deleteTuningNode(Properties input, Locale locale) throws DSOEException,
            ConnectionProfileException {
        // Deletes the node matching queryGroupID and queryNodeID, then its statement row when
        // neither OQWT_NODE nor OQWT_QUERY_RESULT still refers to it. The node's results are not
        // deleted, so a result that used the same statement keeps the statement row alive.
        if (Tracer.isEnabled())
            Tracer.entry(35, className, "deleteTuningNode()", "");
        Properties outputProps = new Properties();

        try {
            OPMOQTThreadLocale.set(locale);

            DynamicSQLExecutor dExecutor = null;

            dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
            ParaType[] paraTypes = new ParaType[] { ParaType.LONG, ParaType.LONG };

            Object[] paras = new Object[] { Long.valueOf(input.getProperty("queryGroupID")),
                    Long.valueOf(input.getProperty("queryNodeID")) };
            if (Tracer.isEnabled())
                Tracer.trace(
                        35,
                        className,
                        "deleteTuningNode()",
                        "Query group id = " + input.getProperty("queryGroupID") + "; query id = "
                                + input.getProperty("queryNodeID"));
            // Read before the delete for the same reason as in deleteRecommendationsByJobID. A
            // failed lookup is only traced and leaves stmtID at 0.
            dExecutor.setSQLStatement(getStmtIDFromNode);
            long stmtID = 0;
            try {
                ResultSet rs = dExecutor.executeQueryPreparedStmt(paraTypes, paras);
                while (rs.next()) {
                    stmtID = rs.getLong("STMT_ID");
                }
                if (Tracer.isEnabled())
                    Tracer.trace(35, className, "deleteTuningNode()",
                            "Statement ID = " + stmtID);
                rs.close();
            } catch (SQLException e) {
                if (Tracer.isEnabled())
                    Tracer.exception(35, className, "deleteTuningNode()", e);
                outputProps.setProperty(STATUS, STATUS_FAILED);
            }
            dExecutor.setSQLStatement(deleteNode);

            dExecutor.batchUpdatePreparedStmt(paraTypes, paras);

            // check if the statment has been referenced anywhere else
            dExecutor.setSQLStatement(checkDeleteStmtByNodeID1);
            ParaType[] paraType = new ParaType[] { ParaType.LONG };
            Object[] para = new Object[] { stmtID };

            // count sums node and result references after the delete. Example: no other node but
            // two results with this statement gives 0 + 2 = 2, so the statement row stays.
            int count = 0;

            try {
                ResultSet rs = dExecutor.executeQueryPreparedStmt(paraType, para);
                while (rs.next()) {
                    count += rs.getInt(1);
                }
                rs.close();
                if (Tracer.isEnabled())
                    Tracer.trace(35, className, "deleteTuningNode()",
                            "Statement reference count = " + count);
            } catch (SQLException e) {
                if (Tracer.isEnabled())
                    Tracer.exception(35, className, "deleteTuningNode()", e);
                outputProps.setProperty(STATUS, STATUS_FAILED);
                throw new DSOEException(null, null);
            }
            dExecutor.setSQLStatement(checkDeleteStmtByNodeID2);
            try {
                ResultSet rs = dExecutor.executeQueryPreparedStmt(paraType, para);
                while (rs.next()) {
                    count += rs.getInt(1);
                }
                rs.close();
                if (Tracer.isEnabled())
                    Tracer.trace(35, className, "deleteTuningNode()",
                            "Statement reference count = " + count);
            } catch (SQLException e) {
                if (Tracer.isEnabled())
                    Tracer.exception(35, className, "deleteTuningNode()", e);
                outputProps.setProperty(STATUS, STATUS_FAILED);
                throw new DSOEException(null, null);
            }
            // With no reference left in either table the statement row is deleted; a count query
            // that throws has already ended the call.
            if (count < 1) {
                dExecutor.setSQLStatement(deleteStmt);
                ParaType[] sparaType = new ParaType[] { ParaType.LONG };
                Object[] spara = new Object[] { stmtID };
                dExecutor.batchUpdatePreparedStmt(sparaType, spara);
                if (Tracer.isEnabled())
                    Tracer.trace(35, className, "deleteTuningNode()",
                            "Statement has been deleted successfully.");
            }

        } finally {
            OPMOQTThreadLocale.unset();
        }
        // As in deleteRecommendationsByJobID, a returned reply always says STATUS_SUCCESS;
        // failures reach the caller only as exceptions.
        outputProps.put(STATUS, STATUS_SUCCESS);
        if (Tracer.isEnabled())
            Tracer.exit(35, className, "deleteTuningNode()", "");
        return outputProps;
    }
}
