package com.ibm.datatools.server.profile.framework.core.appsettings;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

/**
 * The application settings of one database product and version: the special registers and
 * free-form SQL kept on a server profile's connection nature, applied to a connection.
 */
public interface ApplicationSettingsProvider {

	/** Sends the profile's settings to the connection. */
	public void applyApplicationSettings(IServerProfile profile, Connection con) throws SQLException;

	/** Resets the profile's settings to their defaults. */
	public void updateServerProfileWithApplicationSettings(IServerProfile profile);

	/** The statements applyApplicationSettings would send, in order. */
	public List<String> getApplicationSettingsAsSQL(IServerProfile profile);
}
