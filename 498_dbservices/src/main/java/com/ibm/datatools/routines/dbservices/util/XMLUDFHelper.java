package com.ibm.datatools.routines.dbservices.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The helper functions of schema XUDFS that the XML table functions' queries call (XSHREDDER, the table
 * function giving a document's rows, and XSHREDCOLUMN / XSHREDCOLUMN_CLOB, a row's value at a relative
 * XPath). Before the XML table function wizard runs its sample, buildHelperUdfs makes sure the connected
 * database has them. Their code (an external routine library) is in no part, so they can't be created
 * here: a database lacking any of them gets a non-zero answer and the sample is not run. Written from its
 * caller (xmludf.ui.wizard.XMLUdfMgr); it was in no part.
 */
public class XMLUDFHelper {

	private static final String HELPER_SCHEMA = "XUDFS"; //$NON-NLS-1$
	private static final String[] HELPER_FUNCTIONS = { "XSHREDDER", "XSHREDCOLUMN", "XSHREDCOLUMN_CLOB" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	private XMLUDFHelper() {
	}

	/**
	 * 0 when the database has every helper function (read from its catalog of routines), 1 when one is
	 * missing, -1 when the catalog can't be read.
	 */
	public static int buildHelperUdfs(Connection connection) {
		try (PreparedStatement ps = connection.prepareStatement(
				"SELECT COUNT(*) FROM SYSCAT.ROUTINES WHERE ROUTINESCHEMA = ? AND ROUTINENAME = ?")) { //$NON-NLS-1$
			for (String name : HELPER_FUNCTIONS) {
				ps.setString(1, HELPER_SCHEMA);
				ps.setString(2, name);
				try (ResultSet rs = ps.executeQuery()) {
					if (!rs.next() || rs.getInt(1) == 0) {
						return 1;
					}
				}
			}
			return 0;
		} catch (SQLException e) {
			return -1;
		}
	}
}
