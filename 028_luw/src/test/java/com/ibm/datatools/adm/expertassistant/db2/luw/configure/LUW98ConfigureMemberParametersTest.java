package com.ibm.datatools.adm.expertassistant.db2.luw.configure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.util.Properties;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandFactory;

/**
 * Configure on a pureScale database reads its members from the profile's cluster information and the names of the
 * member-level parameters.
 */
public class LUW98ConfigureMemberParametersTest {

	/** the profile looks up its provider in the extension registry, here one with no providers */
	@BeforeAll
	public static void registry() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		registry.addContribution(new ByteArrayInputStream("<plugin><extension-point id=\"connectionProfile\" name=\"connectionProfile\"/></plugin>".getBytes("UTF-8")),
				ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity"), false, null, null, token);
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	@Test
	public void theMembersAndTheMemberParametersAreRead() throws Exception {
		final LUW98ConfigureCommandAttributes attributes = LUW98ConfigureCommandFactory.eINSTANCE.createLUW98ConfigureCommandAttributes();
		final Properties properties = new Properties();
		properties.setProperty("com.ibm.dbtools.cme.db.sdClusterInformation", "0:hosta:hosta:STARTED:MEMBER:NO:0:0:hosta;128:hostcf:hostcf:PRIMARY:CF:NO:0:0:;");
		LUW98ConfigureCommandModelHelper helper = new LUW98ConfigureCommandModelHelper() {
			{
				configureCommandAttributes = attributes;
				memberParameterNames = attributes.getMemberParameterNames();
				connectionProfile = new ConnectionProfile("CSHOPA", "", "com.ibm.datatools.db2.luw.connectionProfile") {
					public int getConnectionState() {
						return IConnectionProfile.CONNECTED_STATE;
					}

					public IManagedConnection getManagedConnection(String type) {
						return null;
					}

					public Properties getProperties(String type) {
						return properties;
					}
				};
			}
		};
		Method initialize = LUW98ConfigureCommandModelHelper.class.getDeclaredMethod("initializeSDDetails");
		initialize.setAccessible(true);
		initialize.invoke(helper);
		assertEquals(1, attributes.getMemberList().size());
		assertTrue(attributes.getMemberParameterNames().contains("LOCKLIST"));
	}
}
