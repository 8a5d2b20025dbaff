/*
 * Abstract base for z/OS Java procedure builders that install the jar through a server-side build
 * utility instead of installing it directly. installIt, installJar and replaceJar all call
 * invokeBuildUtil. It fills props with the procedure source (prefixed by an eye-catcher), the jar
 * contents, names, bind options and the optional build schema and name. It then calls
 * BuildUtilities.callJSPBuilder and turns the return code into success or a BuildException. The
 * SQLID-related globals are set before that call and reset in a finally. After the build,
 * postBuildProcess refreshes the WLM environment and only records a warning if that fails.
 */
package com.ibm.datatools.routines.dbservices.zseries.java.sp;

import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.makers.BuildException;
import com.ibm.datatools.routines.dbservices.makers.ComplexJavaRtnBuilder;
import com.ibm.datatools.routines.dbservices.makers.OS390Helper;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.io.File;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Level;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

abstract class Java390Builder 
        extends ComplexJavaRtnBuilder {
            
   /**
    * Used only as the message substitution that names the utility; it is resolved once, in the
    * constructor.
    */
   String buildUtilName;
   
   /**
    * Instance-wide map passed to the build utility. It is never cleared, so a key put by an
    * earlier invokeBuildUtil call (buildschema, buildname) stays set when a later call skips it.
    * "mesgs" is read back after the call, and nothing in this class puts it.
    */
   Properties props = new Properties();
   /**
    * Refreshed from getDB2Version() on each invokeBuildUtil call before being passed to
    * callJSPBuilder.
    */
   int db2Version;
   private String sqlidForRestore;
   
    protected Java390Builder(ConnectionInfo aConInfo, DB2Routine aSp) throws Exception {
        super(aConInfo,aSp);
        // determine which DB2 utility to call              
        buildUtilName = BuildUtilities.getBuildUtilityName(aSp);
    }

    /**
     * Example: schema S and name P give "DROP PROCEDURE S.P RESTRICT", and an empty schema gives
     * "DROP PROCEDURE P RESTRICT". Only the schema passes through convertSchemaName with the
     * delimiter; the name is appended as it is.
     */
    protected String genDropDDL() {
        StringBuffer buf = new StringBuffer(80);
        DB2Routine myRtn = (DB2Routine)buildObject;
        String ddl = null;
        
        String schema=APIUtil.convertSchemaName(myRtn, getMyDelim(),getMyPlatf()); 
                
        buf.append("DROP PROCEDURE ");
        if ( schema != null && schema.length() > 0 ) {
            buf.append(schema);
            buf.append(".");
        }
        buf.append(myRtn.getName()) ;
        buf.append( " RESTRICT" );
        ddl = buf.toString();
        return ddl;
    }
    
    
    protected boolean invokeBuildUtil(String jarschema, String jarid,String jarfile) throws SQLException, Exception {
        DB2Routine myRtn = (DB2Routine)buildObject;
        
        // The first extended option must be a ZSeriesRoutineExtOptions: iterator().next() throws
        // on an empty list, and any other type fails the cast.
        boolean buildSuccess = false;
        // get set of ZSeriesRoutineExtOptions
        ZSeriesRoutineExtOptions buildOpts =
           (ZSeriesRoutineExtOptions) myRtn.getExtendedOptions().iterator().next();
    
        
        // add eye-catcher to front of procedure source
        String sourcename = ((DB2Source)myRtn.getSource()).getFileName();
        // A relative file name such as src/P.java is prefixed with the project location and the
        // platform separator. A null name is passed on as null.
        if (sourcename != null) {
            File sourcefile= new File(sourcename);
            boolean isAbsolute = sourcefile.isAbsolute(); 
            // if path is relative add project location
            if (!isAbsolute){
                IPath projectLoc = Utility.getSUBuilderProjectLoc(myRtn);
                sourcename = projectLoc.toOSString() + File.separator + sourcename; 
            }
        }
        String spsource = BuildUtilities.prepareSourceWithEyeCatcher(sourcename, null);           
        props.put("source", spsource);

        // check whether jar already exists on server
        boolean isExist = isJarExist(jarschema,jarid);
        // The choice between REPLACE_JAR and INSTALL_JAR is made here from the server's state,
        // which is why installJar and replaceJar can share the same body.
        if(isExist) 
            props.put("action", "REPLACE_JAR");
        else
            props.put("action", "INSTALL_JAR");
        
        // read jar file into props for build utility
        props.put("jarfile", BuildUtilities.getBinarySource(jarfile));
        
        // A routine with no schema sends an empty string, not a null value, for "schema".
        String schemaName="";
        if(myRtn.getSchema() != null)
            schemaName=myRtn.getSchema().getName();
        props.put("schema",schemaName);
        props.put("name", myRtn.getName());
        props.put("jarschema", jarschema);
        props.put("jarname", jarid);
        
        // Custom PACKAGE OWNER and BINDOPTS to bindopts
        String combinedBindOpts = Utility.combinePackageOwner(buildOpts.getBindOpts(), buildOpts.getPackageOwner() );
        props.put("bindopts",combinedBindOpts);
        
         // Only non-null values are put, so because props is not cleared, a value from a previous
         // call survives when these options are now null.
         if (buildOpts.getBuildSchema() != null)
             props.put("buildschema", buildOpts.getBuildSchema());
         if (buildOpts.getBuildName() != null)
             props.put("buildname", buildOpts.getBuildName());
        
        // serfiles is the inherited count, boxed as an Integer for the utility.
        props.put("numserfiles", new Integer(serfiles));

        db2Version = getDB2Version().getVersion();
        // start creating the task list
        getServices().putMessage(5,
                NLS.bind(DbServicesMessages.MSG_INFO_101, new String[] {buildUtilName}) ); //$NON-NLS-1$
        // if AUTHOIDLIST specified, set global variables for build-related SQL statements
        callSetSqlidBuildOwner();
        // call JSPBuilder utility
       int outputVar;
       // The finally makes the reset run even when callJSPBuilder throws, so changed globals are
       // not left on the connection.
       try {
           outputVar = BuildUtilities.callJSPBuilder(myCon, db2Version,(DB2Procedure)myRtn,props);
       } finally {
           // made the call, now restore any changed global variables to original values
           callResetSqlidBuildOwner();
       }
        
       if ( DbservicesPlugin.getTraceManager().isTraceable(
                "actions", Level.FINEST) ) {
            DbservicesPlugin
                    .getTraceManager()
                    .logp(
                            Level.FINEST,
                            this.getClass().getName(),
                            "invokeBuildUtil()","\n\nInformational - outputVar from callJSPBuilder.\n", //$NON-NLS-1$
                            new Object[] { new Integer(outputVar)} );

        }
        
        // A return of 4 fails before the utility's "mesgs" are posted, so only MSG_ERROR_92 is
        // shown.
        if ( outputVar == 4 ) {
            String message = NLS.bind(DbServicesMessages.MSG_ERROR_92,new String[] {buildUtilName})
        ;
            throw new BuildException(message);
        }
    
        // post-build messages
        getServices().putMessage(5,  props.getProperty("mesgs"));
        // Negative codes map to messages: -805 gives MSG_INFO_110, -204 gives MSG_INFO_111, and
        // the listed codes from -1 to -27 give MSG_INFO_113. An unlisted code such as -20 falls to
        // MSG_INFO_112.
        if (outputVar < 0) {  // sqlcode is negative
            buildSuccess = false;
            String message = null;
            switch ( outputVar ) {
              case -805: message = DbServicesMessages.MSG_INFO_110; break;  
              case -204: message = DbServicesMessages.MSG_INFO_111; break;  
              case -27: case -26: case -25: case -19: case -18: case -17: case -16:
              case -2: case -1: message = DbServicesMessages.MSG_INFO_113; break;  
              default:  message = DbServicesMessages.MSG_INFO_112;  break;
            }
            throw new BuildException(message);
        }
               
        // Any non-negative result other than 4 counts as success, so the method returns true or
        // throws, and never returns false.
        buildSuccess = true;
            
       
        return buildSuccess;
       
    }
    


    /* (non-Javadoc) Reports the failure of the build utility before the default handling.
     */
    protected void buildFailed() {
        // The utility-specific failure message is posted before the inherited failure handling
        // runs.
        getServices().putMessage(5,NLS.bind(DbServicesMessages.MSG_INFO_33, new String[] {buildUtilName }));
        super.buildFailed();
    }

    
    /**
     * Includes the trailing space, since the returned text is a prefix of the jar command options.
     */
    protected String getJarOptions() {
        // no 'v' option for the jar command
        return "cf "; //$NON-NLS-1$
    }

    /* (non-Javadoc)
     * @see com.ibm.datatools.routines.dbservices.makers.Builder#postBuildProcess()
     */
    protected void postBuildProcess() {
        super.postBuildProcess();
           
        // refresh WLM for ZOS
        try {
            // Exceptions and Errors from the WLM refresh are caught and only set warnings_issued,
            // so the build is not marked failed.
            OS390Helper.refreshWlm(myCon, (DB2Routine)buildObject,myBuildAction , getServices() );
        } catch (Exception | Error e) {
            warnings_issued = true;  // a failed refresh is only recorded as a warning
        }
                       
    }
     
    
    /**
     * Apply comments to the procedure if a description 
     * is present on the Java SP model object.
     * @throws SQLException
     * @throws Exception
     */
    protected void commentIt() throws SQLException, Exception {
        DB2Routine myRtn = (DB2Routine)buildObject;
        
        String ddl = null;
        Statement stmt = null;

        // build the DDL and execute it if anything to do
        if ( myRtn.getDescription() != null && myRtn.getDescription().length() != 0 ) {
            ddl = OS390Helper.commentProcedureDDL(myRtn);
            try {
                // The statement is closed in the finally even if execute or showWarnings throws.
                stmt = myCon.createStatement();
                stmt.execute(ddl);
                showWarnings(stmt);
            } finally {
                if (stmt != null) stmt.close();
            }
        }
        
    }
    

    
    protected String getUserMsgForExistingObj(){
        DB2Routine myRtn = (DB2Routine)buildObject;
        
        // The message is filled with the tag and the parameter count, so existing overloads can be
        // told apart by arity.
        Object[] message = new Object[] { myMessageTag, new Integer(myRtn
                .getParameters().size()) };
        String usermsg = NLS.bind(DbServicesMessages.MSG_ERROR_156, message);
        return usermsg;
    }

   
    protected void installIt() throws Exception{
        // A null or blank jar schema falls back to the connection's default schema before the
        // utility is invoked.
        String jarschema=getJarSchema();
        if(jarschema==null || jarschema.trim().length()==0)
            jarschema=getDefaultSchema();  
        String jarid = getJarID();
        String jarfile = getJarLongName();
        
        invokeBuildUtil(jarschema, jarid,jarfile);  
        
    }

    /**
     * jarurl is not used; whether to install or replace is decided inside invokeBuildUtil by
     * checking the server.
     */
    protected void installJar(String jarurl,String jarschema,String jarid,String jarfile)
    throws Exception {
        invokeBuildUtil(jarschema, jarid,jarfile);  
    }
    
    protected void replaceJar(String jarurl,String jarschema,String jarid,String jarfile) 
    throws Exception{
      invokeBuildUtil(jarschema, jarid,jarfile);  
    }
    
    protected void refreshClasses() throws Exception{}//not implemented

    protected void saveSource() throws Exception{}//not implemented

    protected void removeOldJar()throws SQLException {}//not implemented

    protected void cleanup() {}//not implemented

    // build the jar id, qualified with the jar schema if one is given
    protected String convertUserJarID(String jarschema, String jarname) {
        String schema = null;
        String jarid = null;
        String cname = jarname;
        // Example: ("S", "J") gives "S.J", while (" ", "J") gives "J". The schema is tested
        // trimmed but appended untrimmed.
        if (jarschema != null && jarschema.trim().length() > 0) {
            schema = jarschema;
            jarid = new StringBuilder(String.valueOf(schema)).append(".").append(cname).toString();
        }
        else{
            jarid = cname;
        }
        return jarid;
    }
        
    protected String getWLMEnvironmentName(){
        // check WLM option
        String wlm = "";
        DB2Routine myRtn = (DB2Routine)buildObject;
        EList opts = myRtn.getExtendedOptions();
        // Only the first extended option is consulted; without a non-empty WLM value the result is
        // "".
        if (opts != null && opts.get(0)!=null && opts.get(0) instanceof ZSeriesRoutineExtOptions) {
            String owlm = ((ZSeriesRoutineExtOptions)opts.get(0)).getWlm();
            if (owlm != null && owlm.length() > 0)
                wlm = owlm;
        }
        return wlm;        
    }
}
