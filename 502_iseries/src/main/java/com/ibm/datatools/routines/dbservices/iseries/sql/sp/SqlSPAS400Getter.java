/*
 * Retrieves the stored definition of an iSeries SQL procedure. genGetSource builds a query on
 * qsys2.sysprocs keyed by schema and specific name. getSource runs that query and puts the CREATE
 * header from getDDL in front of the returned body. It then reports the result as a final message:
 * severity 2 with the source, or severity 4 when no row is found.
 */
package com.ibm.datatools.routines.dbservices.iseries.sql.sp;

import com.ibm.db.models.db2.DB2Routine;
import com.ibm.datatools.routines.core.cg.SPCodeMgrFactory;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.makers.BasicGetter;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.db.models.db2.DB2Procedure;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.osgi.util.NLS;

/**
 * Getter for as400 sql procedure
 */
public class SqlSPAS400Getter extends BasicGetter {
		
	public SqlSPAS400Getter(ConnectionInfo aConInfo, Routine aRtn)
		throws Exception {
		super(aConInfo, (DB2Routine) aRtn);
	}
	
	protected void getSource() throws SQLException {
		String source  = null;
				
		Statement selstmt = null;
		ResultSet selrs   = null;		
		try {
			// create statement
			selstmt = myCon.createStatement();
			String selsql = genGetSource();
			
			// execute query
			selrs = selstmt.executeQuery( selsql );
			// Only the first row is read. With no row the source stays null, which leads to the
			// not-found message below.
			if( selrs.next() ) {
		        StringBuffer buf = new StringBuffer(1024);
		        buf.append(getDDL()).append(selrs.getString(1));		        
		        source = buf.toString();
			}
		}
		finally {
			if( selrs != null ) {
				selrs.close();
			}
			if( selstmt != null ) {
				selstmt.close();
			}
			// commit if we are in manual commit mode
			try {
				// The commit sits in finally so the catalog read ends its transaction even when
				// the query fails. A commit error, as JDBC raises under autocommit, is ignored so
				// it does not hide the outcome.
				myCon.commit();
			}
			catch( SQLException nonfatal )
			{
				// no-op
			}
		}
		
		// evaluate the source
		if( source != null ) {
			
			getServices().putFinalMessage(
					2,
					NLS.bind(DbServicesMessages.MSG_INFO_55, msgsubs),
					false,
					null,
					source);
		}
		else {
			getServices().putFinalMessage(
					4,
					NLS.bind(DbServicesMessages.MSG_INFO_57, msgsubs),
					false,
					null,
					null);
		}		
	}
	
	protected String genGetSource() {
		String myprocschema	= APIUtil.getSchemaNameWithDefault(myRtn, "");
		String myprocname 	= myRtn.getSpecificName();
		// Delimiting quotes are removed because the names are compared as string literals against
		// the catalog columns, so "\"Sales\"" becomes Sales. The empty default schema passes
		// through unchanged.
		if( myprocschema.startsWith("\"") ) {
			myprocschema = myprocschema.substring( 1, myprocschema.length()-1);
		}
		if( myprocname.charAt(0) == '\"' ) {
			myprocname = myprocname.substring( 1, myprocname.length()-1);
		}
		
		// quotes inside the names are doubled to keep the literals intact
		StringBuffer buf = new StringBuffer();
		buf.append("select routinedef from qsys2.sysprocs");
		// Embedded quotes are doubled, so a schema named O'K becomes the literal 'O''K'.
		buf.append(" where procschema = ").append("\'").append( myprocschema.replace("'", "''") ).append("\'" );
		buf.append(" and specname = ").append("\'").append( myprocname.replace("'", "''") ).append("\'" );		
		return buf.toString();
	}
	
	protected String getDDL() {
		// The routine must be a DB2Procedure for this cast to succeed.
		return SPCodeMgrFactory.getSPCodeMgr( 3 ).showCreateDDL( myConnectionInfo, (DB2Procedure)myRtn );
	}
}
