/*
 * Creates a connection profile for a restored database when no profile exists yet for its name,
 * host and port. executeOperation looks up matching profiles. If there are none, it creates one
 * with a unique name based on the database name and fills in the vendor, version, database name
 * and URL, plus the instance property when the admin command's referenced object has a profile
 * carrying it. executionStatus is set to 0 on every path, including when a profile already exists
 * or creation returns null.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.restore;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.db2.luw.util.LUWExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.script.operation.ExpertAssistantScriptOperation;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;

import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class LUWRestoreCreateConnectionProfileScriptOperation extends ExpertAssistantScriptOperation {
	
	/**
	 * These four values are set once in the constructor and serve both the lookup and the
	 * properties of the new profile.
	 */
	private String databaseName;
	private String hostName;
	private String portNumber;
	private String databaseVersion;
	
	public LUWRestoreCreateConnectionProfileScriptOperation(String databaseName, String hostName, String portNumber, String databaseVersion) {
		super(IAManager.RESTORE_CONNECTION_PROFILE_CREATION_SCRIPT_NAME);
		
		this.databaseName = databaseName;
		this.hostName = hostName;
		this.portNumber = portNumber;
		this.databaseVersion = databaseVersion;
	}

	protected void executeOperation(AdminCommand adminCommand) {
		
		IConnectionProfile[] connectionProfiles = LUWExpertAssistantUtilities.getConnectionProfilesForDatabase(databaseName, hostName, portNumber);
		
		// Any existing match, whatever the count, means no profile is created.
		if(connectionProfiles.length == 0)
			{
				//Create the connection profile
				String newConnectionProfileName = ConnectionProfileUtilities.getUniqueConnectionProfileName(databaseName);
				IConnectionProfile newConnectionProfile = LUWExpertAssistantUtilities.createConnectionProfile(newConnectionProfileName);
				
				// A null result from profile creation is skipped with no error.
				if(newConnectionProfile != null)
					{
						Properties properties = newConnectionProfile.getBaseProperties();
						properties.setProperty("org.eclipse.datatools.connectivity.db.vendor", "DB2 UDB");
						properties.setProperty("org.eclipse.datatools.connectivity.db.version", databaseVersion);
						properties.setProperty("org.eclipse.datatools.connectivity.db.databaseName", databaseName);
						// The instance value is copied from the profile of the command's
						// referenced object. If that profile or its value is missing, the
						// instance property is left unset.
						String instanceProperty = getInstancePropertyFromAdminCommand(adminCommand);
						if(instanceProperty != null)
							properties.setProperty("com.ibm.dbtools.cme.db.instance", instanceProperty);
						// The URL is built from the same name, host and port used for the lookup,
						// so a later lookup can find this profile.
						properties.setProperty("org.eclipse.datatools.connectivity.db.URL", LUWExpertAssistantUtilities.constructURL(databaseName, hostName, portNumber));
						
						// The edited properties take effect only through this call, after every
						// value has been set.
						newConnectionProfile.setBaseProperties(properties);
					}
			}
		
		// The status is 0 in every path through this method.
		executionStatus = 0;
	}
	
	private String getInstancePropertyFromAdminCommand(AdminCommand adminCommand)
		{
			IConnectionProfile existingConnectionProfile = ConnectionProfileUtilities.getConnectionProfile(ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand));
			if(existingConnectionProfile == null)
				return null;
			
			// Properties.getProperty returns null when the key is absent, so callers must handle
			// null here as well as for a missing profile.
			return existingConnectionProfile.getBaseProperties().getProperty("com.ibm.dbtools.cme.db.instance");
		}

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-L29 \ufffd Copyright Example Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

}
