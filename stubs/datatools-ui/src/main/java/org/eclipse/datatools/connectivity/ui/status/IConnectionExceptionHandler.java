// Stands in for the data tools IConnectionExceptionHandler (connectivity.ui): turns what a database
// vendor's driver threw on connecting into an exception that tells the user what to do.
package org.eclipse.datatools.connectivity.ui.status;

import java.sql.SQLException;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public interface IConnectionExceptionHandler {
	public SQLException generateConnectionException(Throwable throwable, IConnectionProfile profile);
}
