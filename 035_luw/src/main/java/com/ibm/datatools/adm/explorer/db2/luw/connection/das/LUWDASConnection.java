package com.ibm.datatools.adm.explorer.db2.luw.connection.das;

import com.ibm.datatools.adm.explorer.db2.luw.connection.rxa.Messages;
import com.ibm.datatools.cmdexec.RemoteExecutor;
import com.ibm.datatools.cmdexec.RemoteExecutorConnectionException;
import com.ibm.datatools.das.db2.luw.DASRemoteExecutor;

import org.eclipse.datatools.connectivity.DriverConnectionBase;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.Version;
import org.eclipse.osgi.util.NLS;

/**
 * Driver connection that reaches a remote system through a DAS remote executor.
 * 
 */
public class LUWDASConnection extends DriverConnectionBase 
{
	/**
	 * Null until createConnection runs, then replaced with a new executor on each call.
	 */
	private DASRemoteExecutor remoteExecutor = null;
	
	/**
     * <p> Constructor </p>
	 * @param profile the connection profile
	 * @param factoryClass the connection factory class
     */
    public LUWDASConnection(IConnectionProfile profile, Class<?> factoryClass) {
        super(profile, factoryClass);
    }

	/*
	 * @see org.eclipse.datatools.connectivity.DriverConnectionBase#initVersions()
	 */
	protected void initVersions() 
	{
	}

	/*
	 * @see org.eclipse.datatools.connectivity.DriverConnectionBase#getTechnologyRootKey()
	 */
	protected String getTechnologyRootKey() 
	{
		return null;
	}

	/*
	 * @see org.eclipse.datatools.connectivity.DriverConnectionBase#createConnection(java.lang.ClassLoader)
	 */
	protected Object createConnection(ClassLoader cl) throws Throwable 
	{
		IConnectionProfile profile = getConnectionProfile();
		
		// The host, user and password come from the shared explorer UI keys, not from the
		// LUW-specific property prefix.
		String hostname = (String)profile.getBaseProperties().get("com.ibm.datatools.adm.explorer.ui.systemName");
		String username = (String)profile.getBaseProperties().get("com.ibm.datatools.adm.explorer.ui.userName");
		String password = (String)profile.getBaseProperties().get("com.ibm.datatools.adm.explorer.ui.password");
		remoteExecutor = new DASRemoteExecutor();
	    // The password is passed as bytes encoded with the platform default charset.
	    remoteExecutor.initializeTarget(hostname, username, password.getBytes());
	    // The administration server of the host answers with its operating system; where none answers it is unknown
	    if (remoteExecutor.getRemoteOsType() == RemoteExecutor.OS_TYPE.REMOTE_OS_UNKNOWN) {
	    	throw new RemoteExecutorConnectionException(NLS.bind(Messages.DAS_NO_ANSWER, hostname));
	    }
	    
		// The executor itself is returned as the raw connection object.
		return remoteExecutor;
	}

	/*
	 * @see org.eclipse.datatools.connectivity.IConnection#close()
	 */
	public void close() 
	{
	}

	/*
	 * @see org.eclipse.datatools.connectivity.IConnection#getProviderName()
	 */
	public String getProviderName() 
	{
		return null;
	}

	/*
	 * @see org.eclipse.datatools.connectivity.IConnection#getProviderVersion()
	 */
	public Version getProviderVersion() 
	{
		return new Version(1,2,3, null);
	}

	/*
	 * @see org.eclipse.datatools.connectivity.IConnection#getTechnologyName()
	 */
	public String getTechnologyName() 
	{
		return null;
	}

	/*
	 * @see org.eclipse.datatools.connectivity.IConnection#getTechnologyVersion()
	 */
	public Version getTechnologyVersion() 
	{
		return null;
	}

}
