/*
 * Loads the deploy page customizers contributed to the extension point once, when the single
 * instance is created. It keeps them in a map keyed by lower-cased language. getCustomizer
 * lower-cases its argument the same way, so the lookup ignores case. A null or unknown language
 * yields null.
 */
package com.ibm.datatools.routines.editors.forms;

import com.ibm.datatools.routines.RoutinesPlugin;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * 
 * Reads, stores, provides access to IDeployPageCustomizer are contributed by extensions
 *
 */
public class DeployPageCustomizerExtensionManager {
	/**
	 * Created eagerly when the class loads, so the extension registry is read a single time.
	 */
	private static DeployPageCustomizerExtensionManager instance = new DeployPageCustomizerExtensionManager();
	private Map<String, IDeployPageCustomizer> customizers = new HashMap<String, IDeployPageCustomizer>();
	public static DeployPageCustomizerExtensionManager getInstance() {
		return instance;
	}
	private DeployPageCustomizerExtensionManager() {
		readExtensions();
	}
	public IDeployPageCustomizer getCustomizer(String language) {
		if (language != null) {
			return customizers.get(language.toLowerCase());
		}
		return null;
	}

	private void readExtensions(){
        IConfigurationElement[] elements = Platform.getExtensionRegistry().getConfigurationElementsFor("com.ibm.datatools.routines.deployPageCustomizer");		
        for (int i = 0; i < elements.length; i++) {
        	String language = elements[i].getAttribute("language");
			try {
				// Keys are lower-cased, so "SQL" and "sql" share one entry, and a later element
				// for the same language replaces an earlier one.
				customizers.put(language.toLowerCase(), (IDeployPageCustomizer)elements[i].createExecutableExtension("class"));
			} catch (CoreException e) {
				// A customizer whose class cannot be created is logged and left out; the remaining
				// elements still load.
				RoutinesPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, RoutinesPlugin.getDefault().getBundle().getSymbolicName(), 
						"Could not instantiate deploy page customer " + elements[i].getAttribute("id") + " for language " + language, e));
			}
        }
	}
	
	
}
