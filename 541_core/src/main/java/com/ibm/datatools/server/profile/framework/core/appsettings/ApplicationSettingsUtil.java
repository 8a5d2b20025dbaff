package com.ibm.datatools.server.profile.framework.core.appsettings;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

/**
 * Applies or lists a server profile's application settings with the provider of the profile's
 * product and version.
 */
public class ApplicationSettingsUtil {

	public static void applyApplicationSettings(IServerProfile profile, Connection con) throws SQLException {
		getProvider(profile).applyApplicationSettings(profile, con);
	}

	public static List<String> getApplicationSettingsAsSQL(IServerProfile profile) {
		return getProvider(profile).getApplicationSettingsAsSQL(profile);
	}

	private static ApplicationSettingsProvider getProvider(IServerProfile profile) {
		return ApplicationSettingsFactory.getApplicationSettingsProvider(profile.getProduct(), profile.getVersion());
	}
}
