/*
 * Produces a difference report for a compare tree. createXMLFile hands the root compare item to
 * DifferenceXMLOutput, which writes the XML data. createBIRTReport then runs the bundled BIRT
 * design over that XML through the inherited runReport. changeDataSource points the design's
 * difference data source at a data file by setting its FILELIST property.
 */
package com.ibm.datatools.compare.ui.extensions.report;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ui.extensions.Activator;
import com.ibm.datatools.compare.ui.extensions.report.messages.Messages;

import java.io.InputStream;

import org.eclipse.birt.report.model.api.DataSourceHandle;
import org.eclipse.birt.report.model.api.ModuleHandle;
import org.eclipse.birt.report.model.api.activity.SemanticException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * This class represents a difference report implementation.
 * 
 */
public class DifferenceReport extends AbstractCompareAndSyncReport {

	public DifferenceReport(CompareItem compareItem) {
		super(compareItem);
	}

	/**
	 * @see com.ibm.datatools.compare.ui.extensions.report.AbstractCompareAndSyncReport#createXMLFile(java.lang.String, org.eclipse.core.runtime.IProgressMonitor)
	 */
	public void createXMLFile(String xmlFile, IProgressMonitor monitor) {
		// A new delegate is built on each call, and all XML generation happens inside
		// DifferenceXMLOutput.
		DifferenceXMLOutput delegate = new DifferenceXMLOutput(rootCompareItem);
		delegate.createXMLFile(xmlFile, monitor);
	}

	@Override
	protected void changeDataSource(ModuleHandle design, String dsName) {
		String dataSourceName = "CS Difference Data Source";
		DataSourceHandle dso = design.findDataSource(dataSourceName);
		// If the design has no data source with this name, the error is printed and logged and the
		// method returns with the design unchanged; no exception reaches the caller.
		if (dso == null) {
			String errorMessage = Activator.formatMessage(Messages.CommonCompareAndSyncReport_Data_Source_Not_Found, new String[] { dataSourceName });
			System.err.println(errorMessage);			
			Activator.logException(errorMessage, null);
			return;
		}

		// Change data set for data source
		dso.getProperty("FILELIST"); //$NON-NLS-1$		
		try {

			// dsName replaces the FILELIST value; a SemanticException is printed, logged and
			// swallowed, so the previous value stays in place.
			dso.setProperty("FILELIST", dsName);
		} catch (SemanticException e) {
			String message = Messages.DifferenceReport_Error_Change_FILELIST;
			System.err.println(message);
			Activator.logException(message, e);
		}
		
	}

	@Override
	public void createBIRTReport(String xmlFilePath, String reportFilePath, String reportFormat, IProgressMonitor monitor) {
		// The design is resolved relative to this class's package; getResourceAsStream yields null
		// if it is not found.
		InputStream birtInputStream = this.getClass().getResourceAsStream("cs_diff_3.2.17.rptdesign");
		runReport(birtInputStream, reportFormat, reportFilePath, xmlFilePath);
	}

}
