/*
 * Reads the stored bytes of one jar, named by id and schema, from the SYSJAROBJECTS catalog table
 * over the connection given at construction. getJar builds its query with the qualifier from
 * getQualifier, which a subclass may override. It runs the query with autocommit off and puts
 * autocommit back afterwards.
 */
package com.ibm.datatools.routines.dbservices.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SysJarObjects {
    public SysJarObjects(Connection con) {
    	myCon = con;
    }

    public byte[] getJar(String jarname, String jarschema) throws SQLException, Exception {
        byte[]			jarbytes = (byte[]) null;
		Connection		db2Conn	= null; 
		ResultSet		rs 		= null;
		PreparedStatement 	pstmt1 	= null;

		//build the sql query
		StringBuffer buffer = new StringBuffer(100);
		// Only the qualifier is concatenated into the text, while name and schema are bound as
		// parameters; with the default qualifier the query reads SYSIBM.SYSJAROBJECTS.
		buffer.append("SELECT JAR_DATA FROM ").append(getQualifier()).append(".SYSJAROBJECTS WHERE JAR_ID = ? and  JARSCHEMA = ?");
		String query = buffer.toString();
		
        // store the current autocommit mode for restoring it later
        boolean oldAutoCommit = myCon.getAutoCommit();

        try {
            db2Conn = myCon;
            db2Conn.setAutoCommit(false);
	    	pstmt1 = db2Conn.prepareStatement(query);
	    	pstmt1.setString(1,jarname);
	    	pstmt1.setString(2,jarschema);	    	
			rs = pstmt1.executeQuery();
						
			// Go though the result set
			while(rs.next())
			{	 				
				jarbytes = rs.getBytes("JAR_DATA");	   
			}
        }
        finally {
            // Close resultset
            if(rs != null) {
                rs.close();
            }            
            if (pstmt1 != null) {
                // close PreparedStatement
                pstmt1.close();
            }
            
            // revert back autocommit mode
            if ( (db2Conn != null) && (oldAutoCommit) ) {
                db2Conn.setAutoCommit(oldAutoCommit);
            }
        }
        return jarbytes;
    }

    protected String getQualifier() {
        return "SYSIBM";
    }

    private Connection myCon;
}
