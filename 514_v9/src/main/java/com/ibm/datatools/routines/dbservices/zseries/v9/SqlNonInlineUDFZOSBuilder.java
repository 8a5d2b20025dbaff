/*
 * Builds a DB2 for z/OS non-inline SQL function by reusing the procedure builder's run sequence,
 * version check and comment step, and replacing only DDL generation. genCreateDDL looks for ALTER
 * FUNCTION in the body. It then uses the inherited version flags and dropFlag to choose a create,
 * replace or add form, mostly through Utility converters that take the connection profile.
 * genDropDDL produces a DROP FUNCTION statement.
 */
package com.ibm.datatools.routines.dbservices.zseries.v9;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.visitors.zseries.RoutineSourceEditUtilZSeries;
import com.ibm.db.models.db2.DB2Function;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class SqlNonInlineUDFZOSBuilder extends SqlNativeSPZOSBuilder {

	public SqlNonInlineUDFZOSBuilder(ConnectionInfo conInfo, Routine rtn)
			throws Exception {
		super(conInfo, rtn);
		
	}
	
	   protected String genCreateDDL() {
		   		// The body is upper-cased before whitespace runs are collapsed, so a lower-case or
		   		// line-broken "alter   function" is still detected.
		   		String body = ((DB2Routine) myObj).getSource().getBody().toUpperCase();
		   		String alterstmt = "";
				if(body.replaceAll("\\s{2,}", " ").contains("ALTER FUNCTION")){
					isAlterDDL = true;		
				}else{
					isCreateDDL =true;
				}
				  // In the create path, an existing same version gives a create-version statement
				  // with dropFlag and otherwise a replace-version statement. An existing different
				  // version returns myCreateString unchanged with dropFlag and otherwise an
				  // add-version statement. With no existing version, a create-version statement is
				  // produced.
				  if (isCreateDDL){
					if(sameNativeRoutineWithSameVersionExist){
						if(dropFlag){
							alterstmt = Utility.convertToCreateVersion((DB2Function)myObj, myConnectionInfo.getConnectionProfile());
						}else{
								alterstmt = RoutineSourceEditUtilZSeries.convertToReplaceVersion((DB2Function)myObj);
						}
					}else if(sameNativeRoutineWithDifferntVersionExist){
						if(dropFlag){
							return myCreateString;
						}else{
							alterstmt = RoutineSourceEditUtilZSeries.convertToAddVersion((DB2Function)myObj);
						}
					}else{
						alterstmt = Utility.convertToCreateVersion((DB2Function)myObj, myConnectionInfo.getConnectionProfile());
					}
				  }else if(isAlterDDL){
					  if(sameNativeRoutineWithSameVersionExist){
						    if(!dropFlag){
							    alterstmt = Utility.convertToReplaceVersion((DB2Routine)myObj, myConnectionInfo.getConnectionProfile());
						    }else{
						    	alterstmt = Utility.convertToCreateVersion((DB2Routine)myObj, myConnectionInfo.getConnectionProfile());
						    }
					        
					  }else if(sameNativeRoutineWithDifferntVersionExist){	
						    if(!dropFlag){
						    	alterstmt = Utility.convertToAddVersion((DB2Routine)myObj, myConnectionInfo.getConnectionProfile());	 
						    }else{
						    	alterstmt = Utility.convertToCreateVersion((DB2Routine)myObj, myConnectionInfo.getConnectionProfile());
						    }	
					  }else{
						alterstmt = Utility.convertToCreateVersion((DB2Routine)myObj, myConnectionInfo.getConnectionProfile());	 
					  }
						  
				  }
		return alterstmt; 
	}
	
	
   /**
    * Same rules as the procedure drop: null without an old specific name or connection info, and
    * the schema qualifier only when the schema name is present and non-empty.
    */
   protected String genDropDDL() {
        String ddl = null;
        Routine myRtn = (Routine) buildObject;
      
    	if ((myOldSpecificName != null) && (myConnectionInfo != null)) {
    	   DatabaseDefinition dbDef = myConnectionInfo.getDatabaseDefinition();
           StringBuffer buf = new StringBuffer(80);
           buf.append("DROP FUNCTION ");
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
