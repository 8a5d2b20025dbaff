package com.ibm.datatools.perf.repository.api.profile.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.osgi.framework.BundleContext;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;

import com.ibm.datatools.perf.repository.api.profile.FeatureVersion;
import com.ibm.datatools.perf.repository.api.profile.IFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.profile.IFeatureConfigurationFactory;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ExceptionType;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;

/**
 * Finds the feature configuration factories among the OSGi services: each is registered under
 * IFeatureConfigurationFactory with the property IFeatureConfigurationInterfaceName naming the configuration
 * interface (the feature ID) it makes. The services a bundle got here are kept until it ungets them all.
 */
public class BasicProfileOSGiUtilities
{
	public static final String FEATURE_CONFIGURATION_INTERFACE_NAME = "IFeatureConfigurationInterfaceName"; //$NON-NLS-1$

	private static final String BUNDLE_ID = "com.ibm.datatools.perf.repository.profile"; //$NON-NLS-1$

	private static final String UNABLE_TO_GET_OSGI_SERVICE = "CDPMA1131E"; //$NON-NLS-1$

	private static final Map<BundleContext, List<ServiceReference<?>>> gotten = new HashMap<BundleContext, List<ServiceReference<?>>>();

	/**
	 * @return the factory registered for the feature ID that reads the version given (any version where it is
	 *         null), or null where none is registered
	 */
	public static IFeatureConfigurationFactory<?> getFeatureConfigurationFactoryService(BundleContext context, String featureID,
			FeatureVersion featureVersion) throws ProfileBaseException
	{
		Collection<ServiceReference<IFeatureConfigurationFactory>> references;
		try
		{
			references = context.getServiceReferences(IFeatureConfigurationFactory.class,
					"(" + FEATURE_CONFIGURATION_INTERFACE_NAME + "=" + featureID + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		catch (InvalidSyntaxException e)
		{
			throw new ProfileBaseException(BUNDLE_ID, UNABLE_TO_GET_OSGI_SERVICE, new Object[] { featureID }, ExceptionType.ERROR, e);
		}
		for (ServiceReference<IFeatureConfigurationFactory> reference : references)
		{
			IFeatureConfigurationFactory<?> factory = context.getService(reference);
			if (factory == null)
			{
				continue;
			}
			if (featureVersion == null || factory.supportsVersion(featureVersion))
			{
				synchronized (gotten)
				{
					List<ServiceReference<?>> list = gotten.get(context);
					if (list == null)
					{
						list = new ArrayList<ServiceReference<?>>();
						gotten.put(context, list);
					}
					list.add(reference);
				}
				return factory;
			}
			context.ungetService(reference);
		}
		return null;
	}

	/**
	 * A new configuration of the feature whose configurations implement the interface given, made by its factory.
	 */
	public static IFeatureConfiguration createNewFeatureConfiguration(BundleContext context,
			Class<? extends IFeatureConfiguration> featureConfigurationInterface, FeatureVersion featureVersion) throws ProfileBaseException
	{
		IFeatureConfigurationFactory<?> factory = context == null ? null
				: getFeatureConfigurationFactoryService(context, featureConfigurationInterface.getName(), featureVersion);
		if (factory == null)
		{
			throw new ProfileBaseException(BUNDLE_ID, UNABLE_TO_GET_OSGI_SERVICE,
					new Object[] { IFeatureConfigurationFactory.class.getName() + " " + featureConfigurationInterface.getName() }, //$NON-NLS-1$
					ExceptionType.ERROR);
		}
		return factory.createNewFeatureConfiguration();
	}

	/**
	 * Releases every factory the bundle got here.
	 */
	public static void ungetAllFeatureConfigurationFactories(BundleContext context)
	{
		List<ServiceReference<?>> list;
		synchronized (gotten)
		{
			list = gotten.remove(context);
		}
		if (list != null)
		{
			for (ServiceReference<?> reference : list)
			{
				try
				{
					context.ungetService(reference);
				}
				catch (IllegalStateException e)
				{
					// the bundle or service is gone already
				}
			}
		}
	}
}
