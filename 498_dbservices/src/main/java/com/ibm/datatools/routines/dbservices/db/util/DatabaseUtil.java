/*
 * Finds the Java version of the database server's JVM by making sure a function ADM.JVMVERS
 * exists, creating and granting it with platform-specific DDL when the catalog lookup does not
 * find it, and then calling it with 'java.version'. getServerJREVersion does this on the caller's
 * thread and returns the text. start runs it on a new thread, and run then reports the result to
 * the listener on the SWT display thread. The field jreVersion caches the answer, so once it holds
 * a non-empty value, later calls reuse it without touching the server.
 */
package com.ibm.datatools.routines.dbservices.db.util;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.GetJreVerActionEvent;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.datatools.routines.dbservices.db.api.DBAPIResult;
import com.ibm.datatools.routines.dbservices.db.api.DatabaseAPIFactory;
import com.ibm.datatools.routines.dbservices.util.JdbcUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.swt.widgets.Display;

/**
 * Database utilities, such as retrieving the server's JRE version.
 */
public class DatabaseUtil implements Runnable
{
    /**
     * Task name that run acts on; start also uses it as the thread's name.
     */
    public static String GET_SERVER_JRE_VERSION  = "getServerJREVersion"; //$NON-NLS-1$

    protected String task = null;
    protected IActionListener listener = null;
    protected ConnectionInfo conInfo = null;
    protected String wlmname = null;
    
    /**
     * Null before the first lookup and empty after a failed one; either way the next lookup asks
     * the server again.
     */
    protected String jreVersion = null;
    
    /**
     * Sets the task to the JRE lookup so start and run know what to do.
     */
    public DatabaseUtil(IActionListener listener, ConnectionInfo conInfo, String wlmname)
    {
        this(listener, GET_SERVER_JRE_VERSION);
        this.conInfo = conInfo;
        this.wlmname = wlmname;
    }
    
    public DatabaseUtil(IActionListener listener, String task)
    {
        this.listener = listener;
        this.task = task;
    }

    /** The listener told of the result, for a lookup started again. */
    public void setActionListener(IActionListener listener)
    {
        this.listener = listener;
    }

    /** The WLM environment whose JRE a lookup started again asks for. */
    public void setWlmname(String wlmname)
    {
        this.wlmname = wlmname;
    }

    /**
     * The lookup runs on its own thread and answers only through the listener; the caller gets
     * nothing back.
     */
    public void start()
    {
        Thread th = new Thread(this, task);
        th.start();
    }
    
    /**
     * For any task other than the JRE lookup, run does nothing and the listener is never called.
     */
    public void run()
    {
        if (GET_SERVER_JRE_VERSION.equals(task))
        {
            runServerJREVersion(this.conInfo, this.wlmname, true);
        }
    }
    
    /**
     * Runs on the caller's thread and never notifies the listener. Failures are caught inside, so
     * the caller gets the cached or empty value instead of an exception.
     */
    public String getServerJREVersion()
    {
        runServerJREVersion(this.conInfo, this.wlmname, false);
        return jreVersion;
    }
    
    protected void runServerJREVersion(ConnectionInfo conInfo, String wlmname, boolean async)
    {
        // A non-empty cached value skips the server entirely; the else branch at the end only
        // passes it on to the listener.
        if (jreVersion == null || jreVersion.length() == 0) {

            // Set default value
            if (jreVersion == null)
            {
                jreVersion = ""; //$NON-NLS-1$
            }

            try
            {

                boolean ok = false;

                // Make sure the server connection is established
                if (Utility.reestablishConnection(conInfo, false, true, false))
                
                {
                    // Get shared server connection
                    Connection con = conInfo.getSharedConnection();
                    // With no shared connection, the profile is connected. If that fails, the
                    // listener gets the empty version with no message and nothing more is tried.
                    if (con == null) {
                    	IStatus status = conInfo.getConnectionProfile().connect();
                    	if (!status.isOK()) {

        					if (async)
        					{
        						notifyJREVersion(listener, conInfo, jreVersion, null);
        					}
                    		return;
                    	}
                    	con = conInfo.getSharedConnection();
                    }

                    DB2Version version = DB2Version.getSharedInstance(conInfo);

                    Vector parms = new Vector();
                    parms.add("VARCHAR"); //$NON-NLS-1$
                    
                    // A null result or a non-zero return code leaves ok false, so no function is
                    // created or called, and the listener gets the empty version at the end.
                    DBAPIResult apiresult =  DatabaseAPIFactory.GetInstance(conInfo,
                            con).getSpecificUDF("ADM","JVMVERS",parms);  //$NON-NLS-1$ //$NON-NLS-2$
                    ok = apiresult != null && apiresult.getReturnCode() == 0;

                    //
                    // Create the UDF if necessary
                    //
                    if (ok)
                    {
                        String sn = apiresult.getSpecificName();
                        // Creation is needed when no specific name came back, or, outside Derby,
                        // when the name found is not JVMVERS. The Derby DDL has no SPECIFIC
                        // clause, so any specific name it finds is accepted.
                        if (sn == null || 
                                (!version.isDerby() && sn.equals("JVMVERS") == false)) //$NON-NLS-1$
                        {
                            // Create ADM schema except on zOS
                            if (version.isDB390() == false || version.isDB400())
                            {
                                JdbcUtil.execute(con, "CREATE SCHEMA ADM"); //$NON-NLS-1$
                            }

                            ReuseStringBuffer sb = ReuseStringBuffer.getBuffer();
                            // Create JVMVERS in ADM schema
                            // Derby
                            if (version.isDerby())
                            {
                                sb.append("CREATE FUNCTION ADM.JVMVERS(PROPERTY VARCHAR(50))") //$NON-NLS-1$
                                .append(" RETURNS VARCHAR(100) NO SQL LANGUAGE JAVA") //$NON-NLS-1$
                                .append(" EXTERNAL NAME 'java.lang.System.getProperty(java.lang.String)'") //$NON-NLS-1$
                                .append(" PARAMETER STYLE JAVA"); //$NON-NLS-1$
                            }
                            // iSeries
                            else if (version.isDB400())
                            {
                                sb.append("CREATE FUNCTION ADM.JVMVERS(PROPERTY VARCHAR(50))") //$NON-NLS-1$
                                .append(" RETURNS VARCHAR(100) FENCED NO SQL LANGUAGE JAVA") //$NON-NLS-1$
                                .append(" SPECIFIC JVMVERS") //$NON-NLS-1$
                                .append(" EXTERNAL NAME 'java.lang.System.getProperty()'") //$NON-NLS-1$
                                .append(" PARAMETER STYLE JAVA") //$NON-NLS-1$
                                .append(" NO EXTERNAL ACTION"); //$NON-NLS-1$
                            }
                            // zOS, other
                            else 
                            {
                                // z/OS and other servers declare the parameter without a name and
                                // add NO FINAL CALL and PROGRAM TYPE SUB to the clauses the other
                                // forms use.
                                sb.append("CREATE FUNCTION ADM.JVMVERS(VARCHAR(50))") //$NON-NLS-1$
                                .append(" RETURNS VARCHAR(100) FENCED NO SQL LANGUAGE JAVA") //$NON-NLS-1$
                                .append(" SPECIFIC JVMVERS") //$NON-NLS-1$
                                .append(" EXTERNAL NAME 'java.lang.System.getProperty(java.lang.String)'") //$NON-NLS-1$
                                .append(" NO FINAL CALL PROGRAM TYPE SUB PARAMETER STYLE JAVA"); //$NON-NLS-1$
                                
                                // zOS only
                                if (version.isDB390())
                                {
                                    // A null or empty WLM environment name falls back to WLMENVJ,
                                    // so the z/OS DDL always carries a WLM ENVIRONMENT clause.
                                    String wlm = wlmname;
                                    if (wlm == null || wlm.length() == 0)
                                    {
                                        // Default
                                        wlm = "WLMENVJ"; //$NON-NLS-1$
                                    }
                                    sb.append(" WLM ENVIRONMENT ").append(wlm); //$NON-NLS-1$
                                }
                            }                            
                            JdbcUtil.execute(con, ReuseStringBuffer.toString(sb));
                            // Grants use of the new function to all users, so other connections
                            // can call it without creating it again.
                            JdbcUtil.execute(con, "GRANT EXECUTE ON FUNCTION ADM.JVMVERS TO PUBLIC"); //$NON-NLS-1$
                        }
                    }
                    
                    if (ok)
                    {
                        // Call the UDF to get the version
                        String callstmt;
                        // Derby and z/OS query the function through SYSIBM.SYSDUMMY1; iSeries and
                        // LUW use a VALUES statement.
                        if (version.isDerby())
                        {
                            callstmt = "SELECT ADM.JVMVERS('java.version') FROM SYSIBM.SYSDUMMY1"; //$NON-NLS-1$
                        }
                        else if (version.isDB390())
                        {
                            callstmt = "SELECT ADM.JVMVERS('java.version') FROM SYSIBM.SYSDUMMY1"; //$NON-NLS-1$
                        }
                        else
                        {
                            // Db2 for iSeries, LUW
                            callstmt = "VALUES ADM.JVMVERS('java.version')"; //$NON-NLS-1$
                        }
                        ResultSet rs = JdbcUtil.runScalarUDF(con, callstmt);
                        try
                        {
                            // The result of next is not checked. If no row comes back, getString
                            // throws, and the catch reports that exception's message to the
                            // listener.
                            rs.next();
                            jreVersion = rs.getString(1);
                        }
                        finally
                        {
                            // The statement is taken from the result set before it is closed, so
                            // both the result set and the statement get closed.
                            Statement stmt = rs.getStatement();
                            rs.close();
                            if (stmt != null)
                            {
                                stmt.close();
                            }
                        }
    
       					if (async)
    					{
    						notifyJREVersion(listener, conInfo, jreVersion, null);
    					}
                        // Done
                        return;
                    }
                }
                
				if (async)
				{
					notifyJREVersion(listener, conInfo, jreVersion, null);
				}
                return;
            }
            catch (Exception e)
            {
				// Errors from connecting, creating, granting or calling all end here. The listener
				// gets the exception text together with whatever jreVersion holds, normally the
				// empty default.
				if (async)
				{
					notifyJREVersion(listener, conInfo, jreVersion, e.getMessage());
				}
                return;
            }
            
            
        } // jreVersion == null || jreVersion.length() == 0
        else
        {
			if (async)
			{
				notifyJREVersion(listener, conInfo, jreVersion, null);
			}
        }
    }
    
    /**
     * Notifies the listener of the JRE version on the UI thread.
     *
     * @param result the JRE version
     * @param message an error message, or null
     */
    protected void notifyJREVersion(final IActionListener listener, final ConnectionInfo conInfo, String result, String message)
    {
        // The event is built on the calling thread, but asyncExec queues the listener's call on
        // the display thread and returns at once, so a worker thread never waits for the UI.
        final GetJreVerActionEvent ae = new GetJreVerActionEvent();
        ae.setJreVersion(result);
        if (message != null)
        {
            ae.setMessage(message);
        }
        
        Display display = Display.getDefault();
		display.asyncExec(new Runnable() {

			public void run() {
		        // Notify listener
				listener
						.actionCompleted(conInfo, ae);
			}
		});
    }
    
}//DatabaseUtil
