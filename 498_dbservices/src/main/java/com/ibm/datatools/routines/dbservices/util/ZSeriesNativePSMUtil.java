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
}
