/*
 * Reads a Java stored procedure's source from the database's jar contents catalog and reports it
 * through the services messages. getSource queries the jar named in the procedure's Java options,
 * under the jar's schema or, if the jar has none, the routine's schema. It strips the eye-catcher
 * off the first non-empty class source and sends the source, the encryption flag and the package
 * name taken from the eye-catcher; with no match it sends a not-found message. Statements are
 * closed and the connection committed on every exit.
 */
package com.ibm.datatools.routines.dbservices.luw.java.sp;

import com.ibm.datatools.routines.core.util.JavaSPHelper;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.makers.BasicGetter;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.osgi.util.NLS;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * JavaSPUNOGetter gets Java stored procedure sources on UNO platform.
 * 
 */
public class JavaSPUNOGetter extends BasicGetter {
	
	/**
	 * set up the java SP UNO getter for the invoking parameters
	 * 
	 * @param info -
	 *            connection reference
	 * @param rtn -
	 *            java SP to get
	 * 
	 */
	public JavaSPUNOGetter(ConnectionInfo info, DB2Routine rtn)
		throws Exception {
		super(info, rtn);
	}

	/**
	 * Get a java SP source from the java jar. 
	 * 
	 * @exception SQLException
	 */
	protected void getSource() throws SQLException {

		String srcCode = null;
		PreparedStatement s = null;
		ResultSet rs = null;
		boolean no_results = true;
		
		// The cast needs a DB2Procedure, and the options and their jar must be non-null, or a
		// ClassCastException or NullPointerException escapes.
		DB2JavaOptions options = ((DB2Procedure)myRtn).getJavaOptions();
		options.getClassName();
		String jar_id = options.getJar().getName();
		
		String class_contents = null;
		
		String jarschema = null;
		if ( options.getJar().getSchema() != null ){
			jarschema = options.getJar().getSchema().getName();
		} else {
			jarschema = myRtn.getSchema().getName();
		}
		
		// One-element arrays let stripOffEyeCatcher hand back two extra results, which are read
		// after the loop.
		boolean[] isEncrypt  = new boolean[1];
		String[] eyeCatcher    = new String[1];

		String query = "select class, class_source from sysibm.sysjarcontents where length(class_source) > 0 and jarschema = ? and jar_id = ?";
		try {
			s = myCon.prepareStatement(query);
			s.setString(1, jarschema);
			s.setString(2, jar_id);
			rs = s.executeQuery();		
			// Only the first row with source text is used; any further jar classes are ignored.
			while (rs.next()) {
				rs.getString(1);
				class_contents = rs.getString(2);
				if (class_contents == null || class_contents.length() == 0) {
					continue;
				} else {
					// split off the eyecatcher at the head of the text
					srcCode = JavaSPHelper.stripOffEyeCatcher(class_contents, isEncrypt, eyeCatcher);
					no_results = false;
					break;
				}
			}
			
			// Success is reported at level 2 with the source; no match at level 4 with no source.
			if (!no_results) {
				String pkgName = JavaSPHelper.extractDb2PackageName(eyeCatcher[0]);
				getServices().putFinalMessage(
						2,
						NLS.bind(DbServicesMessages.MSG_INFO_55, msgsubs),
						isEncrypt[0], pkgName, srcCode );
			} else {
				getServices().putFinalMessage(4,
						NLS.bind(DbServicesMessages.MSG_INFO_57, msgsubs), false, null, null );
			}
			
		} finally {
			if (rs != null)
				rs.close();
			if (s != null)
				s.close();
			rs = null;
			s = null;
			// A failing commit is swallowed so it cannot replace an exception already thrown
			// above.
			try {
				myCon.commit();
			} catch (SQLException e) {
				// ignore
			}
			System.gc();
		}
	}
}
