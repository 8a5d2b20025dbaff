package com.ibm.datatools.appmgmt.metadata.source;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.ResourceLoader;
import com.ibm.datatools.appmgmt.metadata.finder.Constants;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * This class handles all interaction with the SRC_STMT table in the database.
 *
 */
public class SourceStatementWriter {

	/**
	 * The sole instance of this class.
	 */
	private static SourceStatementWriter writer = null;

	/**
	 * Gets the SourceStatementWriter.
	 * 
	 * @return The SourceStatementWriter.
	 */
	public static SourceStatementWriter getInstance() {

		// Created lazily on the first call; later calls return the same instance.
		if (writer == null) {
			writer = new SourceStatementWriter();
		}
		return writer;
	}

	/**
	 * Creates a new association between a source and a statement.
	 * 
	 * @param con The Connection.
	 * @param srckey The stack id of the associated source.
	 * @param stmtkey The stmtKey of the associated Statement.
	 * @param opType The type of operation associated.
	 * @throws MetadataException If an error occurs.
	 */
	public void createEntry(Connection con, int srckey, int stmtkey, Constants.SourceOpType opType)
			throws MetadataException {

		// The enum is stored in STMTOP as its SQL value.
		createEntry(con, srckey, stmtkey, opType.getSqlValue());
	}

	/**
	 * Create a new association between a source and a statement.
	 * 
	 * @param con The Connection.
	 * @param srckey The stack id of the associated source.
	 * @param stmtkey The stmtKey of the associated statement.
	 * @param optype The operation type.
	 * @throws MetadataException If an error occurs.
	 */
	public void createEntry(Connection con, int srckey, int stmtkey, String optype) throws MetadataException {

		PreparedStatement ps = null;
		try {
			// Parameter 2 is the STACK_ID of SRCINFO rows and parameter 3 the statement key;
			// callers must pass them in that order.
			ps = con.prepareStatement("insert into XTOOL.SRC_STMT (STMTOP, STACK_ID, STMT_KEY) values (?, ?, ?)");

			ps.setString(1, optype);
			ps.setInt(2, srckey);
			ps.setInt(3, stmtkey);

			ps.executeUpdate();

		} catch (SQLException e) {
			throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
		} finally {
			// A failure while closing is also wrapped. Because it is thrown from finally, it
			// replaces any exception already leaving the try block.
			try {
				if (ps != null)
					ps.close();
			} catch (SQLException e) {
				throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO,
						e);
			}
		}

	}

	/**
	 * Delete all the associations between statements and the source
	 * records of the given project.
	 * 
	 * @param con The Connection.
	 * @param projName The relevant Project.
	 * @throws MetadataException If an error occurs.
	 */
	public void deleteRelationshipsForProject(Connection con, String projName) throws MetadataException {

		// Must run before the project's SRCINFO rows are deleted, because the subquery finds the
		// stack ids through SRCINFO.PROJECT. Afterwards nothing would match and the links would
		// remain.
		PreparedStatement ps = null;
		try {

			// need to remove associations between statements and this project
			StringBuilder sb = new StringBuilder();
			sb.append("delete from XTOOL.SRC_STMT where STACK_ID in ( ");
			sb.append("select distinct SRC.STACK_ID from XTOOL.SRCINFO SRC ");
			sb.append(" where SRC.PROJECT = ?");
			sb.append(" )");
			ps = con.prepareStatement(sb.toString());
			ps.setString(1, projName);
			ps.executeUpdate();

		} catch (SQLException e) {

			throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);

		} finally {
			try {
				if (ps != null)
					ps.close();
			} catch (SQLException e) {
				throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO,
						e);
			}
		}
	}

}
