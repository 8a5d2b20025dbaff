/*
 * Helpers for PL/SQL routines and packages. They get a database definition from a connection
 * profile and check whether a package spec, a package body or any source uses CREATE OR REPLACE by
 * parsing its text. They also build an Oracle package procedure or function from a DB2 LUW module
 * routine, attached to a copy of the owning PL/SQL package.
 */
package com.ibm.datatools.plsql.core.util;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.plsql.core.Activator;
import com.ibm.datatools.plsql.core.model.PLSQLModelUtil;
import com.ibm.db.models.db2.luw.LUWModuleFunction;
import com.ibm.db.models.db2.luw.LUWModuleObject;
import com.ibm.db.models.db2.luw.LUWModuleProcedure;
import com.ibm.db.models.db2.luw.PLSQLPackage;
import com.ibm.db.models.oracle.OracleModelFactory;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.oracle.OraclePackageElement;
import com.ibm.db.parsers.util.plsql.PLSQLStatementInfo;
import com.ibm.db.parsers.util.plsql.ParserManagerForPLSQL;

import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class PLSQLUtility {
	
	
	/**
	 * The definition is taken from the profile through ConnectionProfileUtility.
	 */
	public static DatabaseDefinition getPLSQLDatabaseDefinition(IConnectionProfile profile){
    	DatabaseDefinition dbDef=null;
    	
    	
    	if (dbDef== null) {
    		dbDef= ConnectionProfileUtility.getDatabaseDefinition(profile);
    	}
    	
    	return dbDef;
	}
	
	
	/**
	 * Determines if a source definition is using a CREATE OR REPLACE statement.
	 * 
	 * @return boolean if CREATE OR REPLACE is used.
	 */
	public static boolean isCreateOrReplace(Source source) {

		// A null source throws here, outside the try, so it is not logged or turned into false.
		String body = source.getBody();
		boolean hasReplace = false;

		ParserManagerForPLSQL parser = new ParserManagerForPLSQL();
		
		try {
		    // Only the first parsed statement is checked. A parse error, an empty statement list
		    // or a non-PL/SQL statement info throws, is logged, and gives false.
		    hasReplace = ((PLSQLStatementInfo) parser.determineType(body).get(0)).isCreateOrReplace();
		}
		catch (Exception e) {
		  	Activator.getDefault().writeLog(IStatus.ERROR,IStatus.OK, e.getMessage(), e);
		}
		
		return hasReplace;
	}
	
	public static boolean isCreateOrReplacePackageSpec(OraclePackage oraclePackage) {
		Source spec = oraclePackage.getSource();
		boolean scor =  isCreateOrReplace(spec);
		return scor;
	}

	public static boolean isCreateOrReplacePackageBody(OraclePackage oraclePackage) {
		Source body = oraclePackage.getPackageBody();
		boolean bcor = isCreateOrReplace(body);
		return bcor;
	}

	
	/**
	 * pkgRoutine must be an LUWModuleObject, or the cast below throws. The result is null unless
	 * the module is a PLSQLPackage and the routine is a module procedure or function.
	 */
	public static Routine getPackageElementCopy(Routine pkgRoutine)
	{
		Routine result = null;
		
		// Need to get a complete copy of the package to get the elements.  
		// NOTE: if we can ever gather only the necessary elements and parameters (and especially the non-selected overloads) 
		//   that would be faster.
		Object module = ((LUWModuleObject)pkgRoutine).getModule();
		if (module instanceof PLSQLPackage)
		{
			// The whole package is copied so the new element can point at a complete package with
			// all its elements.
			OraclePackage opkg = PLSQLModelUtil.getOraclePackageCopy((PLSQLPackage)module);
			Routine r0 = (Routine)pkgRoutine;
			if(pkgRoutine instanceof LUWModuleProcedure){
				result =  OracleModelFactory.eINSTANCE.createOraclePackageProcedure();
			}else if (pkgRoutine instanceof LUWModuleFunction){
				result =  OracleModelFactory.eINSTANCE.createOraclePackageFunction();
			}
			if (result !=null)
			{
				
				
				result.setName(r0.getName());
				result.setLanguage(r0.getLanguage());
				((OraclePackageElement)result).setPackage(opkg);
				// The schema is a copy. When the routine has no schema of its own, it falls back
				// to the copied package's schema.
				if (r0.getSchema() != null)
				{
					result.setSchema((Schema)EcoreUtil.copy(r0.getSchema()));
				}
				else
				{
					result.setSchema((Schema)EcoreUtil.copy(opkg.getSchema()));
				}
			
				result.setSpecificName(r0.getSpecificName());
				List<Parameter> params = r0.getParameters();
				if (params != null && params.size() > 0)
				{
					// Each parameter is copied with EcoreUtil before it is added, so the new
					// element does not reuse the source routine's parameter objects.
					for (int i=0;i<params.size();i++)
					{
						Parameter pm = (Parameter)params.get(i);
						Object obj = EcoreUtil.copy(pm);
						if (obj != null && obj instanceof Parameter)
						{
							result.getParameters().add((Parameter)obj);
						}
					}
				}
			}
		}
		return result;
	}

}
