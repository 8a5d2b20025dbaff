package com.ibm.datatools.metadata.discovery.ui.registry;

import com.ibm.datatools.metadata.discovery.AlgorithmDescriptor;
import com.ibm.datatools.metadata.discovery.ui.algorithmConfigSections.AlgorithmConfigSection;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * A class to hold information on a discovery algorithm's ui
 *
 */
public class AlgorithmUiDescriptor {
	private final String TOKEN_ID = "id"; //$NON-NLS-1$
	private final String TOKEN_CONFIGURATION_SECTION_CLASS = "configurationSectionClass"; //$NON-NLS-1$
	private final String TOKEN_CONFIGURATION_SECTION_TITLE = "configurationSectionTitle"; //$NON-NLS-1$
	private final String NULL = "null"; //$NON-NLS-1$
 
	// THE algorithm ID
	private String fAlgorithmId;
 
	// THE algorithm's configuration section
	private AlgorithmConfigSection fAlgorithmConfigurationSection;
	
	// THE algorithm's configuration title
	private String fAlgorithmConfigurationSectionTitle;
 

	// The Algorithm Descriptor that goes with this algorithmUI. 
	// It is NULL until explicitly set. It is set by the call to
	// getAlgorithmUiDescriptors(ArrayList algorithmDescriptors)
	// in DiscoveryUiRegistry
	private AlgorithmDescriptor fAlgorithmDescriptor;
 
	/**
	 * Constructor
	 * @param configElement IConfigurationElement
	 */
	public AlgorithmUiDescriptor(IConfigurationElement configElement) {
		fAlgorithmId = configElement.getAttribute(TOKEN_ID);		
		fAlgorithmConfigurationSectionTitle = configElement.getAttribute(TOKEN_CONFIGURATION_SECTION_TITLE);
		Object o = null;
		// The "null" test ignores case, so "NULL" or "Null" also means no section; a missing
		// attribute throws NullPointerException here.
		if (configElement.getAttribute(TOKEN_CONFIGURATION_SECTION_CLASS).equalsIgnoreCase(NULL)) {
			// No section for this algorithm
			fAlgorithmConfigurationSection = null;
		} else {
			// Section must be an AlgorithmConfigurationSection
			try {
				// A failure to instantiate the class is rethrown unchecked, so one bad
				// contribution aborts construction of the descriptor.
				o = configElement.createExecutableExtension(TOKEN_CONFIGURATION_SECTION_CLASS);
			} catch (CoreException ce) {
				throw new RuntimeException(ce);
			}
			// An object of any other type is dropped silently and the section stays null, as if
			// "null" had been declared.
			if (o instanceof AlgorithmConfigSection) {
				fAlgorithmConfigurationSection = (AlgorithmConfigSection)o;
			}
		}
		
	}
 
	/**
	 * Return the AlgorithmConfigurationSection for the algorithm. Return null
	 * if there is none
	 * @return AlgorithmConfigurationSection
	 */
	public AlgorithmConfigSection getAlgorithmConfigurationSection() {
		return fAlgorithmConfigurationSection;
	}
	
	/**
	 * Return the AlgorithmConfigurationSection title that goes with the algorithm's
	 * configuration section. Return null if there is none
	 * @return String
	 */
	public String getAlgorithmConfigurationSectionTitle() {
		return fAlgorithmConfigurationSectionTitle;
	}
 
 
	/**
	 * @return AlgorithmDescriptor
	 */
	public AlgorithmDescriptor getAlgorithmDescriptor() {
		return fAlgorithmDescriptor;
	}
 
	/**
	 * @return String
	 */
	public String getAlgorithmId() {
		return fAlgorithmId;
	}
 
	/**
	 * Setter to bind the descriptor with the matching algorithm UI
	 * 
	 * @param algorithmDescriptor AlgorithmDescriptor
	 */
	public void setAlgorithmDescriptor(AlgorithmDescriptor algorithmDescriptor) {
		// Ids are compared ignoring case; a mismatch clears any earlier binding rather than
		// keeping it, and a null fAlgorithmId throws here.
		if (fAlgorithmId.equalsIgnoreCase(algorithmDescriptor.getAlgorithmId())) {
			fAlgorithmDescriptor = algorithmDescriptor;
		} else {
			fAlgorithmDescriptor = null;
		}
	}
}
