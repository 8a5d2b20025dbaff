// Stand-in for com.ibm.db2.jcc.t2zos.DB2LobFactory of the product maker's JDBC driver (not to be
// used here): large objects made apart from a connection, as the JDK's serial LOBs (a failure to
// make one is an IllegalArgumentException).
package com.ibm.db2.jcc.t2zos;

import java.sql.Blob;
import java.sql.Clob;
import java.sql.SQLException;

import javax.sql.rowset.serial.SerialBlob;
import javax.sql.rowset.serial.SerialClob;

public class DB2LobFactory {

	public static Blob createBlob(byte[] bytes) {
		try {
			return new SerialBlob(bytes);
		} catch (SQLException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public static Clob createClob(String text) {
		try {
			return new SerialClob(text.toCharArray());
		} catch (SQLException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
