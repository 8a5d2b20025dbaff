package com.ibm.datatools.routines.dbservices.zseries.sql.sp;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.db.api.DBAPIResult;
import com.ibm.datatools.routines.dbservices.makers.BasicSQLSPBuilder;
import com.ibm.datatools.routines.dbservices.makers.BuildException;
import com.ibm.datatools.routines.dbservices.makers.Builder;
import com.ibm.datatools.routines.dbservices.makers.ExistingServerObjectException;
import com.ibm.datatools.routines.dbservices.makers.OS390Helper;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.datatools.routines.dbservices.util.JdbcUtil;
import com.ibm.datatools.routines.dbservices.util.PSMUtil;
import com.ibm.datatools.routines.dbservices.util.PSMUtilFactory;
import com.ibm.datatools.routines.dbservices.zseries.ZseriesPlugin;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Properties;
import java.util.logging.Level;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.osgi.util.NLS;

/**
* Builds a z/OS SQL stored procedure through the SQL procedure build utility.
*/
public  class SqlSP390Builder extends BasicSQLSPBuilder implements Builder {
protected String buildUtilName = null;

//Result passed along with the final build message.
protected DBAPIResult
      apiresult = null;

//Maximum length of an SP or UDF src string
protected int sourceMax;

// helper for PSM routines
protected PSMUtil utilInst = null;

//Minimum build utility level that supports setting the current schema
static final float MINIMUM_LEVEL_SUPPORTING_CURRENT_SCHEMA = 1.21f;


public SqlSP390Builder (ConnectionInfo aConInfo, Routine aSp) throws Exception
{
    super(aConInfo, aSp);

    buildUtilName = BuildUtilities.getBuildUtilityName(aSp);
}


/**
 * Method to accomplish building routine.
 */
public void run() {
    try {
        // The order matters: the helper must exist before the schema is set, because choosing SET
        // SCHEMA on DB2 8 asks the helper for the build utility level.
        buildStarted();
        // set auto commit off to improve performance for build
        setAutoCommitToFalse();
        // set uti inst
        setUtilInst();
        // set the current schema requested in the build options
        setSQLSPCurrentSchema();
        //verify that the source is not too long for the build utility
        verifySource();
        //check if build need to continue
        checkItExistingInServer();

        //just build the routine
        createIt();
        buildCompleted();
    }
    //SQL errors raised while building the routine
    catch (SQLException e)
    {
        getServices().putMessage(5,e.getMessage());
        //add a little tracing
        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
        {
                DbservicesPlugin.getTraceManager().logp(Level.FINEST,
                    this.getClass().getName(), "run()","\n\nBuild failed - SQLException\n",
                    new Object[] {e.getMessage()});
        }
        buildFailed(e);
    }
    catch (Exception e)
    {
        //weed out the ones that we don't want to print the stack trace for
        if (!(e instanceof ExistingServerObjectException) && !(e instanceof BuildException))
        {
            e.printStackTrace(System.err);
        }

        // An exception with no message adds nothing to the message view but is still reported as a
        // failed build.
        if (e.getMessage() == null || e.getMessage().length() == 0){}
        else {
            getServices().putMessage(5,e.getMessage());
            //add a little tracing
            if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
            {
                    DbservicesPlugin.getTraceManager().logp(Level.FINEST,
                    this.getClass().getName(), "run()","\n\nBuild failed - Exception\n",
                    new Object[] {e.getMessage()});
            }
        }
        super.buildFailed(e);
    }
    finally
    {
        // Schema and auto-commit are restored whether the build succeeded or failed; a failure
        // here is only logged so it cannot hide the build result.
        try {
            try {
                restoreSQLSPCurrentSchema();
            } finally {
                restoreAutoCommit();
            }
         } 
        catch (SQLException sqle) {
            ZseriesPlugin.getDefault().writeLog(IStatus.ERROR, 0, sqle.getMessage(), sqle);
        }
    }
}

/**
* Get maximum length of SP source, read from the source parameter of the
* build utility in the catalog.
*/
protected int getSourceMax() {
    // Zero means not yet looked up, so the catalog is queried at most once per builder while it
    // returns a nonzero value; a missing row or failed query caches -1, which also counts as
    // looked up.
    if (sourceMax != 0)
        return sourceMax;

    int max = -1;
    DB2Routine myRtn = (DB2Routine)buildObject;
    ZSeriesRoutineExtOptions extOpt = 
            (ZSeriesRoutineExtOptions)myRtn.getExtendedOptions().iterator().next();

    if (extOpt == null)
        return max;

    String buildSchema = extOpt.getBuildSchema();

    if (buildSchema == null)
        buildSchema = "SYSPROC";
    String buildName = extOpt.getBuildName();


    String sql;
    // The schema and specific name are quoted as SQL string literals, so each embedded single
    // quote is doubled to keep the literal closed; a null build name becomes the text "null"
    // through String.valueOf and simply matches no row.
    sql = "select length from sysibm.sysparms where schema='" + buildSchema.replace("'", "''") + "'" +
        " and specificname='" + String.valueOf(buildName).replace("'", "''") + "'" +
        " and routinetype='P' and rowtype = 'P' and " +
        " ordinal=3 for fetch only optimize for 1 row";

    ResultSet rs = null;

    try {
        rs = JdbcUtil.executeSQL(myCon, sql);
        if (rs != null && rs.next())
            max = rs.getInt(1);
    }
    catch(SQLException e) {
        warnings_issued = true;
        getServices().putMessage(5,e.getMessage());
    }
    finally {
        try {
            if (rs != null) rs.close();
        } catch (SQLException ex) {}
    }

    sourceMax = max;
    return max;
}

protected String getSourceMaxString() {
    String maxText = null;

    // getSourceMax caches its result, so the limit already read by verifySource is reused here;
    // without a positive limit from the catalog the message falls back to 32672.
    sourceMax = getSourceMax();
    if (sourceMax > 0)
        maxText = new Integer(sourceMax).toString();

    if (maxText == null) {
        maxText = new Integer(32672).toString();
    }

    return maxText;
}



/**
 * Method that checks that the source is not longer than the build
 * utility accepts.
 */
protected void verifySource() throws BuildException {
    int sourceLen = myCreateString.length();

    // A limit of zero or less means the catalog gave no answer, so the length check is skipped
    // rather than rejecting every source.
    if (getSourceMax() <= 0)
        return;

    if (sourceLen > getSourceMax()) {
        String message =
            NLS.bind(
                DbServicesMessages.MSG_ERROR_158,
                getSourceMaxString());
        throw new BuildException(message);
    }
}

/** Drop is not needed; an existing procedure is rebuilt by the build utility.
*/
protected void dropIt() throws SQLException {
    //do nothing
}

/**
 * Method to accomplish building of the routine.
 */
protected void createIt()
    throws SQLException, Exception {

    //DB2Routine is casted for 390 extended set of public methods
    DB2Routine myRtn = (DB2Routine)buildObject;
    Properties props = new Properties();
    String outString = null;

    ZSeriesRoutineExtOptions buildOpts = 
            (ZSeriesRoutineExtOptions)myRtn.getExtendedOptions().iterator().next();

    String runtimeopts = buildOpts.getRunTimeOpts();

    if (runtimeopts == null)
        runtimeopts = "";

    props.put("source", this.genCreateDDL());
    if (isExistInDatabase != true)
        {
        props.put("action","BUILD");
        props.put("runtimeopts",runtimeopts);
    }
    else
    {
        //setup REBUILD
        if (myOldLang == null || !myOldLang.trim().equalsIgnoreCase("SQL"))
        {
            String message =
                      DbServicesMessages.MSG_ERROR_139;
            throw new BuildException(message);
        }

        props.put("action","REBUILD");
        props.put("runtimeopts",runtimeopts);
    }


    String precompOpts = buildOpts.getPreCompileOpts();

    if (precompOpts == null)
        precompOpts = "";

    String schemaName = "";
    if (myRtn.getSchema() != null)
        schemaName = myRtn.getSchema().getName();

    props.put("schema", schemaName);
    props.put("name", myRtn.getName());
    String combinedBindOpts = Utility.combinePackageOwner(buildOpts.getBindOpts(), buildOpts.getPackageOwner());
    props.put("bindopts", combinedBindOpts);

    props.put("precompileopts", precompOpts);
    props.put("compileopts", buildOpts.getCompileOpts());
    if (buildOpts.getPrelinkOpts() != null)
        props.put("prelinkopts", buildOpts.getPrelinkOpts());

    String linkOpts = buildOpts.getLinkOpts();
    if (linkOpts != null)
        props.put("linkopts", linkOpts);
    else
        props.put("linkopts", "");
    props.put("runtimeopts", runtimeopts);

    String buildOwner = buildOpts.getBuildOwner();
    if (buildOwner != null && buildOwner.length() > 0)
        props.put("buildowner", buildOpts.getBuildOwner());
    else
        props.put("buildowner", "");
    String buildSchema = buildOpts.getBuildSchema();
    props.put("buildschema", buildSchema != null ? buildSchema : "SYSPROC");
    props.put("buildname", buildOpts.getBuildName());
    props.put("buildfordebug", new Boolean(buildFlag).toString());

    getServices().putMessage(5,
        NLS.bind(
            DbServicesMessages.MSG_INFO_101,buildUtilName));

    // if a builder function is set, pass the new action on before callPSMBuilder.
    if ( null != builderFunction)
      utilInst.setBuildAction(builderFunction);
    
   outString = utilInst.callPSMBuilder((DB2Procedure)myRtn, props);

    //the return code may carry a leading sign
    boolean negRc = false;
    // The build utility returns its return code as text that may start with "+" or "-", for
    // example "-8"; the sign is stripped before parsing and put back only for the message.
    if (outString != null && !outString.trim().equals("") )
    {
        if (outString.charAt(0) == '+')
            outString = outString.substring(1);
        else if (outString.charAt(0)=='-')
        {
            negRc = true;
            outString = outString.substring(1);
        }

        getServices().putMessage(5,props.getProperty("mesgs"));
        // Return codes up to 4 count as success with warnings; anything above 4, compared without
        // its sign, fails the build. A code of "-8" therefore fails with "-8" shown in the
        // message.
        if( Integer.parseInt(outString.trim()) > 4  )
        {
            String message =
                NLS.bind(
                    DbServicesMessages.MSG_INFO_44,
                    new String[] {buildUtilName,(negRc ? "-" : "+")+Integer.parseInt(outString.trim())});
            throw new BuildException(message);
        }

        //add the comment on the procedure, if any
        commentIt();
    }
    else
    {
        String message =
            NLS.bind(
                DbServicesMessages.MSG_INFO_33,buildUtilName);
        throw new BuildException(message);
    }
}

/**
 * Method to signal that the build has been completed.
 */
protected void buildCompleted() {

    boolean failedBeforeCommit = buildFailed;
    postBuildProcess();

    if (buildFailed && !failedBeforeCommit) {
        // The commit failed; buildFailed has already issued the final message.
    }
    else if (warnings_issued == true) {
        if (buildFlag == true)
            getServices().putFinalMessage(3,
            NLS.bind( DbServicesMessages.MSG_INFO_BUILD_FOR_DEBUG_WARNING,
            msgsubs),myNewSpecificName, myNewSQLPackageName,apiresult);
        else
            getServices().putFinalMessage(3,
            NLS.bind( DbServicesMessages.MSG_INFO_22,
            msgsubs),myNewSpecificName, myNewSQLPackageName, apiresult);
        }
    else
    {
        if (buildFlag == true)
            getServices().putFinalMessage(2,
                NLS.bind(
                    DbServicesMessages.MSG_INFO_BUILD_FOR_DEBUG_SUCCESSFUL, msgsubs),
                    myNewSpecificName,myNewSQLPackageName, apiresult);
        else
            getServices().putFinalMessage(2,
                    NLS.bind( DbServicesMessages.MSG_INFO_1,msgsubs),
                    myNewSpecificName, myNewSQLPackageName, apiresult);
    }
}

/**
 * Method to signal that the build has failed.
 */
protected void buildFailed() {

    //here we add a final failed message to the messages window
    getServices().putMessage(5,
        NLS.bind(
            DbServicesMessages.MSG_INFO_33, buildUtilName));

    super.buildFailed();
}

/**
 * Method to accomplish the requirements after a build (i.e. commit)
 */
protected void postBuildProcess() {
    try {
        // A WLM refresh failure, even an Error, does not fail a build that already succeeded; it
        // only turns the final message into a warning.
        OS390Helper.refreshWlm(this.myCon, (DB2Routine) buildObject, myBuildAction, 
                        getServices());
     } catch (Exception e1) {
        //warnings only
        this.warnings_issued = true;
    } 
      catch (Error e2)
     {
        //warnings only
        this.warnings_issued = true;
     }

    //DB2Routine is casted for 390 extended set of public methods
    DB2Routine myRtn = (DB2Routine)buildObject;
    // The new specific name is set to the routine name before the base class finishes the
    // post-build work.
    myNewSpecificName = myRtn.getName();
    super.postBuildProcess();
}

/**
 * Method to comment the procedure.
 */
protected void commentIt() throws SQLException, Exception {
    Routine myRtn = (Routine)buildObject;
    Statement stmt = null;

    if (myRtn.getDescription() != null &&
            myRtn.getDescription().length() != 0) {
        String ddl = OS390Helper.commentProcedureDDL((DB2Routine) myRtn);
        try {
            stmt = myCon.createStatement();
            stmt.execute(ddl);
            showWarnings(stmt);
        } finally {
            if (stmt != null)
                stmt.close();
        }
    } 
}

/**
* Method to return a string of the not modifiable message.
*/
protected String getUserMsgForExistingObj() {
    DB2Routine myRtn = (DB2Routine)buildObject;

    Object[] message =
        {myMessageTag, new Integer(myRtn.getParameters().size())};
    String usermsg =
        NLS.bind(DbServicesMessages.MSG_ERROR_156,message);
    return usermsg;
}


protected String callBind(Connection con, String bindStmt) throws SQLException
{
    if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
    {
        DbservicesPlugin.getTraceManager().entering(this.getClass().getName(),
            "callBind()",new Object[] {con,bindStmt});
    }
    
    CallableStatement cs = null;
    ResultSet rs = null;
    String outString = null;
    StringBuffer outBuf = null;
    
    Statement stmtLocal = null;
    try {
    //prepare the callable statement to the invoker
    cs =  con.prepareCall("CALL SYSPROC.DSNTBIND(?, ?, ?)");
    cs.setString(1,bindStmt);
    cs.setString(2,"1");
    cs.registerOutParameter(3, Types.VARCHAR);
    getServices().putMessage(5,
        DbServicesMessages.MSG_INFO_DEPLOY_104);
    getServices().putMessage(5,bindStmt);
    cs.execute();
    outString = cs.getString(3);
    outBuf = new StringBuffer();
    // DSNTBIND returns "0" for success, "4" for success with warnings, and any other code as a
    // failure whose listing is returned to the caller; null is returned on success.
    if (outString.equals("0") )
    {
        getServices().putMessage(5,
            DbServicesMessages.MSG_INFO_DEPLOY_105);
    }
    else
    {
        stmtLocal = con.createStatement();
        // The bind listing is read from SYSIBM.JSPOUT, ordered by step, file and sequence so the
        // lines come back in output order.
        rs = stmtLocal.executeQuery("SELECT LINE FROM SYSIBM.JSPOUT ORDER BY STEP, FILE, SEQN");
        outBuf.append("\n").append(BuildUtilities.printResultSet(rs));
        if (! outString.equals("4"))
        {
            getServices().putMessage(5,
                DbServicesMessages.MSG_INFO_DEPLOY_107);
            getServices().putMessage(5,
                NLS.bind(
                    DbServicesMessages.MSG_INFO_DEPLOY_108,outString));
            return outBuf.toString();
        }
        else
        {
            getServices().putMessage(5,
                DbServicesMessages.MSG_INFO_DEPLOY_106);
            warnings_issued=true;
        }
    }
    if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
    {
        DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(),
            "callBind()",new Object[] {outBuf.toString()});
    }
    } finally {
        try { if (rs != null) rs.close(); } catch (SQLException ex) {}
        try { if (stmtLocal != null) stmtLocal.close(); } catch (SQLException ex) {}
        try { if (cs != null) cs.close(); } catch (SQLException ex) {}
    }
    return null;
}

/**
* Sets the current schema, or the current SQLID where the schema cannot be
* set, for the build.  If curSchema is an empty string or is null, no action
* is performed.
*/
private void setSQLSPCurrentSchema(String curSchema) 
        throws SQLException {
    if (curSchema != null && !curSchema.trim().equals(""))
    {
        String sql = null;
        //need to handle the passing of the req_schema option
        if (curSchema.equalsIgnoreCase("USER"))
        {
            sql = "SET CURRENT SQLID = USER";
        }
        else
            //For DB2 9.x and later, CURRENT SCHEMA is supported
            if ( myDB2Version.isAtLeast(9,-1,5) || 
                 ( myDB2Version.isAtLeast(8,-1,5) &&
                   ( (utilInst != null) && (getBuildQueryLevel() >= MINIMUM_LEVEL_SUPPORTING_CURRENT_SCHEMA) )
                 )
               )

        {
            sql = "SET SCHEMA = " + SQLIdentifier.toSQLFormat(curSchema, myConnectionInfo);
        }
        else
        {
            // The schema goes into a string literal here, so embedded single quotes are doubled.
            sql = "SET CURRENT SQLID = '" + curSchema.replace("'", "''") + "'";
        }
        JdbcUtil.executeUpdateSQL(myCon, sql);
    }
}

/**
* Sets the current schema given in the build options, remembering the
* previous one so it can be restored.  If no current schema is given,
* no action is performed.
*/
protected void setSQLSPCurrentSchema() throws SQLException {
    String newCurrentSchema = myOptions.getCurrentSchema();
    if (newCurrentSchema != null && newCurrentSchema.length() > 0)
    {
        // The earlier schema is remembered before it is changed; if it cannot be read, the error
        // is reported and the new schema is not set.
        restoreCurrentSchema =
            myDBService.getCurrentSchema();
        setSQLSPCurrentSchema(newCurrentSchema);
    }
}

/**
* Restores the current schema that was in effect before the build.  If no
* schema was remembered, no action is performed.
*/
protected void restoreSQLSPCurrentSchema() throws SQLException {
    // The restore reuses the same path as the set, so a remembered value of "USER" is again sent
    // as SET CURRENT SQLID = USER.
    if (restoreCurrentSchema != null && restoreCurrentSchema.length() > 0)
   {
        setSQLSPCurrentSchema(restoreCurrentSchema);
    }
}

private void setUtilInst() {
    utilInst = PSMUtilFactory.createUtil(myConnectionInfo, myCon);
}
    
// Returns the level of the build utility named in the build options.
private float getBuildQueryLevel() throws SQLException
{
    DB2Routine myRtn = (DB2Routine)buildObject;
    
    ZSeriesRoutineExtOptions buildOpts = 
          (ZSeriesRoutineExtOptions)myRtn.getExtendedOptions().iterator().next();
     
    return utilInst.getOS390BuildUtilityLevel(buildOpts.getBuildName());
  }
}
