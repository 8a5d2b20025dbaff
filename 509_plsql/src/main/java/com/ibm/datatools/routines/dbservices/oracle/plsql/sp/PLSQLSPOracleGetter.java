/*
 * Reads a stored procedure's DDL from the Oracle server with DBMS_METADATA.GET_DDL and delivers it
 * in the services' final message. getSource runs the query from genGetSource, whose object type
 * comes from getObjectType, binds name and schema in setParameters, and reports either the source
 * or a not-found message.
 */
package com.ibm.datatools.routines.dbservices.oracle.plsql.sp;

import com.ibm.datatools.routines.core.util.SQLAttribute;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.makers.BasicGetter;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.osgi.util.NLS;

public class PLSQLSPOracleGetter extends BasicGetter {

	/**
	 * The routine must be a DB2Routine model, or the cast fails.
	 */
	public PLSQLSPOracleGetter(ConnectionInfo aConInfo, Routine aRtn) 
		throws Exception {
		super(aConInfo, (DB2Routine) aRtn); 
	}
	
	
	protected void getSource() throws SQLException
	{
		String source = "";
		PreparedStatement selstmt = null;
		ResultSet selrs = null;
	
		String selsql = genGetSource();
  
		try {
		    selstmt = myCon.prepareStatement(selsql);
			setParameters(selstmt);
			selrs = selstmt.executeQuery();
			// Only the first row is read. When there is no row, the not-found message is sent with
			// a null source.
			if (selrs.next()) {
				source = selrs.getString(1);
				getServices().putFinalMessage(2,NLS.bind(DbServicesMessages.MSG_INFO_55, msgsubs), false, null, source);
			} else {
				getServices().putFinalMessage(4, NLS.bind(DbServicesMessages.MSG_INFO_57, msgsubs), false, null, null);
			}				 
 		} 
		  
		finally
		{
			if (selrs != null)
				selrs.close();
			
			
			if (selstmt != null )
				selstmt.close();
			
			// Commits to end the read transaction. A failed commit is ignored, so it cannot
			// replace the query's result or exception.
			try 
			{ 
				myCon.commit();
				 
			} 
			catch (SQLException e) {};
  
		}
	}	
	
	/**
	 * The server's DDL of the routine, by its name and schema (bound by setParameters).
	 */
	protected String genGetSource()
	{
		StringBuffer buf = new StringBuffer();
		buf.append("SELECT DBMS_METADATA.GET_DDL('").append(getObjectType()).append("', ?, ?) FROM DUAL");

		return buf.toString();			
		
	}

	/**
	 * The catalog's object type of the routine read back.
	 */
	protected String getObjectType()
	{
		return "PROCEDURE";
	}
	
	/**
	 * The name bound is the routine's specific name, read from attribute 1, not its plain name.
	 * The schema comes from APIUtil.
	 */
	protected void setParameters(PreparedStatement stmt) throws SQLException
	{
		String schema = APIUtil.getSchemaName(myRtn);
			
		// attribute 1 holds the specific name
		String userSpecificname = (String)new SQLAttribute(myRtn,myConnectionInfo).getAttributeValue(1);
		String specificname = userSpecificname;           
		
		stmt.setString(1, specificname);
		stmt.setString(2, schema);
	}
}
