package com.ibm.datatools.server.profile.framework.core.util;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.server.profile.framework.core.Activator;
import com.ibm.datatools.server.profile.framework.core.ServerProfileFrameworkMessages;
import com.ibm.datatools.server.profile.framework.core.ServerProfileManager;
import com.ibm.datatools.server.profile.framework.core.appsettings.ApplicationSettingsFactory;
import com.ibm.datatools.server.profile.framework.core.appsettings.ApplicationSettingsProvider;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfileNature;
import com.ibm.datatools.server.profile.framework.core.model.ServerProfileFrameworkFactory;
import com.ibm.datatools.server.profile.framework.core.provider.IFrameworkProvider;

import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

public class ServerProfileUtil {
	protected static ServerProfileUtil INSTANCE = new ServerProfileUtil();

	private ServerProfileUtil() {
	}

	public static ServerProfileUtil getInstance() {
		return INSTANCE;
	}

	/**
	 * Creates a new generated server profile for a given connection profile. If there are existing server profiles
	 * generated from the same connection profile this method will find and use a name which won't clash for the new one.
	 * 
	 * @param connectionProfile
	 *            the connection profile to generate the server profile from
	 * @return serverProfile a new profile with a generated name (or null if connectionProfile is not a supported type)
	 */
	public IServerProfile createGeneratedServerProfile(IConnectionProfile connectionProfile) {
		assert (connectionProfile != null);
		String baseNamePart = new StringBuilder(String.valueOf(connectionProfile.getName())).append(" ") //$NON-NLS-1$
				.append(ServerProfileFrameworkMessages.ServerProfileManager_generatedProfileNamePrefix).toString();
		String generatedSuffix = new StringBuilder(" (").append(ServerProfileFrameworkMessages.ServerProfileUtil_generated).append(")").toString(); //$NON-NLS-1$ //$NON-NLS-2$

		String generatedProfileName = null;
		// If a generated profile from this connection profile already exists we need to create a new name.
		if (ServerProfileManager.getInstance().checkProfileExists(new StringBuilder(baseNamePart).append(generatedSuffix).toString())) {
			int suffixNumber = 1;
			while (ServerProfileManager.getInstance().checkProfileExists(new StringBuilder(baseNamePart).append(suffixNumber).append(generatedSuffix).toString())) {
				suffixNumber++;
			}
			generatedProfileName = new StringBuilder(baseNamePart).append(suffixNumber).append(generatedSuffix).toString();
		} else {
			generatedProfileName = new StringBuilder(baseNamePart).append(generatedSuffix).toString();
		}

		return createGeneratedServerProfile(generatedProfileName, connectionProfile);
	}

	/**
	 * Creates a new generated server profile for a given connection profile. This will create a server profile with the
	 * specified name.
	 * 
	 * @param serverProfileName
	 *            the name of the new server profile
	 * @param connectionProfile
	 *            the connection profile to generate the server profile from
	 * @return serverProfile a new profile with the given name (or null if connectionProfile is not a supported type)
	 */
	public IServerProfile createGeneratedServerProfile(String serverProfileName, IConnectionProfile connectionProfile) {
		IServerProfile newServerProfile = null;

		if (isSupportedConnectionProfile(connectionProfile)) {
			newServerProfile = ServerProfileFrameworkFactory.eINSTANCE.createIServerProfile();
			newServerProfile.setName(serverProfileName);
			newServerProfile.setConnectionProfileName(connectionProfile.getName());

			IServerProfileNature dbConNature = ServerProfileFrameworkFactory.eINSTANCE
					.createIServerProfileNature();
			dbConNature.setNatureId("com.ibm.datatools.server.profile.framework.core.dbconnection.nature"); //$NON-NLS-1$
			dbConNature.setName("DB Connection"); //$NON-NLS-1$
			newServerProfile.getNatures().add(dbConNature);

			ConnectionProfileUtility.getConnectionInfo(connectionProfile, false);
			DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(connectionProfile);
			newServerProfile.setProduct(dbDef.getProduct());
			newServerProfile.setVersion(dbDef.getVersion());
			//Set the product and version display names in the DBCon nature
			setProductDisplayString(newServerProfile, dbDef.getProductDisplayString());
			setVersionDisplayString(newServerProfile, dbDef.getVersionDisplayString());

			ApplicationSettingsProvider appSettingsProvider = ApplicationSettingsFactory
					.getApplicationSettingsProvider(dbDef.getProduct(), dbDef.getVersion());
			appSettingsProvider.updateServerProfileWithApplicationSettings(newServerProfile);

			applyFrameworkProviderInitializations(newServerProfile);
		}
		return newServerProfile;
	}

	public void applyFrameworkProviderInitializations(IServerProfile prof) {
		IConfigurationElement[] configElements = Platform.getExtensionRegistry().getConfigurationElementsFor(
				"com.ibm.datatools.server.profile.framework.core", "frameworkProvider"); //$NON-NLS-1$ //$NON-NLS-2$

		if (configElements != null) {
			for (IConfigurationElement ce : configElements) {
				try {
					IFrameworkProvider provider = (IFrameworkProvider) ce.createExecutableExtension("class"); //$NON-NLS-1$
					provider.initialize(prof);
				} catch (CoreException e) {
					Activator.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
				}
			}
		}
	}

	/**
	 * Check if a connection profile is of a supported type (DB2, IDS, Oracle).
	 * 
	 * @param connectionProfile
	 * @return true if its a supported type, false otherwise
	 */
	public boolean isSupportedConnectionProfile(IConnectionProfile connectionProfile) {
		DB2Version version = new DB2Version(ConnectionProfileUtility.getDatabaseDefinition(connectionProfile));
		if (!(version.isDB2() || version.isIDS() || version.isOracle())) {
			return false;
		}
		return true;
	}

	/**
	 * Check if there are configured config repositories available.
	 * 
	 * @return true if there are profiles available to be used as config repositories, false otherwise
	 */
	public boolean configRepositoriesAvailable() {
		boolean configRepositoryFound = false;
		for (IConnectionProfile prof : ProfileManager.getInstance().getProfiles()) {
			if ((prof.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo") != null) //$NON-NLS-1$
					&& ConnectionProfileUtility.isConnected(prof)) {
				configRepositoryFound = true;
				break;
			}
		}
		return configRepositoryFound;
	}

	/**
	 * Sets the product display string explicitly.
	 * 
	 * @param profile
	 *            the server profile to set the display string in
	 * @param productDisplayString
	 *            the string representing the actual product the user sees in the UI. This is not a case-safe value and
	 *            should not be used programatically.
	 */
	public void setProductDisplayString(IServerProfile profile, String productDisplayString) {
		Map<String, String> props = profile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map(); //$NON-NLS-1$
		props.put("com.ibm.datatools.server.profile.framework.core.productDisplayName", productDisplayString); //$NON-NLS-1$
	}

	/**
	 * Gets the product display string.
	 * 
	 * @param profile
	 *            the profile in question
	 * @return a string representing the actual product the user sees in the UI. This is not a case safe value and should
	 *         not be used programatically.
	 */
	public String getProductDisplayString(IServerProfile profile) {
		String displayString = null;
		Map<String, String> props = profile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map(); //$NON-NLS-1$
		displayString = props.get("com.ibm.datatools.server.profile.framework.core.productDisplayName"); //$NON-NLS-1$
		if (displayString != null) {
			return displayString;
		}
		//If displayString is null then just use the profile.getProduct() instead, since product display isn't available
		return profile.getProduct();
	}

	/**
	 * Sets the version display string explicitly.
	 * 
	 * @param profile
	 *            the server profile to set the display string in
	 * @param versionDisplayString
	 *            the string representing the actual version the user sees in the UI. This is not a case-safe value and
	 *            should not be used programatically.
	 */
	public void setVersionDisplayString(IServerProfile profile, String versionDisplayString) {
		Map<String, String> props = profile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map(); //$NON-NLS-1$
		props.put("com.ibm.datatools.server.profile.framework.core.versionDisplayName", versionDisplayString); //$NON-NLS-1$
	}

	/**
	 * Gets the version display string.
	 * 
	 * @param profile
	 *            the profile in question
	 * @return a string representing the actual version the user sees in the UI. This is not a case safe value and
	 *         should not be used programatically.
	 */
	public String getVersionDisplayString(IServerProfile profile) {
		String displayString = null;
		Map<String, String> props = profile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map(); //$NON-NLS-1$
		displayString = props.get("com.ibm.datatools.server.profile.framework.core.versionDisplayName"); //$NON-NLS-1$
		if (displayString != null) {
			return displayString;
		}

		//If displayString is null then just use the profile.getVersion() instead, since version display
		//isn't available in the server profile
		return profile.getVersion();
	}

	/**
	 * Checks the validity of a given server profile by comparing its product and version to its associated connection
	 * profile product and version, and sets the valid flag and problem description accordingly. The problem
	 * description is not cleared when the profile becomes valid again.
	 * 
	 * @param serverProfile
	 *            the server profile to check
	 * @return true if the valid state or the problem description of an invalid profile has changed
	 */
	public boolean computeAndSetIsValid(IServerProfile serverProfile) {
		boolean hasValidStateChanged = false;
		boolean isNowValid = false;
		boolean wasValid = serverProfile.isValid();
		String previousProblemDescription = serverProfile.getProblemDescription();

		IConnectionProfile conProfile = ProfileManager.getInstance().getProfileByName(
				serverProfile.getConnectionProfileName());

		if (conProfile != null) {
			String alias = ConnectionProfileUtility.getAlias(conProfile);
			if (alias == null) {
				// No alias: compare server profile to database definition
				if (isConnectionProfileCompatible(serverProfile.getProduct(), serverProfile.getVersion(), conProfile)) {
					isNowValid = true;
				} else {
					serverProfile
							.setProblemDescription(ServerProfileFrameworkMessages.IServerProfileImpl_conProfileProductVersionMismatch);
				}

			} else {
				// its an unsupported alias
				serverProfile.setProblemDescription(ServerProfileFrameworkMessages.IServerProfileImpl_conProfileAliasNotSupported);
			}
		} else {
			serverProfile.setProblemDescription(ServerProfileFrameworkMessages.IServerProfileImpl_conProfileMissing);
		}
		serverProfile.setValid(isNowValid);

		// check if the state has changed.
		if (isNowValid != wasValid) {
			hasValidStateChanged = true;
		} else if (!isNowValid && !wasValid && previousProblemDescription != null) {
			if (!previousProblemDescription.equals(serverProfile.getProblemDescription())) {
				hasValidStateChanged = true;
			}
		}

		return hasValidStateChanged;
	}

	/**
	 * Compares a server profile to a connection profile. Check if the connection profile is of the same product and of
	 * the same or a more recent version than the server profile. If not then the server profile is invalid.
	 * 
	 * @param serverProfileProductString
	 *            The product of the server profile to compare
	 * @param serverProfileVersionString
	 *            The version of the server profile to compare
	 * @param conProfileToCompare
	 *            The connection profile to compare to the server profile
	 * @return true if the server profile is compatible with the connection profile.
	 */
	public boolean isConnectionProfileCompatible(String serverProfileProductString, String serverProfileVersionString,
			IConnectionProfile conProfileToCompare) {
		boolean isCompatible = false;
		String alias = ConnectionProfileUtility.getAlias(conProfileToCompare);
		if (alias == null) {
			// No alias: compare server profile to database definition
			DB2Version serverProfileVersion = new DB2Version(serverProfileProductString, serverProfileVersionString);
			DB2Version compareVersion = DB2Version.getSharedInstance(conProfileToCompare);

			if (serverProfileVersion.getProduct().equals(compareVersion.getProduct())) {
				if (compareVersion.isAtLeast(serverProfileVersion.getVersion(), serverProfileVersion.getRelease(),
						serverProfileVersion.getMod())) {

					isCompatible = true;
				}
			}
		}
		return isCompatible;
	}

	/**
	 * Gets the value of a static or constant connection profile property
	 * 
	 * @param conProfile
	 * @param key
	 * @return the property value, or null if it is not set
	 */
	public Object getConnectionProfileBaseProperty(IConnectionProfile conProfile, String key) {
		Object result = null;
		Properties props = conProfile.getBaseProperties();
		if (props != null && props.containsKey(key)) {
			result = props.get(key);
		}

		return result;
	}

	/**
	 * Sets the default schema name in the server profile application setting.
	 * 
	 * @param serverProfile
	 */
	public void setDefaultSchemaSettingFromConnectionProfile(IServerProfile serverProfile) {
		IConnectionProfile conProfile = ProfileManager.getInstance().getProfileByName(
				serverProfile.getConnectionProfileName());

		// A server profile whose connection profile is gone has no default schema.
		Object defaultSchemaValue = conProfile == null ? null : getConnectionProfileBaseProperty(conProfile,
				"org.eclipse.datatools.connectivity.db.defaultSchema"); //$NON-NLS-1$

		Map<String, String> props = serverProfile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map(); //$NON-NLS-1$
		if (defaultSchemaValue != null) {
			props.put("com.ibm.datatools.server.profile.framework.core.appsettings.currentSchema", (String) defaultSchemaValue); //$NON-NLS-1$
		} else {
			// clear the default schema from the server profile
			props.put("com.ibm.datatools.server.profile.framework.core.appsettings.currentSchema", ""); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

}
