/*
 * Builds DB2 Java stored procedures for zSeries by passing source, jar bytes and options to a
 * server-side build utility. installIt, installJar and replaceJar all lead to invokeBuildUtil.
 * That method fills the shared props table, calls BuildUtilities.callJSPBuilder and turns the
 * return code into success or a BuildException. Around that call, callSetSqlidBuildOwner and
 * callResetSqlidBuildOwner switch the connection's current SQLID to the build owner and back
 * through sqlidForRestore, so each set must be followed by a reset. refreshClasses, saveSource,
 * removeOldJar and cleanup do nothing here.
 */
package com.ibm.datatools.routines.dbservices.makers;

import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.io.File;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Level;

import org.eclipse.core.runtime.IPath;
import org.eclipse.osgi.util.NLS;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

abstract class Java390Builder extends ComplexJavaRtnBuilder {
	/**
	 * Utility name from BuildUtilities for this routine; used in the start, argument-error and
	 * build-failed messages.
	 */
	String buildUtilName;
	/**
	 * The instance is never cleared, so each invokeBuildUtil call overwrites the same keys. After
	 * callJSPBuilder returns, the "mesgs" entry is read back from it.
	 */
	Properties props=new Properties();
	/**
	 * Assigned in invokeBuildUtil just before callJSPBuilder, which receives it.
	 */
	int db2Version;
	/**
	 * SQLID saved by callSetSqlidBuildOwner and restored by callResetSqlidBuildOwner; it stays
	 * null unless a non-blank build owner was set.
	 */
	private String sqlidForRestore;
	

	

	protected Java390Builder(ConnectionInfo aConInfo, DB2Routine aSp) throws Exception{
		super(aConInfo,aSp);
		buildUtilName = BuildUtilities.getBuildUtilityName(aSp);
	}

	
	/**
	 * Schema comes from APIUtil.convertSchemaName with the connection delimiter, but the name is
	 * appended as is. For example, schema ADMIN and name P1 give "DROP PROCEDURE ADMIN.P1
	 * RESTRICT", and a null or empty schema gives "DROP PROCEDURE P1 RESTRICT".
	 */
	protected String genDropDDL() {
		StringBuffer buf=new StringBuffer(80);
		DB2Routine myRtn=(DB2Routine) buildObject;
		
		String ddl=null;
		
	String schema= APIUtil.convertSchemaName(myRtn,getMyDelim(),getMyPlatf());
	buf.append("DROP PROCEDURE ");
	if (schema != null && schema.length()>0) {
		buf.append(schema);
		buf.append(".");
	}
	buf.append(myRtn.getName());
	buf.append(" RESTRICT");
	
	ddl=buf.toString();
	return ddl;
	}
	
	protected boolean invokeBuildUtil (String jarschema, String jarid, String jarfile) throws SQLException, Exception {
		DB2Routine myRtn=(DB2Routine) buildObject;
		
		boolean buildSuccess;
		buildSuccess=false;
		// Only the first extended-options element is used. iterator().next() throws
		// NoSuchElementException if the collection is empty.
		ZSeriesRoutineExtOptions buildOpts =
								(ZSeriesRoutineExtOptions) (myRtn.getExtendedOptions().iterator().next());
		
		String sourcename=((DB2Source) myRtn.getSource()).getFileName();
      //  First check if sourcename is a absolute path. If it isnt, specify
      //  project location to build as a reference for the relative path.
      if (sourcename != null) {
         File tmpFile = new File(sourcename);
         if (tmpFile.isAbsolute() == false) {
            IPath projectLoc = Utility.getSUBuilderProjectLoc(myRtn);
            // For example, "src/P1.java" in a project at /ws/proj becomes /ws/proj/src/P1.java,
            // using the platform separator.
            sourcename = projectLoc.toOSString() + File.separator + sourcename;

         }
      }		
		
		
		String spsource = BuildUtilities.prepareSourceWithEyeCatcher(sourcename, null);
		props.put("source",spsource);
		// The utility is told to replace or install depending on whether the jar already exists on
		// the server, so callers need not choose.
		boolean isExist=isJarExist(jarschema,jarid);
		if (isExist) {
			props.put("action","REPLACE_JAR");
		} else
		{
			props.put("action","INSTALL_JAR");
		}
		props.put("jarfile",BuildUtilities.getBinarySource(jarfile));
		// A routine without a schema sends an empty string rather than null.
		String schemaName="";
		if (myRtn.getSchema() != null) {
			schemaName=myRtn.getSchema().getName();
		}
		props.put("schema",schemaName);
		props.put("name",myRtn.getName());
		props.put("jarschema",jarschema);
		props.put("jarname",jarid);
		// The package owner is merged into the bind options, so the utility receives a single
		// "bindopts" value.
		String combinedBindOpts = 
			Utility.combinePackageOwner (buildOpts.getBindOpts(),
			                             buildOpts.getPackageOwner()); 
		props.put("bindopts",combinedBindOpts);
		props.put("buildschema",buildOpts.getBuildSchema());
		props.put("buildname",buildOpts.getBuildName());
		props.put("numserfiles",new Integer(serfiles));

		//check db2 version number
		db2Version = getDB2Version().getVersion();
		
		getServices().putMessage(5, 
				NLS.bind(DbServicesMessages.MSG_INFO_101, 
						new String[] {buildUtilName}));
		// Set and reset bracket only the build call. The reset also runs when callJSPBuilder
		// throws.
		callSetSqlidBuildOwner( );
		int outputVar;
		try {
			outputVar=BuildUtilities.callJSPBuilder(myCon,db2Version,(DB2Procedure) myRtn,props);
		} finally {
			callResetSqlidBuildOwner( );
		}
		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {
			DbservicesPlugin.getTraceManager().logp(
					Level.FINEST, getClass().getName(), "invokeBuildUtil()", 
					"\n\nInformational - outputVar from callJSPBuilder.\n", 
					new Object[] {new Integer(outputVar)});
		}
		//outputVar=4, if error from build utility as the argumen type
		//error.  Try to issue an meaningful message.
		if (outputVar == 4) {
		  String message = NLS.bind(
				DbServicesMessages.MSG_ERROR_92, 
				new String[] {buildUtilName});
                  throw new BuildException(message);
		}		
		// Reached only when the return code is not 4, so the utility's own messages are not posted
		// on that path.
		getServices().putMessage(
			5, props.getProperty("mesgs"));
		// Negative codes map to messages: -805 gives MSG_INFO_110, -204 gives MSG_INFO_111, the
		// listed group gives MSG_INFO_113, and any other negative gives MSG_INFO_112. Zero and
		// positive codes other than 4, for example 8, count as success.
		if (outputVar < 0) {
			buildSuccess=false;
			String message = null;
			switch (outputVar) {
			case -805:  message = DbServicesMessages.MSG_INFO_110; 
			            break;
			case -204:  message = DbServicesMessages.MSG_INFO_111; 
			            break;
			case -16: 
			case -17:
			case -18:
			case -19:
			case -27:
			case -1:
			case -25: 
			case -26:
			case -2:  message = DbServicesMessages.MSG_INFO_113; 
			            break;
			default:    message = DbServicesMessages.MSG_INFO_112; 
			}
				        
			throw new BuildException(message);
		} else {
			buildSuccess=true;
		}
		// Can only be true here, because every failure path throws before this point.
		return buildSuccess;
	}


	/**
	 * Posts the utility-specific failure message first, then continues with the base-class failure
	 * handling.
	 */
	protected void buildFailed() {
		getServices().putMessage(
				5,
				NLS.bind(
						DbServicesMessages.MSG_INFO_33, 
						new String[] {buildUtilName}));
		
		super.buildFailed();
	}
	
	/**
	 * jar tool flags: c creates a new archive and f names the archive file.
	 */
	protected String getJarOptions() {
		return "cf ";
	}

	//Refresh WLM after the build; failures only count as warnings.
	protected void postBuildProcess() {
	      super.postBuildProcess();

	      try {
	         OS390Helper.refreshWlm(myCon, (DB2Routine) buildObject, 
	        		 myBuildAction, getServices());
	      } catch (Exception ex) {
	         // Both Exception and Error are caught, so a failed WLM refresh only sets
	         // warnings_issued and does not fail the build.
	         warnings_issued = true;
	      } catch (Error ex) {
	         warnings_issued = true;
	      }
  }


	protected void commentIt() throws SQLException, Exception {
		DB2Routine myRtn=(DB2Routine) buildObject;
		
		Statement stmt=null;
		  // A null or empty description skips the COMMENT statement entirely.
		  if (myRtn.getDescription() == null || myRtn.getDescription().length() == 0) {
		         return;
		      }

		
		String ddl=OS390Helper.commentProcedureDDL(myRtn);

		try {
			stmt=myCon.createStatement();
			stmt.execute(ddl);
			// Reports any SQL warnings raised by the statement before it is closed in finally.
			showWarnings(stmt);
		} finally {
			if (stmt != null)
				stmt.close();
		}
	}
	
	protected String getUserMsgForExistingObj() {
		  DB2Routine myRtn=(DB2Routine) buildObject;
		
	  // The message is filled with the tag and the routine's parameter count.
	  Object[] message = new Object[] {myMessageTag, 
			  						   new Integer(myRtn.getParameters().size())};
	  String usermsg = NLS.bind(
	    		DbServicesMessages.MSG_ERROR_156, message);
	  return usermsg;
	}

	
	protected void installIt() throws Exception {
		String jarschema=getJarSchema();
		// A null or whitespace-only jar schema falls back to the connection's default schema.
		if (jarschema == null || jarschema.trim().length() == 0) {
			jarschema=getDefaultSchema();
		}
		String jarid=getJarID();

        String jarfile=getJarLongName();
		invokeBuildUtil(jarschema,jarid,jarfile);
	}
	
	/**
	 * jarurl is not used. Install and replace share invokeBuildUtil, which itself checks whether
	 * the jar exists.
	 */
	protected void installJar(String jarurl, String jarschema,String jarid, String jarfile) throws Exception {
	    invokeBuildUtil(jarschema, jarid, jarfile);
	}
	protected void replaceJar(String jarurl, String jarschema, String jarid, String jarfile) throws Exception {
	    invokeBuildUtil(jarschema, jarid, jarfile);
	}
	

	
	protected void refreshClasses() throws Exception {
	}
	protected void saveSource() throws Exception{
	}
	
	protected void removeOldJar() throws SQLException {
	}
	
	protected void cleanup() {
	}
	
	/**
	 * ("APP", "J1") returns "APP.J1", while a null or blank schema returns just "J1". No quoting
	 * or case change is applied.
	 */
	protected String convertUserJarID(String jarschema, String jarname) {
		
		String schema=null;
		String jarid=null;
		String cname=jarname;
		if (jarschema == null || jarschema.trim().length() == 0) {
			jarid=cname;
		} else {
			schema=jarschema;
			jarid=schema+"."+cname;
		}
			
		return jarid;
		
	}
	
	/**
	 * Set the SQLID to the build owner, if present.  If the extended
	 * options object contains a non blank build owner it will be used 
	 *  as the sqlid during the invocation of the build procedure.
	 *  The previous sqlid is saved for callResetSqlidBuildOwner.
	 * 
	 * @throws SQLException
	 * @throws Exception
	 */
	protected void callSetSqlidBuildOwner( )
	    throws SQLException, Exception 
	{
	    PreparedStatement statement = null;
	    try {
		DB2Routine myRtn=(DB2Routine) buildObject;
		
		ZSeriesRoutineExtOptions buildOpts =
								(ZSeriesRoutineExtOptions) (myRtn.getExtendedOptions().iterator().next());
		String buildOwner = buildOpts.getBuildOwner();
   	    // With a null or blank owner, no SET is issued and sqlidForRestore is not assigned, so the
   	    // later reset does nothing.
   	    if (buildOwner != null && buildOwner.trim().length() > 0) {
   	    	// The current SQLID is saved and later restored.
   	    	sqlidForRestore = getMyDBService().getCurrentSQLID();
		    statement = myCon.prepareStatement (
		    		                      "SET CURRENT SQLID = ?");
		    // The owner is bound as a parameter instead of being concatenated into the SQL text.
		    statement.setString(1, buildOwner);
		    statement.executeUpdate();
		    if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {
				DbservicesPlugin.getTraceManager().logp(
						Level.FINEST, getClass().getName(), "callSetSqlidBuildOwner()", 
						"\n\nInformational - set current sqlid to build owner.\n", 
						new Object[] {buildOwner});
   	    }
   	    }
	    } finally {
	        if (statement != null) statement.close();
	    }

	}

	/**
	 * Reset the SQLID to the previous value, if we explicitly had changed.  
	 * We track this by stashing a sqlid prior to invoking callSetSQLid.
	 * 
	 * @throws SQLException
	 */
	protected void callResetSqlidBuildOwner( )
	    throws SQLException
	{
	    PreparedStatement statement = null;
	    try {
   	    // Only a saved non-empty SQLID triggers the SET. Otherwise the connection is left as it
   	    // is.
   	    if (sqlidForRestore != null && sqlidForRestore.length() > 0) {
		    statement = myCon.prepareStatement(
		    		                     "SET CURRENT SQLID = ?");
		    statement.setString(1, sqlidForRestore);
		    statement.executeUpdate();
		    if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {
				DbservicesPlugin.getTraceManager().logp(
						Level.FINEST, getClass().getName(), "callResetSqlidBuildOwner()", 
						"\n\nInformational - reset current sqlid to saved value.\n", 
						new Object[] {sqlidForRestore});
   	    }
   	    // Cleared after a successful reset, so a repeated reset call issues no further SET.
   	    sqlidForRestore = null;
	    }

	    } finally {
	        if (statement != null) statement.close();
	    }
	}
}
