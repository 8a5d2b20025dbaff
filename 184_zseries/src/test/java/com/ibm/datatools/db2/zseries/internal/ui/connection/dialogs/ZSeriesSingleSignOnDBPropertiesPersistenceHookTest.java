package com.ibm.datatools.db2.zseries.internal.ui.connection.dialogs;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.connection.internal.ui.ISingleSignOn;

/**
 * A z/OS connection profile is complete with a user ID and password, or without them under client
 * authentication (securityMechanism=18) unless additional server authentication is asked for.
 */
class ZSeriesSingleSignOnDBPropertiesPersistenceHookTest {

	/** The registry holds the connection UI's extension points (no single sign-on provider is contributed). */
	@BeforeAll
	static void registry() throws Exception {
		if (RegistryFactory.getRegistry() != null) {
			return;
		}
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		URL jar = ISingleSignOn.class.getProtectionDomain().getCodeSource().getLocation();
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor("com.ibm.datatools.connection.ui"), false, null, null, token); //$NON-NLS-1$
		}
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	private static Properties profile(String url, String user, String password) {
		Properties props = new Properties();
		props.setProperty("org.eclipse.datatools.connectivity.db.URL", url); //$NON-NLS-1$
		props.setProperty("org.eclipse.datatools.connectivity.db.databaseName", "LOC1"); //$NON-NLS-1$ //$NON-NLS-2$
		props.setProperty("org.eclipse.datatools.connectivity.db.driverClass", "com.ibm.db2.jcc.DB2Driver"); //$NON-NLS-1$ //$NON-NLS-2$
		if (user != null) {
			props.setProperty("org.eclipse.datatools.connectivity.db.username", user); //$NON-NLS-1$
		}
		if (password != null) {
			props.setProperty("org.eclipse.datatools.connectivity.db.password", password); //$NON-NLS-1$
		}
		return props;
	}

	@Test
	void credentialsOrClientAuthenticationCompleteTheProfile() {
		ZSeriesSingleSignOnDBPropertiesPersistenceHook hook = new ZSeriesSingleSignOnDBPropertiesPersistenceHook();
		String url = "jdbc:db2://localhost:446/LOC1"; //$NON-NLS-1$
		assertFalse(hook.arePropertiesComplete(profile(url, "ADMIN", null))); //$NON-NLS-1$
		assertFalse(hook.arePropertiesComplete(profile(url, "ADMIN", " "))); //$NON-NLS-1$ //$NON-NLS-2$

		Properties clientAuth = profile(url + ":securityMechanism=18;", null, null); //$NON-NLS-1$
		assertTrue(hook.arePropertiesComplete(clientAuth));
		clientAuth.setProperty("org.eclipse.datatools.connectivity.db.useAdditionalServerAuthentication", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		assertFalse(hook.arePropertiesComplete(clientAuth));
	}
}
