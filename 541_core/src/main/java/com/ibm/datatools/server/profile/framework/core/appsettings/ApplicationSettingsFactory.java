/*
 * Picks a provider from the product and version through DB2Version. In the DB390 and UNO branches
 * the checks run from the highest version down, and the first one met returns. Oracle, IDS and
 * Derby get one provider each, whatever the version. Any other product, and DB390 below 8 or UNO
 * below 8.2, falls through to an anonymous provider that does nothing and lists no SQL, so the
 * method never returns null.
 */
package com.ibm.datatools.server.profile.framework.core.appsettings;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.server.profile.framework.core.appsettings.db2.Luw82ApplicationSettingsProvider;
import com.ibm.datatools.server.profile.framework.core.appsettings.db2.Luw91ApplicationSettingsProvider;
import com.ibm.datatools.server.profile.framework.core.appsettings.db2.Luw95ApplicationSettingsProvider;
import com.ibm.datatools.server.profile.framework.core.appsettings.db2.Luw97ApplicationSettingsProvider;
import com.ibm.datatools.server.profile.framework.core.appsettings.db2.Z81ApplicationSettingsProvider;
import com.ibm.datatools.server.profile.framework.core.appsettings.db2.Z91ApplicationSettingsProvider;
import com.ibm.datatools.server.profile.framework.core.appsettings.derby.DerbyApplicationSettingsProvider;
import com.ibm.datatools.server.profile.framework.core.appsettings.ids.IDSApplicationSettingsProvider;
import com.ibm.datatools.server.profile.framework.core.appsettings.oracle.OracleApplicationSettingsProvider;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the application settings provider of a database product and version, the newest
 * version of a product first (as the application settings tab of the profile editor does).
 */
public class ApplicationSettingsFactory {

	public static ApplicationSettingsProvider getApplicationSettingsProvider(String product, String version) {
		DB2Version v = new DB2Version(product, version);
		if (v.isDB390()) {
			// E.g. 9.1 returns Z91 here, and 8.x fails this check and returns Z81.
			if (v.isAtLeast(9)) return new Z91ApplicationSettingsProvider();
			if (v.isAtLeast(8)) return new Z81ApplicationSettingsProvider();
		} else if (v.isUNO()) {
			// E.g. 9.5 fails the 9.7 check and stops at the next one. Putting the 8.2 check first
			// would catch every later version too.
			if (v.isAtLeast(9, 7)) return new Luw97ApplicationSettingsProvider();
			if (v.isAtLeast(9, 5)) return new Luw95ApplicationSettingsProvider();
			if (v.isAtLeast(9, 1)) return new Luw91ApplicationSettingsProvider();
			if (v.isAtLeast(8, 2)) return new Luw82ApplicationSettingsProvider();
		} else if (v.isOracle()) {
			return new OracleApplicationSettingsProvider();
		} else if (v.isIDS()) {
			return new IDSApplicationSettingsProvider();
		} else if (v.isDerby()) {
			return new DerbyApplicationSettingsProvider();
		}
		// Other products and older versions have no settings.
		return new ApplicationSettingsProvider() {
			// Sends nothing to the connection.
			public void applyApplicationSettings(IServerProfile profile, Connection con) {
			}
			public void updateServerProfileWithApplicationSettings(IServerProfile profile) {
			}
			public List<String> getApplicationSettingsAsSQL(IServerProfile profile) {
				// A new empty list on each call.
				return new ArrayList<String>();
			}
		};
	}
}
