package com.ibm.datatools.metadata.discovery.ui.algorithmConfigSections;

import com.ibm.datatools.metadata.discovery.ui.registry.AlgorithmUiDescriptor;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

/**
 * Provides the config site for the Empty config section.  This is an empty
 * config section that is used when no config is needed.
 * 
 */

public class EmptyConfigSection  implements AlgorithmConfigSection 
{
	/**
	 * getParent returns this value. It stays null until createControl runs.
	 */
	private Composite fParent;
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.metadata.discovery.ui.algorithmConfigSections.
	 * AlgorithmConfigSection
	 * #createControl(org.eclipse.swt.widgets.Composite, com.ibm.datatools.metadata.discovery.ui.registry.AlgorithmUiDescriptor)
	 */
	public Control createControl(Composite parent, AlgorithmUiDescriptor algorithmUiDescriptor) 
	{
		// Only the parent is kept. The descriptor is ignored because this section has no fields to
		// fill or save.
		fParent=parent;
		// An empty group is still returned, so callers receive a non-null control laid out like
		// the other sections.
		final Group grpConfigSection = 
			new Group(parent, SWT.NONE);
		grpConfigSection.setLayout(new GridLayout(2,false));
		grpConfigSection.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		return grpConfigSection;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.metadata.discovery.ui.algorithmConfigSections.
	 * AlgorithmConfigSection#saveAlgorithmConfigInAlgorithmDescriptor()
	 */
	public void saveAlgorithmConfigInAlgorithmDescriptor() {}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.metadata.discovery.ui.algorithmConfigSections.
	 * AlgorithmConfigSection#saveAlgorithmConfigInPreferenceStore()
	 */
	public void saveAlgorithmConfigInPreferenceStore() {}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.metadata.discovery.ui.algorithmConfigSections.AlgorithmConfigSection#loadAndShowDefaultValuesFromPreferenceStore()
	 */
	public void loadAndShowDefaultValuesFromPreferenceStore( ){}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.metadata.discovery.ui.algorithmConfigSections.AlgorithmConfigSection#getParent()
	 */
	public Composite getParent()
	{
		return fParent;
	}
	
	/**
	 * This always returns null, so no warning is ever reported.
	 */
	public String getWarningMessage() {
		return null;
	}

}
