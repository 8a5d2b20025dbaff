package com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess;

import com.ibm.datatools.appmgmt.common.all.MetadataException;

import java.sql.Connection;

/**
 * This class includes methods to write to the MetadataSource_Stmt table.
 */
public class MetadatasourceStmtWriter {
	private String schema;

	private MetadatasourceStmtWriter(String schema) {
		this.schema = schema;

	}

	/**
	 * Each call returns a new writer that holds nothing but the schema.
	 */
	public static MetadatasourceStmtWriter getInstance(String schema) {
		return new MetadatasourceStmtWriter(schema);

	}

	/**
	 * Saves a correlation of an entry in the MetadataSource table to a given statement in the Statement table.
	 *
	 * @param connection
	 *          the database connection to use.
	 * @param metadataSrcKey
	 *          the key value of the MetadataSource table row.
	 * @param stmtKey
	 *          the key value of the Statement table row, or null for a source of no statement (a runtime group's properties).
	 * @param appKey
	 *          the key value of the application, or null.
	 * @param projectKey
	 *          the key value of the project, or null.
	 */

	public void createEntry(Connection connection, int metadataSrcKey, Integer stmtKey, Integer appKey, Integer projectKey)
			throws MetadataException {

		// The column order must match the order of parms, because runSQL binds the values by
		// position.
		String sql = "insert into " + schema + ".METADATASOURCE_STMT_T (METADATASRC_KEY, STMT_KEY, APP_KEY, PROJECT_KEY) values (?, ?, ?, ?)";
		// The int key is boxed. A null stmtKey, appKey or projectKey is stored as SQL NULL by runSQL.
		Integer[] parms = {metadataSrcKey, stmtKey, appKey, projectKey};

		RelationshipTableUtils.runSQL(connection, sql, parms);

	}

}
