package com.ibm.datatools.routines.dbservices.zseries.java.sp;

import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.makers.BasicDropper;
import com.ibm.datatools.routines.dbservices.makers.Dropper;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.datatools.routines.dbservices.util.DbUtil;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.sql.SQLException;
import java.util.Properties;

import org.eclipse.osgi.util.NLS;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * JavaSP390Dropper can drop a java stored procedure for a DB2 for OS/390 or z/OS
 * connection. Besides dropping the procedure, the build routine is called to
 * remove the Jar ID from the server.
 */
public class JavaSP390Dropper extends BasicDropper implements Dropper {

    /**
     * Filled from myDB2Version at the start of run or runInCurrentThread and passed to the build
     * routine, so callRemoveJar relies on one of those having run first.
     */
    private int db2Version;

    public JavaSP390Dropper(ConnectionInfo aConInfo,
            DB2Routine aRoutine) throws Exception {
        super(aConInfo, aRoutine);

    }

    /**
     * Drops the procedure, removes its jar and, for SQLJ routines, drops the DB2 package. Servers
     * below version 7 are skipped silently, with no started or completed notice. Errors go to
     * dropFailed and are not rethrown, and the finally block always restores schema and autocommit
     * and releases the connection.
     */
    public void run() {

        try {
            db2Version = myDB2Version.getVersion();
            if (db2Version >= 7) {
                dropStarted();
                // Autocommit is turned off so the DDL, the jar removal and the package drop share
                // one unit of work on this connection.
                setAutoCommitToFalse();
                setCurrentSchema();
                dropDDL(genDropDDL());
                callRemoveJar();
                if (BuildUtilities.isSQLJ((DB2Routine) myRoutine)) {
                    // Only SQLJ routines own a bound DB2 package; plain Java routines have none to
                    // drop.
                    dropDB2Package();
                }
                dropCompleted();
            } else {
                return;
            }

        } catch (Exception amke) {
            dropFailed(amke);
        } finally {
            try {
                try {
                    restoreCurrentSchema();
                } finally {
                    restoreAutoCommit();
                }
            } catch (SQLException sqle) {
            }
            releaseConnection();
        }
    }

    /**
     * Synchronous variant: unlike run it does not switch autocommit, does not drop the SQLJ
     * package and does not release the connection, and it rethrows any failure after reporting it.
     */
    public void runInCurrentThread() throws Exception {
        try {
            db2Version = myDB2Version.getVersion();
            if (db2Version < 7) {
                return;
            }
            dropStarted();
            setCurrentSchema();
            dropDDL(genDropDDL());
            callRemoveJar();
            dropCompleted();
        } catch (Exception amke) {
            dropFailed(amke);
            throw amke;
        } finally {
            try {
                restoreCurrentSchema();
            } catch (SQLException sqle) {
            }
        }
    }

    /**
     * Generates the drop DDL for this routine
     * 
     * @return the DDL
     */
    protected String genDropDDL() throws Exception {
        StringBuffer buf = new StringBuffer(80);
        String ddl = null;

        // RESTRICT makes DB2 refuse the drop while other objects depend on the procedure. With
        // schema S and name P the result is "DROP PROCEDURE S.P RESTRICT"; without a schema it is
        // "DROP PROCEDURE P RESTRICT".
        buf.append("DROP PROCEDURE "); //$NON-NLS-1$
        if (myRoutine.getSchema() != null) {
            buf.append(myRoutine.getSchema().getName());
            buf.append("."); //$NON-NLS-1$
        }// endif
        buf.append(myRoutine.getName());
        buf.append(" RESTRICT"); //$NON-NLS-1$
        ddl = buf.toString();
        return ddl;
    }

    /**
     * Calls the build routine with the REMOVE_JAR action to remove the jar
     * of this routine from the server.
     * 
     * @throws Exception
     */
    protected void callRemoveJar() throws Exception {

        String[] msgObj; // The messageipm param array

        Properties props = new Properties();

        // Get the build objects and set up the param block for the jspbuilder.

        if (((DB2Routine) myRoutine).getExtendedOptions().iterator().hasNext() == false) {
            msgObj = new String[] { "JavaSP390Dropper", "extended options are missing" };
            String err = NLS.bind((DbServicesMessages.MSG_ERROR_122), msgObj);
            throw new Exception(err);

        }

        ZSeriesRoutineExtOptions buildOpts = (ZSeriesRoutineExtOptions) ((DB2Routine) myRoutine)
                .getExtendedOptions().iterator().next();
        String bSchema = buildOpts.getBuildSchema();
        String bName = buildOpts.getBuildName();
        StringBuffer buf = new StringBuffer(80);
        buf.append("CALL "); //$NON-NLS-1$
        buf.append(bSchema);
        buf.append("."); //$NON-NLS-1$
        buf.append(bName);

        // Generate data to drive the creation.
        msgObj = new String[] { buf.toString() };
        try {
            // Progress message, e.g. "CALL BSCHEMA.BNAME...".
            getServices().putMessage(5,
                    new StringBuilder(String.valueOf(msgObj[0])).append("...").toString()); //$NON-NLS-1$

            props.put("action", "REMOVE_JAR");//$NON-NLS-1$ //$NON-NLS-2$
            props.put("source", ""); //$NON-NLS-1$ //$NON-NLS-2$
            // REMOVE_JAR sends no real jar, but the property is filled with a single placeholder
            // byte instead of being left out.
            byte[] buff = { (byte) 0xFF };
            props.put("jarfile", buff); //$NON-NLS-1$

            if (bSchema != null)
                props.put("buildschema", bSchema); //$NON-NLS-1$
            if (bName != null)
                props.put("buildname", bName); //$NON-NLS-1$

            String schemaName = ""; //$NON-NLS-1$
            if (myRoutine.getSchema() != null)
                schemaName = myRoutine.getSchema().getName();
            props.put("schema", schemaName); //$NON-NLS-1$

            props.put("name", myRoutine.getName()); //$NON-NLS-1$

            // Jar information for the REMOVE processing
            DB2JavaOptions javasp = ((DB2Procedure) myRoutine).getJavaOptions();

            String jarSchema = null;
            String jarId = null;
            if (javasp != null) {
                jarSchema = javasp.getJar().getSchema().getName();
                jarId = javasp.getJar().getName();
            }

            // Properties rejects null values, so a routine without Java options throws here before
            // the build routine is called.
            props.put("jarschema", jarSchema); //$NON-NLS-1$
            // Parse jarId to take out first quote
            jarId = fixBldJarName(jarId);
            jarId = fixBldJarName(jarId);
            props.put("jarname", jarId); //$NON-NLS-1$

            int result = BuildUtilities.callJSPBuilder(myCon, db2Version, (DB2Procedure) myRoutine,
                    props);

            String mesgs = props.getProperty("mesgs", ""); //$NON-NLS-1$ //$NON-NLS-2$
            // Build return codes up to 4 count as success (4 meaning warnings); anything higher
            // fails, and the build messages are shown first.
            if (result > 4) {
                // Also put out the messages, if present
                if (!mesgs.equals("")) { //$NON-NLS-1$
                    getServices().putMessage(5, mesgs);
                }// endif

                throw new Exception(NLS.bind(DbServicesMessages.MSG_INFO_44, new String[] {
                        buf.toString(), result + "" })); //$NON-NLS-1$

            }// endif
            getServices().putMessage(5,
                    NLS.bind(DbServicesMessages.MSG_INFO_40, msgObj));
        } catch (Exception amke) {
            // Every failure, including the rc check above, is logged as a failed call and then
            // rethrown.
            getServices().putMessage(5,
                    NLS.bind(DbServicesMessages.MSG_INFO_41, msgObj));
            throw amke;
        }
    }

    /**
     * Removes the first double quote from the jar name.
     * 
     * @param jarId
     * @return the jar name without its first double quote
     */
    private String fixBldJarName(String jarId) {
        // jarId must not be null. Only the first double quote is removed, so "\"A\"" becomes
        // "A\"".
        int len = jarId.length();
        int i = jarId.indexOf('\"');
        if (i >= 0) {
            return (new StringBuilder(String.valueOf(jarId.substring(0, i)))).append(
                    jarId.substring(i + 1, len)).toString();
        } else {
            return jarId;
        }
    }

    /**
     * Drop the package associated with the java source portion of this java
     * stored procedure.
     * 
     * @throws SQLException
     */
    private void dropPackage(String packageName) throws Exception {

        StringBuffer buf = new StringBuffer(80);
        // Prefixes the collection id from the first extended options entry, giving COLLID.PKG. An
        // empty options list throws there instead of being skipped.
        if (((DB2Routine) myRoutine).getExtendedOptions() != null) {
            ZSeriesRoutineExtOptions extOpts = (ZSeriesRoutineExtOptions) ((DB2Routine) myRoutine)
                    .getExtendedOptions().iterator().next();
            String collid = extOpts.getColid();
            buf.append(collid).append("."); //$NON-NLS-1$
        }
        buf.append(packageName);
        String qualifiedPackageName = buf.toString();
        StringBuffer dropbuf = new StringBuffer(80);
        dropbuf.append("DROP PACKAGE ").append(qualifiedPackageName); //$NON-NLS-1$
        String[] msg = { dropbuf.toString() };

        try {
            DbUtil.dropDB2Package(myCon, qualifiedPackageName);
            getServices().putMessage(5,
                    NLS.bind(DbServicesMessages.MSG_INFO_40, msg));
        } catch (SQLException sqle) {
            // SQLSTATE 51002 and 42704 mean the package is not found or the name is undefined; the
            // drop counts as done and the message is only reported.
            if (!("51002".equals(sqle.getSQLState())) && !("42704".equals(sqle.getSQLState()))) { //$NON-NLS-1$ //$NON-NLS-2$
                throw sqle;
            } else // ignore if object is already missing
            {
                getServices().putMessage(5,
                        NLS.bind(DbServicesMessages.MSG_INFO_41, msg));
                getServices().putMessage(5, sqle.getMessage());
            }// endif
        } catch (Exception amke) {
            getServices().putMessage(5,
                    NLS.bind(DbServicesMessages.MSG_INFO_41, msg));
            throw amke;
        }

    }// end dropPackage

    /**
     * Drops the DB2 Package of this routine. This is simply an implementation
     * on dropPackage
     * 
     * @throws Exception
     */
    protected void dropDB2Package() throws Exception {

        // myDB2PackageName is set by the superclass; when it is null or empty there is nothing to
        // drop.
        String packageNameRoot = myDB2PackageName;

        // Only drop when a package name is present
        if ((packageNameRoot != null) && (packageNameRoot.length() > 0)) {
            dropPackage(packageNameRoot);
        }//endif            

    }// end dropDB2Package
}
