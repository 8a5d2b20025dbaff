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
 * The change report. It writes the changes recorded on the left and right
 * models of a comparison to an XML file and renders that file through a BIRT
 * report design.
 */
public class ChangeReport extends AbstractCompareAndSyncReport {

	/**
	 * Create an instance of the ChangeReport
	 * 
	 * @param rootCompareItem
	 *            This is the CompareItem from which the ChangeReport is to be
	 *            created
	 */
	public ChangeReport(CompareItem rootCompareItem) {
		super(rootCompareItem);
	}

	/**
	 * This method generates the change report XML and saves it to the path
	 * provided.
	 * 
	 * @param xmlFilePath
	 *            The path where the file should be stored
	 * @param monitor
	 *            The progress monitor can be used to show progress information
	 *            after regular intervals
	 */
	public void createXMLFile(String xmlFilePath, IProgressMonitor monitor) {
		// Building the XML is handed to ChangeXMLOutput, which writes the changes recorded on both
		// sides of rootCompareItem.
		ChangeXMLOutput xmlOutputDelegate = new ChangeXMLOutput(
				rootCompareItem);
		xmlOutputDelegate.createXMLFile(xmlFilePath, monitor);
	}

	@Override
	protected void changeDataSource(ModuleHandle design, String dataSource) {
		// The design must contain a data source with exactly this name, and only its FILELIST
		// property is changed.
		String dsName = "CS Change Report Data Source";
		DataSourceHandle dataSourceHandle = (DataSourceHandle) design
				.findDataSource(dsName);
		design.findResource("cs_resources", 5);
		// A missing data source is reported to stderr and the log, and the design is left as it
		// was instead of failing.
		if (dataSourceHandle == null) {
			String message = Activator.formatMessage(
					Messages.CommonCompareAndSyncReport_Data_Source_Not_Found,
					new String[] { dsName });
			System.err.println(message);
			Activator.logException(message, null);
		} else {
			dataSourceHandle.getProperty("FILELIST");
			try {
				dataSourceHandle.setProperty("FILELIST", dataSource); 
			} catch (SemanticException e) {
				String message = Messages.ChangeReport_Error_Change_FILELIST;
				System.err.println(message);
				Activator.logException(message, e);
			}		
		}

	}

	/**
	 * This method generates a BIRT Report from the change report design
	 * and saves it to the path provided.
	 * 
	 * @param xmlFilePath
	 *            The source path from where it will be read
	 * @param reportFilePath
	 *            The path where the file should be stored
	 * @param format
	 *            The output format of the report
	 * @param monitor
	 *            The progress monitor can be used to show progress information
	 *            after regular intervals
	 */
	public void createBIRTReport(String xmlFilePath, String reportFilePath,
			String format,IProgressMonitor monitor) {
		try {
			monitor.beginTask("", 1);
			// The design is resolved relative to this class's package on the classpath.
			InputStream stream = this.getClass().getResourceAsStream("cs_change_3.2.23.rptdesign");
			runReport(stream, format, reportFilePath, xmlFilePath);
		} finally {
			// done runs even when runReport throws.
			monitor.done();
		}
	}
}
