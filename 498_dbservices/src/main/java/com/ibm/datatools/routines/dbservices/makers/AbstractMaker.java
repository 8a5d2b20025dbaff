/*
 * Holds the connection, database service, options and target object shared by the routine makers,
 * and offers helpers that switch the session's CURRENT SCHEMA, CURRENT PATH and CURRENT SQLID to
 * the values in the options and later put them back. Each set method saves the prior value into a
 * restore field, and the matching restore method reads that field, so a set call must come before
 * its restore and both must run on the same maker. Delimiter, platform and DB2 version are looked
 * up lazily and then cached. Services and options are injected by setters after construction; the
 * constructor does not set them.
 */
package com.ibm.datatools.routines.dbservices.makers;

import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.ServiceFactory;
import com.ibm.datatools.routines.dbservices.ServiceOptions;
import com.ibm.datatools.routines.dbservices.Services;
import com.ibm.datatools.routines.dbservices.db.util.DatabaseService;
import com.ibm.datatools.routines.dbservices.util.JdbcUtil;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.logging.Level;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * AbstractMaker is the abstract superclass of the routines service makers. It
 * implements common operations used by the various service classes.
 */

public abstract class AbstractMaker implements Maker {

    protected ConnectionInfo myConnectionInfo;
    protected DB2Version myDB2Version;

    protected Connection myCon;
    protected DatabaseService myDBService;

    protected SQLObject myObj;
    private Services services;

    /**
     * Zero means the delimiter has not yet been looked up; getMyDelim fills it on first use.
     */
    private char myDelim;
    /**
     * -1 marks the platform as not yet looked up; getMyPlatf fills it on first use.
     */
    private int myPlatf = -1;

    protected ServiceOptions myOptions;

    /**
     * These restore fields are filled by the set methods below and read by the matching restore
     * methods; null or empty means there is nothing to put back.
     */
    protected String restoreCurrentSchema;
    protected String restoreCurrentPath;
    protected String restoreCurrentSQLID;

    protected AbstractMaker() {
    }

    /**
     * Takes the connection info's shared connection, since myCon is still null at this point,
     * caches the shared DB2 version and tries to build a database service. If building the service
     * throws, myDBService stays null, and each helper that uses it checks for null first.
     */
    protected AbstractMaker(ConnectionInfo aConInfo, SQLObject anObj) throws SQLException, Exception {
        this.myConnectionInfo = aConInfo;
        this.myObj = anObj;

        if (myCon == null) {
            myCon = myConnectionInfo.getSharedConnection();
        }

        myDB2Version = DB2Version.getSharedInstance(myConnectionInfo);

        try {
            myDBService = ServiceFactory.createDatabaseService(myConnectionInfo, myCon);
        } catch (Exception e) {
            // Ignore all errors here. If it is not valid AbstractMaker
            // does not use it.
        }

    }

    /**
     * @return the Delimiter
     */
    protected char getMyDelim() {

        // A missing connection is only reported on standard error; the lookup still goes ahead
        // because it uses the connection info, not myCon.
        if (myCon == null) {
            new Exception("getMyDelim() - myCon is not set").printStackTrace(System.err);
        }

        // The value is cached after the first lookup; a lookup that yields zero is repeated on
        // every call.
        if (myDelim == 0) {
            myDelim = SQLIdentifier.getDelimiter(myConnectionInfo);
        }
        return myDelim;
    }

    /**
     * @return the Platform
     */
    protected int getMyPlatf() {

        if (myCon == null) {
            new Exception("getMyPlatf() - myCon is not set").printStackTrace(System.err);
        }
        if (myPlatf == -1) {
            myPlatf = SQLIdentifier.getPlatform(myConnectionInfo);
        }

        return myPlatf;
    }

    /**
     * @return the Services
     */
    protected Services getServices() {
        // A missing Services is only traced at FINEST level, and null is still returned to the
        // caller.
        if (services == null) {
            if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {
                DbservicesPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(), "getServices()",
                        "\n\nInternal Error - services not set.\n");
            }
        }

        return services;
    }

    /**
     * @param services
     *            the Services to set
     */
    public void setServices(Services services) {
        this.services = services;
    }

    /**
     * @return the options
     */
    protected ServiceOptions getOptions() {
        return myOptions;
    }

    /**
     * @param options
     *            the options to set
     */
    public void setOptions(ServiceOptions options) {
        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().entering(this.getClass().getName(), "setOptions()",
                    new Object[] { options });
        }
        myOptions = options;
        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), "setOptions()");
        }
    }

    /**
     * Adjusts CURRENT PATH in one of two ways, saving the old path in restoreCurrentPath when a
     * database service exists so restoreCurrentPath() can reset it. SQL errors in either branch
     * are swallowed, so the session may keep its old path without the caller knowing.
     */
    protected void setCurrentPath() throws SQLException {
        String newCurrentSchema = myOptions.getCurrentSchema();
        // a run given its project's SQL path runs with that path
        String path = myOptions instanceof RunOptions ? ((RunOptions) myOptions).getCurrentPath() : null;
        // A non-blank path from RunOptions replaces the whole path as given and the schema branch
        // is skipped; the text goes into the statement unquoted, so it must already be valid SQL
        // path syntax.
        if (path != null && path.trim().length() > 0) {
            try {
                if (myDBService != null) {
                    restoreCurrentPath = myDBService.getSpecialRegister("CURRENT PATH");
                }
                JdbcUtil.executeUpdateSQL(myCon, "SET CURRENT PATH = " + path);
            } catch (SQLException ex) {
                // ignore all errors, as for the schema below.
            }
            return;
        }

        if (newCurrentSchema != null && newCurrentSchema.length() > 0) {
            try {
                if (myDBService != null) {
                    restoreCurrentPath = myDBService.getSpecialRegister("CURRENT PATH");
                }

                // The schema is appended only when its text is not already a substring of the
                // current path; with no service, restoreCurrentPath keeps whatever an earlier call
                // left, possibly null, and nothing is appended.
                if (restoreCurrentPath != null && !restoreCurrentPath.contains(newCurrentSchema)) {
                    // we have a new path. Add it as a delimited identifier.
                    String newPath = restoreCurrentPath + ", " + '"' + newCurrentSchema.replace("\"", "\"\"") + '"';
                    String sql = "SET CURRENT PATH = " + newPath;
                    JdbcUtil.executeUpdateSQL(myCon, sql);
                }
            } catch (SQLException ex) {
                // ignore all errors.
            }
        }

    }

    /**
     * Saves the current schema before switching so restoreCurrentSchema can put it back. A failure
     * reading it propagates before the new schema is set, as does a failure setting it.
     */
    protected void setCurrentSchema() throws SQLException {
        String newCurrentSchema = myOptions.getCurrentSchema();
        // A null or empty schema leaves the session unchanged and restoreCurrentSchema untouched.
        if (newCurrentSchema != null && newCurrentSchema.length() > 0) {
            if (myDBService != null) {
                restoreCurrentSchema = myDBService.getCurrentSchema();
                myDBService.setCurrentSchema(newCurrentSchema);
            }
        }

    }

    /**
     * Acts only when setCurrentSchema saved a non-empty value; the saved value is not cleared, so
     * calling this again sets it again.
     */
    protected void restoreCurrentSchema() throws SQLException {
        if (restoreCurrentSchema != null && restoreCurrentSchema.length() > 0) {
            if (myDBService != null) {
                myDBService.setCurrentSchema(restoreCurrentSchema);
            }
        }
    }

    protected void setCurrentSQLID() throws SQLException {
        String newCurrentSQLID = myOptions.getCurrentSQLID();

        if (newCurrentSQLID != null && newCurrentSQLID.length() > 0) {
            try {
                if (myDBService != null) {
                    restoreCurrentSQLID = myDBService.getCurrentSQLID();
                }

                // The saved ID is kept only when a switch really happens: an ID equal to the
                // current one ignoring case, or a missing service, clears restoreCurrentSQLID so
                // restoreCurrentSQLID() does nothing. Example: current MYID and requested myid
                // mean no SET and nothing to restore.
                if (myDBService != null && !restoreCurrentSQLID.equalsIgnoreCase(newCurrentSQLID)) {
                    myDBService.setCurrentSQLID(newCurrentSQLID);
                } else {
                    restoreCurrentSQLID = null;
                }
            } catch (SQLException ex) {
                // Ignore all errors.
            }
        }
    }

    protected void restoreCurrentSQLID() throws SQLException {
        if (restoreCurrentSQLID != null && restoreCurrentSQLID.length() > 0) {
            if (myDBService != null) {
                myDBService.setCurrentSQLID(restoreCurrentSQLID);
            }
        }
    }

    /**
     * Runs whatever setCurrentPath saved, even when that call made no change, so the session path
     * is rewritten to the text read earlier.
     */
    protected void restoreCurrentPath() throws SQLException {
        if (restoreCurrentPath != null && restoreCurrentPath.length() > 0) {
            String sql = "SET CURRENT PATH = " + restoreCurrentPath;
            JdbcUtil.executeUpdateSQL(myCon, sql);
        }
    }

    protected DB2Version getDB2Version() {
        // The no-argument constructor leaves myDB2Version null, so it is looked up here on first
        // use; this needs myConnectionInfo to be set.
        if (myDB2Version == null) {
            myDB2Version = DB2Version.getSharedInstance(myConnectionInfo);
        }

        return myDB2Version;
    }

    /**
     * Empty hooks that subclasses may override for extra session setup and its undo; here both do
     * nothing.
     */
    protected void specialSetup() throws SQLException {
        return;
    }

    protected void undoSpecialSetup() throws SQLException {
        return;
    }

}
