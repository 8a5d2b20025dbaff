/*
 * Tests BasicProfileOSGiUtilities against a BundleContext proxy built over an in-memory list of
 * property tables and factories. Its getServiceReferences applies a real OSGi filter to each
 * entry's properties, getService returns the entry's factory, and ungetService records every
 * released reference so releases can be counted. One test registers two factories of the example
 * feature with different minimum versions plus one of another feature, and checks which factory
 * each lookup returns and when each is released; the other checks that making a configuration
 * without a factory throws.
 */
package com.ibm.datatools.perf.repository.api.profile.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Proxy;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Filter;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

import com.ibm.datatools.perf.repository.api.profile.Feature;
import com.ibm.datatools.perf.repository.api.profile.FeatureVersion;
import com.ibm.datatools.perf.repository.api.profile.IBasicProfileService;
import com.ibm.datatools.perf.repository.api.profile.IFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.profile.IFeatureConfigurationFactory;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;

/**
 * Feature configuration factories found among the services by the configuration interface they make and the version
 * they read, on a service registry standing in for the framework's.
 */
class BasicProfileOSGiUtilitiesTest {

	/**
	 * Its class name is the feature ID that the factories are registered under.
	 */
	interface IExampleConfiguration extends IFeatureConfiguration {
	}

	/**
	 * Holds the name of the factory that made it and returns it as its serialized string, so a
	 * test can tell which factory made a configuration.
	 */
	static class Configuration implements IExampleConfiguration {
		final String madeBy;

		Configuration(String madeBy) {
			this.madeBy = madeBy;
		}

		public Feature getFeature() {
			return new Feature(IExampleConfiguration.class, new FeatureVersion(5, 0, 0, 0, ""));
		}

		public String getSerializedString() {
			return this.madeBy;
		}

		public void assertValidity(IBasicProfileService profileService, IManagedDatabase managedDatabase, String user) {
		}

		public Timestamp getModificationTimestamp() {
			return null;
		}

		public void setModificationTimestamp(Timestamp timestamp) {
		}
	}

	/** A factory reading the versions from a minimum version on. */
	static class Factory implements IFeatureConfigurationFactory<IExampleConfiguration> {
		final String name;
		final int minimumVersion;

		Factory(String name, int minimumVersion) {
			this.name = name;
			this.minimumVersion = minimumVersion;
		}

		public IExampleConfiguration createNewFeatureConfiguration() {
			return new Configuration(this.name);
		}

		public Feature getFeature() {
			return null;
		}

		/**
		 * Compares only getVersion with the minimum; the lookup test expects a factory with
		 * minimum 6 to read the version made from 6, 1, 0, 0 and not the one made from 5, 0, 0,
		 * 3041.
		 */
		public boolean supportsVersion(FeatureVersion featureVersion) {
			return featureVersion.getVersion() >= this.minimumVersion;
		}

		public IExampleConfiguration deserializeFeatureConfiguration(String text) {
			return new Configuration(text);
		}
	}

	/**
	 * Each entry is {properties, factory}, kept in registration order, which is also the order in
	 * which getServiceReferences returns the matches.
	 */
	private final List<Object[]> registry = new ArrayList<Object[]>();
	/**
	 * Every reference passed to ungetService, in call order and with repeats.
	 */
	private final List<Object> released = new ArrayList<Object>();

	private void register(String interfaceName, Object factory) {
		Hashtable<String, Object> properties = new Hashtable<String, Object>();
		properties.put(BasicProfileOSGiUtilities.FEATURE_CONFIGURATION_INTERFACE_NAME, interfaceName);
		this.registry.add(new Object[] { properties, factory });
	}

	/**
	 * getProperty("service") yields the factory, which the context's getService reads; equality
	 * and hashCode go by identity, so references made by separate lookups never count as the same.
	 */
	private ServiceReference<?> reference(Object[] entry) {
		return (ServiceReference<?>) Proxy.newProxyInstance(ServiceReference.class.getClassLoader(), new Class<?>[] { ServiceReference.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getProperty":
						return "service".equals(args[0]) ? entry[1] : ((Hashtable<?, ?>) entry[0]).get(args[0]);
					case "hashCode":
						return System.identityHashCode(proxy);
					case "equals":
						return proxy == args[0];
					default:
						return entry[1];
					}
				});
	}

	private BundleContext context() {
		return (BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(), new Class<?>[] { BundleContext.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getServiceReferences": {
						// The filter text is the "(IFeatureConfigurationInterfaceName=<ID>)" that
						// the utility builds; a new reference is made for every match on every
						// call.
						Filter filter = FrameworkUtil.createFilter((String) args[1]);
						List<ServiceReference<?>> matching = new ArrayList<ServiceReference<?>>();
						for (Object[] entry : this.registry) {
							if (filter.match((Hashtable<String, ?>) entry[0])) {
								matching.add(reference(entry));
							}
						}
						return matching;
					}
					case "getService":
						return ((ServiceReference<?>) args[0]).getProperty("service");
					case "ungetService":
						// Recorded rather than acted on; the tests count these calls.
						this.released.add(args[0]);
						return true;
					case "hashCode":
						return System.identityHashCode(proxy);
					case "equals":
						return proxy == args[0];
					default:
						return null;
					}
				});
	}

	@Test
	void theFactoryOfTheFeatureThatReadsTheVersionIsFound() throws ProfileBaseException {
		Factory newer = new Factory("newer", 6);
		Factory any = new Factory("any", 0);
		register(IExampleConfiguration.class.getName(), newer);
		register(IExampleConfiguration.class.getName(), any);
		register("another.Feature", new Factory("other", 0));
		BundleContext context = context();

		// The references come back as [newer, any]; newer reads version 6 and is returned and
		// kept, with nothing released.
		assertSame(newer, BasicProfileOSGiUtilities.getFeatureConfigurationFactoryService(context, IExampleConfiguration.class.getName(),
				new FeatureVersion(6, 1, 0, 0, "")));
		// For version 5, newer is checked first, refused and released at once (released becomes
		// 1); then any is accepted and kept.
		assertSame(any, BasicProfileOSGiUtilities.getFeatureConfigurationFactoryService(context, IExampleConfiguration.class.getName(),
				new FeatureVersion(5, 0, 0, 3041, "")));
		// the factory that did not read version 5 is released at once
		assertEquals(1, this.released.size());
		// No entry matches the filter, so the loop never runs and the lookup gives null.
		assertNull(BasicProfileOSGiUtilities.getFeatureConfigurationFactoryService(context, "no.such.Feature", null));

		// A null version accepts the first factory, newer, which is kept as the third held
		// reference and makes a Configuration named "newer".
		IFeatureConfiguration made = BasicProfileOSGiUtilities.createNewFeatureConfiguration(context, IExampleConfiguration.class, null);
		assertEquals("newer", made.getSerializedString());

		BasicProfileOSGiUtilities.ungetAllFeatureConfigurationFactories(context);
		// The three kept references (newer, any, newer) are released on top of the one released
		// earlier: 1 + 3 = 4.
		assertEquals(4, this.released.size());
	}

	@Test
	void aFeatureWithoutFactoryCannotBeMade() {
		// With nothing registered the lookup gives null, which createNewFeatureConfiguration turns
		// into a ProfileBaseException.
		assertThrows(ProfileBaseException.class,
				() -> BasicProfileOSGiUtilities.createNewFeatureConfiguration(context(), IExampleConfiguration.class, null));
	}
}
