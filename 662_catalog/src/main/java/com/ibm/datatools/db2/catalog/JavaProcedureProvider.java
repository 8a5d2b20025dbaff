package com.ibm.datatools.db2.catalog;

import java.sql.Connection;

import com.ibm.db.models.db2.DB2Procedure;

/**
 * Reads, for the servers of one product and version, what the catalog tells of a Java routine;
 * registered with the javaProcedure extension point of com.ibm.datatools.db2.
 */
public interface JavaProcedureProvider {

	JavaProcedureInfo getProviderInstance(DB2Procedure procedure, Connection connection);
}
