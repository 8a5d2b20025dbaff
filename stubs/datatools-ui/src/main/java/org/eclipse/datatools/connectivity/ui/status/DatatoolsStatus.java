// Stands in for the data tools DatatoolsStatus (connectivity.ui): a status about a connection profile
// and its connection, with a title and the name of its kind (which picks the handler that shows it).
package org.eclipse.datatools.connectivity.ui.status;

import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;

public class DatatoolsStatus extends Status {
	private final IConnectionProfile profile;
	private final IConnection connection;
	private String title;
	private String name;

	public DatatoolsStatus(int severity, String pluginId, Throwable exception, IConnectionProfile profile, IConnection connection) {
		super(severity, pluginId, exception == null ? "" : String.valueOf(exception.getMessage()), exception); //$NON-NLS-1$
		this.profile = profile;
		this.connection = connection;
	}

	public IConnectionProfile getConnectionProfile() {
		return profile;
	}

	public IConnection getConnection() {
		return connection;
	}

	public String getTitle() {
		return title;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
