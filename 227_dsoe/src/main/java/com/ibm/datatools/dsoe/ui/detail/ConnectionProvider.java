/*
 * Supplies a JDBC connection for a connection profile and reopens it when it is missing or closed.
 * The ConnectionInfo is built lazily on the SWT display thread. getConnection and
 * getConnectionInfo both call connect first, so any access may trigger a reconnect.
 */
package com.ibm.datatools.dsoe.ui.detail;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.ui.util.ConnUtil;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.swt.widgets.Display;

public class ConnectionProvider implements IConnectionProvider
{
	protected Connection con;
	
	protected ConnectionInfo connectionInfo;
	
	protected IConnectionProfile profile;
	
	public ConnectionProvider(IConnectionProfile profile)
	{
		this.profile = profile;
	}
	
	public boolean connect()
	{
		if(connectionInfo == null)
		{
			// syncExec runs the lookup on the UI thread and blocks until it finishes, so
			// connectionInfo is set before the checks below.
			Display.getDefault().syncExec(new Runnable()
			{
				public void run()
				{
					connectionInfo = ConnUtil.getConnectionInfo(profile);
				}
			});
		}
		// Re-fetches the info, then opens a connection by database type: a job-based one for
		// DB2ZOS and a plain one for DB2LUW. Any other type leaves con untouched.
		if(connectionInfo != null && isConnectionRequiresRefresh())
		{			
			Display.getDefault().syncExec(new Runnable()
			{
				public void run()
				{
					connectionInfo = ConnUtil.getConnectionInfo(profile);
				}
			});
			DatabaseType dbtype  = DatabaseUtil.genDatabaseType(connectionInfo);
			switch(dbtype)
			{
			case DB2ZOS:
				con = ConnUtil.getConnectionWithJob(connectionInfo);
				break;
			case DB2LUW:
				con = ConnUtil.getConnection(connectionInfo);
				break;
			default:
				break;
			}
		}
		// Success needs both a profile connection state of 1 and a non-null connection.
		boolean result = 1 == profile.getConnectionState();
		result = result && con != null;
		
		return result;
	}

	public Connection getConnection()
	{
		connect();
		return con;
	}

	public ConnectionInfo getConnectionInfo() {
		connect();
		return connectionInfo;
	}
	
	public boolean testConnection()
	{
		if (profile != null)
		{
			if (profile.getConnectionState() == IConnectionProfile.CONNECTED_STATE){
				return true;
			}
			else
				return false;
		}
		else
			return false;
	}
	
	public IConnectionProfile getConnectionProfile() {
		return profile;
	}
	
	/**
	 * A null connection, a closed one, or one whose isClosed check throws all count as needing a
	 * refresh.
	 */
	public boolean isConnectionRequiresRefresh()
	{
		boolean needRefreshCon = false;
		
		if (con == null)
			needRefreshCon = true;
		else
		{
			try {
				if (con.isClosed())
					needRefreshCon = true;
				else
					needRefreshCon = false;
			} catch (Exception e) {
				needRefreshCon = true;
			}
		}
		
		return needRefreshCon;
	}	
}
