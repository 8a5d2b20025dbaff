package com.ibm.datatools.perf.repository.api.profile;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceEvent;
import org.osgi.framework.ServiceListener;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;

/**
 * The activator of a repository API bundle: at start it names the bundle to its subclass, lets it define the services
 * the bundle offers and registers each one as soon as the services it depends on are registered (an own service given
 * by class is created then); when all are up, afterAllServicesAreUp runs. At stop its services are unregistered.
 */
public abstract class ActivatorBase implements BundleActivator, ServiceListener
{
	private final List<OwnService> ownServices = new ArrayList<OwnService>();
	private final List<ServiceRegistration<?>> registrations = new ArrayList<ServiceRegistration<?>>();
	private BundleContext context;
	private String serviceLevel;
	private boolean allServicesUp;

	private static class OwnService
	{
		final String name;
		final Object instance;
		final Class<?> implementation;
		final String[] dependencies;
		final Properties properties;

		OwnService(String name, Object instance, Class<?> implementation, String[] dependencies, Properties properties)
		{
			this.name = name;
			this.instance = instance;
			this.implementation = implementation;
			this.dependencies = dependencies == null ? new String[0] : dependencies;
			this.properties = properties;
		}
	}

	/**
	 * Hands the bundle's symbolic name and context to the subclass.
	 */
	protected abstract void setBundleIdAndContext(String id, BundleContext context);

	/**
	 * Defines the bundle's services with addOwnService.
	 */
	protected abstract void defineServices();

	/**
	 * Runs once, when every own service is registered.
	 */
	protected void afterAllServicesAreUp()
	{
	}

	public String getServiceLevel()
	{
		return this.serviceLevel;
	}

	protected void setServiceLevel(String serviceLevel)
	{
		this.serviceLevel = serviceLevel;
	}

	protected void addOwnService(String name, Object instance)
	{
		this.ownServices.add(new OwnService(name, instance, null, null, null));
	}

	/**
	 * An own service made from its class as soon as the bundle starts (it depends on no other service).
	 */
	protected void addOwnService(String name, Class<?> implementation)
	{
		addOwnService(name, implementation, null, null);
	}

	protected void addOwnService(String name, Class<?> implementation, String[] dependencies)
	{
		addOwnService(name, implementation, dependencies, null);
	}

	protected void addOwnService(String name, Class<?> implementation, String[] dependencies, Properties properties)
	{
		this.ownServices.add(new OwnService(name, null, implementation, dependencies, properties));
	}

	public void start(BundleContext bundleContext) throws Exception
	{
		this.context = bundleContext;
		setBundleIdAndContext(bundleContext.getBundle().getSymbolicName(), bundleContext);
		defineServices();
		bundleContext.addServiceListener(this);
		registerReadyServices();
	}

	public void stop(BundleContext bundleContext) throws Exception
	{
		bundleContext.removeServiceListener(this);
		synchronized (this)
		{
			for (ServiceRegistration<?> registration : this.registrations)
			{
				try
				{
					registration.unregister();
				}
				catch (IllegalStateException e)
				{
					// already unregistered
				}
			}
			this.registrations.clear();
			this.ownServices.clear();
			this.allServicesUp = false;
		}
	}

	public void serviceChanged(ServiceEvent event)
	{
		if (event.getType() == ServiceEvent.REGISTERED)
		{
			try
			{
				registerReadyServices();
			}
			catch (Exception e)
			{
				throw new IllegalStateException(e.getMessage(), e);
			}
		}
	}

	/**
	 * Registers the own services whose dependencies are registered, until no more can be.
	 */
	private void registerReadyServices() throws Exception
	{
		boolean allUp;
		synchronized (this)
		{
			if (this.allServicesUp || this.context == null)
			{
				return;
			}
			boolean registered = true;
			while (registered)
			{
				registered = false;
				for (Iterator<OwnService> i = this.ownServices.iterator(); i.hasNext();)
				{
					OwnService service = i.next();
					if (dependenciesAvailable(service))
					{
						i.remove();
						Object instance = service.instance != null ? service.instance : service.implementation.getDeclaredConstructor().newInstance();
						Dictionary<String, Object> properties = new Hashtable<String, Object>();
						if (service.properties != null)
						{
							for (String key : service.properties.stringPropertyNames())
							{
								properties.put(key, service.properties.getProperty(key));
							}
						}
						this.registrations.add(this.context.registerService(service.name, instance, properties));
						registered = true;
						break;
					}
				}
			}
			// a registration above may have brought the rest up already (its event comes back here)
			allUp = !this.allServicesUp && this.ownServices.isEmpty();
			this.allServicesUp |= allUp;
		}
		if (allUp)
		{
			afterAllServicesAreUp();
		}
	}

	private boolean dependenciesAvailable(OwnService service)
	{
		for (String dependency : service.dependencies)
		{
			if (this.context.getServiceReference(dependency) == null)
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * The registered service of the name; an IllegalStateException when there is none.
	 */
	public static Object getService(String bundleId, BundleContext context, String name)
	{
		Object service = getServiceSafely(bundleId, context, name);
		if (service == null)
		{
			throw new IllegalStateException("Service " + name + " is not available to bundle " + bundleId); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return service;
	}

	/**
	 * The registered service of the name, or null.
	 */
	public static Object getServiceSafely(String bundleId, BundleContext context, String name)
	{
		if (context == null)
		{
			return null;
		}
		ServiceReference<?> reference = context.getServiceReference(name);
		return reference == null ? null : context.getService(reference);
	}
}
