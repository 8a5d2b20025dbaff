/*
 * Wraps DBInfoData behind one lazily created shared instance and turns any SQLException from the
 * insert into a MetadataException carrying the cannot-write message key.
 */
package com.ibm.datatools.appmgmt.metadata.dbinfo;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.ResourceLoader;

import java.sql.Connection;
import java.sql.SQLException;

public class DBInfoWriter {

	private static DBInfoWriter writer;

	public static DBInfoWriter getInstance() {
		// Created on the first call and reused afterwards; the instance holds no fields.
		if (writer == null) {
			writer = new DBInfoWriter();
		}

		return writer;
	}

	private DBInfoWriter() {
	}

	public void createDBInfo(Connection connection, int stmtKey,
			String databasePackage, String collectionId,
			String conToken, int sectionNumber, String version)
			throws MetadataException {

		try {
			DBInfoData data = new DBInfoData();
			data.createDBInfo(connection, stmtKey, databasePackage, collectionId,
					conToken, sectionNumber, version);
		} catch (SQLException e) {
			// The original SQLException is kept as the cause.
			throw new MetadataException(
					ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
		}
	}
}
