// Stands in for the data tools IIBMJDBCDriverProvider (enablement.ibm.ui): the connection UI of the database maker's JDBC
// driver, told by its tracing pane to rebuild its URL.
package org.eclipse.datatools.enablement.ibm.internal.ui.drivers;

public interface IIBMJDBCDriverProvider {

	/** Rebuilds the connection URL from the connection settings. */
	public void updateURL();
}
