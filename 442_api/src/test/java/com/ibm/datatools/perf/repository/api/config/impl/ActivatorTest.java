/*
 * Drives the bundle activator against a hand-built service registry. Dynamic proxies stand in for
 * the bundle context, the bundle and the service references, and a list of entries holds what is
 * registered. Registering a service calls every listener added through the context with a
 * REGISTERED event, so the activator's listeners see the connection service arrive after start.
 * The test then uses the profile service's inner object directly on the in-memory H2 repository
 * built by repository(), and saves, reads and deletes one feature's configuration for one user.
 */
package com.ibm.datatools.perf.repository.api.config.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

import javax.sql.DataSource;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Filter;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceEvent;
import org.osgi.framework.ServiceListener;
import org.osgi.framework.ServiceReference;

import com.ibm.datatools.perf.repository.api.IRSConnectionService;
import com.ibm.datatools.perf.repository.api.config.IRSInfoService;
import com.ibm.datatools.perf.repository.api.config.impl.plugins.zos.ZOSPluginFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.plugins.zos.ZOSPluginFeatureConfigurationFactory;
import com.ibm.datatools.perf.repository.api.config.plugins.zos.IZOSPluginFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.examples.ExampleFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.examples.ExampleFeatureConfigurationFactory;
import com.ibm.datatools.perf.repository.api.examples.IExampleFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.profile.Feature;
import com.ibm.datatools.perf.repository.api.profile.IBasicProfileService;
import com.ibm.datatools.perf.repository.api.profile.IFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.profile.IFeatureConfigurationFactory;
import com.ibm.datatools.perf.repository.api.profile.util.BasicProfileOSGiUtilities;

/**
 * The configuration bundle started on a service registry standing in for the framework's: its profile service and
 * feature configuration factories come up with the repository connection service; a feature's configurations are then
 * stored in and read from the repository (an in-memory H2 database with the feature configuration table and view).
 */
class ActivatorTest {

	/**
	 * Each entry is { class name, property dictionary, service object }; a reference answers
	 * getProperty("service") with the third element, and that is how getService hands the object
	 * back.
	 */
	private final List<Object[]> services = new ArrayList<Object[]>();
	/**
	 * Listeners added through the fake context; register calls each of them, and
	 * removeServiceListener takes one out.
	 */
	private final List<ServiceListener> listeners = new ArrayList<ServiceListener>();

	/**
	 * A reference proxy over one entry that answers only getProperty, hashCode and equals, and
	 * returns null for every other method. hashCode and equals go by proxy identity, so two
	 * references made for the same entry are not equal.
	 */
	private ServiceReference<?> reference(Object[] entry) {
		return (ServiceReference<?>) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ServiceReference.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getProperty":
						// The key "service" is answered from the entry itself, although it is not
						// among the properties; any other key is looked up in the entry's
						// dictionary and gives null when absent.
						return "service".equals(args[0]) ? entry[2] : ((Dictionary<?, ?>) entry[1]).get(args[0]);
					case "hashCode":
						return System.identityHashCode(proxy);
					case "equals":
						return proxy == args[0];
					default:
						return null;
					}
				});
	}

	/**
	 * Returns the first entry registered under the name, in registration order, or null when there
	 * is none; getServiceReference turns that null into a null reference.
	 */
	private Object[] find(String name) {
		for (Object[] entry : this.services) {
			if (entry[0].equals(name)) {
				return entry;
			}
		}
		return null;
	}

	/**
	 * The bundle proxy answers only getSymbolicName, with the configuration bundle's name. The
	 * context proxy keeps listeners and services in this test's lists and answers the calls below;
	 * any other call gives null.
	 */
	private BundleContext context() {
		Bundle bundle = (Bundle) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> "getSymbolicName".equals(method.getName()) ? "com.ibm.datatools.perf.repository.api.config.impl" : null);
		return (BundleContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { BundleContext.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getBundle":
						return bundle;
					case "addServiceListener":
						this.listeners.add((ServiceListener) args[0]);
						return null;
					case "removeServiceListener":
						this.listeners.remove(args[0]);
						return null;
					case "getServiceReference": {
						// Lookups accept either a Class or a class name, and both are reduced to
						// the name the entries are stored under.
						Object[] entry = find(args[0] instanceof Class ? ((Class<?>) args[0]).getName() : (String) args[0]);
						return entry == null ? null : reference(entry);
					}
					case "getServiceReferences": {
						String name = args[0] instanceof Class ? ((Class<?>) args[0]).getName() : (String) args[0];
						// A null filter matches every entry of the name; otherwise the filter
						// string is parsed by the framework utilities and matched against the
						// entry's property dictionary.
						Filter filter = args[1] == null ? null : FrameworkUtil.createFilter((String) args[1]);
						List<ServiceReference<?>> matching = new ArrayList<ServiceReference<?>>();
						for (Object[] entry : this.services) {
							if (entry[0].equals(name) && (filter == null || filter.match((Dictionary<String, ?>) entry[1]))) {
								matching.add(reference(entry));
							}
						}
						// When nothing matches, the result is an empty list, not null.
						return matching;
					}
					case "getService":
						// The object is read back through the reference's "service" property.
						return ((ServiceReference<?>) args[0]).getProperty("service");
					case "ungetService":
						// Releasing a service always succeeds; no use counts are kept.
						return true;
					case "registerService":
						// as the framework, a service must be an instance of the class it is registered under
						if (!Class.forName((String) args[0]).isInstance(args[1])) {
							throw new IllegalArgumentException(args[1] + " is not an instance of " + args[0]);
						}
						// The listeners are called within registerService, before it returns.
						register((String) args[0], args[1], (Dictionary<String, Object>) args[2]);
						return null;
					case "hashCode":
						return System.identityHashCode(proxy);
					case "equals":
						return proxy == args[0];
					default:
						return null;
					}
				});
	}

	/**
	 * Adds the entry, then sends a REGISTERED event for it to each listener. The listener list is
	 * copied first, so a listener that adds or removes listeners while handling the event does not
	 * disturb the loop. A null dictionary becomes an empty one so that filters and getProperty can
	 * read it.
	 */
	private void register(String name, Object service, Dictionary<String, Object> properties) {
		Object[] entry = { name, properties == null ? new Hashtable<String, Object>() : properties, service };
		this.services.add(entry);
		for (ServiceListener listener : new ArrayList<ServiceListener>(this.listeners)) {
			listener.serviceChanged(new ServiceEvent(ServiceEvent.REGISTERED, reference(entry)));
		}
	}

	/**
	 * An H2 database kept in memory under one name for the JVM's life (DB_CLOSE_DELAY=-1), so
	 * connections opened later in the test see the same table. The IF NOT EXISTS and OR REPLACE
	 * forms let it be built again without failing, and the view exposes every column of the table.
	 */
	private static DataSource repository() throws Exception {
		JdbcDataSource dataSource = new JdbcDataSource();
		dataSource.setURL("jdbc:h2:mem:repository;DB_CLOSE_DELAY=-1");
		try (Connection connection = dataSource.getConnection(); Statement statement = connection.createStatement()) {
			statement.execute("CREATE SCHEMA IF NOT EXISTS DB2PM");
			statement.execute("CREATE TABLE IF NOT EXISTS DB2PM.FEATURE_CONFIGURATION (FEATURE_ID VARCHAR(256), PROFILE_ID INTEGER,"
					+ " USER_NAME VARCHAR(128), DATA CLOB, FEATURE_VERSION INTEGER, FEATURE_RELEASE INTEGER, FEATURE_FIXPACK INTEGER,"
					+ " FEATURE_BUILDLEVEL INTEGER, FEATURE_BUILDDATE VARCHAR(32), MODIFICATIONTS TIMESTAMP)");
			statement.execute("CREATE OR REPLACE VIEW DB2PM.CV5000_FEATURE_CONFIGURATION AS SELECT * FROM DB2PM.FEATURE_CONFIGURATION");
		}
		return dataSource;
	}

	@Test
	void theProfileServiceAndFactoriesComeUpWithTheConnectionServiceAndKeepFeatureConfigurations() throws Exception {
		BundleContext context = context();
		// Starting the activator registers its services through the fake context and puts its
		// listeners into this test's list.
		new Activator().start(context);
		// the info service needs no other service; the profile service waits for the repository connection service
		assertTrue(find(IRSInfoService.class.getName()) != null);
		assertNull(find(IBasicProfileService.class.getName()));

		// The connection service is registered only after start. It is a proxy that answers
		// getRepositoryServerDataSource with the H2 data source and null for anything else, and
		// registering it notifies the activator's listeners.
		DataSource repository = repository();
		register(IRSConnectionService.class.getName(), Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IRSConnectionService.class },
				(proxy, method, args) -> "getRepositoryServerDataSource".equals(method.getName()) ? repository : null), null);

		// Index 2 is the service object of the first entry registered under the profile service's
		// name.
		assertTrue(find(IBasicProfileService.class.getName())[2] instanceof RSProfileService);
		// Getting back a ZOSPluginFeatureConfiguration with the z/OS plug-in feature shows that a
		// z/OS factory can be reached through the context once the connection service is there.
		IFeatureConfiguration zos = BasicProfileOSGiUtilities.createNewFeatureConfiguration(context, IZOSPluginFeatureConfiguration.class, null);
		assertTrue(zos instanceof ZOSPluginFeatureConfiguration);
		assertEquals(ZOSPluginFeatureConfigurationFactory.PLUGIN_FEATURE, zos.getFeature());

		// a bundle offering another feature registers its factory the same way
		Hashtable<String, Object> properties = new Hashtable<String, Object>();
		// Filters given to getServiceReferences are matched against this dictionary, so the
		// property is what makes the factory findable by configuration interface.
		properties.put("IFeatureConfigurationInterfaceName", IExampleFeatureConfiguration.class.getName());
		register(IFeatureConfigurationFactory.class.getName(), new ExampleFeatureConfigurationFactory(), properties);

		ExampleFeatureConfiguration configuration = new ExampleFeatureConfiguration();
		configuration.setValue("threshold", Integer.valueOf(42));
		Feature feature = configuration.getFeature();
		// The inner object is called directly on a connection, outside the services. Saving twice
		// for one user, 42 then 43, checks that the read gives the second value.
		RSConfigurableInner inner = new RSProfileServiceInner();
		try (Connection connection = repository.getConnection()) {
			inner.saveFeatureConfiguration(connection, configuration, "alice");
			configuration.setValue("threshold", Integer.valueOf(43));
			inner.saveFeatureConfiguration(connection, configuration, "alice");

			IFeatureConfiguration read = inner.retrieveFeatureConfiguration(connection, feature, "alice");
			assertEquals(Integer.valueOf(43), ((ExampleFeatureConfiguration) read).getValue("threshold"));
			// Only one user name comes back, although alice saved twice.
			assertEquals(Collections.singletonList("alice"), inner.retrieveUsers(connection));
			// stored for the user only: none for all users
			assertNull(inner.retrieveFeatureConfiguration(connection, feature));

			// The first delete reports true because it removed the stored configuration; the
			// second finds nothing left and reports false.
			assertTrue(inner.deleteFeatureConfiguration(connection, feature, "alice"));
			assertNull(inner.retrieveFeatureConfiguration(connection, feature, "alice"));
			assertFalse(inner.deleteFeatureConfiguration(connection, feature, "alice"));
		}
	}
}
