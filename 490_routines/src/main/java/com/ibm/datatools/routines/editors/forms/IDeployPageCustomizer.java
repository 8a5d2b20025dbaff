package com.ibm.datatools.routines.editors.forms;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 *
 * Abstracts language specific customizations from the Deploy Page
 * 
 */
public interface IDeployPageCustomizer {
	/**
	 * 
	 * @param deployPage the page being customized for
	 * @param parent the composite to populate
	 * @return the client composite that fhe files section should be created on
	 */
    public Composite populateLanguageComposite(DeployPage deployPage, Composite parent, FormToolkit toolkit);
    
    /**
     * Builds the files section on the composite that populateLanguageComposite returned.
     */
    public IFilesSection createFileSection(DeployPage deployPage, Composite parent, FormToolkit toolkit);
}
