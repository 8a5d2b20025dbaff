/*
 * Activates the deployment manager UI bundle and keeps the registry of UI providers for deploy
 * artifacts. start publishes the shared instance, reads every extension of the provider extension
 * point into a map keyed by provider id, and registers a server profile listener; stop undoes the
 * listener registrations. Callers get either all providers or the first one whose enablement
 * expression accepts a given artifact, so both lookups rely on start having filled the map. A
 * workspace resource listener is created lazily, given the provider list, and attached or detached
 * on request.
 */
package com.ibm.datatools.deployment.manager.ui;

import com.ibm.datatools.deployment.manager.core.DeploymentManagerActivator;
import com.ibm.datatools.deployment.manager.core.DeploymentResourceLoader;
import com.ibm.datatools.deployment.manager.core.deploy.DeployProviderDescriptor;
import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.ui.view.listener.ArtifactResourceChangeListener;
import com.ibm.datatools.deployment.manager.ui.view.listener.ServerProfileListener;
import com.ibm.datatools.server.profile.framework.core.ServerProfileManager;
import com.ibm.datatools.server.profile.framework.core.listeners.IServerProfileListener;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.expressions.EvaluationResult;
import org.eclipse.core.expressions.Expression;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Handles UI as well as initializing the DeployManager Manager.
 */

public class DeploymentManagerUIPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.deployment.manager.ui"; // $NON-NLS-1$

	public static final String DEPLOYMENT_MANAGER_VIEW_ID = PLUGIN_ID + ".view.DeploymentManagerView";
	public static final String DEPLOYMENT_MANAGER_ERROR_DECORATOR_ID = PLUGIN_ID + ".error.decorator";
	
	// The shared instance //$NON-NLS-1$
	private static DeploymentManagerUIPlugin plugin;
	
	private ArtifactResourceChangeListener resourceChangeListener;
	
	private IServerProfileListener serverProfileListener;
	
	private static final IPath ICONS_PATH = new Path("icons");
	
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Must come before the next line, which reaches this object through getDefault(); setting
		// it later would make that call return null.
		plugin = this;

		getDefault().loadUIProviders();
		
		serverProfileListener = new ServerProfileListener();
		ServerProfileManager.getInstance().addServerProfileListener(serverProfileListener);
	}

	/**
	 * Filled only by loadUIProviders. It is a HashMap, so the order in which providers are visited
	 * is unspecified.
	 */
	private Map<String, DeployProviderDescriptor<DeployUIProvider<IDeployArtifact>>> uiProviders;
	
   /**
    * Load Providers from the Extension registry
    */
	private void loadUIProviders() {
		// Each load starts with a fresh map, so earlier entries are dropped.
		uiProviders = new HashMap<String, DeployProviderDescriptor<DeployUIProvider<IDeployArtifact>>>();
		try {
			IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
			IConfigurationElement[] config = extensionRegistry.getConfigurationElementsFor(DeployUIProvider.EXTENSION_POINT_ID);
			
			for (IConfigurationElement element: config) {
				DeployProviderDescriptor<DeployUIProvider<IDeployArtifact>> descriptor = new DeployProviderDescriptor<DeployUIProvider<IDeployArtifact>>(element);
				// The first descriptor seen for an id is kept; each later one with the same id is
				// logged as an error and skipped.
				if (uiProviders.containsKey(descriptor.getProviderId())) {
					DeploymentManagerActivator.writeLog(IStatus.ERROR, 0, NLS.bind(
                            DeploymentResourceLoader.DEPLOYMENT_MANAGER_FAILED_TO_LOAD_EXTENSION_POINT + "\n" +
							DeploymentResourceLoader.DeploymentManagerActivator_DUPLICATE_PROVIDER_FOUND,
							"com.ibm.datatools.deployment.manager.core.deploy.DeployProvider", descriptor.getProviderId()), null);
				} else {
					uiProviders.put(descriptor.getProviderId(), descriptor);
				}
			}
			
		} catch (Exception ex) {
			// Any exception ends the loop, leaving the providers registered so far in the map.
			DeploymentManagerActivator.writeLog(IStatus.ERROR, 0, NLS.bind(
					DeploymentResourceLoader.DEPLOYMENT_MANAGER_FAILED_TO_LOAD_EXTENSION_POINT, "com.ibm.datatools.deployment.manager.core.deploy.DeployProvider"), ex);
		}
	}
	
	/**
	 * Builds a new list on each call, with one entry per map value, in map iteration order.
	 */
	public List<DeployUIProvider<IDeployArtifact>> getDeployUIProviders() {
		List<DeployUIProvider<IDeployArtifact>> list = new ArrayList<DeployUIProvider<IDeployArtifact>>();
		
		for (DeployProviderDescriptor<DeployUIProvider<IDeployArtifact>> descriptor : uiProviders.values()) {
			list.add(descriptor.getProviderClassExecutable());
		}		
		return list;
	}
	
	/**
	 * Find the UI Provider for the given artifact
	 * 
	 * @param artifact
	 * @return UI Provider for this artifact
	 */
	public DeployUIProvider<IDeployArtifact> getDeployUIProvider(IDeployArtifact artifact) {

		// The artifact is the default variable, so each enablement expression is tested directly
		// against it.
		EvaluationContext context = new EvaluationContext(null, artifact);
		try {
			for (DeployProviderDescriptor<DeployUIProvider<IDeployArtifact>> descriptor : uiProviders.values()) {
				Expression expression = descriptor.getEnablement();
				EvaluationResult evaluationResult = expression.evaluate(context);
				// The first matching descriptor wins. When several match, the pick follows HashMap
				// order.
				if (evaluationResult.equals(EvaluationResult.TRUE)) {
					return descriptor.getProviderClassExecutable();
				}
			}			
		}  catch (CoreException e) {
			// A CoreException from any expression ends the search, and the method falls through to
			// null.
			DeploymentManagerActivator.writeLog(IStatus.ERROR, 0, 
					NLS.bind(DeploymentResourceLoader.DeploymentManagerActivator_ERROR_LOADING_PROVIDER_FOR_ARTIFACT_CLASS, artifact.getClass().getName()), e);
		}

		// Reached when no enablement matches or evaluation failed; callers must handle null.
		return null;
	}
	

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared first, so getDefault() returns null while the bundle shuts down.
		plugin = null;
		// Detaches the workspace listener if one was ever created; the server profile listener is
		// removed only if start registered it.
		removeArtifactResourceChangeListener();
		if (serverProfileListener != null) {
			ServerProfileManager.getInstance().removeServerProfileListener(serverProfileListener);
			serverProfileListener = null;
		}
		super.stop(context);
	}

	/**
	 * Returns the shared instance.
	 */
	public static DeploymentManagerUIPlugin getDefault() {
		return plugin;
	}

    /**
     * Resolves icons/<imageFileName> inside this bundle; for example, "artifact.gif" becomes
     * icons/artifact.gif.
     */
    public ImageDescriptor getImageDescriptor(String imageFileName) {
		IPath path = ICONS_PATH.append(imageFileName);
		URL imageURL = FileLocator.find(getBundle() , path, null);
		return ImageDescriptor.createFromURL(imageURL);
	}
    
	/**
	 * Add a listener that will keep track of all artifact related resource changes
	 */
	public void addArtifactResourceChangeListener() {
		// The listener is built and given the current provider list only once. Later calls reuse
		// the same instance with its original provider list.
		if (resourceChangeListener == null) {
			resourceChangeListener = new ArtifactResourceChangeListener();
			resourceChangeListener.init(getDeployUIProviders());
		}
		// Registration happens on every call, including after removeArtifactResourceChangeListener
		// has detached the same instance.
		ResourcesPlugin.getWorkspace().addResourceChangeListener(resourceChangeListener);
	}
	
	public void removeArtifactResourceChangeListener() {
		if (resourceChangeListener != null) {
			ResourcesPlugin.getWorkspace().removeResourceChangeListener(resourceChangeListener);			
		} 
	}
}
