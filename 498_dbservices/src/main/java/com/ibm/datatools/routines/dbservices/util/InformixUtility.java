package com.ibm.datatools.routines.dbservices.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
* This class contains utility methods to interact with Informix databases.
*
*/
public class InformixUtility {

/**
 * Connection used for the lookup; it is not closed by this class, so the caller keeps ownership of
 * it.
 */
private Connection myCon = null;
private ConnectionInfo myConInfo = null;
public InformixUtility(Connection con, ConnectionInfo myConnectionInfo ) {
    myCon = con;
    myConInfo = myConnectionInfo;
}

/** This method checks to see if the opened Informix database was created as ANSI compliant.
 * 
 * @return false only if the database is found and is not ANSI compliant, true otherwise
 * @throws SQLException
 */
public boolean isANSI() throws SQLException{
    PreparedStatement stmt = null;
    String sql = "SELECT is_ansi FROM sysmaster:informix.sysdatabases where name =? ";
    // The statement is closed before returning, which also closes its result set.
    stmt = myCon.prepareStatement(sql);
    try {
    stmt.setString(1,myConInfo.getDatabaseName());
    // A false from execute() also falls through to the ANSI default, as does a missing row; only
    // an is_ansi of 0 yields false.
    if (stmt.execute()){
        ResultSet rs =stmt.getResultSet();
        if (rs.next()){
            if (rs.getInt(1)== 0) return false;
        else return true;
        }
    }
    //if no matching database row is found, assume ANSI
    return true;
    } finally {
        stmt.close();
    }
}
}
