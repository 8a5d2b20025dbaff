/*
 * Runs one insert or update whose placeholders are all integers, binding each array element in
 * order; a null element becomes an SQL NULL of INTEGER type.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.ResourceLoader;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

/**
 * This class includes methods for writing to relationship tables in MetadataData.
 */
public class RelationshipTableUtils {

	protected static void runSQL(Connection connection, String sql, Integer[] parms)
			throws MetadataException {

		PreparedStatement statement = null;
		try {
			statement = connection.prepareStatement(sql);

			int parmNum = 1;
			// Element i binds to placeholder i+1, so the array needs exactly one entry per
			// question mark, in the order they appear in the SQL.
			for(Integer intParm : parms) {
				if(intParm != null) {
					statement.setInt(parmNum, intParm);
				}
				else {
					statement.setNull(parmNum,  Types.INTEGER);
				}
				parmNum++;
			}
			statement.executeUpdate();
		} catch (SQLException e) {
			// Failures in prepare, bind or execute, and on close, surface as MetadataException
			// with CANNOT_WRITE_METADATA_INFO.
			throw new MetadataException(
					ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
		} finally {
			if (statement != null) {
				try {
					statement.close();
				} catch (SQLException e) {
					throw new MetadataException(
							ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
				}
			}
		}

	}

}
