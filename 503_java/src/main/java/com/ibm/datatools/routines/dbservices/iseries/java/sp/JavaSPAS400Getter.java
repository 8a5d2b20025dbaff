/*
 * Reads back the Java source saved for a stored procedure's jar in SYSIBM.SYSJARCONTENTS. It
 * strips the eye catcher that was added when the source was saved and reports the result through
 * putFinalMessage. Code 2 carries the source, its SQLJ flag and its DB2 package name. Code 4 means
 * no source was found. If the routine is not a DB2Procedure with Java options, it returns without
 * any final message.
 */
package com.ibm.datatools.routines.dbservices.iseries.java.sp;

import com.ibm.datatools.routines.core.util.JavaSPHelper;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.makers.BasicGetter;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2Procedure;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.osgi.util.NLS;

/**
 * Retrieves the saved source of a Java stored procedure on iSeries servers.
 */
public class JavaSPAS400Getter extends BasicGetter
{
	/**
	 * Constructor to use when getting the information
	 * about an existing routine.
	 */
	public JavaSPAS400Getter( ConnectionInfo aConI, Routine aRtn ) throws Exception
	{
		super(aConI, aRtn);
	}

	/**
	* Method getSource
	* 
	* Reads the saved source of the routine's jar from SYSIBM.SYSJARCONTENTS.
	*/	
	protected void getSource() throws SQLException
	{
		final String methodName = "getSource()";
		
		String source = null;
		PreparedStatement selstmt=null;
		ResultSet selrs=null;

		DB2JavaOptions javasp = null;

		if (myRtn instanceof DB2Procedure)
			javasp = ((DB2Procedure)myRtn).getJavaOptions();

		if (javasp == null)
		{
			return;
		}

  		// This cast is safe because javasp can only be non-null when myRtn is a DB2Procedure.
  		// Element 0 is used as the jar schema and element 1 as the jar id.
  		String jarNameParts[] = BuildUtilities.getJarNameForQuery((DB2Procedure) myRtn);
  		
		String myjarschema = jarNameParts[0];
		String myjarid = jarNameParts[1];

		boolean hasSource = false;

		// The SQL filter skips rows with empty class_source, so the loop's own empty check is a
		// second guard.
		String selsql = "select class, class_source from sysibm.sysjarcontents where length(class_source) > 0 and jarschema = ? and jar_id = ?";

		try
		{
			//retrieve the source from SYSIBM.SYSJARCONTENTS
 			selstmt = myCon.prepareStatement(selsql);
  			selstmt.setString(1, myjarschema);
  			selstmt.setString(2, myjarid);


			// TRACE 
	   		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) { 
	   			DbservicesPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(), methodName, 
					  "\n\nInformational - SYSIBM.JARCONTENTS query.\n", new Object[] { selstmt } );
	   		}

  			selrs = selstmt.executeQuery();
  			
  			// These one-element arrays are out parameters that stripOffEyeCatcher fills with the
  			// SQLJ flag and the preparation options.
  			boolean[] containsSqlj = new boolean[1];
  			String[] prepOpts = new String[1];

  			while (selrs.next())
  			{
				String className = selrs.getString(1);
				source = selrs.getString(2);
				if (source != null && source.length() != 0)
				{
					source = JavaSPHelper.stripOffEyeCatcher(source, containsSqlj, prepOpts);
					hasSource = true;
					// Only the first class with source is returned, even if the jar has several.
					break;
				}
  			}

			if ( hasSource )
			{
				// The package name is taken from the preparation options that were recovered from
				// the eye catcher.
				String db2package = JavaSPHelper.extractDb2PackageName(prepOpts[0]);
				getServices().putFinalMessage( 2, NLS.bind(DbServicesMessages.MSG_INFO_55, msgsubs), containsSqlj[0], db2package, source );
			}
			else
			{
				// no source was saved
				getServices().putFinalMessage( 4, NLS.bind(DbServicesMessages.MSG_INFO_57, msgsubs), false, null, null );
			}
		}
		finally
		{
			if (selrs != null)
				selrs.close();
			if (selstmt != null)
				selstmt.close();
			
			selrs = null;
			selstmt = null;
			
			try
			{
				// The commit ends the read transaction. A commit failure is ignored so that it
				// cannot replace an exception raised in the try block.
				myCon.commit();
			} 
			catch (SQLException e) {}
			
			System.gc();
		}
	}
	
}
