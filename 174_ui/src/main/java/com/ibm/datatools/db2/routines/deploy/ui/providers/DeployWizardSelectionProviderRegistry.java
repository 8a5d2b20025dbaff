/*
 * Chooses the deploy wizard for a routine from the deployWizardSelection extension point. The
 * singleton's constructor builds a map keyed by language, holding one instance from each provider
 * that declares a language, and getWizard reads from that map. getProvider scans the extensions
 * again on every call and returns a new instance from the first provider that matches on product,
 * routine type and language. When nothing matches it returns genericServiceProvider.
 */
package com.ibm.datatools.db2.routines.deploy.ui.providers;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.db2.routines.deploy.DeployPlugin;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.IRoutineDeployWizard;
import com.ibm.datatools.routines.core.RoutinesCoreMessages;
import com.ibm.db.models.oracle.impl.OraclePackageImpl;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.osgi.util.NLS;

public class DeployWizardSelectionProviderRegistry { 
	/**
	 * Created when the class loads, so every provider that declares a language is instantiated the
	 * first time the class is used.
	 */
	public static DeployWizardSelectionProviderRegistry INSTANCE = new DeployWizardSelectionProviderRegistry();

	public static DeployWizardSelectionProviderRegistry getInstance() {
		return INSTANCE;
	}

	static Map loadedClasses = new HashMap();
	
	/**
	 * Keys are lowercased languages; when two providers declare the same language, the one read
	 * later replaces the earlier one.
	 */
	private Map<String, IRoutineDeployWizard> services;

	private DeployWizardSelectionProviderRegistry() {
		services = new HashMap<String, IRoutineDeployWizard>();
		readExtensions();
	}
	
	/**
	 * Never assigned in this class, so a search with no match returns null.
	 */
	private IRoutineDeployWizard genericServiceProvider = null;	

	public IRoutineDeployWizard getProvider(IConnectionProfile profile, Routine db2Routine) {
		return loadProvider(profile, db2Routine);
	}

	/**
	 * The lookup ignores case because the keys were lowercased; a null or unknown language gives
	 * null.
	 */
	public IRoutineDeployWizard getWizard(String language) {
		if(language != null) {
			return services.get(language.toLowerCase());
		}
		return null;
	}
	
	/**
	 * Walks the extensions in registry order and returns a new wizard from the first matching
	 * provider element.
	 */
	private IRoutineDeployWizard loadProvider(IConnectionProfile profile, Routine routine){
		DatabaseDefinition def = ConnectionProfileUtility.getDatabaseDefinition(profile);
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.db2.routines.deploy.ui", "deployWizardSelection"); //$NON-NLS-1$ //$NON-NLS-2$
		IExtension[] extensions = extensionPoint.getExtensions();
		for (int i = 0; i < extensions.length; i++) {
			IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
			for (int j = 0; j < configElements.length; j++){
				if (configElements[j].getName().equals("provider")) {
					String product = configElements[j].getAttribute("product");
					// The product attribute must equal the database definition's product exactly,
					// with case counted.
					if (product.equals(def.getProduct())) {
						String routinetype = configElements[j].getAttribute("routinetype");
						// A routine type of "*" matches any routine. SP requires a Procedure, UDF
						// a Function and PACKAGE an OraclePackageImpl.
						if ("*".equals(routinetype)||
							(("SP".equals(routinetype)) && (routine instanceof Procedure))
							||(("UDF".equals(routinetype)) && (routine instanceof Function))
							||(("PACKAGE".equals(routinetype)) && (routine instanceof OraclePackageImpl))
						)
						{
							String language = configElements[j].getAttribute("language");
							// The language matches when it is absent, empty or "*", or when it
							// equals the routine's language ignoring case, so "java" matches a
							// routine whose language is "Java".
							if (language == null
									|| language.equalsIgnoreCase(routine.getLanguage())
									|| language.length() == 0 || language.equals("*")) {
								try {							
									// If creating the wizard fails, the failure is logged and the
									// search goes on with later providers.
									return (IRoutineDeployWizard) configElements[j].createExecutableExtension("class");
								} catch (Exception e) {
									DeployPlugin.getPlugin().getLog().log(
											new Status(Status.ERROR, DeployPlugin.getPlugin().getBundle().getSymbolicName(),
													NLS.bind(RoutinesCoreMessages.EXTPOINT_FAILURE_FOR_DEPLOY_SERVICE, configElements[j].getAttribute("id"), language), e));
								} 
							}
						}				
					}
				}
			}
		}
		return genericServiceProvider;
	}
	
	/**
	 * Runs the same search as loadProvider, but takes the product from a ConnectionInfo, has no
	 * PACKAGE type and prints creation failures instead of logging them.
	 */
	private IRoutineDeployWizard readExtensions(ConnectionInfo info, Routine routine) {
		DatabaseDefinition def = info.getDatabaseDefinition();
		
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.db2.routines.deploy.ui", "deployWizardSelection"); //$NON-NLS-1$ //$NON-NLS-2$
		IExtension[] extensions = extensionPoint.getExtensions();
		for (int i = 0; i < extensions.length; i++) {
			IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
			for (int j = 0; j < configElements.length; j++){
				if (configElements[j].getName().equals("provider")) {
					String product = configElements[j].getAttribute("product");
					if(product.equals(def.getProduct()))
					{
						String routinetype = configElements[j].getAttribute("routinetype");
						if ("*".equals(routinetype)||
								(("SP".equals(routinetype)) && (routine instanceof Procedure))
								||(("UDF".equals(routinetype)) && (routine instanceof Function)))
						{
							String language = configElements[j].getAttribute("language");
							if (language == null
									|| language.equalsIgnoreCase(routine.getLanguage())
									|| language.length() == 0 || language.equals("*")) {
								try {							
									return (IRoutineDeployWizard) configElements[j].createExecutableExtension("class");
								} catch (Exception e) {
									e.printStackTrace();
								} 
							}
						}				
					}
				}
			}
		}
		return genericServiceProvider;
	}

	/**
	 * Unlike the searches above, this ignores element name, product and routine type and stores
	 * each provider by its language alone.
	 */
	private void readExtensions() {

		IConfigurationElement[] elements = Platform.getExtensionRegistry().getConfigurationElementsFor("com.ibm.datatools.db2.routines.deploy.ui.deployWizardSelection"); //$NON-NLS-1$

		for (int i = 0; i < elements.length; i++) {
			String language = elements[i].getAttribute("language"); //$NON-NLS-1$
			// Providers without a language cannot be looked up by language
			if (language == null) {
				continue;
			}
			try {
				// Each stored wizard is a single instance that every getWizard call for that
				// language shares.
				services.put(language.toLowerCase(), (IRoutineDeployWizard) elements[i].createExecutableExtension("class")); //$NON-NLS-1$
			} catch (CoreException e) {
				DeployPlugin.getPlugin().getLog().log(
						new Status(Status.ERROR, DeployPlugin.getPlugin().getBundle().getSymbolicName(),
								NLS.bind(RoutinesCoreMessages.EXTPOINT_FAILURE_FOR_DEPLOY_SERVICE, elements[i].getAttribute("id"), language), e));
			}
		}
	}
}
