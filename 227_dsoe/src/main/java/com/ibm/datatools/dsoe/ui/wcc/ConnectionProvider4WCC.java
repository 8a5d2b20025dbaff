/*
 * Supplies a JDBC connection and its connection info for an Eclipse connection profile, fetching
 * them on the display thread each time they are asked for. connect() fills the shared fields con
 * and connectionInfo, and both getters call it first. InitThread reads those same fields as they
 * stand to set up the subsystem parameters and the WorkloadControlCenterFacade.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.da.ConnectionInfoChangeEvent;
import com.ibm.datatools.dsoe.common.da.ConnectionInfoChangeListener;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.detail.ConnectionProvider;
import com.ibm.datatools.dsoe.ui.util.ConnUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.SubsystemAdaptor;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.swt.widgets.Display;

public class ConnectionProvider4WCC extends ConnectionProvider
{

	public ConnectionProvider4WCC(IConnectionProfile profile)
	{
		super(profile);	
	}

	private ConnectionInfoChangeListener listener = new ConnectionInfoChangeListener()
	{

		public void connectioInfoChanged(ConnectionInfoChangeEvent e)
		{
			if (e.getType() == 4)
				if (con == e.getConnection())
					connectionInfo = null;
			con = null;
		}
	};
	

	/**
	 * Runs on the SWT display thread through syncExec, so the calling thread blocks until it
	 * finishes. The profile's connection info is read again on every call, and a new connection is
	 * opened only when the inherited refresh check passes and the info is non-null. The result
	 * only says whether con is non-null, so it may be a connection left from an earlier call.
	 */
	public boolean connect() 
	{
		Display.getDefault().syncExec(new Runnable()
		{
			public void run()
			{
				connectionInfo = ConnUtil.getConnectionInfo(profile);
				if (isConnectionRequiresRefresh() && connectionInfo != null)
				{
					if (isConnectionRequiresRefresh())
					{
						con = ConnUtil.getConnectionWithJob(connectionInfo);
					}
			    }
		    }
		});
		if (con != null)
			return true;
		else
			return false;
	}

	/**
	 * Each call goes through connect(), so it may block on the display thread; a null return means
	 * no connection was obtained.
	 */
	public Connection getConnection() 
	{
		this.connect();
		return con;
	}

	public ConnectionInfo getConnectionInfo() 
	{
		this.connect();
		return connectionInfo;
	}
	
	/**
	 * Reports the profile's own state rather than con, so it can be true while con is null; it is
	 * false when there is no profile.
	 */
	public boolean testConnection()
	{
		if (profile != null )
			return (profile.getConnectionState() == IConnectionProfile.CONNECTED_STATE);
		else
			return false;			
	}

	public IConnectionProfile getConnectionProfile() {

		return profile;
	}
	
	/**
	 * Reads con and connectionInfo without calling connect(), so these should be filled before the
	 * thread runs.
	 */
	class InitThread extends Thread
	{
		public void run()
		{
			Subsystem sub = SubsystemAdaptor.getSubsystem(profile.getName());
			sub.initSubsystemParameter(connectionInfo);
			// Failures are traced when tracing is enabled; otherwise they are printed to the error
			// stream.
			try {
				WorkloadControlCenterFacade.initialize(con, Subsystem.getWCCParameters(sub));
			} catch (Throwable e) {
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exceptionTraceOnly(e, InitThread.class.getName(), "run()",
					"failed to init " + sub.getAlias());
				else
					e.printStackTrace();
			}
		}
	}

}
