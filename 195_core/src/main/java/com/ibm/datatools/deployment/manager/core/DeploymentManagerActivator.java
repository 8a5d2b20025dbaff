package com.ibm.datatools.deployment.manager.core;

import com.ibm.data.licensecheck.DataLicenseCheck;
import com.ibm.datatools.common.ui.trace.TraceManager;
import com.ibm.datatools.deployment.manager.core.deploy.DeployProvider;
import com.ibm.datatools.deployment.manager.core.deploy.DeployProviderDescriptor;
import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.expressions.EvaluationResult;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class DeploymentManagerActivator extends Plugin
{
	/**
	 * The plug-in ID
	 */
	public static final String PLUGIN_ID = "com.ibm.datatools.deployment.manager.core";

	// The shared instance
	private static DeploymentManagerActivator plugin;

	/**
	 * trace manager for the plugin
	 */

	private static TraceManager traceManager;

	@Override
	public void start(BundleContext context) throws Exception
	{
		// The platform's start must run before the instance is published.
		super.start(context);
		// This is set before the license check and the trace manager, because both reach the
		// plugin through getDefault().
		plugin = this;
		DataLicenseCheck.licenseCheck(getDefault(), "com.ibm.datatools.deployment.manager.feature", "1.0.0");
		traceManager = new TraceManager(getDefault().getBundle().getSymbolicName(), getLog());
		if (traceManager.isTraceable("plugin_startup", Level.FINER)) 
		{
			traceManager.entering(getClass().getName(), "startup()");
		}
		// Do not add startup code here...that is why static factory methods with caching should be
		// used. This startup method
		// will influence overall IDE performance.
		if (traceManager.isTraceable("plugin_startup", Level.FINER)) 
		{
			traceManager.exiting(getClass().getName(), "startup()");
		}

	}

	/**
	 * write a status to the plugin log
	 * 
	 * @param severity
	 *            - use standard naming from {@link IStatus}
	 * @param code
	 *            - plugin defined error code
	 * @param message
	 *            - valid message including from a resource bundle
	 * @param exception
	 *            - exception that caused this status - use null if non applicable
	 */
	public static void writeLog(int severity, int code, String message, Throwable exception)
	{
		// A null message is logged as an empty string. The call needs a started plugin, since
		// getDefault() is null otherwise.
		getDefault().getLog().log(
				new Status(severity, getSymbolicName(), code, message == null ? "" : message, exception));
	}

	/**
	 * Returns the symbolic name for the plug-in.
	 * 
	 * @return A {@link String} containing the symbolic name for the plug-in.
	 */
	public static String getSymbolicName()
	{
		return getDefault().getBundle().getSymbolicName();
	}

	/**
	 * 
	 * @return the trace manager for the plugin
	 */
	public static TraceManager getTraceManager()
	{
		return traceManager;
	}

	@Override
	public void stop(BundleContext context) throws Exception
	{
		// After this, getDefault(), writeLog and getSymbolicName cannot be used until the next
		// start.
		plugin = null;
		super.stop(context);
	}
	
	public static DeploymentManagerActivator getDefault()
	{
		return plugin;
	}

	/**
	 * map of IDs and provider descriptors
	 */
	protected Map<String, DeployProviderDescriptor<DeployProvider<IDeployArtifact>>> providers = null;

	/**
	 * 
	 * @return A {@link Map} with deploy provider ID as key and descriptor objects as values. This
	 *         method loads from the extension registry for the plugin.
	 */
	protected Map<String, DeployProviderDescriptor<DeployProvider<IDeployArtifact>>> getProviders()
	{
		// The registry is read once, on first use. Extensions added later are not seen unless
		// loadDeployProviders runs again.
		if (providers == null)
		{
			providers = new HashMap<String, DeployProviderDescriptor<DeployProvider<IDeployArtifact>>>();
			loadDeployProviders();
		}
		return providers;
	}

	/**
	 * Load providers from extension registry.
	 */
	protected void loadDeployProviders()
	{
		// The map is cleared so that a reload replaces the entries instead of merging with them.
		providers.clear();
		try
		{
			IConfigurationElement[] config = Platform.getExtensionRegistry().getConfigurationElementsFor(
					"com.ibm.datatools.deployment.manager.core.deploy.DeployProvider"); //$NON-NLS-1$
			for (IConfigurationElement e : config)
			{
				DeployProviderDescriptor<DeployProvider<IDeployArtifact>> descriptor = new DeployProviderDescriptor<DeployProvider<IDeployArtifact>>(
						e);
				// The first descriptor registered for an ID wins. Later ones with the same ID are
				// logged and dropped.
				if (providers.containsKey(descriptor.getProviderId()))
				{
					// duplicate provider IDs are logged and ignored
					writeLog(
							IStatus.ERROR,
							0,
							NLS
									.bind(
											DeploymentResourceLoader.DEPLOYMENT_MANAGER_FAILED_TO_LOAD_EXTENSION_POINT
													+ "\n" + //$NON-NLS-1$
													DeploymentResourceLoader.DeploymentManagerActivator_DUPLICATE_PROVIDER_FOUND,
											new Object[]
											{ "com.ibm.datatools.deployment.manager.core.deploy.DeployProvider", //$NON-NLS-1$
													descriptor.getProviderId() }), null);
				}
				else
				{
					providers.put(descriptor.getProviderId(), descriptor);
				}
			}
		}
		catch (Exception ex)
		{
			// Any exception stops the scan. Descriptors added before the failure stay in the map.
			writeLog(
					IStatus.ERROR,
					0,
					NLS.bind(DeploymentResourceLoader.DEPLOYMENT_MANAGER_FAILED_TO_LOAD_EXTENSION_POINT,
							"com.ibm.datatools.deployment.manager.core.deploy.DeployProvider"), ex); //$NON-NLS-1$
		}

	}

	/**
	 * Returns the service provider extension for the given artifact. All instances of the artifact
	 * or it's sub classes will return the same provider. If the provider is already instantiated,
	 * then the previously instantiated object is returned back.
	 * 
	 * @param artifact
	 *            artifact object
	 * @return The service provider to use or null if there was none available
	 */
	public DeployProvider<IDeployArtifact> getDeployProvider(IDeployArtifact artifact)
	{
		// The artifact is the default variable, so enablement expressions test it directly.
		EvaluationContext context = new EvaluationContext(null, artifact);
		EvaluationResult res;
		try
		{
			Collection<DeployProviderDescriptor<DeployProvider<IDeployArtifact>>> providerCollection = getProviders()
					.values();
			for (DeployProviderDescriptor<DeployProvider<IDeployArtifact>> descriptor : providerCollection)
			{
				res = (EvaluationResult) descriptor.getEnablement().evaluate(context);
				// The first descriptor that evaluates to TRUE is used; FALSE and NOT_LOADED both
				// move on. HashMap iteration order is unspecified, so which provider wins is
				// undefined when enablements overlap.
				if (res.equals(EvaluationResult.TRUE))
				{
					return descriptor.getProviderClassExecutable();
				}
			}
		}
		catch (CoreException e)
		{
			// A CoreException from any descriptor ends the search, and null is returned.
			writeLog(IStatus.ERROR, 0, NLS.bind(
					DeploymentResourceLoader.DeploymentManagerActivator_ERROR_LOADING_PROVIDER_FOR_ARTIFACT_CLASS, artifact
							.getClass().getName()), e);
		}

		return null;// no provider found

	}

}
