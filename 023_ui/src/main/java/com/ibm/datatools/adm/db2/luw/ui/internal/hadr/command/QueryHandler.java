/*
 * Runs single-value and list queries against a DB2 database over one JDBC connection to report
 * HADR setup details: whether HADR is enabled, logging type, OS name, last backup date, backup
 * images and the function libraries a standby needs. The constructor takes the profile's
 * connection, falling back to the shared connection of the given model database. It then caches
 * the instance path and copies every HADR configuration row into the supplied DatabaseParams. Each
 * query helper checks the connection first and calls reconnect when it is null or closed, so any
 * call may replace the connection field. SQL errors are printed rather than thrown, so callers see
 * null, zero or default results.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.restore.properties.DbBackup;
import com.ibm.datatools.adm.db2.luw.ui.internal.rollforward.properties.DbRollforward;
import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.dbtools.common.ConnectionService;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class QueryHandler { 
    /**
     * Connection used by every query; reconnect replaces it when it is found null or closed.
     */
    Connection connection;
    IConnectionProfile connectionProfile;
    /**
     * Receives the HADR configuration rows read by initHadrParams; when null, the rows are still
     * read but discarded.
     */
    DatabaseParams hadrDatabaseParams;
    /**
     * Instance path from the DB2PATH query, used as the root of every library path built in
     * getCopyObjectList; null when that query fails.
     */
    String DB2Path;
    
    
    public static String copyright () { 
        return "Licensed Materials - Property of IBM 5724-X85 " + //$NON-NLS-1$
        "\u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved." + //$NON-NLS-1$
        " US Government Users Restricted Rights - Use, " + //$NON-NLS-1$
        "duplication or disclosure restricted by GSA ADP " + //$NON-NLS-1$
        "Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
    
    public QueryHandler (IConnectionProfile profile, Database database, DatabaseParams hadrDatabaseParams) {
        try {
            Connection connection = ConnectionService.getConnection(profile);
            if (connection == null || connection.isClosed()) {
                // The instanceof test also rejects a null database, so no fallback is tried in
                // that case.
                if (database instanceof Database) {
                    connection = ConnectionUtil.getConnectionForEObject((Database) database).getSharedConnection();
                }
            }
            this.connection = connection;
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }
        // Must be set before getDB2Path runs below, because a null or closed connection makes the
        // query helper call reconnect, which reads this profile.
        connectionProfile = profile;
        this.hadrDatabaseParams = hadrDatabaseParams;
        this.DB2Path = this.getDB2Path();
        // Checked after getDB2Path, which may already have reconnected and set the field.
        if (this.connection != null)
            initHadrParams();
        
    }
    
    public boolean isHADREnabled() {
        // A null result, such as a failed query or an unavailable connection, is reported as
        // not enabled.
        String value = getSingletonStringValue(HadrQuery.HADR_ENABLED_CHECK_QUERY);
        // Any non-null value other than STANDARD, compared without case, counts as enabled,
        // including an empty string.
        if (value == null || value.equalsIgnoreCase("STANDARD")) //$NON-NLS-1$
            return false;
        else 
            return true;   
    }

    /**
     * Availability is inferred only from whether either log archive query returns a value: both
     * null reports no info, anything else reports available.
     */
    public String getDbState() {
       
        String primaryLogArchive = getSingletonStringValue(HadrQuery.DBSTATE_PRIMARY_LOG_ARCHIVE);
        String secondaryLogArchive = getSingletonStringValue(HadrQuery.DBSTATE_SECONDARY_LOG_ARCHIVE);
        if (primaryLogArchive == null && secondaryLogArchive == null)
            return IAManager.DB_BACKUP_NO_INFO;
        else return IAManager.DB_STATE_AVAILABLE;
        
   }
    
    /**
     * Also overwrites the cached DB2Path field, so each call re-runs the query.
     */
    public String getDB2Path() {
        DB2Path = getSingletonStringValue(HadrQuery.DB2PATH);
        return DB2Path;
    }
    
    public String getLoggingType() {

        String primaryLogArchive = getSingletonStringValue(HadrQuery.DBSTATE_PRIMARY_LOG_ARCHIVE);
        String secondaryLogArchive = getSingletonStringValue(HadrQuery.DBSTATE_SECONDARY_LOG_ARCHIVE);

        // Only the case where both values are null reports no info. If just one is null, it is
        // treated as not OFF.
        if (primaryLogArchive == null && secondaryLogArchive == null)
            return IAManager.DB_BACKUP_NO_INFO;

        // Circular logging needs both values to equal OFF exactly, with case counted; a lower-case
        // off on either side reports archive logging.
        if ("OFF".equals(primaryLogArchive) && "OFF".equals(secondaryLogArchive) ) //$NON-NLS-1$ //$NON-NLS-2$
            return IAManager.DB_LOGGING_TYPE_CIRCULAR;

        return IAManager.DB_LOGGING_TYPE_ARCHIVE;
    }

    public boolean isInfiniteLoggingEnabled() {
        // A value of -1 marks infinite logging. A failed reconnect returns 0, so it reads as
        // not enabled.
        return getSingletonIntValue(HadrQuery.INFINITE_ACTIVE_LOG) == -1; 
    }
    
    public Date getLastBackupDate() {
        return getSingletonDateValue(HadrQuery.LAST_BACKUP_DATE);
    }
    
    
    /**
     * Values starting with WIN collapse to Windows, which getCopyObjectList compares against.
     * Other names pass through unchanged, and a failed query falls back to the OS the connection
     * service reports for the profile.
     */
    public String getOSName() {
        String osName =  getSingletonStringValue(HadrQuery.OSNAME);
        if (osName == null) osName = ConnectionService.getDataServerOS(connectionProfile);
        else if (osName.startsWith("WIN")) //$NON-NLS-1$
            osName = "Windows"; //$NON-NLS-1$
        return osName;
    }
    
    /**
     * Stores each NAME/VALUE row under its trimmed, upper-cased name, with a null value stored as
     * an empty string. It uses the connection directly without reconnect, which is why the
     * constructor calls it only when a connection exists. Rows read before an SQL error stay
     * stored.
     */
    private void initHadrParams() {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            stmt = connection.prepareStatement(HadrQuery.DBCFG_HADR_QUERY);
            rs = stmt.executeQuery();
            while (rs.next()) {
                String paramName = rs.getString("NAME").trim();//$NON-NLS-1$
                String paramValue = rs.getString("VALUE"); //$NON-NLS-1$
                paramValue = (paramValue == null) ? "" : paramValue.trim();//$NON-NLS-1$

                if (this.hadrDatabaseParams != null) {
                    hadrDatabaseParams.setHadrParam(paramName.toUpperCase(), paramValue);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            try {
                if ( rs != null) rs.close();

                if ( stmt != null ) stmt.close();
            } catch (SQLException e) {
            }
        }
        
        
    }

    
    /**
     * Keeps the first column of the last row and parses it with the rollforward timestamp format.
     * Returns null on no rows, no connection, SQL error or unparseable text.
     */
    private Date getSingletonDateValue(String query) {

        Date dbm = null;
        String endTimeString = null;

        Statement stmt = null;
        ResultSet rsDbm = null;
        try {
            if ((connection == null) || connection.isClosed() ) {
               if ( !reconnect() )
                   return dbm;
            }
            stmt = connection.createStatement();
            rsDbm = stmt.executeQuery(query);
            while (rsDbm.next()) {
                endTimeString = rsDbm.getString(1);
            }
            if (endTimeString != null)
                dbm = DbRollforward.fullf.parse(endTimeString);
            
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        } catch (ParseException prse) {
            prse.printStackTrace();
        } finally {
            try {
                if ( rsDbm != null) rsDbm.close();

                if ( stmt != null ) stmt.close();
            } catch (SQLException e) {
            }
        }
        return dbm;
    }

    /**
     * Returns the first column of the last row, so extra rows overwrite earlier ones. Returns null
     * on no rows or no connection, and on an error unless a row was read before it.
     */
    private String getSingletonStringValue(String query) {

        String dbm = null;

        ResultSet rsDbm = null;
        Statement stmt = null;

        
        try {
            
            if ((connection == null) || connection.isClosed() ) {
                if ( !reconnect() )
                    return dbm;
            }
            stmt = connection.createStatement();
            rsDbm = stmt.executeQuery(query);
            while (rsDbm.next()) {
                dbm = rsDbm.getString(1);
            }

        } catch (SQLException e) {
        	e.printStackTrace();
        } finally {
        	try {
        		if ( rsDbm != null) rsDbm.close();
        		
        		if ( stmt != null ) stmt.close();
        	} catch (SQLException e) {}
        }
        return dbm;
    }

    private int getSingletonIntValue(String query) {

        // With no rows or no connection the result is 0.
        int dbm = 0;

        ResultSet rsDbm = null;	
        Statement stmt = null;

        
        try {
            
            if ((connection == null)  || connection.isClosed()) {
                if ( !reconnect() )
                    return dbm;
            }
            stmt = connection.createStatement();
            rsDbm = stmt.executeQuery(query);
            while (rsDbm.next()) {
                // getInt turns SQL NULL into 0, so a NULL cannot be told apart from a real 0 or
                // from an empty result.
                dbm = rsDbm.getInt(1);
            }

        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
        	try {
        		if ( rsDbm != null) rsDbm.close();

        		if ( stmt != null ) stmt.close();
        	} catch (SQLException e) {
        	}
        }
        return dbm;
    }
    
    /**
     * Connects through the profile when it is not in connected state or the held connection is
     * unusable, then takes the profile's connection. The answer depends only on that final
     * connection: false when it is null or closed, true otherwise, including when the final
     * isClosed check throws.
     */
    private boolean reconnect ()
    {
        try {
            if ( connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE 
                    || connection == null || connection.isClosed()) {
                connectionProfile.connectWithoutJob();
                connection = ConnectionService.getConnection(connectionProfile);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        
        try
        {
            if ( connection == null || connection.isClosed())
            {
                return false;
            }
        }
        catch (SQLException e){}
        
        return true;
    }

	/**
	 * Lists the database name of each named connection known to the connection service, in the
	 * service's order, so no connections gives an empty array. This handler's connection is not
	 * used.
	 */
	public String[] DBList() {
		
		ConnectionInfo[] info = ConnectionService.getAllNamedConnectionInfo();
		
		String[] database = new String[info.length];
		
		for (int i=0;i<info.length;i++)
		{
		    database[i]=info[i].getDatabaseName();
		}
		
		return database;
	
	}
	
	/**
	 * Maps each backup image row to a DbBackup by reading eight columns by position: end time,
	 * object type, tablespace count, device type, location, comment, operation type and history
	 * entry id. Returns null when no connection can be made or an SQL error occurs, and an empty
	 * array when there are no rows.
	 */
	public DbBackup[] getBackupImageList (){
	
		String query = HadrQuery.BACKUP_IMAGE_QUERY;
		ResultSet rsDbm = null;	
		DbBackup[] dbms = null;

        PreparedStatement pStmt = null;
        try {
        	if ((connection == null) || connection.isClosed()) {
        		if ( !reconnect() )
        			return dbms;
        	}
        	pStmt = connection.prepareStatement(query);
        	rsDbm = pStmt.executeQuery();
            Vector<DbBackup> dbm = new Vector<DbBackup>(0);
            while (rsDbm.next()) {
                String endTimeString = rsDbm.getString(1);
                Date endTime = null;
                try {
                    // An unparseable end time is logged and the entry is kept with a null date
                    // rather than dropped.
                    endTime = DbBackup.fullf.parse(endTimeString); 
                } catch (ParseException ex)
                {
                    Activator.getDefault().writeLog(IStatus.ERROR, IStatus.OK, ex.getMessage(), ex);
                }
                String objectType = rsDbm.getString(2);
                int numTbsps = rsDbm.getInt(3);
                String devType = rsDbm.getString(4);
                String loc = rsDbm.getString(5);
                String comment = rsDbm.getString(6);
                String opType = rsDbm.getString(7);
                int historyEntryId = rsDbm.getInt(8);
                DbBackup backup = new DbBackup(endTime, objectType, numTbsps, devType, loc, comment
                        , opType, historyEntryId);
                dbm.add(backup);
            }
            // Copies the vector into the array in insertion order.
            dbms = new DbBackup[dbm.size()];
            Iterator<DbBackup> iter = dbm.iterator();
            int i = 0;
            while (iter.hasNext()) {
                dbms[i++] = iter.next();
            }
		} catch (SQLException sqle) {
			sqle.printStackTrace();
			return dbms;
		} finally {
			try{
				if ( rsDbm != null ) rsDbm.close();
				if (pStmt != null) pStmt.close();
			} catch (SQLException e) {
			}
		}
		return dbms;
	}

    /**
     * Groups user-defined functions by the library file that implements them and returns one
     * CopyObjects per file, pairing the full file path with a space-separated list of function
     * names. Grouping only joins consecutive rows, so a file that reappears after another file
     * starts a new entry.
     */
    public CopyObjects[] getCopyObjectList() {

        String query = HadrQuery.HADR_UDF_COLLECTION_QUERY;

        // Windows builds paths with backslashes and a .dll suffix; every other OS uses forward
        // slashes and .so.
        String theOS = this.getOSName();
        String extension = ".so"; //$NON-NLS-1$
        String slash = "";
        if (theOS.equals("Windows")){ //$NON-NLS-1$
            slash="\\"; //$NON-NLS-1$
            extension = ".dll";  //$NON-NLS-1$
        } else {
            slash="/"; //$NON-NLS-1$
        }
         ResultSet rsDbm = null; 
         CopyObjects[] dbms = null;

        PreparedStatement pStmt = null;
        String oldPath = "";    //$NON-NLS-1$
        String oldFunc = "";    //$NON-NLS-1$
        String comboFunc = "";      //$NON-NLS-1$
        String funcName = "";   //$NON-NLS-1$
        String primaryFile = "";    //$NON-NLS-1$
        
        
        try {
         if ((connection == null) || connection.isClosed()) {
             if ( !reconnect() )
                 return dbms;
         }
         pStmt = connection.prepareStatement(query);
         rsDbm = pStmt.executeQuery();
            Vector<CopyObjects> dbm = new Vector<CopyObjects>(0);
            
            while (rsDbm.next()) {
                funcName = rsDbm.getString(1);
                String libName = rsDbm.getString(2);
                // Rows missing either name are skipped entirely and leave the grouping state
                // untouched.
                if ((funcName == null) || (libName == null) || (funcName.length() == 0) || (libName.length() == 0))
                {
                    continue;
                }
                else
                {
                    primaryFile = ""; //$NON-NLS-1$
                    // Only the part before the first '!' names the file, so lib!f1 and lib!f2
                    // share one file. With DB2Path /db2 on a non-Windows server, lib!f1 becomes
                    // /db2/FUNCTION/lib.so.
                    int cutoff = rsDbm.getString(2).indexOf("!");   //$NON-NLS-1$
                    if (cutoff != -1) {
                        primaryFile = DB2Path + slash + "FUNCTION" + slash + rsDbm.getString(2).substring(0, cutoff) +extension;  //$NON-NLS-1$
                    } else {
                        primaryFile = DB2Path+slash+"FUNCTION"+slash+rsDbm.getString(2)+extension;  //$NON-NLS-1$
                    }
                    
                    CopyObjects copyObject = null;
                    // oldPath and oldFunc hold the current file and its latest function, and
                    // comboFunc holds that file's earlier functions, each followed by a space. A
                    // change of file flushes the finished group.
                    if (!oldPath.equals(primaryFile))//primary file is changed
                    {
                        // for combo -- put oldpath in combo entry
                        if (!comboFunc.isEmpty())
                        {
                            // Example: f1 and f2 in lib followed by f3 in other flush
                            // (/db2/FUNCTION/lib.so, "f1 f2") here when f3 arrives. The end of the
                            // loop then emits (/db2/FUNCTION/other.so, "f3").
                            copyObject = new CopyObjects(oldPath, comboFunc + oldFunc);
                            comboFunc = ""; //$NON-NLS-1$
                        }
                        // Otherwise the previous file had a single function, which is emitted
                        // as a regular entry.
                        else if (!oldPath.isEmpty())
                        {//put oldpath in regular entry
                            copyObject = new CopyObjects(oldPath, oldFunc);
                        }
                        oldPath = primaryFile;
                        oldFunc = funcName;
                    }
                    else// primary file is not changed
                    {
                        // Moves the previous function into the group; the new one waits in oldFunc
                        // until the group is flushed.
                        comboFunc = comboFunc + oldFunc+" "; //$NON-NLS-1$
                        oldFunc = funcName;
                    }
                    if (copyObject != null)
                    {
                        dbm.add(copyObject);
                    }
                }                
            }
            // The last group is never flushed inside the loop, so at most one more entry is added
            // here.
            CopyObjects copy = null;
            if (!comboFunc.isEmpty())
            {
                // Builds a trailing "a b  c" style list: the accumulated names already end with a
                // space, and the group's last function name is appended after another space.
                copy = new CopyObjects(oldPath, comboFunc + " " + oldFunc); //$NON-NLS-1$
            }
            // A lone function for the last file is emitted when no group is pending.
            if (!oldFunc.isEmpty() && comboFunc.isEmpty())
            {
                copy = new CopyObjects(oldPath, oldFunc);
            }
            if (copy != null)
            {
                dbm.add(copy);
            }
            
            dbms = new CopyObjects[dbm.size()];
            Iterator<CopyObjects> iter = dbm.iterator();
            int i = 0;
            while (iter.hasNext()) {
                dbms[i++] = iter.next();
            }
        } catch (SQLException e) {
            // Returns null on an SQL error, discarding any groups already built.
            e.printStackTrace();
            return dbms;
        } finally {
        	try {
        		if ( rsDbm != null) rsDbm.close();
        		
        		if ( pStmt != null ) pStmt.close();
        	} catch (SQLException e) {
        	}
        }
        return dbms;   
    }
    
}
