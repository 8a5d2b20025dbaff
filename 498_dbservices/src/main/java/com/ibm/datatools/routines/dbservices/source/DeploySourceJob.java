/*
 * Runs a source deployment as an Eclipse job by handing the configuration to a provider chosen by
 * the target database's definition. A static initializer reads the sourceDeployment extension
 * point once, when the class loads, and fills a shared map from database definition to provider
 * instance. run then looks up the connection's definition, delegates deploy to the matching
 * provider, keeps that result for getExecution and returns its status.
 */
package com.ibm.datatools.routines.dbservices.source;

import com.ibm.datatools.routines.dbservices.DbservicesPlugin;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;

public class DeploySourceJob extends Job {

	private ISourceDeployment.IDeploymentConfiguration configuration;
	private ISourceDeployment.IDeploymentExecution execution;
	/**
	 * Keys are DatabaseDefinition objects resolved from each provider's product and version
	 * attributes; a later provider with the same definition replaces the earlier one, and one
	 * provider instance serves every job for that database.
	 */
	private static final Map deploymentMap = new HashMap();

	/**
	 * Load the source deployment providers.
	 */
	static {
		// Hook up providers
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint(
				"com.ibm.datatools.routines.dbservices", "sourceDeployment"); //$NON-NLS-1$ //$NON-NLS-2$
		IExtension[] extensions = extensionPoint.getExtensions();
		for (int i = 0; i < extensions.length; i++) {
			IConfigurationElement[] configElements = extensions[i]
					.getConfigurationElements();
			for (int j = 0; j < configElements.length; j++) {
				if (configElements[j].getName().equals("provider")) { //$NON-NLS-1$
					String product = configElements[j].getAttribute("product"); //$NON-NLS-1$
					String version = configElements[j].getAttribute("version"); //$NON-NLS-1$
					DatabaseDefinition definition = 
						RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry()
								.getDefinition(product, version);
					ISourceDeployment deploymentProvider = null;
					try {
						// A provider whose class cannot be created is logged and skipped, so it
						// puts nothing in the map.
						deploymentProvider = (ISourceDeployment) configElements[j]
								.createExecutableExtension("class"); //$NON-NLS-1$
						deploymentMap.put(definition, deploymentProvider);
					} catch (CoreException e) {
						DbservicesPlugin.getPlugin().writeLog(IStatus.ERROR,
								0, e.getMessage(), e);
					}
				}
			}
		}
	}

	protected IStatus run(IProgressMonitor monitor) {
		ISourceDeployment deploymentProvider;
		DatabaseDefinition definition = configuration.getConnectionInfo().getDatabaseDefinition();
		if (deploymentMap.containsKey(definition)) {
			deploymentProvider = (ISourceDeployment) deploymentMap.get(definition);
			// Deploy the source with the provider registered for this database
			execution = deploymentProvider.deploy(configuration, monitor);
			return execution.getExecutionStatus();
		} else {
			return Status.CANCEL_STATUS;
		}
	}
	
	
	/**
	 * Null until run has delegated to a provider.
	 */
	public ISourceDeployment.IDeploymentExecution getExecution ( ) {
		return execution;
	}
	

	public DeploySourceJob(String name, ISourceDeployment.IDeploymentConfiguration configuration) {
		super(name);
		// The scheduling rule lets the job framework keep this job from running alongside jobs
		// whose rules conflict with it.
		this.setRule (new SourceDeployRule());
		this.configuration = configuration;
	}

}
