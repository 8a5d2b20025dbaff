/*
 * Drives an ActivatorBase subclass against a BundleContext built from dynamic proxies over an
 * in-memory service map and listener list. The activator starts with one service that needs a
 * "connection" service and one that needs nothing, and only the latter is expected to be
 * reachable. Registering "connection" through the same context, as another bundle would, is then
 * expected to bring the dependent service up and run afterAllServicesAreUp once. Stopping is
 * expected to leave only the connection service.
 */
package com.ibm.datatools.perf.repository.api.profile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceEvent;
import org.osgi.framework.ServiceListener;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;

/**
 * The repository bundles' activator base on a service registry that stands in for the framework's: a service waits for
 * the services it depends on, even those another bundle registers later.
 */
class ActivatorBaseTest {

	/**
	 * Empty; the test expects the object registered under "metrics" to be of this class once its
	 * dependency is up.
	 */
	public static class Metrics {
	}

	/**
	 * Registered services by name, written by registerService and read by getService; a
	 * registration's unregister removes its entry.
	 */
	private final Map<String, Object> services = new LinkedHashMap<String, Object>();
	private final List<ServiceListener> listeners = new ArrayList<ServiceListener>();

	@SuppressWarnings("unchecked")
	private BundleContext context() {
		// Only getSymbolicName answers ("test.bundle", which the activator is expected to pass on
		// as the bundle ID); any other Bundle method returns null.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> "getSymbolicName".equals(method.getName()) ? "test.bundle" : null);
		return (BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(), new Class<?>[] { BundleContext.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getBundle":
						return bundle;
					case "addServiceListener":
						listeners.add((ServiceListener) args[0]);
						return null;
					case "removeServiceListener":
						listeners.remove(args[0]);
						return null;
					case "getServiceReference":
						// The name given is carried back as the reference's "name" property, which
						// getService then looks up in the map.
						return services.containsKey(args[0]) ? reference((String) args[0]) : null;
					case "getService":
						return services.get(((ServiceReference<?>) args[0]).getProperty("name"));
					case "registerService":
						String name = (String) args[0];
						services.put(name, args[1]);
						// The listeners are called on a copy, so a listener that adds or removes
						// listeners while handling the event does not disturb the loop.
						for (ServiceListener listener : new ArrayList<ServiceListener>(listeners)) {
							listener.serviceChanged(new ServiceEvent(ServiceEvent.REGISTERED, reference(name)));
						}
						// Unregistering removes the name from the map, so the effect of stopping
						// the activator shows in it.
						return Proxy.newProxyInstance(ServiceRegistration.class.getClassLoader(), new Class<?>[] { ServiceRegistration.class },
								(p, m, a) -> "unregister".equals(m.getName()) ? services.remove(name) : null);
					default:
						return null;
					}
				});
	}

	private ServiceReference<?> reference(String name) {
		return (ServiceReference<?>) Proxy.newProxyInstance(ServiceReference.class.getClassLoader(), new Class<?>[] { ServiceReference.class },
				(proxy, method, args) -> "getProperty".equals(method.getName()) && "name".equals(args[0]) ? name : null);
	}

	@Test
	void registersAServiceOnceItsDependenciesAreUp() throws Exception {
		List<String> upCalls = new ArrayList<String>();
		String[] id = new String[1];
		BundleContext[] held = new BundleContext[1];
		ActivatorBase activator = new ActivatorBase() {
			protected void setBundleIdAndContext(String bundleId, BundleContext bundleContext) {
				id[0] = bundleId;
				held[0] = bundleContext;
			}

			protected void defineServices() {
				// "metrics" is listed with the dependency "connection", which nothing has
				// registered yet; "tracer" is given as a ready object.
				addOwnService("metrics", Metrics.class, new String[] { "connection" });
				addOwnService("tracer", "the tracer");
			}

			protected void afterAllServicesAreUp() {
				upCalls.add("up");
			}
		};
		BundleContext context = context();
		activator.start(context);

		assertEquals("test.bundle", id[0]);
		assertEquals("the tracer", ActivatorBase.getService(id[0], held[0], "tracer"));
		// Until "connection" exists, the safe lookup is expected to give null and getService to
		// throw IllegalStateException.
		assertNull(ActivatorBase.getServiceSafely(id[0], held[0], "metrics"));
		assertThrows(IllegalStateException.class, () -> ActivatorBase.getService(id[0], held[0], "metrics"));
		assertEquals(0, upCalls.size());

		// another bundle brings the connection service up
		context.registerService("connection", "the connection service", null);
		// The REGISTERED event for "connection" is expected to make the activator create and
		// register the Metrics service and call afterAllServicesAreUp once.
		assertEquals(Metrics.class, services.get("metrics").getClass());
		assertEquals(1, upCalls.size());

		activator.stop(context);
		// Of connection, metrics and tracer, only "connection" was registered outside the
		// activator, so 1 entry is expected to remain.
		assertSame(null, services.get("metrics"));
		assertEquals(1, services.size());
	}
}
