/*
 * Holds what every server's database API needs: the connection info, the connection, the major
 * version and the database definition. Most queries here return an empty DBAPIResult until a
 * server subclass overrides them. The package and version variants fall back to the plainer forms,
 * so one override serves both. loadSP and getServerTimestamp must be written by every subclass.
 */
package com.ibm.datatools.routines.dbservices.db.api;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.Connection;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * The base of the database APIs of the servers: the connection info, the connection the queries
 * run on (the shared connection of the connection info when none is given), the server's major
 * version and its database definition. A query a server does not have finds nothing.
 */
public abstract class DBAPIBasicImpl implements DatabaseAPI {

	protected ConnectionInfo myConInfo;
	protected Connection myCon;
	protected int version;
	protected DatabaseDefinition def;

	/**
	 * When the connection info is null, the definition stays null and the version stays 0. The
	 * connection is kept as passed, even if it is null.
	 */
	protected DBAPIBasicImpl(ConnectionInfo anObject, Connection con) {
		myConInfo = anObject;
		myCon = con;
		if (anObject != null) {
			def = anObject.getDatabaseDefinition();
			version = DB2Version.getSharedInstance(anObject).getVersion();
		}
	}

	public DBAPIResult getSpecificPackageSP(String collection, String package_, String sp, String oldspecificName, Vector parms) {
		return new DBAPIResult();
	}

	public DBAPIResult getSpecificPackageUDF(String collection, String package_, String sp, String oldspecificName, Vector parms) {
		return new DBAPIResult();
	}

	public DBAPIResult getDistinctUDTBaseTypeInfo(String schema, String typeName) {
		return new DBAPIResult();
	}

	public DBAPIResult getDistinctUDTBaseTypeInfo(String schema, String pkgName, String typeName) {
		// With no package name, this defers to the two-argument form, which a subclass may
		// override. A package-qualified lookup finds nothing here.
		return pkgName == null ? getDistinctUDTBaseTypeInfo(schema, typeName) : new DBAPIResult();
	}

	public DBAPIResult getSpecificModuleSP(String rName, String rSchema, String moduleName, String moduleSchema, Vector paramSignature) {
		return new DBAPIResult();
	}

	public DBAPIResult getSpecificModuleUDF(String rName, String rSchema, String moduleName, String moduleSchema, Vector paramSignature) {
		return new DBAPIResult();
	}

	public DBAPIResult getRoutineParameterInfo(String schema, String name, String specificName) {
		return new DBAPIResult();
	}

	/**
	 * The version argument is ignored; the query goes to the three-argument form.
	 */
	public DBAPIResult getRoutineParameterInfoForVersion(String schema, String name, String specificName, String version) {
		return getRoutineParameterInfo(schema, name, specificName);
	}

	public DBAPIResult getUniqueRoutineID(String defaultSchema, String defaultName, String defaultSpecificName, Vector parmList) {
		return new DBAPIResult();
	}

	public abstract Routine loadSP(String schema, String sp, String spspecificname);

	public abstract DBAPIResult getServerTimestamp(final DB2Routine routine, final Vector parmsVector, String schemaName);
}
