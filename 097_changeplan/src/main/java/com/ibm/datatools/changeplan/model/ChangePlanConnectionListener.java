/*
 * Cleans up change plan state for a database when its connection is about to close. The
 * constructor attaches the listener to the profile's ConnectionInfo managed connection. Later,
 * aboutToClose uses the profile instance ID to drop that database's change plan listeners and
 * plans, reset its loaded flag, remove its cloned profile and detach itself.
 */
package com.ibm.datatools.changeplan.model;

import com.ibm.datatools.changeplan.Copyright;
import com.ibm.datatools.changeplan.model.db2.luw.LUWClonedProfileManager;
import com.ibm.datatools.changeplan.service.impl.ChangePlanLoaderManager;
import com.ibm.datatools.changeplan.service.impl.ChangePlanService;

import org.eclipse.datatools.connectivity.ConnectEvent;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.IManagedConnectionListener;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfoImpl;

public class ChangePlanConnectionListener implements IManagedConnectionListener {

	public ChangePlanConnectionListener(IConnectionProfile profile){
		// A null profile leaves the listener unattached, so it will never receive events.
		if(profile==null){
			return;
		}
		IManagedConnection managedConnection = profile
				.getManagedConnection(ConnectionInfo.class.getName());
		if (managedConnection != null) {
			managedConnection.addConnectionListener(this);
		}
	}
	
	@Override
	public void aboutToClose(ConnectEvent connectevent) {
		Object obj = connectevent.getConnection().getConnection().getRawConnection();
		// Only ConnectionInfoImpl connections carry the profile instance ID used below; other
		// connection types are ignored.
		if(!(obj instanceof ConnectionInfoImpl)) return;
		ConnectionInfoImpl coninfo =(ConnectionInfoImpl)obj;
		String identifier = ((ConnectionInfoImpl)obj).getConnectionProfile().getInstanceID();
		ChangePlanService.removeAllChangePlanListener(identifier);
		ChangePlanService.clearChangePlansByDB(identifier);
		IManagedConnection mconn =coninfo.getConnectionProfile().getManagedConnection(ConnectionInfo.class.getName());
		// Once detached, this listener gets no further events, so a later reconnect needs a new
		// listener to get this cleanup again.
		mconn.removeConnectionListener(this);
		ChangePlanLoaderManager.resetLoaded(identifier);
		LUWClonedProfileManager.eInstance.removeCloneConnectionProfile(identifier);
	}

	@Override
	public void closed(ConnectEvent connectevent) {

	}

	@Override
	public void modified(ConnectEvent connectevent) {

	}

	@Override
	public boolean okToClose(ConnectEvent connectevent) {

		// Never vetoes a close.
		return true;
	}

	@Override
	public void opened(ConnectEvent connectevent) {

	}

	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}
}
