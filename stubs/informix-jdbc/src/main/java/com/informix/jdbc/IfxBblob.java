// Stands in for the Informix JDBC driver's IfxBblob (com.informix.jdbc): the BLOB of a smart large
// object by its locator, a JDK serial BLOB of the object's bytes.
package com.informix.jdbc;

import java.sql.SQLException;

import javax.sql.rowset.serial.SerialBlob;

public class IfxBblob extends SerialBlob {

	private static final long serialVersionUID = 1L;

	public IfxBblob(IfxLocator locator) throws SQLException {
		super(locator.data);
	}
}
