// Stands in for the Informix JDBC driver's IfxSmartBlob (com.informix.jdbc): smart large objects
// created, written and closed by descriptor number; the bytes written are kept in memory and given
// to the object's locator when it is closed.
package com.informix.jdbc;

import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class IfxSmartBlob {

	private final Map<Integer, ByteArrayOutputStream> open = new HashMap<Integer, ByteArrayOutputStream>();

	private final Map<Integer, IfxLocator> locators = new HashMap<Integer, IfxLocator>();

	private int next = 1;

	public IfxSmartBlob(Connection connection) {
	}

	/** creates a large object for the locator and opens it; its descriptor number */
	public int IfxLoCreate(IfxLobDescriptor descriptor, int mode, IfxLocator locator) throws SQLException {
		if (locator == null)
			throw new SQLException("No locator for the large object");
		int fd = next++;
		open.put(fd, new ByteArrayOutputStream());
		locators.put(fd, locator);
		return fd;
	}

	/** writes the bytes at the end of the open object; the number written */
	public int IfxLoWrite(int fd, byte[] buffer) throws SQLException {
		ByteArrayOutputStream out = open.get(fd);
		if (out == null)
			throw new SQLException("Large object " + fd + " is not open");
		out.write(buffer, 0, buffer.length);
		return buffer.length;
	}

	public void IfxLoClose(int fd) throws SQLException {
		ByteArrayOutputStream out = open.remove(fd);
		if (out == null)
			throw new SQLException("Large object " + fd + " is not open");
		locators.remove(fd).data = out.toByteArray();
	}
}
