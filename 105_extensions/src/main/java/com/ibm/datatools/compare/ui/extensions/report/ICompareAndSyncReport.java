package com.ibm.datatools.compare.ui.extensions.report;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * This class represents the interface for compare and sync report.
 * 
 */
public interface ICompareAndSyncReport {

	/**
	 * Produces a report in reportFormat at reportFilePath, using the XML file at xmlFilePath.
	 */
	public abstract void createBIRTReport(String xmlFilePath, String reportFilePath, String reportFormat,
			IProgressMonitor progressMonitor);

	public abstract void createXMLFile(String xmlFile, IProgressMonitor progressMonitor);

}
