package com.ibm.datatools.adm.expertassistant.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.dbtools.common.ConnectionService;

import java.sql.Connection;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;

/**
 **************************************************************************
 * Utility class for getting at connection and connection profile
 * Takes in a selection and provides methods to access variables
 *
 **************************************************************************
 */
public class ConnectionProfileUtilities {
	
	/**
	 * An adminCommand object that is used to access other members
	 */
	private AdminCommand adminCommand = null;

	/**
	 * A connection profile instance - this class tries to get the correct profile from various 
	 * parts of the selection object
	 */
	private IConnectionProfile connectionProfile = null;
	
	/**
	 * Constructor
	 * 
	 * @param adminCommand - task model object required by this class
	 */
	public ConnectionProfileUtilities(AdminCommand adminCommand) {
		this.adminCommand = adminCommand;
	}
	
	/**
	 * Gets the connection from the selection's connectionProfile
	 * 
	 * @return ConnectionInfo object
	 */
	public ConnectionInfo getConnectionInfo() {
		
		Object selectedObject = ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand);
		
		if (selectedObject instanceof SQLObject) {
			
			// A SQLObject with no owning Database falls back to a profile lookup by connection
			// name.
			Database database = SQLObjectUtilities.getDatabase((EObject)selectedObject);
			if (database != null) {
				return ConnectionUtil.getConnectionForEObject(database);
			} else {
				// Look the profile up directly; getConnectionProfile() would call back into this method
				IConnectionProfile profile = getConnectionProfile(selectedObject);
				return profile != null ? ConnectionService.getConnectionInfo(profile.getName()) : null;
			}
		} else if (selectedObject instanceof Instance) {
			// A null profile gives a null Database here, which is passed on to
			// getConnectionForEObject.
			Database database = getDatabaseFromProfile((ConnectionProfile)((Instance)selectedObject).getCurrentConnectionProfile()); 
			return ConnectionUtil.getConnectionForEObject(database);
		} else if (selectedObject instanceof ConnectionProfile) {
			Database database = getDatabaseFromProfile((IConnectionProfile)selectedObject);
			return ConnectionUtil.getConnectionForEObject(database);
		}
		
		return null;
	}
	
	/**
	 * Gets the database connection
	 * 
	 * @return Database connection
	 */
	public Connection getConnection() {
		
		ConnectionInfo connectionInfo = getConnectionInfo();
		
		if (connectionInfo != null) {
			return connectionInfo.getSharedConnection();
		} else {
			return null;
		}
	}
	
	/**
	 * Worker method to gets the connection profile from the selection's connectionProfile
	 * 
	 * @return ConnectionProfile object
	 */
	public ConnectionProfile getConnectionProfile() {

		// The first non-null result is cached for the life of this object; a null result is looked
		// up again on each call.
		if (connectionProfile == null) {
			Object selectedObject = ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand);
			
			if (selectedObject instanceof SQLObject) {

				ConnectionInfo connectionInfo = getConnectionInfo();
				
				if (connectionInfo == null) {
					// When no connection info exists, the profile is found by the connection name
					// recorded on the SQL object.
					connectionProfile = (ConnectionProfile)ProfileManager.getInstance().
							getProfileByName(ConnectionUtil.getConnectionProfileName(((SQLObject)selectedObject)));
				} else {
					connectionProfile = (ConnectionProfile)connectionInfo.getConnectionProfile();
				}
			} else if (selectedObject instanceof Instance) {
				connectionProfile = (ConnectionProfile)((Instance)selectedObject).getCurrentConnectionProfile();
			} else if (selectedObject instanceof ConnectionProfile) {
				// Only the ConnectionProfile implementation is matched, while the static overload
				// below accepts any IConnectionProfile.
				connectionProfile = (ConnectionProfile)selectedObject;
			}
		}
		return (ConnectionProfile)connectionProfile;
	}
	
	/**
	 * Worker method to gets the connection profile from the selection's connectionProfile.
	 * The selectedObject can either be a Instance, SQLObject or connection profile
	 * 
	 * @return ConnectionProfile object
	 */
	public static IConnectionProfile getConnectionProfile(Object selectedObject) {

			IConnectionProfile connectionProfile = null;
			
			if (selectedObject instanceof SQLObject) {
				connectionProfile = ProfileManager.getInstance().getProfileByName(ConnectionUtil.getConnectionProfileName(((SQLObject)selectedObject)));
			} else if (selectedObject instanceof Instance) {
				connectionProfile = ((Instance)selectedObject).getCurrentConnectionProfile();
			} else if (selectedObject instanceof IConnectionProfile) {
				connectionProfile = (IConnectionProfile)selectedObject;
			}
		
		return connectionProfile;
	}
	
	/**
	 * Gets the shared database model object for the given profile
	 * 
	 * @return Database or null
	 */
	public static Database getDatabaseFromProfile(IConnectionProfile profile) {

		if (profile != null) {
			ConnectionInfo connectionInfo = ConnectionService.getConnectionInfo(profile.getName());
			if (connectionInfo != null) {
				return connectionInfo.getSharedDatabase();
			}
		}
		return null;
	}
	
	/**
	 * Gets the database vendor from the connection profile
	 * 
	 * @return String database vendor
	 */
	public String getDatabaseVendorFromProfile() {
		
		String vendor = null;
		ConnectionProfile profile = getConnectionProfile();
		
		if (profile != null) {
			Properties properties = profile.getBaseProperties();
			vendor = properties.getProperty("org.eclipse.datatools.connectivity.db.vendor");
		}
		return vendor;
	}
	
	/**
	 * Gets the database version from database model object and if that is not available, from the database profile
	 * 
	 * @return String database version
	 */
	public String getDatabaseVersion() {
		
		// Database model metadata takes precedence; the profile version property is used only when
		// no shared Database exists.
		Database database = getDatabaseFromProfile(); 
		if (database != null) {
			return database.getVersion();
		} else {

			String version = null;
			ConnectionProfile profile = getConnectionProfile();
			
			if (profile != null) {
				Properties properties = profile.getBaseProperties();
				version = properties.getProperty("org.eclipse.datatools.connectivity.db.version");
			}
			return version;
		}
	}
	
	/**
	 * Gets the connectionProfileName
	 * @return String connectionProfileName
	 */
	public String getConnectionProfileName() {

		// Throws a NullPointerException when no profile can be resolved; the same holds for
		// getDatabaseNameFromProfile.
		return getConnectionProfile().getName();
	}
	
	/**
	 * Gets the shared database model object for this command's connection profile
	 * 
	 * @return Database or null
	 */
	public Database getDatabaseFromProfile() {

		return getDatabaseFromProfile(getConnectionProfile());
	}
	
	/**
	 * Gets the database name from the profile's database name property
	 * 
	 * @return String database name or null
	 */
	public String getDatabaseNameFromProfile() {

		return getConnectionProfile().getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.databaseName");
	}

	/**
	 * The connection information (host, port, database, instance, profile name) of the command's
	 * connection profile, which the script runner runs on.
	 */
	public IConnectionDescriptor getConnectionDescriptor() {
		return IConnectionInformationService.INSTANCE.getConnectionInformation(getConnectionProfile());
	}

	/**
	 * The database vendor of the connection profile of a selected object (Instance, SQLObject or
	 * connection profile); null when it has none.
	 */
	public static String getDatabaseVendor(Object selectedObject) {
		IConnectionProfile profile = getConnectionProfile(selectedObject);
		return profile == null || profile.getBaseProperties() == null ? null
				: profile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.vendor");
	}

	/**
	 * A connection profile name that no profile has yet: the name itself, else the name followed by
	 * the first free number from 1.
	 */
	public static String getUniqueConnectionProfileName(String name) {
		String uniqueName = name;
		for (int i = 1; ProfileManager.getInstance().getProfileByName(uniqueName) != null; i++) {
			uniqueName = name + i;
		}
		return uniqueName;
	}
}
