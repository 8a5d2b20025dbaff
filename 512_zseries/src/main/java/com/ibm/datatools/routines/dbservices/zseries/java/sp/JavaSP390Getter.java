package com.ibm.datatools.routines.dbservices.zseries.java.sp;

import com.ibm.datatools.routines.core.util.JavaSPHelper;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.makers.BasicGetter;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.datatools.routines.dbservices.util.SourceHelper;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * This class extends BasicGetter to fetch the source of a java stored procedure
 * for DB2 for OS/390 and z/OS database types.
 */
 class JavaSP390Getter extends BasicGetter {


	/**
	 * Adopts superclass constructor
	 */
	public JavaSP390Getter(ConnectionInfo aConInfo,DB2Routine aRtn) throws Exception{
		super(aConInfo,aRtn);
	}


	/**
	 * Fetches the source from the jar contents on the server and passes it
	 * on with the final message.
	 * @throws SQLException
	 */
	protected void getSource() throws SQLException {
		String source = ""; //$NON-NLS-1$
		PreparedStatement selstmt = null;
		ResultSet selrs = null;


		//
		// Fetch setup information which is needed for fetching source
		//
		DB2JavaOptions javasp = ((DB2Procedure)myRtn).getJavaOptions();
		if (javasp == null) {
			// A procedure without Java options has no jar to read, so no final message is sent.
			return;
		}

		// Get jar information

		String[] jarNameParts = BuildUtilities.getJarNameForQuery( (DB2Procedure) myRtn );
		String myjarschema=jarNameParts[0];
		String myjarid=jarNameParts[1];


		try {
			String selStr = null;
			selStr = "select class, class_source from sysibm.sysjarcontents where jarschema = ? and jar_id = ?"; //$NON-NLS-1$ 
			selstmt = myCon.prepareStatement(selStr);
			selstmt.setString(1, myjarschema);
			selstmt.setString(2, myjarid);
			selrs = selstmt.executeQuery();

			if (selrs.next()) {
				// Only the second column, the source, is used; the class name is read and
				// discarded.
				selrs.getString(1);
				source = selrs.getString(2);
			}

		} catch (SQLException ex) {
			DbservicesPlugin.getPlugin().writeLog(Status.ERROR,0,ex.getMessage(),ex);
			throw ex;
		}
		finally {
			if (selrs != null) {
				selrs.close();
			}
			if (selstmt != null) {
				selstmt.close();
			}
			try {
				// Commits to end the read unit of work; a commit failure is ignored so it does not
				// hide the result.
				myCon.commit();
			} catch (SQLException sqle) {}
		} // end of finally.

		// One-element arrays act as out parameters that stripOffEyeCatcher fills with the SQLJ
		// flag and the precompile options.
		boolean[] containsSqlj = new boolean[1];
		String[] prepOpts = new String[1];

		if (source == null || source.length() == 0){
			getServices().putFinalMessage(
					4, 
					NLS.bind(DbServicesMessages.MSG_INFO_57, msgsubs),
					false,
					null,
					null);
		} else {
			if (source!=null && source.length()!=0 ) {
				source=JavaSPHelper.stripOffEyeCatcher
				(source,containsSqlj,prepOpts);
			}
			//* The source buffer newlines are always represented by \n
			//* but when passed out to clients they must be represented
			//* by the NEL character.
			source = SourceHelper.convertNel(source);
			// The package name comes from the precompile options found in the eye-catcher.
			String db2package=JavaSPHelper.extractDb2PackageName(prepOpts[0]);
			getServices().putFinalMessage(
					2, 
					NLS.bind(DbServicesMessages.MSG_INFO_55, msgsubs), 
					containsSqlj[0], 
					db2package,
					source);
		}
	}
}
