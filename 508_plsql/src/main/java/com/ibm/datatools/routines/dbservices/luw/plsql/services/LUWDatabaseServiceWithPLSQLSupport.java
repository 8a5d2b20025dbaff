/*
 * Extends the UNO database service with PL/SQL awareness. Packages and PL/SQL routines count as
 * replaceable duplicates when their DDL uses CREATE OR REPLACE. The specific-name lookup chooses
 * the package-scoped catalog API when a procedure or function belongs to a package or module. Both
 * checks feed the build flow, which uses the duplicate rule to decide between dropping, replacing
 * or refusing an existing object.
 */
package com.ibm.datatools.routines.dbservices.luw.plsql.services;

import com.ibm.datatools.plsql.core.util.PLSQLUtility;
import com.ibm.datatools.routines.dbservices.db.api.DBAPIResult;
import com.ibm.datatools.routines.dbservices.db.api.DatabaseAPIFactory;
import com.ibm.datatools.routines.dbservices.db.util.UNODatabaseService;
import com.ibm.db.models.db2.luw.LUWModuleObject;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.oracle.OraclePackageElement;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class LUWDatabaseServiceWithPLSQLSupport extends UNODatabaseService {

	public LUWDatabaseServiceWithPLSQLSupport(ConnectionInfo conInfo, Connection con) throws Exception {
		super(conInfo, con);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.dbservices.db.util.BaseDatabaseService#shouldIgnoreExistingDuplicateInServer(org.eclipse.datatools.modelbase.sql.routines.Routine)
	 */	
	@Override
	public boolean shouldIgnoreExistingDuplicateInServer(Routine rtn) {
		boolean result = false;
		// For a package, only the specification's CREATE OR REPLACE counts, not the body's.
		if (rtn instanceof OraclePackage) {
			result = PLSQLUtility.isCreateOrReplacePackageSpec((OraclePackage)rtn);
		} else if (rtn instanceof Routine  && (("PL/SQL".equals(rtn.getLanguage())  || ("SQL".equals(rtn.getLanguage()) && myDB2Version.isAtLeast(9, 7))))) {
			result = PLSQLUtility.isCreateOrReplace(rtn.getSource());
		}
		return result;
	}

	/**
	 * Looks up the specific name of a procedure or function. For an
	 * OraclePackageElement or LUWModuleObject inside a package, the
	 * package specific API is used.
	 */
	public String getSpecificName(Routine routine,
			String schema) throws SQLException, Exception {
		String specificName = null;
		DBAPIResult apiResult = null;

		// The signature is matched without length qualifiers.
		Vector<String> paramSignature = getSignatureWithoutLengths(routine);

		String moduleName  = null;
		String moduleSchema = null;

		// Module name and schema stay null for routines outside a package or module, which sends
		// the lookup to the plain API.
		if(routine instanceof OraclePackageElement) {
			moduleName = ((OraclePackageElement)routine).getPackage().getName();
			moduleSchema = ((OraclePackageElement)routine).getPackage().getSchema().getName();
		}else if(routine instanceof LUWModuleObject) {
			moduleName = ((LUWModuleObject)routine).getModule().getName();
			moduleSchema = ((LUWModuleObject)routine).getModule().getOwningSchema().getName();
		}

		// Both the module name and the module schema must be known for the package-scoped lookup.
		if (routine instanceof Procedure) {
			if (moduleName != null && moduleSchema != null) {
				apiResult = DatabaseAPIFactory.GetInstance(myConnectionInfo, myCon).getSpecificPackageSP(routine.getName(), schema,
						moduleName, moduleSchema, paramSignature);
			}else {
				apiResult = DatabaseAPIFactory.GetInstance(myConnectionInfo, myCon).getSpecificSP(schema, routine.getName(), paramSignature);
			}
		} else if (routine instanceof Function) {
			if(moduleName != null && moduleSchema != null){
				apiResult = DatabaseAPIFactory.GetInstance(myConnectionInfo, myCon).getSpecificPackageUDF(routine.getName(), schema,
						moduleName, moduleSchema, paramSignature);
			}else {
				apiResult = DatabaseAPIFactory.GetInstance(myConnectionInfo, myCon).getSpecificUDF(schema, routine.getName(), paramSignature);
			}
		}
		// A null result from the API makes the method return null.
		if (apiResult.getResult() != null) {
			specificName = (String) apiResult.getResult();
		}
		return specificName;
	}

}
