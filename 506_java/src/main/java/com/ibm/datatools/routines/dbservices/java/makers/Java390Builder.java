package com.ibm.datatools.routines.dbservices.java.makers;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.makers.BuildException;
import com.ibm.datatools.routines.dbservices.makers.OS390Helper;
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
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.osgi.util.NLS;

/**
 * Abstract base class for Java routine builders that install the routine's
 * jar through a build utility.
 * 
 */
abstract class Java390Builder extends ComplexJavaRtnBuilder {
	/**
	 * Set during instantiation. Build utility name,
	 * to be used for messaging.
	 */
	String buildUtilName;

	/** 
	 * Properties passed to the build utility.
	 */
	Properties props = new Properties();
	
	/**
	 * Db2 version, passed to the build utility.
	 */
	int db2Version;
	
	/**
	 * The sqlid saved before SET CURRENT SQLID to the build owner,
	 * restored after the build.
	 */
	private String sqlidForRestore;
	
	
	protected Java390Builder(ConnectionInfo aConInfo, Routine aSp)
			throws Exception
	{
		super(aConInfo, aSp);
		// The utility name is only used in user messages.
		buildUtilName = BuildUtilities.getBuildUtilityName(aSp);
	}
	
	
	@Override
	protected String genDropDDL() {
		StringBuffer buf = new StringBuffer(80);
		Routine myRtn = ((Routine)buildObject);
		String ddl = null;
		String schema = APIUtil.getSchemaName(myRtn);
		buf.append("DROP PROCEDURE "); //$NON-NLS-1$
		// A null or empty schema leaves the procedure name unqualified, so the server resolves it
		// against its current schema.
		if (schema != null && schema.length() > 0) {
			buf.append(
					SQLIdentifier.toSQLFormat(schema, myConnectionInfo));
			buf.append("."); //$NON-NLS-1$
		}
		buf.append(SQLIdentifier.toSQLFormat(myRtn.getName(), myConnectionInfo));
		// RESTRICT makes the drop fail instead of cascading when other objects depend on the
		// procedure.
		buf.append(" RESTRICT"); //$NON-NLS-1$
		ddl = buf.toString();
		return ddl;
	}
	 

	/**
	 * Fills the build utility properties and calls the build utility.
	 * @param jarschema
	 * @param jarid
	 * @param jarfile
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	protected boolean invokeBuildUtil(String jarschema, String jarid, String jarfile) 
	throws SQLException, Exception {
	    
		Routine myRtn = ((Routine)buildObject);
    	boolean buildSuccess = false;
    	ZSeriesRoutineExtOptions buildOpts = null;
		if (myRtn instanceof DB2Routine) {
			// Assumes a DB2 routine has at least one extended option and that the first is a
			// ZSeriesRoutineExtOptions; otherwise this throws.
			buildOpts = (ZSeriesRoutineExtOptions)((DB2Routine) myRtn)
			.getExtendedOptions().iterator().next();
		}
		
		// convert source module, -- handle relative path
		

        String sourcename = ((DB2Source)myRtn.getSource()).getFileName();
        // A relative source file name is resolved against the project location before it is read.
        if (sourcename != null && !(new File(sourcename).isAbsolute())) {
            IPath projectLoc = Utility.getSUBuilderProjectLoc(getOptions().getProject(), myRtn);
            sourcename = projectLoc.toOSString() + File.separator + sourcename;
        }
        
        String spsource = BuildUtilities.prepareSourceWithEyeCatcher(sourcename,null);
        props.put("source", spsource); //$NON-NLS-1$
		
	    // determine if action should be INSTALL_JAR or REPLACE_JAR
    	boolean isExist = isJarExist(jarschema, jarid);
    	// The action depends on whether the jar is already installed, so the utility replaces
    	// rather than reinstalls it.
    	if (isExist) {
    		props.put("action", "REPLACE_JAR"); //$NON-NLS-1$ //$NON-NLS-2$
    	} else {
    		props.put("action", "INSTALL_JAR"); //$NON-NLS-1$ //$NON-NLS-2$
    	}
		
	    // convert jar file
	   	props.put("jarfile", BuildUtilities.getBinarySource(jarfile)); //$NON-NLS-1$
		    
	    // With no schema, an empty string is stored because a Properties value cannot be null.
	    String schemaName = "";
	    if (myRtn.getSchema() != null) {
	    	schemaName = myRtn.getSchema().getName();
	    }
		props.put("schema", schemaName); //$NON-NLS-1$
		
		props.put("name", myRtn.getName()); //$NON-NLS-1$

	    // convert jar qualified name
		props.put("jarschema", jarschema); //$NON-NLS-1$
		props.put("jarname", jarid); //$NON-NLS-1$
		
	    // convert bind options and package owner to combined
		String combinedBindOpts = null;
		// With no z/OS options, bindopts, buildschema and buildname are left unset; a null build
		// schema or name from the options is left unset too.
		if (buildOpts != null) {
			combinedBindOpts = Utility.combinePackageOwner(buildOpts.getBindOpts(),
			    buildOpts.getPackageOwner());
		    props.put("bindopts", combinedBindOpts); //$NON-NLS-1$
		    
		    // build schema and name
			if (buildOpts.getBuildSchema() != null)
				props.put("buildschema",buildOpts.getBuildSchema());
			if (buildOpts.getBuildName() != null)
				props.put("buildname",buildOpts.getBuildName());
		}

		props.put("numserfiles", new Integer(serfiles)); //$NON-NLS-1$
		db2Version = getDB2Version().getVersion();

		// log message prior to call
    	getServices().putMessage(5, NLS.bind(DbServicesMessages.MSG_INFO_101,
				new String[] { buildUtilName }));
    	
    	// The sqlid is switched only for the utility call; the reset also runs when the call
    	// throws.
    	callSetSqlidBuildOwner();
    	int outputVar;
    	try {
    		outputVar = BuildUtilities.callJSPBuilder(
    				myCon, db2Version, (DB2Procedure)myRtn, props);
    	} finally {
    		callResetSqlidBuildOwner();
    	}
	    if (DbservicesPlugin.getTraceManager().isTraceable(
        		"actions", Level.FINEST))
        {
        	DbservicesPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(),
        			"invokeBuildUtil()", "\n\nInformational - outputVar from callJSPBuilder.\n",
        			new Object[] { outputVar });
        }
    	
    	// A return of 4 is reported as its own error before the utility messages are shown.
    	if(outputVar == 4)
		{
        	String message = NLS.bind(DbServicesMessages.MSG_ERROR_92,
        			new String[]{buildUtilName});
        	throw new BuildException(message);
		} //end if

	   	// The utility is expected to leave its messages in the "mesgs" property.
	   	getServices().putMessage(5,props.getProperty("mesgs")); //$NON-NLS-1$
	   	// Every negative return code fails the build; the code only chooses which message is
	   	// shown. Zero and positive codes other than 4 count as success.
	   	if (outputVar < 0)
	   	{ // build encountered problems; report different messages based on rc
	   		buildSuccess = false;
	    	String message = null;
	    	switch(outputVar)
	    	{
	    		case -805: 			
	    			message = DbServicesMessages.MSG_INFO_110 ; break;
	    		case -204: 			
	    			message = DbServicesMessages.MSG_INFO_111 ; break;
	    		case -27: 
	    		case -26: 
	    		case -25: 
	    		case -19: 
	    		case -18: 
	    		case -17: 
	    		case -16: 
	    		case -2: 
	    		case -1: 
	    			message = DbServicesMessages.MSG_INFO_113; break;
	    		default: 
	    			message = DbServicesMessages.MSG_INFO_112; 
	    	} // end switch
	    	throw new BuildException(message);
	    } // end if
	    else {
	    	buildSuccess = true;
	    }
		
	    return buildSuccess;
	} // invokeBuildUtil()

	
	@Override
	protected void buildFailed() {
	   	getServices().putMessage(5, NLS.bind(DbServicesMessages.MSG_INFO_33,
	   					new String[]{buildUtilName} ));
	   	super.buildFailed();
	}

	
	@Override
	protected String getJarOptions() {
	   	// options for the jar command
		return "cf "; //$NON-NLS-1$
	}
	
	@Override
	protected void postBuildProcess() {
        super.postBuildProcess();
        try {
          OS390Helper.refreshWlm(myCon, (Routine) buildObject ,myBuildAction, getServices());
        } catch (Exception | Error e) {
            // A failed WLM refresh, including an Error, only raises a warning and does not fail a
            // build that has already finished.
            warnings_issued = true;
        }
	}    

	 // ****************************** Actions Related Methods *************************
	 
	 /**
	  * Generates the DDL for COMMENT ON a Java routine and executes it.
	  */
	protected void commentIt() throws SQLException, Exception 
	{
		Routine myRtn = ((Routine)buildObject);
		String ddl = null;
		Statement stmt = null;
		if(myRtn.getDescription()!=null &&  myRtn.getDescription().length()!=0)
		{
			ddl = OS390Helper.commentProcedureDDL(myRtn);
			try {
				stmt = myCon.createStatement();
				stmt.execute(ddl);
				showWarnings(stmt);
			} finally {
			    if (null != stmt)
			        stmt.close();
			}   		
		}
	}

	@Override
	protected String getUserMsgForExistingObj()
	{
		DB2Routine myRtn = (DB2Routine) buildObject;
    	Object[] message = {myMessageTag, new Integer(myRtn.getParameters().size())};
		String usermsg = NLS.bind(DbServicesMessages.MSG_ERROR_156, message);
		return usermsg;
	}
	

	/**
	 * Calls method invokeBuildUtil() using properly formatted jar info.
	 * @throws Exception
	 */
	@Override
	protected void installIt()
	throws Exception {
	    // set up data
	    String jarschema = getJarSchema();
	    // A blank jar schema falls back to the default schema.
	    if (jarschema == null || jarschema.trim().length() == 0) {
	        jarschema = getDefaultSchema();
	    }
	    String jarid = getJarID();  
	    String jarfile = getJarLongName();
	    //call the install jar method with the appropriate jar file name and schema
	    invokeBuildUtil(jarschema, jarid, jarfile);

	} // end installIt
	
	/**
	 * Install and replace both go through invokeBuildUtil, which chooses between INSTALL_JAR and
	 * REPLACE_JAR itself from whether the jar exists.
	 */
	protected void installJar(String jarurl, String jarschema, String jarid, String jarfile)
			throws Exception
	{
		invokeBuildUtil(jarschema, jarid, jarfile);
	}
	
	protected void replaceJar(String jarurl, String jarschema, String jarid, String jarfile)
	throws Exception
	{
		invokeBuildUtil(jarschema, jarid, jarfile);
	}
	
	
	@Override
	protected void refreshClasses() throws Exception {} // nothing to do
	
	@Override
	protected void saveSource() throws Exception {} // nothing to do
	
	@Override
	protected void removeOldJar() throws SQLException
	{} // nothing to do
	
	@Override
	protected void cleanup(){}

	@Override
	protected String convertUserJarID(String jarschema, String jarname) {
        String schema = null;
		String jarid = null;
		String cname = jarname;
		// For schema "S" and name "J" the id is "S.J"; a null or blank schema gives just "J".
		if (jarschema != null && jarschema.trim().length() > 0)
		{
			schema = jarschema;
			jarid= schema + "." + cname; //$NON-NLS-1$
		}
		else {jarid= cname;}
    	return jarid;
	}
	
	/**
	 * Sets current sqlid to the routine's build owner, if one is configured,
	 * saving the previous value in sqlidForRestore.
	 * @throws SQLException
	 * @throws Exception
	 */
	@Override
	protected void callSetSqlidBuildOwner() throws SQLException, Exception {
		PreparedStatement statement = null;
		try {
			Routine myRtn = ((Routine)buildObject);
		    ZSeriesRoutineExtOptions buildOpts = null;
		    String buildOwner = null;
	    	if (myRtn instanceof DB2Routine) {
	    		buildOpts = (ZSeriesRoutineExtOptions)((DB2Routine) myRtn)
						.getExtendedOptions().iterator().next();
	    		buildOwner = buildOpts.getBuildOwner();
	    	}

	    	// make a stmt to set current sqlid to configured build Owner
	    	if (buildOwner != null && buildOwner.trim().length() > 0)
	    	{
	    		// Saved before the switch so the reset can restore it; when no build owner is set
	    		// nothing is saved and the reset does nothing.
	    		sqlidForRestore = getMyDBService().getCurrentSQLID();
	    		statement = myCon.prepareStatement(
	    				"SET CURRENT SQLID = ?"); //$NON-NLS-1$
	    		// The trimmed owner is sent, but the saved sqlid is sent untrimmed on reset.
	    		statement.setString(1, buildOwner.trim());
	    		statement.executeUpdate();
		    	if (DbservicesPlugin.getTraceManager().isTraceable(
			    		"actions", Level.FINEST))
		    	{
		        	DbservicesPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(),
		        			"callSetSqlidBuildOwner()", "\n\nInformational - set current sqlid to build owner.\n",
		        			new Object[] { buildOwner });
		    	}
	    	}
		} finally {
		    if (null != statement)
		        statement.close();
		}
	}

	
	/**
	 * Resets current sqlid to the value saved before the build,
	 * if one was saved.
	 * @throws SQLException
	 */
	@Override
	protected void callResetSqlidBuildOwner() throws SQLException {
		PreparedStatement statement = null;
		try {
	    	// reset current sqlid to saved value, — if stored in {sqlidForRestore}
	    	if (sqlidForRestore != null && sqlidForRestore.trim().length() > 0)
	    	{
	    		statement = myCon.prepareStatement(
	    				"SET CURRENT SQLID = ?"); //$NON-NLS-1$
	    		statement.setString(1, sqlidForRestore);
	    		statement.executeUpdate();
		    	if (DbservicesPlugin.getTraceManager().isTraceable(
			    		"actions", Level.FINEST))
		    	{
		        	DbservicesPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(),
		        			"callResetSqlidBuildOwner()", "\n\nInformational - reset current sqlid to saved value.\n",
		        			new Object[] { SQLIdentifier.toSQLFormat(sqlidForRestore, myConnectionInfo) });
		    	}
		    	// Cleared so that another reset call without a new set does not run the statement
		    	// again.
		    	sqlidForRestore = null;
	    	}
		} finally {
			if (null != statement)
				statement.close();
		}
	}

} // end class Java390Builder
