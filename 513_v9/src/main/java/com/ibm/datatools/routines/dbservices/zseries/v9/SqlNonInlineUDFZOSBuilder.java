package com.ibm.datatools.routines.dbservices.zseries.v9;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.visitors.zseries.RoutineSourceEditUtilZSeries;
import com.ibm.db.models.db2.DB2Function;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * A class that handles deploying non-inline SQL user-defined functions on
 * DB2Z servers.
 */
public class SqlNonInlineUDFZOSBuilder extends SqlNativeSPZOSBuilder {
	public SqlNonInlineUDFZOSBuilder(ConnectionInfo conInfo, Routine rtn) throws Exception {
		super(conInfo, rtn);
	}
	
	/**
	 * Generates SQL source code which creates the Object and returns that
	 * String so it can be placed in the Script.
	 *
	 * @return String The SQL to be placed into the Script.
	 */
	protected String genCreateDDL() {
		// Upper-casing makes the ALTER FUNCTION test case-insensitive; it also matches the text
		// inside comments or strings.
		String body = ((DB2Routine) myObj).getSource().getBody().toUpperCase();
		String alterstmt = "";
		
		// Exactly one of the two flags is set on each call, but neither is cleared, so a builder
		// reused on another body may keep both set and the create branch wins.
		if(body.contains("ALTER FUNCTION")){
			isAlterDDL = true;
		}else{
			isCreateDDL = true;
		}
		
		// With a matching version, replace it unless a drop was requested, in which case recreate;
		// with a different version, add one, or return the plain create string when dropping;
		// otherwise create.
		if (isCreateDDL)
			if (sameNativeRoutineWithSameVersionExist){
				if(!dropFlag)
					alterstmt = RoutineSourceEditUtilZSeries.convertToReplaceVersion((DB2Function)(Object)myObj);
				else
					alterstmt = Utility.convertToCreateVersion((DB2Function)(Object)myObj, myConnectionInfo.getConnectionProfile());
			}else if (sameNativeRoutineWithDifferntVersionExist){
				if(dropFlag)
					return myCreateString;
				else			
					alterstmt = RoutineSourceEditUtilZSeries.convertToAddVersion((DB2Function)(Object)myObj);
			}else
				alterstmt = Utility.convertToCreateVersion((DB2Function)(Object)myObj, myConnectionInfo.getConnectionProfile());
		else if (isAlterDDL)
			if (sameNativeRoutineWithSameVersionExist){
				if(!dropFlag)
					alterstmt = Utility.convertToReplaceVersion((DB2Routine)myObj,  myConnectionInfo.getConnectionProfile());
				else
					alterstmt = Utility.convertToCreateVersion((DB2Routine)myObj,  myConnectionInfo.getConnectionProfile());
			}else if(sameNativeRoutineWithDifferntVersionExist){
				if(!dropFlag)
					alterstmt = Utility.convertToAddVersion((DB2Routine)myObj, myConnectionInfo.getConnectionProfile());
				else
					alterstmt = Utility.convertToCreateVersion((DB2Routine)myObj, myConnectionInfo.getConnectionProfile());
			}else
				alterstmt = Utility.convertToCreateVersion((DB2Routine)myObj, myConnectionInfo.getConnectionProfile());
		
		return alterstmt;
	}
	
	protected String genDropDDL() {
		String ddl = null;

		Routine myRtn = (Routine) buildObject; // not using myObj so it can
												// work for SP and Function

		// Only generate the drop when an old specific name and a connection are known
		if (myOldSpecificName != null && myConnectionInfo != null) {
			DatabaseDefinition dbDef = myConnectionInfo.getDatabaseDefinition();
			StringBuffer buf = new StringBuffer(80);
			buf.append("DROP FUNCTION ");

			// The schema qualifier is omitted when the schema or its name is null or empty.
			if (myRtn.getSchema() != null && myRtn.getSchema().getName() != null && myRtn.getSchema().getName().length() != 0) {
				String schemaNameInSQL = SQLIdentifier.toSQLFormat(myRtn.getSchema().getName(), dbDef);
				buf.append(schemaNameInSQL);
				buf.append(".");
			}
			buf.append(SQLIdentifier.toSQLFormat(myRtn.getName(), dbDef));
			ddl = buf.toString();
		}

		return ddl;
	}

}
