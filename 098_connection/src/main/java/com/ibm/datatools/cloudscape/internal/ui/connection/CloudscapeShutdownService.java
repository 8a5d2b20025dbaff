/*
 * Shuts down an embedded Cloudscape database once the last open connection to it is closing. The
 * constructor registers for profile events and attaches a connection listener to each existing
 * profile's ConnectionInfo managed connection; profileAdded and profileDeleted keep that in step,
 * and dispose undoes it. When a connection is about to close, disconnected counts the other live
 * connections that use the same driver class and the same database directory. If there are none,
 * shutdown registers a temporary profile whose URL ends in ";shutdown=true", then deletes it along
 * with any driver definition it had to create.
 */
package com.ibm.datatools.cloudscape.internal.ui.connection;

import com.ibm.datatools.common.util.ConnectionProfileUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.ConnectEvent;
import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.IManagedConnectionListener;
import org.eclipse.datatools.connectivity.IProfileListener;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * <p>Listens to connection profiles and shuts down Cloudscape databases when a session is closed
 * and no other session uses the corresponding database.</p>
 */

public class CloudscapeShutdownService implements IProfileListener, IManagedConnectionListener {

	//===============
	// Public Methods
	//===============
	
	public void profileAdded(IConnectionProfile profile) {

		// The managed connection is looked up by the ConnectionInfo class name, and only its close
		// events are wanted; a profile without one is left unhooked.
		IManagedConnection connection = profile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
		if (connection != null) {
			connection.addConnectionListener(this);
		}
	}
	
	public void profileChanged(IConnectionProfile profile) {
	}
	
	public void profileDeleted(IConnectionProfile profile) {

		// Mirrors profileAdded, so the listener is detached from the same managed connection it
		// was attached to.
		IManagedConnection connection = profile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
		if (connection != null) {
			connection.removeConnectionListener(this);
		}
	}
	
	/**
	 * At this point the connection is still open, so its raw ConnectionInfo is still reachable;
	 * disconnected skips it by identity when counting.
	 */
	public void aboutToClose(ConnectEvent event) {
		
		IManagedConnection connection = event.getConnection();
		Object cnx = connection.getConnection().getRawConnection();
		
		if (cnx instanceof ConnectionInfo) {
			ConnectionInfo info = (ConnectionInfo)cnx;
			disconnected(info);
		}
	}
	
	public void closed(ConnectEvent event) {
		
	}

	public void modified(ConnectEvent event) {

	}
	
	/**
	 * Returning true means this listener never vetoes a close.
	 */
	public boolean okToClose(ConnectEvent event) {

		return true;
	}

	public void opened(ConnectEvent event) {

	}
	
	//==================
	// Disposal Handling
	//==================

	public CloudscapeShutdownService() {
		
		// Profiles that already exist are hooked here; later ones are hooked when profileAdded
		// fires for them.
		ProfileManager.getInstance().addProfileListener(this);
		// Hooking current profiles after adding the listener covers both profiles that already
		// exist and any created later.
		for (IConnectionProfile profile: ProfileManager.getInstance().getProfiles()) {
			profileAdded(profile);
		}
	}
	
	public void dispose() {
		
		// Connection listeners are removed from every current profile before the profile listener
		// itself is removed.
		for (IConnectionProfile profile: ProfileManager.getInstance().getProfiles()) {
			profileDeleted(profile);
		}

		ProfileManager.getInstance().removeProfileListener(this);
	}
	
	//====================
	// Implemented Methods
	//====================

	public void disconnected(ConnectionInfo info) {
		
		IConnectionProfile profile = info.getConnectionProfile();
		String infoDriverName = ConnectionProfileUtility.getDriverClass(profile);
		String infoURL = ConnectionProfileUtility.getURL(profile);

		/* ignore if the URL does not start with "jdbc:db2j:", which is the Cloudscape embedded protocol */
		if (!infoURL.startsWith("jdbc:db2j:")) {
			return;
		}

		try {

			/** count the number of connections using the same database, which has
			 * a different corresponding managed connection. */

			ConnectionInfo[] infos = getConnectionInfos();
			// Counts the other live connections to the same database; the database is shut down
			// only when this stays zero.
			int count = 0;

			for (int i = 0; i < infos.length; i++) {

				IConnectionProfile conProfile = infos[i].getConnectionProfile();
				String conDriverName = ConnectionProfileUtility.getDriverClass(conProfile);
				String conURL = ConnectionProfileUtility.getURL(conProfile);

				// The identity check skips only the closing ConnectionInfo. Another connection
				// counts only if it has a shared connection and matches both the driver class and
				// the directory. For example, "jdbc:db2j:C:\db\Sales;create=true" and
				// "jdbc:db2j:C:\db\Sales" give the same File.
				if (infos[i] != info) {
					if (infos[i].getSharedConnection() != null) {
						if (conDriverName.equals(infoDriverName) &&
							getDBLocation(conURL).equals(getDBLocation(infoURL))) {
							count++;
						}
					}
				}
			}

			/** shutdown if there is no other connection to the same database */
			if (count == 0) {
				shutdown(info);
			}

		} catch (Exception e) {
			
		}
	}
	
	//================
	// Protected Methods
	//================
	
	private ConnectionInfo[] getConnectionInfos() {
	
		// Collects the raw ConnectionInfo only from managed connections that report isConnected.
		IConnectionProfile[] profiles = ProfileManager.getInstance().getProfiles();
		List<ConnectionInfo> infoList = new ArrayList<ConnectionInfo>();

		for (IConnectionProfile profile: profiles) {
			IManagedConnection connection = profile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
			
			if (connection != null && connection.isConnected()) {

				Object cnx = connection.getConnection().getRawConnection();
				if (cnx != null && cnx instanceof ConnectionInfo) {
					infoList.add((ConnectionInfo)cnx);
				}
			}
		}

		return infoList.toArray(new ConnectionInfo[infoList.size()]);
	}

	/**
	 * Generates the name of a new driver definition
	 *
	 * @return the valid name of a the new driver definition
	 */
	private String generateUniqueDriverDefinitionName(){
		// Tries SampleDriver1, SampleDriver2 and so on until DriverManager has no instance with
		// that name. If only SampleDriver1 exists, the result is SampleDriver2.
		String baseDriverInstanceName = "SampleDriver"; //$NON-NLS-1$
		int index = 1;		
		String testName = baseDriverInstanceName + index;

		while (DriverManager.getInstance().getDriverInstanceByName(testName) != null) {
			index++;
			testName = baseDriverInstanceName + index;				
		}
		
		return testName;
	}	

	protected File getDBLocation(ConnectionInfo info) {

		IConnectionProfile profile = info.getConnectionProfile();
		String url = ConnectionProfileUtility.getURL(profile);

		return getDBLocation(url);
	}

	/**
	 * The prefix is cut by its length, so the URL must start with "jdbc:db2j:", which disconnected
	 * checks before calling. For example, "jdbc:db2j:C:\data\Sales;create=true" gives the File
	 * "C:\data\Sales".
	 */
	protected File getDBLocation(String url) {

		/* remove "jdbc:db2j:" */
		url = url.substring("jdbc:db2j:".length());
		int index = url.indexOf(';');
		if (index >= 0) {
			url = url.substring(0, index);
		}
		return new File(url);
	}

	protected void shutdown(ConnectionInfo info) {

		/** Creates a temporary connection profile whose URL carries ";shutdown=true",
		 * then deletes it again. */

		IConnectionProfile profile = info.getConnectionProfile();
		String jarList = ConnectionProfileUtility.getDriverPath(profile);
		String url = ConnectionProfileUtility.getURL(profile);
		String dbName = ConnectionProfileUtility.getDatabaseName(profile);
		
		String uidpwd[];
		uidpwd=ConnectionProfileUtility.getUidPwd(profile);

		DriverInstance driverInstance=null;
		// The name avoids every existing profile name, so the finally block can find this
		// temporary profile again by name.
		String uniqueProfileName = generateName("shutdownInfo", getConnectionNames());
		String driverID = info.getConnectionProfile().getBaseProperties().getProperty("org.eclipse.datatools.connectivity.driverDefinitionID"); //$NON-NLS-1$
	
		if( driverID != null)	{
			// A driver definition that resolves from the original profile's ID is reused, and it
			// is not removed afterwards.
			driverInstance = DriverManager.getInstance().getDriverInstanceByID(driverID);
		}		
		
		
		// A new driver definition is made only when none is found by driverID, and it is removed
		// again once the temporary profile is deleted.
		boolean createdDriver = false;
		if (driverInstance == null) {
			driverInstance = DriverManager.getInstance().createNewDriverInstance("org.eclipse.datatools.connectivity.db.derby101.genericDriverTemplate", generateUniqueDriverDefinitionName(), jarList); //$NON-NLS-1$
			createdDriver = true;
		}
		Properties connectionProfileProperties = new Properties();
		// The driver definition's base properties are copied first, so the values set below
		// replace any entries with the same keys.
		connectionProfileProperties.putAll(driverInstance.getPropertySet().getBaseProperties());

		if( driverInstance != null )	{
			connectionProfileProperties.setProperty( "org.eclipse.datatools.connectivity.driverDefinitionID", driverInstance.getId()); //$NON-NLS-1$
		}
		
		connectionProfileProperties.setProperty("org.eclipse.datatools.connectivity.db.databaseName",dbName); //$NON-NLS-1$
		connectionProfileProperties.setProperty("org.eclipse.datatools.connectivity.db.username",uidpwd[0]); //$NON-NLS-1$
		connectionProfileProperties.setProperty("org.eclipse.datatools.connectivity.db.password",uidpwd[1]); //$NON-NLS-1$
		// The URL keeps the original's properties and adds the shutdown flag. For example,
		// "jdbc:db2j:C:\data\Sales;create=true" becomes
		// "jdbc:db2j:C:\data\Sales;create=true;shutdown=true".
		connectionProfileProperties.setProperty("org.eclipse.datatools.connectivity.db.URL",url+";shutdown=true"); //$NON-NLS-1$	

		try {
			// The temporary profile is built from the original profile's user, password, database
			// name and driver.
			ProfileManager.getInstance().createProfile(uniqueProfileName, "","org.eclipse.datatools.connectivity.db.derby.embedded.connectionProfile", connectionProfileProperties,"", true);
		} catch (ConnectionProfileException e) {
			e.printStackTrace();
		} finally {

			/* clean up the resources used by the temporary profile */
			IConnectionProfile uprofile = ProfileManager.getInstance().getProfileByName(uniqueProfileName);
			if (uprofile != null) {
				try {
					ProfileManager.getInstance().deleteProfile(uprofile);
				} catch (ConnectionProfileException e1) {
					e1.printStackTrace();
				}
			}
			// Only a driver definition created in this call is removed, and only after the profile
			// that used it is gone.
			if (createdDriver) {
				DriverManager.getInstance().removeDriverInstance(driverInstance.getId());
			}
		}		
	}
	
	protected static Collection<String> getConnectionNames() {

		// Collects the names of all current profiles, which generateName uses as the exclusion
		// list.
		IConnectionProfile[] profiles = ProfileManager.getInstance().getProfiles();
		List<String> names = new ArrayList<String>(profiles.length);
		for (IConnectionProfile profile: profiles) {
			names.add(profile.getName());
		}
		return names;
	}

	protected static String generateName(String baseName, Collection<String> exclusionList) {
		
		String curName = baseName;
		// Tries baseName first, then baseName0, baseName1 and so on. If "shutdownInfo" and
		// "shutdownInfo0" both exist, the result is "shutdownInfo1".
		for (int count = 0; isIn(curName, exclusionList); count++) {
			curName = baseName + count;
		}
		
		return curName;
	}

	protected static boolean isIn(String name, Collection<String> collection) {
		
		// A plain equals scan, so the cost grows with the number of profiles.
		for (String current: collection) {
			if(name.equals(current)) {
				return true;
			}
		}
		
		return false;
	}
}
