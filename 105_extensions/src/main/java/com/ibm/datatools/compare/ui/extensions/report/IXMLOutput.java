package com.ibm.datatools.compare.ui.extensions.report;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * <code>IXMLOutput</code> defines interface for generating XML file.
 * 
 */
public interface IXMLOutput {
	
	/**
	 * Creates an XML file based on the given parameter 
	 * 
	 * @param xmlFile file name of xml file
	 */
	public void createXMLFile(String xmlFile, IProgressMonitor monitor);
}
