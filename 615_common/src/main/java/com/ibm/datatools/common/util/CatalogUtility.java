package com.ibm.datatools.common.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Helpers for reading DB2 for z/OS catalog columns: whether a catalog column is FOR BIT DATA (its
 * text then comes as bytes to be joined and decoded once), and the joining of such byte chunks.
 */
public class CatalogUtility {

	private static final String FOR_BIT_DATA_QUERY = "SELECT FOREIGNKEY FROM SYSIBM.SYSCOLUMNS" //$NON-NLS-1$
			+ " WHERE NAME = ? AND TBNAME = ? AND TBCREATOR = ?"; //$NON-NLS-1$

	private CatalogUtility() {
	}

	/**
	 * Whether the column of a catalog table is FOR BIT DATA: SYSIBM.SYSCOLUMNS marks such a column
	 * with FOREIGNKEY 'B'. False when the column is not found.
	 */
	public static boolean isForBitData(Connection con, String column, String table, String schema) throws SQLException {
		PreparedStatement stmt = con.prepareStatement(FOR_BIT_DATA_QUERY);
		try {
			stmt.setString(1, column);
			stmt.setString(2, table);
			stmt.setString(3, schema);
			ResultSet rs = stmt.executeQuery();
			try {
				return rs.next() && "B".equals(trim(rs.getString(1))); //$NON-NLS-1$
			} finally {
				rs.close();
			}
		} finally {
			stmt.close();
		}
	}

	/** The bytes of first followed by those of second (null counts as none). */
	public static byte[] merge(byte[] first, byte[] second) {
		byte[] a = first == null ? new byte[0] : first;
		byte[] b = second == null ? new byte[0] : second;
		byte[] merged = new byte[a.length + b.length];
		System.arraycopy(a, 0, merged, 0, a.length);
		System.arraycopy(b, 0, merged, a.length, b.length);
		return merged;
	}

	private static String trim(String s) {
		return s == null ? null : s.trim();
	}
}
