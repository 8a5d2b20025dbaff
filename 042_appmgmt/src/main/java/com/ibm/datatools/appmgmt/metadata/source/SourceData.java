/*
 * Runs JDBC SQL against XTOOL.SRCINFO, where each row is one stack frame and rows sharing a
 * STACK_ID form one stack. It can compute the next free stack id, insert frames, delete or rename
 * project rows limited to one metadata source through SRC_STMT and STMT, list the distinct
 * projects, and prune rows with no SRC_STMT link. Each method uses the caller's Connection, never
 * commits or closes it, and closes only its own statement. No state is kept between calls.
 */
package com.ibm.datatools.appmgmt.metadata.source;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

/**
 * This class handles all direct interaction with the SRCINFO table.
 *
 */
public class SourceData {

	/**
	 * Returns one past the largest STACK_ID, so max 41 gives 42; on an empty table MAX yields SQL
	 * NULL, which getInt reads as 0, giving 1.
	 */
	int getMaxStackId(Connection con) throws SQLException {

		Statement st = con.createStatement();
		ResultSet rs = null;

		try {
			rs = st.executeQuery("select max(STACK_ID) from XTOOL.SRCINFO");
			if (!rs.next()) {
				return 1;
			} else {
				return rs.getInt(1) + 1;
			}

		} finally {
			st.close();
			if (rs != null)
				rs.close();
		}
	}

	/**
	 * Adds source for a particular SQL statement, recording the specified
	 * information.
	 */
	int createSource(Connection con, String project, String path, int version, int lineNo, String pkgname,
			String classname, String methodname, String nativemethod, int stackTraceOrder, int stackId)
			throws SQLException {

		// stackTraceOrder is the frame's position within the stack named by stackId; the returned
		// update count is 1 for a successful insert.
		PreparedStatement ps = con.prepareStatement("insert into XTOOL.SRCINFO "
				+ "(PROJECT, PATH, " + "\"VERSION\", LINENO, PKGNAME, CLASSNAME, \"METHODNAME\", NATIVEMETHOD, STACKTRACEORDER, STACK_ID) "
				+ "values( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

		ps.setString(1, project);
		ps.setString(2, path);
		ps.setInt(3, version);
		ps.setInt(4, lineNo);
		ps.setString(5, pkgname);
		ps.setString(6, classname);
		ps.setString(7, methodname);
		ps.setString(8, nativemethod);
		ps.setInt(9, stackTraceOrder);
		ps.setInt(10, stackId);
		try {
			return ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	/**
	 * Removes all source entries associated with the specified project
	 */
	int removeSourceByProject(Connection con, String project, String metadataSource) throws SQLException {

		// Only rows of this project whose STACK_ID links through SRC_STMT to a statement of the
		// given metadata source are targeted; the project's rows tied to other sources remain.
		PreparedStatement ps = con.prepareStatement(
				"delete from XTOOL.SRCINFO where PROJECT = ? and XTOOL.SRCINFO.STACK_ID = XTOOL.SRC_STMT.STACK_ID and XTOOL.SRC_STMT.STMT_KEY in (SELECT STMT_KEY from XTOOL.STMT where XTOOL.STMT.METADATASOURCE = ?)");

		ps.setString(1, project);
		ps.setString(2, metadataSource);
		try {
			return ps.executeUpdate();
		} finally {
			ps.close();
		}

	}

	/**
	 * Renames all source entries associated with the specified oldname project
	 * into newname
	 */
	int renameProject(Connection con, String newname, String oldname, String metadataSource) throws SQLException {

		// Uses the same scope as the removal above, so only rows tied to metadataSource are
		// renamed.
		PreparedStatement ps = con.prepareStatement(
				"update XTOOL.SRCINFO set PROJECT = ? where PROJECT = ? " + "and XTOOL.SRCINFO.STACK_ID = XTOOL.SRC_STMT.STACK_ID and XTOOL.SRC_STMT.STMT_KEY in (SELECT STMT_KEY from XTOOL.STMT where XTOOL.STMT.METADATASOURCE = ?)");

		ps.setString(1, newname);
		ps.setString(2, oldname);
		ps.setString(3, metadataSource);
		try {
			return ps.executeUpdate();
		} finally {
			ps.close();
		}

	}

	/**
	 * Removes all source entries associated with the specified source file path,
	 * project pair.
	 */
	int removeSource(Connection con, String project, String path, String metadataSource) throws SQLException {

		// Adds a PATH filter to the project and metadata-source scope, removing the entries of one
		// file.
		PreparedStatement ps = con.prepareStatement(
				"delete from XTOOL.SRCINFO SRC where PROJECT = ? and PATH = ? "
						+ "and XTOOL.SRCINFO.STACK_ID = XTOOL.SRC_STMT.STACK_ID and XTOOL.SRC_STMT.STMT_KEY in (SELECT STMT_KEY from XTOOL.STMT STMT where STMT.METADATASOURCE = ?)");

		ps.setString(1, project);
		ps.setString(2, path);

		ps.setString(3, metadataSource);

		try {
			return ps.executeUpdate();
		} finally {
			ps.close();
		}

	}

	/**
	 * Removes all source entries.
	 */
	public int removeAll(Connection con) throws SQLException {

		// Has no filter and clears every row, whatever the project or metadata source.
		PreparedStatement ps = con.prepareStatement("delete from XTOOL.SRCINFO");

		try {
			return ps.executeUpdate();
		} finally {
			ps.close();
		}

	}

	/**
	 * Retrieves a list of all projects defined in SRCINFO.
	 */
	Iterator<String> getAllProjects(Connection con) throws SQLException {

		// The statement and result set stay open after this method returns and are owned by the
		// returned iterator.
		final PreparedStatement ps = con.prepareStatement("select distinct PROJECT from XTOOL.SRCINFO");

		final ResultSet rs = ps.executeQuery();

		return new Iterator<String>() {
			public boolean hasNext() {

				try {
					// Each hasNext call advances the cursor, so calling it twice without next
					// skips a project; next only reads the current row.
					if (rs.next())
						return true;
					else {
						// Resources are closed only when the rows run out, so a caller that stops
						// early leaves them open.
						rs.close();
						ps.close();
						return false;
					}
				} catch (SQLException e) {
					// A database error ends iteration as if no rows remained, and next returns
					// null in the same case.
					return false;
				}
			}

			public String next() {
				try {
					return rs.getString(1);
				} catch (SQLException e) {
					return null;
				}
			}

			public void remove() {
				// Do Nothing
			}

		};
	}

	/**
	 * Remove any entries from SourceInfo that are not associated with
	 * at least one statement.
	 * 
	 * @param con
	 *            The Connection
	 * @throws SQLException
	 */
	public void removeOrphanedSourceEntries(Connection con) throws SQLException {
		PreparedStatement ps = null;
		try {
			// Deletes frames whose STACK_ID appears in no SRC_STMT row, such as those left after
			// SourceStatementWriter.deleteRelationshipsForProject removes a project's links.
			StringBuilder sb = new StringBuilder("delete from XTOOL.SRCINFO where STACK_ID not in ( select distinct SRC_STMT.STACK_ID from XTOOL.SRC_STMT SRC_STMT )");
			ps = con.prepareStatement(sb.toString());
			ps.executeUpdate();
		} finally {
			if (null != ps)
				ps.close();
		}
	}

}
