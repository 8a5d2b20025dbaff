package com.ibm.datatools.application.debug.runner;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;

/**
 * Applications already connected to the database (by their application handles) debugged: a debug
 * launch is started on the connection; the applications run by themselves, so the runner starts
 * nothing and the session stays until it is ended from the Debug view.
 */
public class RemoteAppToDebug extends ApplicationToDebug {

	private final String applicationIDs;

	public RemoteAppToDebug(ConnectionInfo connInfo, Connection conn, String applicationIDs, IConnectionProfile profile) {
		super(connInfo, conn, null, null, profile, null, null);
		this.applicationIDs = applicationIDs;
	}

	/** The application handles, as given (separated by commas). */
	public List<String> getApplicationHandles() {
		List<String> handles = new ArrayList<String>();
		for (String id : applicationIDs.split(",")) { //$NON-NLS-1$
			if (id.trim().length() > 0)
				handles.add(id.trim());
		}
		return handles;
	}

	protected String getLaunchName() {
		return profile.getName() + " [" + applicationIDs + "]"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	protected void runApplication(ConnectionInfo conInfo, Connection debuggeeRunner) {
	}

	protected boolean endsWithApplication() {
		return false;
	}
}
