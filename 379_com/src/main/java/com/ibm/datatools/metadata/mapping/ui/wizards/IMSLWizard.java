package com.ibm.datatools.metadata.mapping.ui.wizards;

import org.eclipse.core.resources.IProject;

public interface IMSLWizard{

	/**
	 * Answer the project containing the resources to be mapped
	 * 
	 * @return IProject - the project
	 */
	public IProject getProject();
	/**
	 * Gives the file types allowed for source and target resources.
	 */
	public String[] getInputFileTypes();
	public String[] getOutputFileTypes();	
}
