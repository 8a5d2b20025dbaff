/*
 * Watches connection profiles and attaches one shared connection listener to each profile whose
 * vendor and version properties show "DB2 UDB" at 9.7 or later, or "DB2 UDB zSeries" at 9.0 or
 * later. Added and changed profiles go through the same check. Deleted profiles are detached only
 * if they were tracked.
 */
package com.ibm.datatools.filter;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.IProfileListener;
import org.eclipse.datatools.connectivity.internal.InternalProfileManager;

public class DependencyProfileListener implements IExecutableExtension, IProfileListener {

	public static final String DB_VENDOR = "org.eclipse.datatools.connectivity.db.vendor"; //$NON-NLS-1$  
	public static final String DB_VERSION = "org.eclipse.datatools.connectivity.db.version"; //$NON-NLS-1$
	private static final float DB2LUW_V97 = 9.7f;
	private static final String DB2LUW_VENDOR = "DB2 UDB"; //$NON-NLS-1$
	private static final float DB2Z_V9 = 9.0f;
	private static final String DB2Z_VENDOR = "DB2 UDB zSeries"; //$NON-NLS-1$
	private static final String SQL_CONNECTION = "java.sql.Connection"; //$NON-NLS-1$

	/**
	 * Holds profiles whose managed connection already has the listener. A profile is added only
	 * once the listener is attached, so a profile without a java.sql.Connection managed connection
	 * is checked again on its next change event.
	 */
	private List<IConnectionProfile> listeners = new LinkedList<IConnectionProfile>();

	private DependencyConnectionListener listener = new DependencyConnectionListener();



	public void setInitializationData(IConfigurationElement config, String propertyName,
			Object data) throws CoreException {
		// Profile events arrive only after the platform creates this extension and calls this
		// method.
		InternalProfileManager.getInstance().addProfileListener(this );
	}


	public void profileAdded(IConnectionProfile profile) {
		addConnectionListener(profile);

	}


	public void profileDeleted(IConnectionProfile profile) {
		removeConnectionListener(profile);

	}


	public void profileChanged(IConnectionProfile profile) {
		addConnectionListener(profile);
	}

	private void addConnectionListener(IConnectionProfile profile){
		if(listeners.contains(profile))
			return;

		String vendor = getVendor(profile);
		String version = getVersion(profile);
		// For zSeries, only the first three characters of the version are parsed, so "V9.1.0"
		// becomes "V9." and parses to 9.0. The LUW version is parsed whole, so "V9.7" gives 9.7.
		if(vendor != null && version != null )
			if( ( vendor.equals(DB2LUW_VENDOR) && getVersionAsFloat(version) >= DB2LUW_V97 ) || 
					( vendor.equals(DB2Z_VENDOR) && getVersionAsFloat(version.substring(0,3)) >= DB2Z_V9 ) ){
				IManagedConnection mc = profile.getManagedConnection(SQL_CONNECTION);
				if(mc!=null){
					listener.updateObjectCounts( profile );
					mc.addConnectionListener( listener );
					listeners.add(profile);
				}
			}
	}

	private void removeConnectionListener(IConnectionProfile profile){
		if(!listeners.contains(profile))
			return;

		String vendor = getVendor(profile);
		String version = getVersion(profile);
		// The match test is repeated on removal, so a tracked profile whose properties no longer
		// match keeps its listener and stays in the list.
		if(vendor != null && version != null)
			if( ( vendor.equals(DB2LUW_VENDOR) && getVersionAsFloat(version) >= DB2LUW_V97 ) ||
					( vendor.equals(DB2Z_VENDOR) && getVersionAsFloat(version.substring(0,3)) >= DB2Z_V9 ) ) {
				IManagedConnection mc = profile.getManagedConnection(SQL_CONNECTION);
				if(mc!=null){
					mc.removeConnectionListener( listener );
					listeners.remove(profile);
				}
			}
	}


	private String getVendor(IConnectionProfile profile)
	{
		String vendor = profile.getBaseProperties().getProperty(DB_VENDOR);
		return vendor;
	}

	private String getVersion(IConnectionProfile profile)
	{
		String version = profile.getBaseProperties().getProperty(DB_VERSION);
		return version;
	}

	private static float getVersionAsFloat(String versionString)
	{
		// Text that fails to parse after its first character yields 8.0, which is below both
		// thresholds. A version with no leading letter, such as "9.7", parses ".7" as 0.7.
		float version = 8.0f;
		try
		{
			// skip the leading character of the version string, e.g. "V9.7"
			version = Float.parseFloat(versionString.substring(1));
		}
		catch (NumberFormatException nfe)
		{
			// unparsable version keeps the default
		}
		return version;
	}
}
