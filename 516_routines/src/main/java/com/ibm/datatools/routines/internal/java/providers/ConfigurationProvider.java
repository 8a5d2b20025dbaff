/*
 * Supplies the domain configuration's default JRE classpath entries by delegating to the Eclipse
 * JDT UI preferences.
 */
package com.ibm.datatools.routines.internal.java.providers;

import com.ibm.datatools.routines.java.configuration.IDomainConfiguration;

import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.ui.PreferenceConstants;

public class ConfigurationProvider implements IDomainConfiguration {

	public ConfigurationProvider() {
	}
	
	@Override
	public IClasspathEntry[] getDefaultJRELibrary() {
		// Nothing is cached here, so each call asks JDT again and returns its current default.
		return PreferenceConstants.getDefaultJRELibrary();
	}

}
