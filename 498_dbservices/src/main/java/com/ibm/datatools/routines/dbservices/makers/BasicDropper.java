/*
 * Provides the shared steps for dropping a routine: getting a connection, running a DROP
 * statement, and reporting start, success or failure through Services with commit or rollback.
 * dropIt() acquires a connection and hands off to run(), either on a new thread or inline, while
 * dropIt(Connection) calls runInCurrentThread() on the caller's connection and lets its exceptions
 * reach the caller. The msgsubs array holds the routine's SQL name in slot 0 and, after a failure,
 * the error text in slot 1, and is bound into each status message. Subclasses supply run and
 * runInCurrentThread.
 */
package com.ibm.datatools.routines.dbservices.makers;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DropOptions;
import com.ibm.datatools.routines.dbservices.Services;
import com.ibm.datatools.routines.dbservices.util.ConService;
import com.ibm.db.models.db2.DB2Source;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.osgi.util.NLS;

/**
 * BasicDropper - The abstract super class for the other DROPPER classes.
 */
public abstract class BasicDropper extends AbstractMaker implements java.lang.Runnable, Dropper {

    protected Database myDbCon;
    /**
     * Hides AbstractMaker.myCon: methods in this class read and write this field, while inherited
     * helpers such as setCurrentPath use the one filled by AbstractMaker's constructor.
     */
    protected Connection myCon;
    protected Routine myRoutine;
    protected String myAction = "DESTROY";
    /**
     * Bound into messages with NLS; slot 0 is set by init, slot 1 by dropFailed, and slot 2 stays
     * empty in this class.
     */
    protected String msgsubs[] = { "", "", "" };

    protected DropOptions myDropOptions;

    protected Services myService;

    protected String myBuildSchema = "SYSPROC";
    protected String myBuildName = "DSNTJSPP";

    protected String myDB2PackageName;
    protected boolean doInThread;
    /**
     * Autocommit value saved by setAutoCommitToFalse; it is false until that method runs.
     */
    protected boolean orgAutoCommit;

    protected BasicDropper() {;
    }

    protected BasicDropper(ConnectionInfo aConInfo, Routine aRoutine) throws Exception {
        super(aConInfo, aRoutine);
        this.myConnectionInfo = aConInfo;
        this.myDbCon = aConInfo.getSharedDatabase();
        this.myRoutine = aRoutine;
        myDropOptions = (DropOptions) getOptions();

        // Called last because it needs myRoutine and myConnectionInfo already set.
        init();
    }

    protected void init() {
        String myMessageTag;

        // The tag is schema and routine name, each in SQL format, joined by a dot; a routine
        // without a schema uses its name alone.
        if (myRoutine.getSchema() != null) {
            myMessageTag = SQLIdentifier.toSQLFormat(myRoutine.getSchema().getName(), myConnectionInfo) + "."
                    + SQLIdentifier.toSQLFormat(myRoutine.getName(), myConnectionInfo);
        } else {
            myMessageTag = SQLIdentifier.toSQLFormat(myRoutine.getName(), myConnectionInfo);
        }

        msgsubs[0] = myMessageTag;
    }

    public abstract void run();

    public abstract void runInCurrentThread() throws Exception;

    public void setJDBCConnection(Connection con) {
        myCon = con;
    }

    public void setDoInThread(boolean value) {
        doInThread = value;
    }

    /**
     * Errors from getting the connection or from an inline run are posted and passed to
     * dropFailed; once a thread is started, its errors are left to run().
     */
    public void dropIt() {
        try {

            // Get a connection, if one has not already been supplied yet

            myCon = requestConnection();

            if (doInThread) {
                Thread th = new Thread(this, "dropIt");
                th.start();
            } else {
                run();
            }
        } catch (SQLException sqlex) {
            getServices().putMessage(5, sqlex.getMessage());
            dropFailed(sqlex);
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
            getServices().putMessage(5, ex.getMessage());
            dropFailed(ex);
        } // catch

    } // dropIt()

    /**
     * Uses the given connection as is, bypassing requestConnection, and propagates any exception
     * instead of calling dropFailed.
     */
    public void dropIt(Connection con) throws Exception {
        myCon = con;
        runInCurrentThread();

    }

    /**
     * Saves the DB2 package name of the routine's source, if it has one.
     */
    protected void saveDB2PackageName() {
        // The routine's source is cast to DB2Source; a routine without a source leaves
        // myDB2PackageName unchanged.
        DB2Source source = (DB2Source) myRoutine.getSource();
        if (source == null) {
            return;
        }
        myDB2PackageName = source.getDb2PackageName();
    }

    protected void dropDDL(String stmtString) throws SQLException {
        // On DB2 the package name is captured before the statement runs; myDB2Version comes from
        // the constructor, so this relies on the connection constructor having run.
        if (myDB2Version.isDB2()) {
            saveDB2PackageName();
        }

        Statement dropStmt = null;
        String msgObj[] = { stmtString };

        try {
            dropStmt = myCon.createStatement();
            dropStmt.execute(stmtString);
            getServices().putMessage(5, NLS.bind(DbServicesMessages.MSG_INFO_40, msgObj));
        } catch (SQLException se) {
            throw se;
        } finally {
            if (dropStmt != null) {
                dropStmt.close();
            }
        }
    }

    /**
     * Pair with restoreAutoCommit and call this first; without a connection nothing is saved or
     * changed.
     */
    protected void setAutoCommitToFalse() throws SQLException {
        if (myCon != null) {
            orgAutoCommit = myCon.getAutoCommit();
            myCon.setAutoCommit(false);
        }
        return;
    }

    protected void restoreAutoCommit() throws SQLException {
        if (myCon != null) {
            myCon.setAutoCommit(orgAutoCommit);
        }
        return;

    }

    protected void dropStarted() {
        getServices().putMessage(5, NLS.bind(DbServicesMessages.DROP_STARTED, msgsubs));

    }

    /**
     * Commits before posting the final success message; a failed commit posts DROP_FAILED as the
     * final message instead.
     */
    protected void dropCompleted() {
        try {
            if (myCon != null) {
                myCon.commit();
            }
            getServices()
                    .putFinalMessage(2, NLS.bind(DbServicesMessages.DROP_COMPLETED, msgsubs), true);

        } catch (SQLException sqle) {
            ConService.checkException(sqle, myConnectionInfo, myCon);
            getServices().putFinalMessage(4, NLS.bind(DbServicesMessages.DROP_FAILED, msgsubs), true);

        }
    }

    /**
     * Puts the exception message in slot 1, or toString when the message is null, then rolls back
     * if a connection exists and ends with a final DROP_FAILED message even when the rollback
     * fails.
     */
    protected void dropFailed(Exception anException) {

        if (anException.getMessage() != null) {
            msgsubs[1] = anException.getMessage();
        } else {
            msgsubs[1] = anException.toString();
        }
        getServices().putMessage(5, NLS.bind(DbServicesMessages.DROP_EXEPT, msgsubs));

        ConService.checkException(anException, myConnectionInfo, myCon);

        try {
            if (myCon != null) {
                myCon.rollback();
                getServices().putMessage(5, NLS.bind(DbServicesMessages.ROLLBACK_SUCCESS, msgsubs));
            }
        } catch (SQLException sqle) {
            ConService.checkException(sqle, myConnectionInfo, myCon);
            getServices().putMessage(5, NLS.bind(DbServicesMessages.ROLLBACK_FAILED, msgsubs));
        }

        getServices().putFinalMessage(4, NLS.bind(DbServicesMessages.DROP_FAILED, msgsubs), true);

    }

    /**
     * Keeps a connection that was already supplied; otherwise it holds an exclusive connection
     * from ConService. On failure the error is checked, the field reset to null and the exception
     * rethrown.
     */
    protected Connection requestConnection() throws SQLException, Exception {

        if (myCon == null) {
            try {
                // make use of the more exclusive connection method.
                myCon = ConService.holdExclusiveConnection(myConnectionInfo);

            } // try
            catch (Exception ce) {
                ConService.checkException(ce, myConnectionInfo, myCon);
                myCon = null;
                throw (ce);

            } // catch
        } // if
        return myCon;

    }

    /**
     * Clears myCon so a later requestConnection acquires a new connection.
     */
    protected void releaseConnection() {
        ConService.releaseConnection(myConnectionInfo, myCon);
        myCon = null;
    }

    /**
     * The default returns the name unchanged and ignores the platform.
     */
    protected String convertName(String aName, int aPlatform) {
        return aName;
    }

    /**
     * @return the myBuildName
     */
    String getMyBuildName() {
        return myBuildName;
    }

    /**
     * @return the myBuildSchema
     */
    String getMyBuildSchema() {
        return myBuildSchema;
    }

    public void setMyBuildName(String buildName) {
        myBuildName = buildName;
    }

    public void setMyBuildSchema(String buildSchema) {
        myBuildSchema = buildSchema;
    }

}
