/*
 * Builds the name under which a scalar PL/SQL function is called, on top of the generic UDF
 * runner. For a function inside a DB2 LUW module or an Oracle package, it joins the schema,
 * container and function names into one three-part name through SQLIdentifier, using the
 * connection info; any other routine falls back to the parent's naming.
 */
package com.ibm.datatools.routines.dbservices.luw.plsql.udf;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.dbservices.makers.GenericUDFRunner;
import com.ibm.db.models.db2.luw.LUWModuleFunction;
import com.ibm.db.models.oracle.OraclePackageFunction;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * Runner for scalar PL/SQL UDFs. Functions that live in a module or a package are
 * qualified with their schema and module/package names.
 */
public class PLSQLUDFUNORunner extends GenericUDFRunner {

	public PLSQLUDFUNORunner(ConnectionInfo connectionInfo, Routine udf)
			throws Exception {
		super(connectionInfo, udf);
	}

	protected String getFunctionType() {
		// This runner always reports this same function type code to the generic runner.
		return "S";
	}
	
	@Override
	protected String getFullyQualifiedName(){
        Schema schema = null;
        String schemaName = null;
        if (myRoutine instanceof LUWModuleFunction){
        	LUWModuleFunction mf = (LUWModuleFunction)myRoutine;
        	schema = mf.getModule().getOwningSchema();
    		// With no owning schema, schemaName stays null and is still passed as the first of the
    		// three parts.
    		if (schema != null) {
    			schemaName = schema.getName();
    		}
    		String pkgName = mf.getModule().getName();
    		String name = mf.getName();
    		// For schema S1, module M and function F, the parts passed are {S1, M, F}.
    		return SQLIdentifier.getQualifiedName(new String[]{schemaName, pkgName, name} ,myConnectionInfo);
        }        
        else if (myRoutine instanceof OraclePackageFunction){
    		OraclePackageFunction opf = (OraclePackageFunction)myRoutine;
    		// Oracle packages expose their schema through getSchema rather than getOwningSchema.
    		schema = opf.getPackage().getSchema();
    		if (schema != null) {
    			schemaName = schema.getName();
    		}
    		String pkgName = opf.getPackage().getName();
    		String name = opf.getName();
    		return SQLIdentifier.getQualifiedName(new String[]{schemaName, pkgName, name} ,myConnectionInfo);    		
        }
        else {
        	// Routines outside a module or package keep the parent's qualification.
        	return super.getFullyQualifiedName();
        }
	}
}
