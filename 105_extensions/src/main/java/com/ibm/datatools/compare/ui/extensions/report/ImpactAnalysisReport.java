/*
 * Produces the impact analysis report. The constructor stores the selected compare items, which
 * sides (left, right) to analyze and whether impacts are followed recursively. createXMLFile
 * passes these, together with the root item, to ImpactAnalysisXMLOutput, which writes the XML.
 * createBIRTReport runs the bundled design over that XML through runReport. changeDataSource
 * points the FILELIST of the design's impact analysis data source at a data file.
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
 * This class represents an impact analysis report implementation.
 * 
 */
public class ImpactAnalysisReport extends AbstractCompareAndSyncReport {
	/**
	 * Items chosen for analysis; in ImpactAnalysisXMLOutput a null or empty array means the whole
	 * tree under the root item is analyzed.
	 */
	private CompareItem[] selectedCompareItems;

	private boolean isLeftImpactAnalysis;
	
	private boolean isRightImpactAnalysis;

	
	private boolean isRecursiveImpact;
	
	public ImpactAnalysisReport(
			CompareItem compareItem,
			CompareItem[] selectedCompareItems,
			boolean isLeftImpactAnalysis, 
			boolean isRightImpactAnalysis,
			boolean isRecursiveImpact) {
		super(compareItem);
		this.selectedCompareItems=selectedCompareItems;
		this.isLeftImpactAnalysis=isLeftImpactAnalysis;
		this.isRightImpactAnalysis=isRightImpactAnalysis;
		this.isRecursiveImpact=isRecursiveImpact;
	}

	/**
	 * @see com.ibm.datatools.compare.ui.extensions.report.AbstractCompareAndSyncReport#createXMLFile(java.lang.String, org.eclipse.core.runtime.IProgressMonitor)
	 */
	public void createXMLFile(String xmlFile, IProgressMonitor monitor) {
		// A fresh delegate is built per call, so its per-side impactor sets start empty for each
		// XML file written.
		ImpactAnalysisXMLOutput delegate = new ImpactAnalysisXMLOutput(
				rootCompareItem,
				selectedCompareItems,
				isLeftImpactAnalysis,
				isRightImpactAnalysis,
				isRecursiveImpact);
		delegate.createXMLFile(xmlFile, monitor);
	}

	@Override
	protected void changeDataSource(ModuleHandle design, String dsName) {
		String dataSourceName = "CS Impact Analysis Data Source";
		DataSourceHandle dso = design.findDataSource(dataSourceName);
		design.findResource("cs_resources", 5);
		// When the data source is missing, the message is printed and logged and the method
		// returns without touching the design.
		if (dso == null) {
			String errorMessage = Activator.formatMessage(Messages.CommonCompareAndSyncReport_Data_Source_Not_Found, new String[] { dataSourceName });
			System.err.println(errorMessage);
			Activator.logException(errorMessage, null);
			return;
		}

		// Change data set for data source
		dso.getProperty("FILELIST"); //$NON-NLS-1$		
		try {
			// A SemanticException is caught, printed and logged here; nothing propagates to the
			// caller.
			dso.setProperty("FILELIST", dsName);
		} catch (SemanticException e) {
			String message = Messages.ImpactAnalysisReport_Error_Change_FILELIST;
			System.err.println(message);
			Activator.logException(message, e);
			
		}		
	}

	@Override
	public void createBIRTReport(String xmlFilePath, String reportFilePath, String reportFormat, IProgressMonitor monitor) {
		// The design is loaded relative to this class's package; the stream is null if the
		// resource is absent.
		InputStream birtInputStream = this.getClass().getResourceAsStream("cs_impact_analysis_3.2.23.rptdesign");
		runReport(birtInputStream, reportFormat, reportFilePath, xmlFilePath);		
	}

}
