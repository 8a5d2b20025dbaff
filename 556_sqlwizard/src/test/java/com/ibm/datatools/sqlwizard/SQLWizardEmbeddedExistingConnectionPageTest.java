/*
 * Checks the rows the existing-connection page builds for a connection. The connection info has no
 * driver class, URL or user of its own, so the driver class, URL and user rows must come from the
 * profile's base properties. The page method is private, so the test reaches it by reflection. The
 * profile, database definition and connection info are all JDK dynamic proxies.
 */
package com.ibm.datatools.sqlwizard;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.ui.dse.dialogs.ConnectionDisplayProperty;
import org.junit.jupiter.api.Test;

/** The connection page shows the JDBC settings of the chosen connection's profile. */
class SQLWizardEmbeddedExistingConnectionPageTest {

	@Test
	void theRowsShowTheProfilesDriverClassURLAndUser() throws Exception {
		Properties base = new Properties();
		base.setProperty("org.eclipse.datatools.connectivity.db.driverClass", "com.ibm.db2.jcc.DB2Driver"); //$NON-NLS-1$ //$NON-NLS-2$
		base.setProperty("org.eclipse.datatools.connectivity.db.URL", "jdbc:db2://localhost:50000/SHOP"); //$NON-NLS-1$ //$NON-NLS-2$
		base.setProperty("org.eclipse.datatools.connectivity.db.username", "db2inst1"); //$NON-NLS-1$ //$NON-NLS-2$
		// Every call on this profile proxy returns the same Properties object.
		Object profile = proxy(IConnectionProfile.class, base);
		Object definition = proxy(DatabaseDefinition.class, "DB2"); //$NON-NLS-1$
		// as the data tools' connection info: no driver class, URL or user of its own
		ConnectionInfo info = (ConnectionInfo) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ConnectionInfo.class },
				(p, m, a) -> m.getName().equals("getConnectionProfile") ? profile //$NON-NLS-1$
						: m.getName().equals("getDatabaseDefinition") ? definition : m.getName().equals("getUserName") ? null : ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// The method is looked up by name and parameter type, so renaming it or changing its
		// parameter makes this throw NoSuchMethodException.
		Method rows = SQLWizardEmbeddedExistingConnectionPage.class.getDeclaredMethod("getConnectionDisplayProperties", ConnectionInfo.class); //$NON-NLS-1$
		rows.setAccessible(true);
		ConnectionDisplayProperty[] shown = (ConnectionDisplayProperty[]) rows.invoke(new SQLWizardEmbeddedExistingConnectionPage("page"), info); //$NON-NLS-1$

		// Rows are read by position (1 the driver class, 3 the URL, 4 the user), so reordering the
		// page's rows breaks these checks.
		assertEquals("com.ibm.db2.jcc.DB2Driver", shown[1].getValue()); //$NON-NLS-1$
		assertEquals("jdbc:db2://localhost:50000/SHOP", shown[3].getValue()); //$NON-NLS-1$
		assertEquals("db2inst1", shown[4].getValue()); //$NON-NLS-1$
	}

	/**
	 * Builds a proxy of the given interface whose every method returns answer, whatever its name
	 * or arguments.
	 */
	private static Object proxy(Class<?> type, Object answer) {
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, a) -> answer);
	}
}
