/*
 * Tests that the multiple-HADR helper can initialize its model when it has neither a connection
 * nor a profile. It also checks that the primary database then has no initial configuration.
 * Before the test, a private registry is installed and both plug-ins are given a default instance,
 * with DMPlugin getting a proxy bundle. The helper's connection utilities return null for both
 * connection and profile, and every database property reads "OFF".
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.setupmultiplehadr;

import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.sql.Connection;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandFactory;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;

/** Setting up HADR for a primary whose database the helper cannot reach. */
public class LUWSetupMultipleHADRCommandModelHelperTest {

	/** the model is filled through the data tools command manager (whose resources come from the core UI plug-in, its set commands from the registry) */
	@BeforeAll
	public static void plugin() throws Exception {
		// The token is used as both master and user key, so the contribution below can be added
		// with it.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		// A set extension point with no extensions, contributed under com.ibm.datatools.core.ui.
		registry.addContribution(new ByteArrayInputStream("<plugin><extension-point id=\"set\" name=\"set\"/></plugin>".getBytes("UTF-8")),
				ContributorFactorySimple.createContributor("com.ibm.datatools.core.ui"), false, null, null, token);
		// This registry becomes the JVM-wide default before the plug-ins are created.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// A plug-in is created only when none is the default yet, because another test class in
		// the same JVM may already have made one.
		if (DataToolsPlugin.getDefault() == null) new DataToolsPlugin();
		if (DMPlugin.getDefault() == null) {
			DMPlugin plugin = new DMPlugin();
			URL location = DMPlugin.class.getProtectionDomain().getCodeSource().getLocation();
			// getEntry answers with the location that DMPlugin's classes were loaded from. Methods
			// returning boolean, int or long get false or 0, because returning null for a
			// primitive return type would throw. Every other method gets null.
			Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(proxy, method, args) -> method.getName().equals("getEntry") ? location
							: method.getReturnType() == boolean.class ? Boolean.FALSE
									: method.getReturnType() == int.class ? Integer.valueOf(0)
											: method.getReturnType() == long.class ? Long.valueOf(0) : null);
			// No OSGi framework starts the plug-in here, so Plugin's private bundle field is set
			// by reflection.
			Field field = Plugin.class.getDeclaredField("bundle");
			field.setAccessible(true);
			field.set(plugin, bundle);
		}
	}

	@Test
	public void initializesWithoutAConnection() {
		final LUWSetupMultipleHADRCommand command = LUWSetupMultipleHADRCommandFactory.eINSTANCE.createLUWSetupMultipleHADRCommand();
		LUWSetupMultipleHADRCommandModelHelper helper = new LUWSetupMultipleHADRCommandModelHelper() {
			{
				adminCommand = command;
				adminCommandAttributes = LUWSetupMultipleHADRCommandFactory.eINSTANCE.createLUWSetupMultipleHADRCommandAttributes();
				connectionProfileUtilities = new ConnectionProfileUtilities(command) {
					public Connection getConnection() {
						return null;
					}
					public ConnectionProfile getConnectionProfile() {
						return null;
					}
				};
			}
			// Every database property reads "OFF", whatever its name.
			protected String getDatabaseProperty(String propertyName) {
				return "OFF";
			}
		};
		helper.initializeModelWithInstanceAndDatabaseProperties();
		// Without a connection, nothing is read into the primary database's initial configuration.
		assertNull(helper.getInitialConfiguration(command.getPrimaryDatabase()));
	}
}
