package com.ibm.datatools.routines.dbservices.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class ZSeriesNativePSMUtil {

	/**
	 * procName and verId are inserted into the statement text as given, so they must already be
	 * valid SQL names and version identifiers.
	 */
	public static void setActiveVersion(Connection con, String procName, String verId)throws SQLException{
		String sqlStmt = "ALTER PROCEDURE " + procName + " ACTIVATE VERSION " + verId;
		PreparedStatement pstmt = null;
		try{
			pstmt = con.prepareStatement(sqlStmt);
			pstmt.execute();
		}finally{
			if(pstmt != null){
				pstmt.close();
			}
		}
	}	

	/** Makes the given version the active one of a native SQL procedure (ALTER PROCEDURE ... ACTIVATE VERSION). */
	public static void setProcedureActiveVersion(Connection con, String procName, String verId) throws SQLException {
		setActiveVersion(con, procName, verId);
	}

	/** Makes the given version the active one of a compiled SQL function (ALTER FUNCTION ... ACTIVATE VERSION). */
	public static void setFunctionActiveVersion(Connection con, String funcName, String verId) throws SQLException {
		PreparedStatement pstmt = con.prepareStatement("ALTER FUNCTION " + funcName + " ACTIVATE VERSION " + verId); //$NON-NLS-1$ //$NON-NLS-2$
		try {
			pstmt.execute();
		} finally {
			pstmt.close();
		}
	}
}
