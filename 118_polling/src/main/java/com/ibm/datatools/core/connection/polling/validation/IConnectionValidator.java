package com.ibm.datatools.core.connection.polling.validation;

import java.sql.SQLException;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Checks whether the connection of a connection profile still works.
 */
public interface IConnectionValidator {

	/**
	 * Asks the profile's connection for an answer: non-null when it works, null or an
	 * SQLException when it does not.
	 */
	Object validate(IConnectionProfile profile) throws SQLException;
}
