/*
 * Tests VersionSpecificAdminCommandFactory.create, which picks a command model helper factory by
 * the selected profile's database vendor and version and has it make the command. The profiles are
 * dynamic proxies that answer only a few calls. The vendor-to-version-to-factory map is filled
 * directly through the private commandModelHelperFactoryMap field of the shared instance, so its
 * entries stay there for tests that run later. Each test first gives the profile manager a
 * non-null profile array.
 */
package com.ibm.datatools.adm.expertassistant.util;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.impl.AdminCommandImpl;
import com.ibm.datatools.adm.expertassistant.model.util.ICommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.ICommandModelHelperFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.InternalProfileManager;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.Test;

class VersionSpecificAdminCommandFactoryTest {

	/**
	 * The proxy answers through the handler alone; in these tests the handlers return null for
	 * every method they do not name.
	 */
	private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler));
	}

	/** the version's command model helper factory, making the given command */
	private static ICommandModelHelperFactory factoryOf(AdminCommand command) {
		// The helper's createAdminCommand returns the given command. The factory's
		// createCommandModelHelper returns that helper for any command ID, so the version alone
		// decides which command comes back.
		ICommandModelHelper helper = proxy(ICommandModelHelper.class, (p, m, a) -> "createAdminCommand".equals(m.getName()) ? command : null);
		return proxy(ICommandModelHelperFactory.class, (p, m, a) -> "createCommandModelHelper".equals(m.getName()) ? helper : null);
	}

	/**
	 * A profile not connected yet holds its driver template's version (V9.1); connecting it
	 * records the database's own (V10.5), whose factory makes the command.
	 */
	@Test
	void aProfileNotConnectedGetsTheCommandOfItsDatabasesVersion() throws Exception {
		Field profiles = InternalProfileManager.class.getDeclaredField("mProfiles");
		profiles.setAccessible(true);
		// Replaces the array only when it is null, so profiles registered by other tests are kept.
		if (profiles.get(InternalProfileManager.getInstance()) == null) {
			profiles.set(InternalProfileManager.getInstance(), new IConnectionProfile[0]);
		}
		Properties properties = new Properties();
		properties.setProperty("org.eclipse.datatools.connectivity.db.vendor", "DB2 UDB");
		properties.setProperty("org.eclipse.datatools.connectivity.db.version", "V9.1");
		// A one-element array lets the lambda change the connection state. The profile starts
		// disconnected.
		int[] state = { IConnectionProfile.DISCONNECTED_STATE };
		IConnectionProfile profile = proxy(IConnectionProfile.class, (p, m, a) -> switch (m.getName()) {
		case "getName" -> "SHOP";
		case "getBaseProperties" -> properties;
		case "getConnectionState" -> state[0];
		// Connecting rewrites the version property to V10.5 and switches to the connected state,
		// so a read after connecting sees the new version.
		case "connectWithoutJob" -> {
			properties.setProperty("org.eclipse.datatools.connectivity.db.version", "V10.5");
			state[0] = IConnectionProfile.CONNECTED_STATE;
			yield null;
		}
		default -> null;
		});
		AdminCommand v91 = new AdminCommandImpl() {
		};
		AdminCommand v105 = new AdminCommandImpl() {
		};
		HashMap<String, ICommandModelHelperFactory> versions = new HashMap<String, ICommandModelHelperFactory>();
		// Both versions are registered under the same vendor key, so the version read from the
		// profile decides which of v91 and v105 create returns.
		versions.put("V9.1", factoryOf(v91));
		versions.put("V10.5", factoryOf(v105));
		Field map = VersionSpecificAdminCommandFactory.class.getDeclaredField("commandModelHelperFactoryMap");
		map.setAccessible(true);
		@SuppressWarnings("unchecked")
		HashMap<String, HashMap<String, ICommandModelHelperFactory>> byVendor = (HashMap<String, HashMap<String, ICommandModelHelperFactory>>) map
				.get(VersionSpecificAdminCommandFactory.getInstance());
		byVendor.put("DB2 UDB", versions);

		// assertSame with v105 shows that create connected the profile and used the version read
		// after connecting, not the V9.1 held before.
		assertSame(v105, VersionSpecificAdminCommandFactory.getInstance().create("ConfigureAutomaticMaintenance", new StructuredSelection(profile)));
	}

	/** A database whose vendor and version no helper factory serves gets no command, not an exception. */
	@Test
	void aDatabaseNoHelperFactoryServesGetsNoCommand() throws Exception {
		Field profiles = InternalProfileManager.class.getDeclaredField("mProfiles");
		profiles.setAccessible(true);
		if (profiles.get(InternalProfileManager.getInstance()) == null) {
			profiles.set(InternalProfileManager.getInstance(), new IConnectionProfile[0]);
		}
		Properties properties = new Properties();
		properties.setProperty("org.eclipse.datatools.connectivity.db.vendor", "Derby");
		properties.setProperty("org.eclipse.datatools.connectivity.db.version", "10.1");
		IConnectionProfile profile = proxy(IConnectionProfile.class, (p, m, a) -> switch (m.getName()) {
		case "getName" -> "LOCAL";
		case "getBaseProperties" -> properties;
		// The profile reports itself as already connected, so nothing here changes its version
		// before the lookup.
		case "getConnectionState" -> IConnectionProfile.CONNECTED_STATE;
		default -> null;
		});
		HashMap<String, ICommandModelHelperFactory> versions = new HashMap<String, ICommandModelHelperFactory>();
		// The version key exists but maps to a null factory.
		versions.put("10.1", null);
		Field map = VersionSpecificAdminCommandFactory.class.getDeclaredField("commandModelHelperFactoryMap");
		map.setAccessible(true);
		@SuppressWarnings("unchecked")
		HashMap<String, HashMap<String, ICommandModelHelperFactory>> byVendor = (HashMap<String, HashMap<String, ICommandModelHelperFactory>>) map
				.get(VersionSpecificAdminCommandFactory.getInstance());
		byVendor.put("Derby", versions);

		// create returns null for a null factory instead of throwing.
		assertNull(VersionSpecificAdminCommandFactory.getInstance().create("ConfigureAutomaticMaintenance", new StructuredSelection(profile)));
	}
}
