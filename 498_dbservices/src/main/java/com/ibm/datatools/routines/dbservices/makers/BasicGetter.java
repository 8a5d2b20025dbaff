/*
 * Runs a subclass's getSource() for a DB2 routine, on a new thread by default or inline, and
 * tracks progress in a status code that other threads can poll. Failures are turned into final
 * messages through Services, and the connection is released when the object is finalized.
 */
package com.ibm.datatools.routines.dbservices.makers;

import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.datatools.routines.dbservices.util.ConService;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.osgi.util.NLS;

/**
 * Abstract base class for the routine getters.
 */
public abstract class BasicGetter extends AbstractMaker implements java.lang.Runnable, Getter {

    protected Database myDbCon;
    protected DB2Routine myRtn;
    protected boolean warnings_issued;
    protected boolean doInThread;
    protected String routineType;
    protected String action_id = "EDIT";
    /**
     * Volatile so a caller polling getCurrentStatus sees values written by the worker thread; run
     * sets 25 before getSource, 22 after it returns, and 24 on any exception.
     */
    protected volatile int currentStatus;
    protected String myMessageTag;
    protected String msgsubs[] = { "" };

    protected BasicGetter() {;
    }

    protected BasicGetter(ConnectionInfo aConInfo, DB2Routine aRtn) throws Exception {

        super(aConInfo, aRtn);
        this.myConnectionInfo = aConInfo;
        this.myDbCon = aConInfo.getSharedDatabase();
        myRtn = aRtn;
        // Threading defaults to on, and the full routine name becomes msgsubs[0] for messages.
        doInThread = true;
        myMessageTag = APIUtil.getFullName(myRtn);
        msgsubs[0] = myMessageTag;
        routineType = "MSG_STORED_PROC";

    }

    @Override
    protected void finalize() throws Throwable {
        ConService.releaseConnection(myConnectionInfo, myCon);
        super.finalize();
    }

    public void run() {
        try {
            currentStatus = 25;
            getSource();
            currentStatus = 22;
        } catch (SQLException sqle) {
            getServices().putFinalMessage(4, sqle.getMessage());
            currentStatus = 24;
        } catch (Exception ex) {
            String errorMessage;
            errorMessage = ex.toString();
            if (ex.getMessage() != null) {
                errorMessage = ex.getMessage();
            }
            DbservicesPlugin.getPlugin().writeLog(4, 0, errorMessage, ex);
            getServices().putFinalMessage(4, NLS.bind(DbServicesMessages.MSG_INFO_56, msgsubs));
            currentStatus = 24;
        }

    }

    protected abstract void getSource() throws SQLException;

    public void setDoInThread(boolean value) {
        doInThread = value;
    }

    public void setGetAction(String actid) {
        action_id = actid;
    }

    public void setJDBCConnection(Connection con) {
        myCon = con;
    }

    public void getIt() {
        // Returns silently when myCon is null, leaving currentStatus unchanged; the connection
        // constructor normally fills it with the shared connection.
        if (myCon == null) {
            return;
        }

        if (doInThread) {
            Thread th = new Thread(this, "getIt");
            th.start();
        } else {
            run();
        }
    }

    public int getCurrentStatus() {
        return currentStatus;
    }
}
