package com.ibm.datatools.routines.dbservices.zseries.sql.sp;

import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.makers.BasicDropper;
import com.ibm.datatools.routines.dbservices.makers.Dropper;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.datatools.routines.dbservices.util.PSMUtil;
import com.ibm.datatools.routines.dbservices.util.PSMUtilFactory;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.osgi.util.NLS;

public class SqlSP390Dropper extends BasicDropper implements Dropper{
    
    public SqlSP390Dropper(ConnectionInfo aConInfo, Routine aRoutine) throws Exception {
		       super(aConInfo, aRoutine);
		   }

     /***************************************
    * METHOD: run
    * Runs the drop request, reporting failures through dropFailed.
    ***************************************/
    public void run() {
        // Each step runs in order; setting schema and path before the lookup lets the unqualified
        // catalog query and the build utility run under the routine's context.
        try {
            dropStarted();
            // Autocommit is turned off only in this threaded path; runInCurrentThread leaves the
            // caller's autocommit setting untouched.
            setAutoCommitToFalse();
            setCurrentSchema();
            setCurrentPath();
            // A routine absent from the catalog is reported as a failure rather than silently
            // treated as already dropped.
            if(isExistedInServer()){
                callDSNTPSMP();
            }else{
                throw new Exception(NLS.bind(DbServicesMessages.D_NOT_FOUND, new String[]{myRoutine.toString(), myDbCon.toString()}));
            };
            dropCompleted();
        } catch (Exception e) {
            dropFailed(e);
        }finally{
            // Restore errors are swallowed so a failure in cleanup never hides the drop result
            // already reported.
            try{
                try{
                    restoreCurrentPath();
                    restoreCurrentSchema();
                }finally{
                    restoreAutoCommit();
                }
            }catch(SQLException E){}
            // The connection is released only here, so runInCurrentThread leaves it open for the
            // caller.
            releaseConnection();
        }
    }

    /********************************************
     * Initiates the drop request on the current thread.  <br><br>
     * Throws an exception if drop failed.
     */
    public void runInCurrentThread() throws Exception {
        // Unlike run, this path does not change autocommit or release the connection, and rethrows
        // after reporting so the caller sees the failure.
        try {
            dropStarted();
            setCurrentSchema();
            setCurrentPath();
            if(isExistedInServer()){
                callDSNTPSMP();
            }else{
                throw new Exception(NLS.bind(DbServicesMessages.D_NOT_FOUND, new String[]{myRoutine.toString(), myDbCon.toString()}));
            };
            dropCompleted();
        } catch (Exception e) {
            dropFailed(e);
            throw e;
        }finally{
            try{
                restoreCurrentPath();
                restoreCurrentSchema();
            }catch(SQLException E){}
        }
    }
    /**
     * Returns the BuildSchema in the routine's extendedOptions, otherwise returns
     * the value of BuildSchema preferences, otherwise returns the value passed in
     * from constructor.
     */
    protected String getBuildSchema(ZSeriesRoutineExtOptions buildOpts){
        String bSchema;
        // Order of lookup: routine extended options, then the preference store, then the
        // constructor value; the chosen value is written back so later calls reuse it.
        bSchema = buildOpts.getBuildSchema();
        if (bSchema == null) {
            // BuildSchema is not specified in routine's extended options. Try preference.
            bSchema = RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_BUILD_UTILITY_SCHEMA");
            if (bSchema == null) {
                // BuildSchema is not specified in preference either. Use default value from constructor.
                bSchema = myBuildSchema;
            }
            // Save BuildSchema back to routine's extended options
            buildOpts.setBuildSchema(bSchema);
        }

        return  bSchema;
    }

    /**
     * Returns buildName in the routine's extendedOptions, otherwise returns
     * value of DSNTPSMP preferences, otherwise returns available value passed in
     * from the constructor.
     */
    protected String getBuildName(ZSeriesRoutineExtOptions buildOpts) {
        String bName;
        // Same three-level lookup as getBuildSchema, written back into the routine's extended
        // options on first use.
        bName = buildOpts.getBuildName();
        if (bName == null) {
            // BuildName is not specified in routine's extended options. Try preference.
            bName = RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_BUILD_UTILITY_NAME");
            if (bName == null) {
                // BuildName is not specified in preference either. Use default value from constructor.
                bName = myBuildName;
            }
            // Save BuildName back to routine's extended options
            buildOpts.setBuildName(bName);
        }

        return  bName;
    }
    
    /**
     * METHOD: callDSNTPSMP
     * 
     * Runs the build utility (DSNTPSMP) with the DESTROY action for this routine,
     * using the build schema and name from the routine's options or preferences.
     * Throws an exception if the utility reports a return code greater than 4.
     */
    private void callDSNTPSMP() throws Exception{
        java.util.Properties props = new java.util.Properties();
        ZSeriesRoutineExtOptions buildOpts = 
            (ZSeriesRoutineExtOptions)((DB2Routine)myRoutine).getExtendedOptions().iterator().next();
        String buildSchema = getBuildSchema(buildOpts); // Work library
        String buildName = getBuildName(buildOpts);     // Load library
        
        StringBuffer buf = new StringBuffer(80); // sql CALL statement
        buf.append("CALL ");
        buf.append(buildSchema);
        buf.append(".");
        buf.append(buildName);
        // msgObj holds the "CALL schema.name" text used in the start, success and failure
        // messages.
        String[] msgObj = {buf.toString()};
        try {
            // First message: "about to run actions...."
            getServices().putMessage(5,
                    msgObj[0]+"...");
            
            String marOpt = " MAR(1,80) ";
            /*
                Make sure the precompile options carry the MAR(1,80) margins:
                    a) If no MAR or MARGINS keyword is found, MAR(1,80) is appended.
                    b) If MARGINS(...) is found, it is replaced by MAR(1,80).
                    c) If a MAR(...) that is not part of MARGINS is found, it is replaced by MAR(1,80).
             */
 
            String part1 ="";
            String	part2 ="";

            
            String precompOpts = buildOpts.getPreCompileOpts();
            // The normalised options are stored on the routine but the DESTROY call below sends
            // empty precompile options, so this only changes the saved routine options.
            if (precompOpts != null && !precompOpts.trim().equals("")) {
            	int len = precompOpts.length(); 
            	// Upper-casing first lets the MAR and MARGINS searches match any case; the stored
            	// options come back upper-cased.
            	precompOpts = com.ibm.datatools.routines.core.util.Utility.toUpperCase(precompOpts);
            	int marLocation = precompOpts.lastIndexOf("MAR"); // Initialize
            	// lastIndexOf("MAR") also matches inside "MARGINS", so when MARGINS is the last
            	// match both indexes are equal, which the later check relies on.
            	int marginsLocation = precompOpts.lastIndexOf("MARGINS");
            	
            	if (marLocation == -1 && marginsLocation == -1){ // no margin option found - just add on
            		buildOpts.setPreCompileOpts(precompOpts + marOpt);
            	} else{ // a keyword was found...parse out anyway: assume ABC(.....) and replace with marOpt
            		if (marginsLocation != -1){	// was a margins option - assume syntax
            			// If no ')' follows, indexOf returns -1, endOpt < len holds, and part2
            			// becomes the whole string, duplicating the text after MARGINS' start.
            			int endOpt = precompOpts.indexOf(')', marginsLocation);
            			 part1 = precompOpts.substring(0,marginsLocation);
            			 if (endOpt < len) 
            				 part2 = precompOpts.substring(endOpt+1,len);
            			buildOpts.setPreCompileOpts(part1 + marOpt + part2);
            		}
            		// Skips the MAR branch when the only MAR hit is the start of MARGINS. Example:
            		// "MARGINS(1,72)" gives marLocation == marginsLocation == 0, so only the
            		// MARGINS replacement runs.
            		if (marLocation != -1 && marLocation != marginsLocation){
            			// check for MAR---not part of MARGIN
            			int endOpt = precompOpts.indexOf(')', marLocation);
            			 part1 = precompOpts.substring(0,marLocation);
            			 if (endOpt < len) 
            				 part2 = precompOpts.substring(endOpt+1,len);
            			buildOpts.setPreCompileOpts(part1 + marOpt + part2);
            		}
            	}
            } else
            	buildOpts.setPreCompileOpts(marOpt);
            

            props.setProperty("action", "DESTROY");
            //Note: if the schema value is null or undefined, a schema of "" will be used on server.
                String schemaName = APIUtil.getSchemaNameWithDefault(myRoutine,"");
            props.setProperty("schema", schemaName);
            props.setProperty("name", myRoutine.getName());
            // DESTROY needs only schema and name; the other build inputs are sent as empty
            // strings.
            props.setProperty("source", "");
            props.setProperty("bindopts", "");
            props.setProperty("precompileopts", "");
            props.setProperty("compileopts", "");
            props.setProperty("prelinkopts", "");
            props.setProperty("linkopts", "");
            props.setProperty("runtimeopts", "");
            props.setProperty("buildschema", buildSchema);
            props.setProperty("buildname", buildName);
            // buildowner is always set, empty when none is configured, so the property is never
            // absent.
            if (buildOpts.getBuildOwner() != null)
            	props.setProperty("buildowner", buildOpts.getBuildOwner());
            else
            	props.setProperty("buildowner", ""); // explicitly set empty
            PSMUtil utilInst = PSMUtilFactory.createUtil(this.myConnectionInfo, myCon);
            String outString = utilInst.callPSMBuilder( (DB2Procedure)myRoutine, props);
            // callPSMBuilder may put utility messages into props under "mesgs"; they are shown
            // only on failure.
            String mesgs = props.getProperty("mesgs", "");

            // An empty return code is treated as failure, not success.
            if (outString == null || outString.trim().equals("")) {
                // If we cannot locate return code, issue an error message
                throw new Exception(NLS.bind(DbServicesMessages.DROP_MSG1,
                        new String[]{buildName, buildName }));
            } else if (outString.charAt(0) == '+' || outString.charAt(0) == '-') {
                // If return code is prefixed with '+' or '-', get rid of it
                outString = outString.substring(1);
            }

            // If the return code cannot be parsed, it stays at 16
            int returnCode = 16;
            // Check the return code from Request DSNTPSMP; issue error message
            // if something goes wrong (return code > 4)
            try{ // Try the parse of the return code
                // Example: "+0" becomes "0" and parses to 0 (success); "08" parses to 8 and fails;
                // non-numeric text keeps 16 and fails.
                returnCode = Integer.parseInt(outString);
            }
            catch(Exception e1)
            {
                e1.printStackTrace(System.err);           	
            }
            // Was the error code > 4?
            if (returnCode > 4) {
                // Yes it was: Err or msg
                // First check for any error messages from DSNTPSMP
                if(!mesgs.equals("")){ // Found messages - add to request status
                    getServices().putMessage(5,mesgs);
                }
                throw new Exception(NLS.bind(DbServicesMessages.MSG_INFO_44,
                        new String[]{buf.toString(), Integer.toString(returnCode)}));
            }
            

            // Second msg: "ran action....so and so"
            getServices().putMessage(5,
                    NLS.bind(DbServicesMessages.MSG_INFO_40, msgObj));
        } catch (Exception e) {
            // Second msg - failed: "ran action...so and so" failed
            getServices().putMessage(5,
                    NLS.bind(DbServicesMessages.MSG_INFO_41,
                    msgObj));
            // The failure message is posted before rethrowing, so run reports it once more through
            // dropFailed.
            throw e;
        }
    }
    private boolean isExistedInServer() throws Exception
    {    
        boolean isExist = false;
        String  name = myRoutine.getName();
        String  schema = APIUtil.getSchemaName(myRoutine);
        if (schema == null)
        	schema = "";
        try{
            PreparedStatement statement;
            ResultSet resultSet;
            // Only ROUTINETYPE 'P' rows count, so a function with the same schema and name is not
            // treated as existing.
            String sql = "SELECT SPECIFICNAME FROM SYSIBM.SYSROUTINES WHERE SCHEMA = ? AND NAME = ? AND ROUTINETYPE = 'P'";
            /**
             *  NOTE: Only stored procedures (ROUTINETYPE 'P') are looked up here.
             */
            statement = myCon.prepareStatement(sql);
            statement.setString(1, schema);
            statement.setString(2, name);
            resultSet = statement.executeQuery();
            // Existence only needs one row; the statement is closed only when a row is found.
            if(resultSet.next()){
                isExist = true;
                statement.close();
            }
            return isExist;
        }catch(Exception e){            
            // Any catalog query error is reported as "not found" and then rethrown to the caller.
            getServices().putMessage(5, NLS.bind(DbServicesMessages.D_NOT_FOUND, new String[]{myRoutine.toString(), myDbCon.toString()}));
            throw e;
        }
    }  
    
}
