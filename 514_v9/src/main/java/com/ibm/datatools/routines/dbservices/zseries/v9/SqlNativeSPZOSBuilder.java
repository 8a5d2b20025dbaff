/*
 * Builds a DB2 for z/OS native SQL procedure over a live connection, choosing between a plain
 * create, a replace-version or an add-version statement from what versions the server already
 * holds. run fixes the order: session settings, existence and version check, drop, create plus
 * comment, optional activation. The version flags set by the check steer genCreateDDL, so the
 * check must run before createIt. Session settings are restored in reverse order however the build
 * ends.
 */
package com.ibm.datatools.routines.dbservices.zseries.v9;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.core.util.SQLAttribute;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.routines.dbservices.Services;
import com.ibm.datatools.routines.dbservices.makers.BasicSQLSPBuilder;
import com.ibm.datatools.routines.dbservices.makers.BuildException;
import com.ibm.datatools.routines.dbservices.makers.ExistingServerObjectException;
import com.ibm.datatools.routines.dbservices.util.PSMUtil;
import com.ibm.datatools.routines.visitors.zseries.RoutineSourceEditUtilZSeries;
import com.ibm.db.models.db2.DB2Procedure;

import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.osgi.util.NLS;

public class SqlNativeSPZOSBuilder extends BasicSQLSPBuilder{
	protected boolean otherVersionExisted;
	
	/**
	 * Taken from index 0 and index 1 of the array returned by checkVersionExistenceAtServer;
	 * genCreateDDL reads both.
	 */
	protected boolean sameNativeRoutineWithSameVersionExist;
	protected boolean sameNativeRoutineWithDifferntVersionExist;
	Routine myRtn;
	
	ConnectionInfo myConInfo;
	String currSQLID = null;
	/**
	 * Set by genCreateDDL from the routine body text; exactly one of the two becomes true on a
	 * call.
	 */
	protected boolean isAlterDDL;
	protected boolean isCreateDDL;
	public SqlNativeSPZOSBuilder(ConnectionInfo conInfo, Routine rtn) throws Exception {
		super(conInfo, rtn);

	   myRtn = rtn;
	   myConInfo = conInfo;
	   isAlterDDL = false;
	   isCreateDDL = false;
	}
	
	
	protected boolean isCreateable() {
	   return true;
	}
	
	/**
	 * The full DDL is displayed, while only a comment-stripped, truncated copy is posted as a
	 * level-5 message. The build owner SQLID is set just before execution and reset in finally, so
	 * it is undone even when the statement fails. This catch does not rethrow; the failure is
	 * reported through handleSQLException and printCreateCompleted(false). commentIt runs only
	 * when no exception leaves the try block.
	 */
	protected void createIt() throws SQLException, Exception {
	   if (!isCreateable()) return;
	   String ddl = this.genCreateDDL();
	   if (ddl==null) {
		  String [] ss = {"BasicSPBuilder", "the create ddl is null, possible model error."};
		  throw new Exception(ss[1]);
	   }
	   displaySQL(ddl);
	   String truncated_ddl = PSMUtil.truncateDDL(PSMUtil.removeComments(ddl));
	   super.getServices().putMessage(5, NLS.bind(truncated_ddl.trim(), msgsubs));
	   Statement stmt = null;
	   try {
		  stmt = myCon.createStatement();
		  callSetSqlidBuildOwner();
		  stmt.execute(ddl);
		  showWarnings(stmt);
		  printCreateCompleted(true);
	   }
	   catch (SQLException sqle) {
		  showWarnings(stmt);
		  handleSQLException(sqle);
		  printCreateCompleted(false);
	   }
	   finally {
		  callResetSqlidBuildOwner();
		  if (stmt != null) stmt.close();
	   }
	   commentIt();
	}
	
	/**
	 * Decision table. With no ALTER PROCEDURE in the body, an existing same version gives the
	 * inherited create DDL when dropFlag is set and otherwise a replace-version statement. An
	 * existing different version gives the inherited create DDL with dropFlag and otherwise an
	 * add-version statement. With neither, it also gives the inherited create DDL. With ALTER
	 * PROCEDURE in the body, a same version gives replace, a different version without dropFlag
	 * gives add, and every other case gives a create-version statement.
	 */
	protected String genCreateDDL() {
		String body = ((DB2Procedure)myObj).getSource().getBody();
		String alterstmt = "";
		// Runs of two or more whitespace characters are collapsed to one space so that "ALTER
		// PROCEDURE" is still detected; the body is upper-cased for the test, so lower-case text is
		// detected too.
		if(body.replaceAll("\\s{2,}", " ").toUpperCase().contains("ALTER PROCEDURE")){
			isAlterDDL = true;		
		}else{
			isCreateDDL =true;
		}
		if (isCreateDDL){
			if(sameNativeRoutineWithSameVersionExist){
					if(dropFlag){
						return super.genCreateDDL();
					} else {
						alterstmt = RoutineSourceEditUtilZSeries.convertToReplaceVersion((DB2Procedure)myObj);
					}
			}else if (sameNativeRoutineWithDifferntVersionExist){			
				if(dropFlag){
				    return super.genCreateDDL();
				}else{
					alterstmt = RoutineSourceEditUtilZSeries.convertToAddVersion((DB2Procedure)myObj);
				}
			}else {					
				return super.genCreateDDL(); 	
			}
		}else if(isAlterDDL){
			if(sameNativeRoutineWithSameVersionExist){
					alterstmt = RoutineSourceEditUtilZSeries.convertToReplaceVersion((DB2Procedure)myObj);
			}else if (sameNativeRoutineWithDifferntVersionExist && !dropFlag){				
				String createStmt = RoutineSourceEditUtilZSeries.convertToCreateVersion((DB2Procedure)myObj);
				((DB2Procedure)myObj).getSource().setBody(createStmt);
			    alterstmt = RoutineSourceEditUtilZSeries.convertToAddVersion((DB2Procedure)myObj);
				
			}else{					
				alterstmt = RoutineSourceEditUtilZSeries.convertToCreateVersion((DB2Procedure)myObj);	
			}
		}
		return alterstmt;		
	}
	
	/**
	 * Only SQLException from the inherited check is rethrown; any other exception it raises is
	 * dropped, so the version flags below are still computed.
	 */
	protected void checkItExistingInServer() throws SQLException, Exception {
		 try {
			 super.checkItExistingInServer();
		 }
		catch (Exception e)
		 {
			 if (e instanceof SQLException)
				 throw e;
		 }
		 otherVersionExisted = this.getMyDBService().anyVersionExistingInServer((Routine) myObj);
		 boolean[] sameVersionIndicator = this.getMyDBService().checkVersionExistenceAtServer((Routine)myObj);
		 sameNativeRoutineWithSameVersionExist = sameVersionIndicator[0];
		 sameNativeRoutineWithDifferntVersionExist = sameVersionIndicator[1];	
	}
	
	/**
	 * Nothing is issued when the description is null or empty. For example, schema S, specific
	 * name P, version V1 and description "x" give the comment root followed by the qualified S and
	 * P, then " VERSION V1 IS 'x'", with each identifier formatted by SQLIdentifier.
	 */
	protected void commentIt() throws SQLException, Exception {

	   Statement stmt = null;
	   if ((myRtn.getDescription() == null) || (myRtn.getDescription().length() == 0))
	      return;
	   String schemaName = null;
	   if (myRtn.getSchema() != null) {
	      schemaName = myRtn.getSchema().getName();
	   }
	   String specificName = getNewSpecificName();
	   if (specificName == null) {
		   // Falls back to the attribute at index 1 of SQLAttribute when no new specific name is
		   // set.
		   specificName = (String) new SQLAttribute(myRtn, myConInfo).getAttributeValue(1);
	   }
	   // The description passes through Utility.doubleQuotesInString because it is placed inside a
	   // single-quoted SQL literal.
	   String comment = Utility.doubleQuotesInString(myRtn.getDescription());
	   StringBuffer sbuf = new StringBuffer(150);
	   sbuf.append(commentCommandRoot());
	   String qualifiedName = SQLIdentifier.getQualifiedName(schemaName, specificName, myConnectionInfo);
	   sbuf.append(qualifiedName);
	   String version = SQLIdentifier.toSQLFormat(((DB2Procedure) myRtn).getVersion(),myConnectionInfo);
	   sbuf.append(" VERSION ").append(version);
	   sbuf.append(" IS '").append(comment).append("'");
	   String ddl = sbuf.toString();
	  try {
	     stmt = myCon.createStatement();
	     stmt.execute(ddl);
	     showWarnings(stmt);
	  }
	  finally {
	     if (stmt != null) stmt.close();
	  }
	} //commentIt
	
	public void run() {
		try {
			buildStarted();
			setAutoCommitToFalse(); 
			setCurrentSQLID();
			setCurrentSchema();
			setCurrentPath();
			checkItExistingInServer();
            dropIt();
            createIt(); 
            activateIt();
            buildCompleted();
		} catch (Exception e) {
			// These exception types get no stack trace, but every caught exception still reaches
			// buildFailed.
			if ((e instanceof SQLException) || (e instanceof ExistingServerObjectException) || (e instanceof BuildException) ) {
				//do nothing
			}
			else e.printStackTrace();
			buildFailed(e);
		} finally {
			// Restores run in reverse of the set-up order; a SQLException here is only logged, so
			// it cannot replace the build result.
			try {
				restoreCurrentPath();
				restoreCurrentSchema();
				restoreCurrentSQLID();
				restoreAutoCommit();
				} catch (SQLException sqle) {
					String errorMessage = sqle.getMessage();
					V9Plugin.getPlugin().writeLog(4,0, errorMessage, sqle);
			}
		}
	}	
	
	/**
	 * Does nothing unless the options are BuildOptions with activation requested; an activation
	 * failure is logged and then rethrown to run.
	 */
	protected void activateIt() throws Exception {
	      if ((myOptions instanceof BuildOptions) && ((BuildOptions) myOptions).isActivate()) {
	         Services services = super.getServices();
	         try {
	            services.activateVersion();
	         }
	         catch (Exception e) {
	        	V9Plugin.getPlugin().writeLog(4,0, e.getMessage(), e);
	        	throw e;
	         }

	      }
	}
	
	/**
	 * Returns null when there is no old specific name or no connection info. The schema qualifier
	 * is left out when the schema or its name is null or empty. For example, schema S and name P
	 * give "DROP PROCEDURE S.P" after SQLIdentifier formatting, with no version or parameter list.
	 */
	protected String genDropDDL() {

        String ddl = null;
        Routine myRtn = (Routine) buildObject;
       
    	if ((myOldSpecificName != null) && (myConnectionInfo != null)) {
    	   DatabaseDefinition dbDef = myConnectionInfo.getDatabaseDefinition();
           StringBuffer buf = new StringBuffer(80);
           buf.append("DROP PROCEDURE ");
           if (myRtn.getSchema()!=null &&
           	   (myRtn.getSchema().getName()!=null) &&
           	   (myRtn.getSchema().getName().length()!=0)) {
           	  String schemaNameInSQL = SQLIdentifier.toSQLFormat(myRtn.getSchema().getName(), dbDef);
           	  buf.append(schemaNameInSQL);
           	  buf.append(".");
           }
           String routineName= SQLIdentifier.toSQLFormat(myRtn.getName(), dbDef);
           buf.append(routineName);
           ddl = buf.toString();
        }
        return ddl;
	}	
	
}
