/*
 * Connects to a remote host through an RXA remote executor, using the system name, user name and
 * password stored in the connection profile. createConnection reads those three properties and
 * builds an executor only when all of them are non-empty. It then initializes the executor against
 * the host and stores it; otherwise it returns null and stores nothing. getRemoteExecutor exposes
 * whatever executor is stored. Provider and technology report the same message string and version
 * 1.0.0, and close does nothing.
 */
package com.ibm.datatools.adm.explorer.db2.luw.connection.rxa;

import com.ibm.datatools.cmdexec.RemoteExecutor;
import com.ibm.datatools.rxa.db2.luw.RXARemoteExecutor;

import org.eclipse.datatools.connectivity.DriverConnectionBase;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.Version;

public class LUWRXAConnection extends DriverConnectionBase 
{
	
	/**
	 * Stays null until a createConnection call succeeds; a later call that is skipped or throws
	 * leaves the earlier value in place.
	 */
	private RemoteExecutor remoteExecutor = null;
	
	/**
     * <p> Constructor </p>
	 * @param profile the connection profile
	 * @param factoryClass the connection factory class
     */
    public LUWRXAConnection(IConnectionProfile profile, Class<?> factoryClass) {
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
		
		// These keys use the shared explorer UI namespace, not the LUW PROP_PREFIX; a stored value
		// that is not a String makes the cast throw ClassCastException.
		String hostname = (String)profile.getBaseProperties().get("com.ibm.datatools.adm.explorer.ui.systemName"); //$NON-NLS-1$
		String username = (String)profile.getBaseProperties().get("com.ibm.datatools.adm.explorer.ui.userName"); //$NON-NLS-1$
		String password = (String)profile.getBaseProperties().get("com.ibm.datatools.adm.explorer.ui.password"); //$NON-NLS-1$

		// If any of the three values is missing or empty, for example a profile with no saved
		// password, no executor is built and the method falls through to return null.
		if ((hostname != null && hostname.length() > 0) &&
			(username != null && username.length() > 0) &&
			(password != null && password.length() > 0))
		{
			// The field is set only after initializeTarget succeeds, so if that call throws,
			// getRemoteExecutor never returns this instance.
			RemoteExecutor executor = new RXARemoteExecutor();
			// getBytes uses the platform default charset, so a password with non-ASCII characters
			// reaches the executor in that encoding.
			executor.initializeTarget(hostname, username, password.getBytes());
			remoteExecutor = executor;
			if (remoteExecutor != null) 
			{
				return remoteExecutor;
			}
		}

		// Returning null here means the caller gets no executor and no exception.
		return null;
		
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
		return Messages.RXA_PROVIDER_NAME;
	}

	/*
	 * @see org.eclipse.datatools.connectivity.IConnection#getProviderVersion()
	 */
	public Version getProviderVersion() 
	{
		return new Version(1,0,0,""); //$NON-NLS-1$
	}

	/*
	 * @see org.eclipse.datatools.connectivity.IConnection#getTechnologyName()
	 */
	public String getTechnologyName() 
	{
		// Same message string as getProviderName.
		return Messages.RXA_PROVIDER_NAME;
	}

	/*
	 * @see org.eclipse.datatools.connectivity.IConnection#getTechnologyVersion()
	 */
	public Version getTechnologyVersion() 
	{
		return new Version(1,0,0,""); //$NON-NLS-1$
	}

	/**
	 * Returns the executor stored by the last successful createConnection, or null if none has
	 * succeeded.
	 */
	public RemoteExecutor getRemoteExecutor() 
	{
		return remoteExecutor;
	}
	
}
