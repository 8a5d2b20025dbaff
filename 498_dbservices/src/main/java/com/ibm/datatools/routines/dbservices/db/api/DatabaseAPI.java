package com.ibm.datatools.routines.dbservices.db.api;

import com.ibm.db.models.db2.DB2Routine;

import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * DatabaseAPI - Interface defining the common functionality across the
 * platform specific APIs. This provides a common level of interaction with
 * DatabaseService objects designed to deal with the UDB database and stored
 * procedure catalog. Request for functionality are routed to the correct
 * platform specific implementation of the DatabaseAPI via the
 * DatabaseAPIFactory. Return values are always a DBAPIResult object that
 * encapsulates the result, any error message exceptions thrown, etc.
 * 
 */
public interface DatabaseAPI {

	public DBAPIResult describeSPJDBC(String sql);

	/**
	 * Parameter lists throughout this interface are raw Vectors with no declared element type.
	 */
	public DBAPIResult getSpecificSP(String schema, String sp, Vector parms);
	
	public DBAPIResult getSpecificUDF(String schema, String sp, Vector parms);

	public DBAPIResult getSpecificPackageSP(String collection, String package_,
			String sp, String oldspecificName, Vector parms);

	public DBAPIResult getSpecificPackageUDF(String collection,
			String package_, String sp, String oldspecificName, Vector parms);

	/**
	 * Unlike the other methods, this returns a Routine model directly rather than a DBAPIResult.
	 */
	public Routine loadSP(String schema, String sp, String spspecificname);

	/**
	 * Callers cast the result to a ResultSet and read SOURCE_SCHEMA, SOURCE_TYPE, LENGTH and
	 * CCSID. A null result means nothing could be read.
	 */
	public DBAPIResult getDistinctUDTBaseTypeInfo(String schema, String typeName);

	/** The same for a distinct type that may stand in a module (package) of the schema (null for none). */
	public DBAPIResult getDistinctUDTBaseTypeInfo(String schema, String pkgName, String typeName);

	/** The specific name of a procedure of a module by its name, schema and parameter signature. */
	public DBAPIResult getSpecificModuleSP(String rName, String rSchema, String moduleName, String moduleSchema, Vector paramSignature);

	/** The specific name of a function of a module by its name, schema and parameter signature. */
	public DBAPIResult getSpecificModuleUDF(String rName, String rSchema, String moduleName, String moduleSchema, Vector paramSignature);

	/**
	 * Callers cast the result to a ResultSet and read PARAMETER_NAME, PARAMETER_MODE,
	 * ORDINAL_POSITION and related columns.
	 */
	public DBAPIResult getRoutineParameterInfo(String schema, String name,
			String specificName);

	public DBAPIResult getRoutineParameterInfoForVersion(String schema,
			String name, String specificName, String version);

	public DBAPIResult getUniqueRoutineID(String defaultSchema,
			String defaultName, String defaultSpecificName, Vector parmList);

	public DBAPIResult getServerTimestamp(final DB2Routine routine,
			final Vector parmsVector, String schemaName);

}
