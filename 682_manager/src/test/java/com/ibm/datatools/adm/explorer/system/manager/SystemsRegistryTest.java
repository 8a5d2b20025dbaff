/*
 * Checks SystemsRegistry against an in-memory Eclipse extension registry and a faked profile list.
 * The test contributes TestManager to the systemManager extension point and makes that registry
 * the default. It builds connection profiles as dynamic proxies and writes them into the profile
 * manager's private profile array by reflection. It then expects one system, whose DB2 databases
 * on host1 are grouped into instances by instance name, else by port. Removing an instance from
 * the returned set is expected to remove it from the registry as well.
 */
package com.ibm.datatools.adm.explorer.system.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.ICategory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IConnectionProfileProvider;
import org.eclipse.datatools.connectivity.internal.InternalProfileManager;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.explorer.model.Instance;

/**
 * The systems of the administration explorer and their instances: the DB2 database profiles on a system's host,
 * grouped by their instance name, else by their port; an instance removed from its system stays removed.
 */
class SystemsRegistryTest {

	/** The DB2 UDB system manager as the extension point would give it. */
	public static class TestManager implements ISystemManager {
		/**
		 * Matches the provider id that every proxy profile reports from getProviderId.
		 */
		public String getSystemProfileProviderID() {
			return "test.provider";
		}

		/**
		 * Same text as the vendor property of the DB2 databases below; ORCL carries Oracle
		 * instead, and the expected instances leave it out.
		 */
		public String getSystemVendor() {
			return "DB2 UDB";
		}
	}

	/**
	 * Builds a profile from three proxies: a category answering only getId, a provider answering
	 * only getCategory, and the profile itself; any method not matched in a switch returns null.
	 */
	private static IConnectionProfile profile(String name, String category, Properties base, Properties own) {
		ICategory cat = (ICategory) Proxy.newProxyInstance(ICategory.class.getClassLoader(), new Class<?>[] { ICategory.class },
				(p, m, a) -> "getId".equals(m.getName()) ? category : null);
		IConnectionProfileProvider provider = (IConnectionProfileProvider) Proxy.newProxyInstance(IConnectionProfileProvider.class.getClassLoader(),
				new Class<?>[] { IConnectionProfileProvider.class }, (p, m, a) -> "getCategory".equals(m.getName()) ? cat : null);
		return (IConnectionProfile) Proxy.newProxyInstance(IConnectionProfile.class.getClassLoader(), new Class<?>[] { IConnectionProfile.class },
				(p, m, a) -> switch (m.getName()) {
				case "getName" -> name;
				case "getCategory" -> cat;
				case "getProvider" -> provider;
				case "getBaseProperties" -> base;
				case "getProperties" -> own;
				case "getProviderId" -> "test.provider";
				// Identity hashing and equality mean a hash-based collection finds a profile only
				// as the very same object, so two profiles with equal names stay apart.
				case "hashCode" -> System.identityHashCode(p);
				case "equals" -> p == a[0];
				case "toString" -> name;
				default -> null;
				});
	}

	/**
	 * Puts vendor and URL among the base properties and the instance name among the profile's own
	 * properties; a null instance leaves that property out, while an empty one sets it to empty
	 * text.
	 */
	private static IConnectionProfile database(String name, String vendor, String url, String instance) {
		Properties base = new Properties();
		base.setProperty("org.eclipse.datatools.connectivity.db.vendor", vendor);
		base.setProperty("org.eclipse.datatools.connectivity.db.URL", url);
		Properties own = new Properties();
		if (instance != null) {
			own.setProperty("com.ibm.dbtools.cme.db.instance", instance);
		}
		return profile(name, "org.eclipse.datatools.connectivity.db.category", base, own);
	}

	@Test
	void databasesOnTheSystemHostAreGroupedByInstance() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		String xml = "<?xml version=\"1.0\"?><plugin><extension-point id=\"systemManager\" name=\"systemManager\"/>"
				+ "<extension point=\"com.ibm.datatools.adm.explorer.system.manager.systemManager\"><systemManager class=\""
				+ TestManager.class.getName() + "\"/></extension></plugin>";
		registry.addContribution(new ByteArrayInputStream(xml.getBytes("UTF-8")),
				ContributorFactorySimple.createContributor("com.ibm.datatools.adm.explorer.system.manager"), false, null, null, token);
		// Code that asks RegistryFactory for the default registry now gets this one, with the
		// contributed TestManager in it.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);

		Properties systemProperties = new Properties();
		systemProperties.setProperty("com.ibm.datatools.adm.explorer.ui.systemName", "host1");
		IConnectionProfile system = profile("host1", SystemsRegistry.SYSTEMS_CATEGORY, systemProperties, new Properties());
		// HOST1 in upper case, and SALES's URL with trailing connection properties, still count as
		// host1 at port 50000 in the expected result.
		IConnectionProfile sample = database("SAMPLE", "DB2 UDB", "jdbc:db2://HOST1:50000/SAMPLE", "db2inst1");
		IConnectionProfile sales = database("SALES", "DB2 UDB", "jdbc:db2://host1:50000/SALES:retrieveMessagesFromServerOnGetMessage=true;", "db2inst1");
		// TEST has no instance property and SHOP has an empty one; the test expects both under a
		// null name at port 50001.
		IConnectionProfile test = database("TEST", "DB2 UDB", "jdbc:db2://host1:50001/TEST", null);
		IConnectionProfile shop = database("SHOP", "DB2 UDB", "jdbc:db2://host1:50001/SHOP", ""); // connected once: no name given
		// On host2, so outside the system host1; the expected counts leave it out.
		IConnectionProfile elsewhere = database("OTHER", "DB2 UDB", "jdbc:db2://host2:50000/OTHER", "db2inst1");
		IConnectionProfile oracle = database("ORCL", "Oracle", "jdbc:oracle:thin:@//host1:1521/ORCL", null);
		// Replaces the singleton profile manager's private profile array, so it lists exactly
		// these seven profiles.
		Field field = InternalProfileManager.class.getDeclaredField("mProfiles");
		field.setAccessible(true);
		field.set(InternalProfileManager.getInstance(), new IConnectionProfile[] { system, sample, sales, test, shop, elsewhere, oracle });

		SystemsRegistry systems = new SystemsRegistry();
		// Only the profile in the systems category counts as a system.
		assertEquals(List.of(system), systems.getSystems());
		Set<Object> instances = systems.getInstancesForSystem(system);
		List<String> found = new ArrayList<String>();
		for (Object each : instances) {
			Instance instance = (Instance) each;
			assertSame(system, instance.getSystem());
			found.add(instance.getName() + "@" + instance.getPort() + "=" + instance.getDatabases().size());
		}
		// The list compares iteration order too: the db2inst1 instance at port 50000 comes first,
		// then the unnamed one at 50001. The number after = is the database count of each
		// instance.
		assertEquals(List.of("db2inst1@50000=2", "null@50001=2"), found);
		// Relies on that order to take the db2inst1 instance.
		Instance db2inst1 = (Instance) instances.iterator().next();
		assertTrue(db2inst1.getDatabases().contains(sales));
		assertSame(db2inst1, systems.getInstanceForDatabase(sample));

		// Delete Instance removes it through the registry's own set
		instances.remove(db2inst1);
		// Afterwards only the port 50001 instance is left, and SAMPLE, whose instance was removed,
		// maps to none.
		assertEquals(1, systems.getInstances(system).size());
		assertEquals(null, systems.getInstanceForDatabase(sample));
	}
}
