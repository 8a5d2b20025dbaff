package com.ibm.datatools.routine;

import java.lang.reflect.Method;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.osgi.framework.Constants;

/**
 * A Registered Language is a language represented in an iRoutine.Plugin schema
 */
public class RegisteredLanguage {
	
	// attribute names used to read the Language from its configuration element.
	private static final String ATTRIBUTE_NAME = "name";
	private static final String ATTRIBUTE_LANGUAGE_CONTEXT = "languageContext";
	private static final String ATTRIBUTE_IROUTINEPLUGIN = "iRoutinePlugin";

	// Class level data
	private String name = null;
	private String languageContext = null;
	private String iRoutinePluginId = null;		
	
	/**
	 * Constructor of the RegisteredLanguage accepts a IConfigurationElement language node and maps in the data
	 */
	public RegisteredLanguage(IConfigurationElement langNode) {
		setName(langNode.getAttribute(ATTRIBUTE_NAME));
		setLanguageContext(langNode.getAttribute(ATTRIBUTE_LANGUAGE_CONTEXT));
		setIRoutinePluginId(langNode.getAttribute(ATTRIBUTE_IROUTINEPLUGIN));
	}
		
	/**
	 * Returns the language in easy to read format
	 */
	@Override
	public String toString() {		
		// For debugging and logs only; a null field appears as "null".
		return ATTRIBUTE_NAME + '=' + getName() + "; " + ATTRIBUTE_LANGUAGE_CONTEXT + '=' + getLanguageContext() + "; iRoutinePluginId=" + getIRoutinePluginId();
	}
	
	// Getter
	public String getName() {
		return name;
	}
	
	private void setName(String n) {
		name = n;
	}
	
	// Getter
	public String getLanguageContext() {
		return languageContext;
	}
	
	private void setLanguageContext(String lc) {
		languageContext = lc;
	}
	
	// Getter
	public IRoutinePlugin getIRoutinePlugin() {
		
		// A language registered without an iRoutinePlugin attribute has no plugin.
		if (getIRoutinePluginId() == null) {
			return null;
		}
		
		IRoutinePlugin ret = null;			
		try {			
			// try and grab the bundle id
			Bundle bundle = Platform.getBundle(getIRoutinePluginId());
			
			// get activator from manifest bundle settings
			String bundleActivator = (String) bundle.getHeaders().get(Constants.BUNDLE_ACTIVATOR);
			Class classActivator = bundle.loadClass(bundleActivator);
			
			// The activator must expose a static no-argument getDefault returning the plugin
			// singleton; invoke(null) depends on it being static.
			Method methodGetDefault = classActivator.getMethod("getDefault");
			Object activatorObject = methodGetDefault.invoke(null);		
			// If the activator does not implement IRoutinePlugin, this cast throws and the catch
			// logs it.
			ret = (IRoutinePlugin)activatorObject;
			
		} catch (Exception e) {
			RoutinePlugin.getDefault().writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
			e.printStackTrace();
		}
		
		// Also reached after any failure above, so the warning is logged alongside the error.
		if (ret == null) {
			RoutinePlugin.getDefault().writeLog(IStatus.WARNING, IStatus.OK, "language iRoutinePlugin '"+getIRoutinePluginId()+"' is not an instance of com.ibm.datatools.routine.IRoutinePlugin", null);
		}
		return ret;
	}
	
	private void setIRoutinePluginId(String iRoutine) {
		iRoutinePluginId = iRoutine;
	}
	
	private String getIRoutinePluginId() {
		return iRoutinePluginId;
	}
}
