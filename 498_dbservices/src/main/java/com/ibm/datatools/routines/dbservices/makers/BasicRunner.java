/*
 * Base for runners that execute a database routine over JDBC and report each stage as a message
 * through the services object. The constructor reads the routine's run model: its pre and post
 * statements and, when the version is DB390, its collection id. Setters then choose the mode,
 * threading and building before runIt is called. run() follows a fixed order: optional build,
 * connection check, autocommit off, schema and path setup, subclass setup, pre statements, the
 * subclass's runRoutine, post statements, then commit or rollback. Any exception goes to
 * runFailed, and a finally block restores connection state and releases the connection.
 */
package com.ibm.datatools.routines.dbservices.makers;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.core.util.RunUtility;
import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.util.ConService;
import com.ibm.datatools.routines.dbservices.util.JdbcUtil;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.db.StatementMetaData;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.luw.LUWModuleObject;
import com.ibm.db.models.db2.routine.extensions.DB2RoutineExecution;
import com.ibm.db.models.db2.routine.extensions.DB2RoutineRun;
import com.ibm.db.models.db2.routine.extensions.DB2zSeriesRoutineRun;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

// CHECKSTYLE:OFF
abstract class BasicRunner extends AbstractMaker implements Runnable, Runner {
    protected Database myDbCon;

    protected Routine myRoutine;

    /**
     * Run model of the routine; runCompleted reads its autocommit flag to choose between commit
     * and rollback.
     */
    protected DB2RoutineRun myRun;

    protected RunOptions myRunOptions;

    /**
     * Statements run before the routine; null when the run model has none, and executeActions then
     * does nothing.
     */
    protected DB2RoutineExecution myPreExecution;

    protected DB2RoutineExecution myPostExecution;

    protected String myAction;

    /**
     * Autocommit value found on the connection before the run; it is only meaningful while
     * autoCommitSaved is true.
     */
    private boolean orgAutoCommit;

    /**
     * Guards restoreAutoCommit, so that a run which stopped before setAutoCommitToFalse does not
     * overwrite the connection's setting with the default false of orgAutoCommit.
     */
    private boolean autoCommitSaved = false;

    /**
     * True for RUN and false for DEBUG; it selects the message texts and whether releaseConnection
     * closes the connection.
     */
    protected boolean isRunMode;

    protected boolean hasResult;

    protected int maxObjRetrieved;

    protected int valLength;

    protected int serverPort;

    protected boolean buildBeforeRun;

    /**
     * Set only for DB390 versions; run() passes it to setCurrentPackageset when it is not empty.
     */
    protected String myCollid;

    protected StatementMetaData myStmtMD;

    protected boolean doInThread;

    /**
     * Set by buildRoutine; run() checks it right after building to stop before any connection
     * work.
     */
    protected boolean buildFailed;

    /**
     * Stays null until setCurrentRunParameterList is called.
     */
    private EList<Parameter> runParameterList = null;

    /**
     * default constructor.
     * 
     */
    protected BasicRunner() {
    }

    /**
     * creates a runner for the given routine.
     * 
     * @param aConInfo
     * @param aRoutine
     * @throws Exception
     */
    protected BasicRunner(ConnectionInfo aConInfo, Routine aRoutine)
            throws Exception {
        // The superclass sets up the connection info, options and DB2 version used below;
        // myDB2Version must be ready before the DB390 check.
        super(aConInfo, aRoutine);
        myConnectionInfo = aConInfo;
        myDbCon = aConInfo.getSharedDatabase();
        myRoutine = aRoutine;
        myAction = "RUN";
        isRunMode = true;
        // The run model is fetched first because the collection id and the pre and post executions
        // below are all read from it.
        myRun = RunUtility.getDB2RoutineRun(aRoutine);
        myRunOptions = (RunOptions) getOptions();
        if (myDB2Version.isDB390())
            myCollid = ((DB2zSeriesRoutineRun) myRun).getCollectionId();
        myPreExecution = RunUtility.findPreExecution(myRun);
        myPostExecution = RunUtility.findPostExecution(myRun);
        // -1 is the default for both limits until the setters are called.
        maxObjRetrieved = -1;
        valLength = -1;
        // Default server port of 8000, replaced by setServerPort.
        serverPort = 8000;
        buildBeforeRun = false;
        myStmtMD = new StatementMetaData();
    }

    /*************************************************************************
     * the run method of this thread.
     *************************************************************************/
    public void run() {
        try {
            // A build happens only when it was requested and the routine is a DB2Routine whose
            // change state is 1 or 2; any other state runs the stored routine as it is.
            if (buildBeforeRun
                    && (myRoutine instanceof DB2Routine)
                    && (((DB2Routine) myRoutine).getChangeState() == 2 || ((DB2Routine) myRoutine)
                            .getChangeState() == 1)) {
                buildRoutine();
                // The build runs in this thread, so buildFailed is final here; returning still
                // passes through the finally block.
                if (buildFailed) {
                    runNotStarted();
                    return;
                }
            }
            //without a connection the run cannot be started
            if (myCon == null) {
                runNotStarted();
                return;
            }
            runStarted();
            // Autocommit is turned off before any statement runs, so pre statements, routine and
            // post statements form one unit of work that runCompleted commits or rolls back.
            setAutoCommitToFalse();
            setCurrentSchema();
            setCurrentPath();
            specialSetup();
            // Only a GenSP390Runner with a nonempty collection id gets its package set switched to
            // that id.
            if ((this instanceof GenSP390Runner) && (myCollid != null)
                    && (myCollid.length() > 0))
                ((GenSP390Runner) this).setCurrentPackageset(myCollid);
            // If a pre statement fails, executeActions throws, so the routine and post statements
            // are skipped and runFailed rolls back.
            executeActions(myPreExecution, DbServicesMessages.R_PRE_EXEC, true);
            runRoutine();
            executeActions(myPostExecution, DbServicesMessages.R_POST_EXEC,
                    false);
            runCompleted();
        } catch (Exception e) {
            runFailed(e);
        } finally {
            // Cleanup runs in reverse order of setup. A SQLException from any step here is logged
            // and skips the steps after it, but the connection is still released.
            try {
                updateGroupStatus();
                RunUtility.saveParameter(myRoutine);
                restoreCurrentPath();
                restoreAutoCommit();
                undoSpecialSetup();
            } catch (SQLException sqle) {
                System.err.println(sqle.getMessage());
                DbservicesPlugin.getPlugin().writeLog(4, 0,
                        sqle.getMessage(), sqle);
            }
            // Always last and outside the inner try, so myCon is cleared even when restoring
            // fails.
            releaseConnection();
        }
    }

    //runs the routine with its pre and post statements in the calling thread
    public void runInCurrentThread() throws Exception{
        setCurrentSchema();
        setCurrentPath();
        executeActions(myPreExecution,
                DbServicesMessages.R_PRE_EXEC, true);
        runRoutine();
        executeActions(myPostExecution,
                DbServicesMessages.R_POST_EXEC, false);
   }

    /*************************************************************************
     * run an executable database object.
     * 
     * @throws Exception
     *************************************************************************/
    protected abstract void runRoutine() throws Exception;


    /**
     * convert an object name according to a platform version.
     * 
     * @param aName
     * @param aPlatform
     * @return the converted name.
     */
    protected String convertName(String aName, int aPlatform) {
        // The name is returned unchanged whatever the platform value.
        String result = aName;
        return result;
    }

    /*************************************************************************
     * decide the way to run the routine.
     * 
     * @param value
     *************************************************************************/
    public void setDoInThread(boolean value) {
        doInThread = value;
    }

    public void setJDBCConnection(Connection con) {
        myCon = con;
    }

    /**
     * Only the exact text "DEBUG" selects debug mode; any other value, null included, selects run
     * mode.
     */
    public void setAction(String action) {
        myAction = action;
        if ("DEBUG".equals(action))
            isRunMode = false;
        else
            isRunMode = true;
    }

    public void setMaxObjRetrieved(int max) {
        maxObjRetrieved = max;
    }

    public void setValLength(int length) {
        valLength = length;
    }

    public void setServerPort(int port) {
        serverPort = port;
    }

    public void setBuildBeforeRun(boolean value) {
        buildBeforeRun = value;
    }

  
    /*************************************************************************
     * to execute the routine
     *************************************************************************/
    public void runIt() {
        try {
            myCon = requestConnection();
            if (doInThread) {
                Thread th = new Thread(this, "runIt");
                th.start();
            } else
                run();
        } catch (Exception e) {
            runFailed(e);
        }
    }

    //to execute the routine on the given connection in the calling thread
    public void runIt(Connection con) throws  Exception {
        // The given connection replaces myCon and is not released afterwards.
        myCon = con;
       runInCurrentThread();
    }

    /*************************************************************************
     * set auto commit of the connection.
     * @throws SQLException 
     *************************************************************************/
    protected void setAutoCommitToFalse() throws SQLException {
        // The original value is read before the flag is set, so a failure in getAutoCommit leaves
        // autoCommitSaved false.
        orgAutoCommit = myCon.getAutoCommit();
        autoCommitSaved = true;
        myCon.setAutoCommit(false);
    }

    /*************************************************************************
     * restore the saved value of connection commit.
     * @throws SQLException 
     *************************************************************************/
    protected void restoreAutoCommit() throws SQLException {
        // The value is restored only on an open connection, and the flag is cleared either way so
        // a second call does nothing.
        if (autoCommitSaved && myCon != null && !myCon.isClosed())
            myCon.setAutoCommit(orgAutoCommit);
        autoCommitSaved = false;
    }

    /*************************************************************************
     * Notify the routine has started to run.
     *************************************************************************/
    protected void runStarted() {
        String fname = getFullyQualifiedName();
        String tmp;
        if (isRunMode)
            tmp = NLS.bind(DbServicesMessages.R_STARTED, fname);
        else
            tmp = NLS.bind(DbServicesMessages.D_STARTED, fname);
        // Message code 1 with an "R" or "D" text depending on run or debug mode.
        getServices().putMessage(1, tmp);
    }
    
    /**
     * @return Object. get result of the run.
     * 
     */
    protected abstract Object getResultObject();


    /*************************************************************************
     * Notify that the run cannot be started.
     *************************************************************************/
    protected void runNotStarted() {
        String tmp = null;
        String fname = getFullyQualifiedName();
        if (isRunMode)
            tmp = NLS.bind(DbServicesMessages.R_NOT_STARTED, fname);
        else
            tmp = NLS.bind(DbServicesMessages.D_NOT_STARTED, fname);
        getServices().putFinalMessage(4, tmp);
    }

    /*************************************************************************
     * Notify that the run is completed.
     *************************************************************************/
    protected void runCompleted() {
        String tmp="";
        String fname = getFullyQualifiedName();
        if (isRunMode)
            tmp = NLS.bind(DbServicesMessages.R_COMPLETED, fname);
        else
            tmp = NLS.bind(DbServicesMessages.D_COMPLETED, fname);
        // The final message carries the subclass's result object from getResultObject.
        getServices().putFinalMessage(2, tmp, getResultObject());
        try {
            if (myCon != null) {
                // The run model decides the outcome: with its autocommit flag set the work is
                // committed, otherwise it is rolled back.
                if (myRun.isAutoCommit()) {
                    myCon.commit();
                } else {
                    myCon.rollback();
                }
            }
        } catch (SQLException sqle) {
            // Commit or rollback errors are passed to ConService.checkException instead of being
            // reported as a failed run.
            ConService.checkException(sqle, myConnectionInfo, myCon);
        }
    }

    /*************************************************************************
     * Notify that the run has failed with an exception.
     * 
     * @param anException
     *            exception generated from the run.
     *************************************************************************/
    protected void runFailed(Exception anException) {
        String tmp = "";
        String fname = getFullyQualifiedName();
        String emsg = "";
        // SQLException messages are built by handleSQLException; other exceptions use their
        // message, or toString when the message is null.
        if (anException instanceof SQLException)
            emsg = handleSQLException((SQLException) anException);
        else if (anException.getMessage() != null)
            emsg = anException.getMessage();
        else
            emsg = anException.toString();
        if (isRunMode)
            tmp = NLS.bind(DbServicesMessages.R_EXEPT, new String[] { fname,
                    emsg });
        else
            tmp = NLS.bind(DbServicesMessages.D_EXEPT, new String[] { fname,
                    emsg });
        getServices().putMessage(5, tmp);
        // Called before the rollback so the connection state can be checked first.
        ConService.checkException(anException, myConnectionInfo, myCon);
        try {
            // Rollback is tried only when a connection exists; a null myCon, as when
            // requestConnection fails, skips both rollback messages.
            if (myCon != null) {
                myCon.rollback();
                getServices().putFinalMessage(5,
                        NLS.bind(DbServicesMessages.ROLLBACK_SUCCESS, fname));
            }
        } catch (SQLException sqle) {
            ConService.checkException(sqle, myConnectionInfo, myCon);
            getServices().putMessage(5,
                    NLS.bind(DbServicesMessages.ROLLBACK_FAILED, fname));
        }
        // The final failure message is always sent, whether or not the rollback worked.
        if (isRunMode)
            tmp = NLS.bind(DbServicesMessages.R_FAILED, fname);
        else
            tmp = NLS.bind(DbServicesMessages.D_FAILED, fname);
        getServices().putFinalMessage(4, tmp);
    }

    /*************************************************************************
     * request a connection for the runner to use. If the connection is already
     * set, use it for connecting to the server.
     * @throws SQLException 
     *************************************************************************/
    protected Connection requestConnection() throws SQLException, Exception {
        // The existing myCon is returned as is, so runIt uses whatever setJDBCConnection supplied,
        // possibly null.
        Connection result = myCon;
        return result;
    }

    /******************************************************************************
     * release the connection; in debug mode it is closed.
     ******************************************************************************/
    protected void releaseConnection() {
        // In run mode the connection stays open; in both modes this runner drops its reference to
        // it.
        if (!isRunMode && myCon != null)
            try {
                myCon.close();
            } catch (SQLException e) {
                // A close error is reported with code 3, and myCon is still cleared.
                getServices().putFinalMessage(3, e.getMessage());
            }
        myCon = null;
    }

    /*******************************************************************************
     * Execute the pre or post statements of the runner.
     * 
     * @param execution
     * @param execMsg
     * @throws Exception
     *******************************************************************************/
    protected void executeActions(DB2RoutineExecution execution,
            String execMsg, boolean isBeforeRun) throws Exception {
        if (execution == null)
            return;
        String execString = execution.getStatement();
        // chopFirstBlanks ends a nonempty statement with ";"; for example "  SET A=1" becomes "SET
        // A=1;".
        execString = chopFirstBlanks(execString);
        if (execString.length() <= 0)
            return;

        getServices().putMessage(5, execMsg, isBeforeRun);

        // The text is split at each ";" and StringTokenizer skips empty tokens, so "A;B;" yields
        // just "A" and "B" and the added trailing ";" adds no empty statement.
        StringTokenizer tokenizer = new StringTokenizer(execString, ";");
        while (tokenizer.hasMoreTokens()) {
            String sqlStr = tokenizer.nextToken();
            try {
                // JdbcUtil.execute reports whether the statement produced a result set; only then
                // is executeWithResultSet called so the result set can be passed to the message.
                boolean isResultSet = JdbcUtil.execute(myCon, sqlStr);
                if (isResultSet) {
                    ResultSet resultSet = JdbcUtil.executeWithResultSet(myCon,
                            sqlStr);
                    getServices().putFinalMessage(
                            2,
                            NLS.bind(DbServicesMessages.R_SQL_COMPLETED_WITH_RESULT,
                                    sqlStr), resultSet, isBeforeRun);

                } else {
                    getServices().putFinalMessage(2,
                            NLS.bind(DbServicesMessages.R_SQL_COMPLETED, sqlStr),
                            null, isBeforeRun);
                }
            } catch (Exception e) {
                getServices().putMessage(5,
                        NLS.bind(DbServicesMessages.R_SQL_FAILED, sqlStr),
                        isBeforeRun);
                String emsg = (e instanceof SQLException) ? handleSQLException((SQLException) e)
                        : (e.getMessage() != null ? e.getMessage() : e.toString());
                getServices().putMessage(5, emsg, isBeforeRun);
                String exceptionMsg = DbServicesMessages.R_SQL_BEFORERUN_FAILED;
                if (!isBeforeRun)
                    exceptionMsg = DbServicesMessages.R_SQL_AFTERRUN_FAILED;
                getServices().putFinalMessage(4,
                        exceptionMsg, null, isBeforeRun);
                // The thrown exception stops the remaining statements; in run() it leads to
                // runFailed and a rollback.
                throw new Exception(exceptionMsg);
            }
        }
    }

    protected String chopFirstBlanks(String text) {
        String tmp;
        // Only leading space characters are removed; tabs and line breaks are kept.
        int len = text.length();
        int i = 0;
        while ((i < len) && (text.charAt(i) == ' '))
            i++;
        tmp = text.substring(i);
        // A text that was empty or all spaces stays empty, which executeActions treats as nothing
        // to run.
        if (tmp.length() > 0)
            tmp += ";";
        return tmp;
    }

    /*******************************************************************************
     * building the specified routine before run if chosen.
     * 
     *******************************************************************************/
    protected void buildRoutine() throws Exception {
        try {
            BuildOptions buildOptions = new BuildOptions();
            // The build is synchronous so its outcome can be read back on the next line.
            buildOptions.setDoInSeparateThread(false);
            buildOptions.setDropFlag(true);
            buildOptions.setCommitOnSuccess(true);
            buildOptions.setBuildForDebug(false);
            // JDK home, work directory and SQLJ translator path come from the routine preference
            // store.
            buildOptions.setJdkHome(RoutinePreferences.getPreferenceStore()
                    .getString("BUILD_GEN_JAVA_HOME"));
            buildOptions.setWorkDirectory(RoutinePreferences
                    .getPreferenceStore().getString("PROCESS_WORK_DIRECTORY"));
            buildOptions.setSQLJTranslatorPath(RoutinePreferences
                    .getPreferenceStore().getString("BUILD_GEN_SQLJ_PATH"));
            buildOptions.setRemoveWorkDirectoryFlag(true);
            getServices().build(buildOptions);
            // The outcome is read from the builder that the services object used.
            buildFailed = getServices().getBuilderUsed().isBuildFailed();
        } catch (Exception ex) {
            // buildFailed is set before rethrowing; in run() the exception then goes to runFailed,
            // not runNotStarted.
            buildFailed = true;
            throw ex;
        }
    }

    protected String getFullyQualifiedName() {
        // A module routine gets a three-part name of schema, module and routine; the schema part
        // is null when the module has no owning schema.
        if (myRoutine instanceof LUWModuleObject) {
            Schema schema = null;
            String schemaName = null;
            LUWModuleObject lmp = (LUWModuleObject) myRoutine;
            schema = lmp.getModule().getOwningSchema();
            if (schema != null)
                schemaName = schema.getName();
            String pkgName = lmp.getModule().getName();
            String name = myRoutine.getName();

            return SQLIdentifier.getQualifiedName(new String[] { schemaName,
                    pkgName, name }, myConnectionInfo);
        }

        // Other routines get a two-part name; schemaName stays null when the routine has no
        // schema.
        String schemaName = null;
        if (myRoutine.getSchema() != null)
            schemaName = myRoutine.getSchema().getName();
        String name = myRoutine.getName();
        return SQLIdentifier.getQualifiedName(schemaName, name,
                myConnectionInfo);
    }

    protected String handleSQLException(SQLException e) {
        int errcode = e.getErrorCode();
        String sqlstate = e.getSQLState();
        StringBuffer sb = new StringBuffer();
        // For example, error code -204 with state 42704 gives "SQLCODE: -204, SQLSTATE: 42704 - "
        // followed by the driver message.
        sb.append("SQLCODE: ").append(Integer.toString(errcode)).append(
                ", SQLSTATE: ").append(sqlstate).append(" - ").append(
                e.getMessage());
        return sb.toString();
    }

    public void setCurrentRunParameterList(EList<Parameter> runList) {
        runParameterList = runList;
        // A null list falls back to the routine's own parameters.
        if (runList == null)
            runParameterList = myRoutine.getParameters();
    }
    
    public EList<Parameter> getCurrentRunParameterList(){
        return runParameterList;
    }
    
    /*************************************************************************
     * update group status in Group status view
     *************************************************************************/
    protected void updateGroupStatus() {
        // Code 7 with empty text; run() sends it first in its finally block, after either
        // completion or failure.
        getServices().putFinalMessage(7, "");
    }
}
// CHECKSTYLE:ON
