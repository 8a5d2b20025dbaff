package com.ibm.datatools.metadata.discovery.ui.algorithmConfigSections;

import com.ibm.datatools.metadata.discovery.ui.registry.AlgorithmUiDescriptor;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * This interface supports the implementation of algorithm-dependent configuration sections
 * which can be included in a discovery wizard.  
 * <br> The interface should be implemented
 * for each discovery algorithm.   It is used to provide the algorithm-dependent content
 * of the algorithm configuration section.
 * 
 */
public interface AlgorithmConfigSection {		
	/**
	 * Listeners can compare against this shared name instead of repeating the literal. The shown
	 * implementations keep the parent and descriptor from createControl, and their save and load
	 * methods read them and the widgets built there. Those methods must therefore run only after
	 * createControl. getParent returns null before it.
	 */
	public static final String CONFIGURATION_MESSAGE_CHANGED = "ConfigurationMessageChanged";
	
	/**
	 * Creates the actual control for the algorithm config section. 
	 * 
	 * The algorithm UI descriptor is provided so an implementation can obtain
	 * additional attributes if needed.
	 * 
	 * @param parent the parent composite
	 * @param algorithmUiDescriptor the UI descriptor of the algorithm being configured
	 * @return the created control
	 */
	public Control createControl(Composite parent, AlgorithmUiDescriptor algorithmUiDescriptor);
	
	/**
	 * Saves the data that the user has selected on the surface of the algorithm config section to the
	 * algorithm descriptor that can be obtained from the AlgorithmUiDescriptor
	 */
	public void saveAlgorithmConfigInAlgorithmDescriptor();
	
	/**
	 * Saves the data that the user has selected on the surface of the algorithm config section to the
	 * preference store that can be obtained from the AlgorithmUiDescriptor
	 */
	public void saveAlgorithmConfigInPreferenceStore();
	
	/**
	 * Reads the default values of the algorithm config section stored in the preference store
	 * and uses them to fill the algorithm config fields
	 */
	public void loadAndShowDefaultValuesFromPreferenceStore( );
	
	/**
	 * Returns the parent composite
	 * @return the parent composite passed to createControl
	 */
	public Composite getParent();
}
