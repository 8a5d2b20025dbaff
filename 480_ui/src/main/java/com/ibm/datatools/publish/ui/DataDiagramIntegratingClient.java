/*
 * Offers report generation only for a selected diagram node. Before a report runs, it opens the
 * BIRT report design and writes the diagram's name as the filter value of the "Diagram Image" and
 * "Diagram Element" data sets. It saves the design only when a filter changed. _selectedObj must
 * already have been set by the base class's isGenerateReportMenuEnabled, because that is what this
 * code reads. The diagram resource's URI is returned to the caller.
 */
package com.ibm.datatools.publish.ui;

import com.ibm.datatools.diagram.internal.core.explorer.virtual.Diagram;
import com.ibm.icu.util.ULocale;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.birt.core.framework.Platform;
import org.eclipse.birt.report.model.api.DataSetHandle;
import org.eclipse.birt.report.model.api.DesignConfig;
import org.eclipse.birt.report.model.api.IDesignEngine;
import org.eclipse.birt.report.model.api.IDesignEngineFactory;
import org.eclipse.birt.report.model.api.ReportDesignHandle;
import org.eclipse.birt.report.model.api.SessionHandle;
import org.eclipse.birt.report.model.api.elements.structures.FilterCondition;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Shell;

public class DataDiagramIntegratingClient extends DataModelIntegratingClient {

	/**
	 * Category ID that is passed to the report dialog and also returned by
	 * getIntegratingClientCategoryID, so both report the same category.
	 */
	public static final String IntegratingClientCategoryID_Diagram = "datatools.diagrams";

	@Override
	public boolean runGenerateReportDialog(Shell shell, Object data) {
		// _selection is the list captured by the base class's isGenerateReportMenuEnabled; the
		// dialog is opened and true is returned unconditionally.
		new DatatoolsRunReportDialog(shell, data,
				IntegratingClientCategoryID_Diagram, _selection);
		return true;
	}

	@Override
	public boolean isGenerateReportEnabled(Object selected) {

		boolean status = false;

		// Any other type, including null (instanceof is false for null), disables generation.
		if (selected instanceof Diagram) {
			status = true;
		}
		return status;
	}

	public String preReportGeneration(String outLocation, String designPath, HashMap properties,
			IProgressMonitor monitor) {

				String result = "";
				String diagramName = null;

				// Relies on _selectedObj having been set during the menu-enablement check;
				// otherwise diagramName stays null and the method returns early.
				if (_selectedObj instanceof Diagram) {
					org.eclipse.gmf.runtime.notation.Diagram theDiagram = ((Diagram) _selectedObj)
							.getDiagram();
					diagramName = theDiagram.getName();
					// The result is the URI of the notation diagram's resource, not a file path.
					result = theDiagram.eResource().getURI().toString();
				}

				// With no diagram, or an unnamed one, the report design is left untouched and an
				// empty string is returned.
				if(diagramName == null) return "";

				// design path is an URL path (not platform-specific --- e.g. it may start with file:/C:/
				try {
					// getFile drops the protocol, e.g. "file:/C:/r/a.rptdesign" becomes
					// "/C:/r/a.rptdesign", which is the form openDesign is given.
					String rptfileStr = new java.net.URL(designPath).getFile();
					
					DesignConfig _config = new DesignConfig();
					String birtHome = com.ibm.ccl.erf.birt.internal.utility.Utility.calculateBIRTEngineHome();
					// Without a BIRT engine home the design cannot be opened, so the URI is
					// returned with no filters changed.
					if (birtHome == null)
					{
						return result;
					}
					_config.setBIRTHome(birtHome);
					IDesignEngineFactory factory = (IDesignEngineFactory) Platform
					.createFactoryObject(IDesignEngineFactory.EXTENSION_DESIGN_ENGINE_FACTORY);
					IDesignEngine _designEngine= factory.createDesignEngine(_config);
					
					SessionHandle session = _designEngine.newSessionHandle(ULocale.ENGLISH);
					ReportDesignHandle rdh = session.openDesign(rptfileStr);
					try {
					
					DataSetHandle dsh = null;
					String dsName = null;
					boolean isChanged = false;

					// Prepare Diagram Image data set
					dsName = "Diagram Image";
					dsh = rdh.findDataSet(dsName);

					// Each data set is handled on its own; a data set missing from the design
					// yields false and is simply skipped.
					if (setDatasetFilterValue(dsh, diagramName))
					{
						isChanged = true;
					}

					// Prepare Diagram Element data set
					dsName = "Diagram Element";
					dsh = rdh.findDataSet(dsName);

					if (setDatasetFilterValue(dsh, diagramName))
					{
						isChanged = true;
					}

					// Saves only when at least one of the two filters was rewritten, so an
					// unmatched design is not rewritten on disk.
					if (isChanged)
					{
						rdh.save();
					}
					} finally {
					// The design is closed whether or not it was saved, even when an exception
					// occurred first.
					rdh.close();
					}
				}
				catch (Exception e) {
					// Any failure (malformed URL, design open or save error) is only printed, and
					// the URI is still returned.
					e.printStackTrace();
				}
				return result;				
	}

	/**
	 * Replaces Value1 of the data set's first filter with a quoted string literal. Backslashes are
	 * doubled before quotes are escaped, so the backslashes added for quotes are not doubled
	 * again; e.g. a"b\c becomes "a\"b\\c". Returns true only when a FilterCondition was actually
	 * updated.
	 */
	private boolean setDatasetFilterValue(DataSetHandle datasetHandle, String filterValue)
	{
		boolean isChanged = false;
		if (datasetHandle == null) return isChanged;
		
		Object filterProp = datasetHandle.getProperty("filter"); //$NON-NLS-1$
		// The instanceof test alone already excludes null; the property is used only when it is an
		// ArrayList.
		if (filterProp != null && filterProp instanceof ArrayList)
		{
			ArrayList filters = (ArrayList) filterProp;
			
			// Assume only one filter
			Object filter = filters.get(0);
			
			// Only the first list entry is examined; any later filters are left as they are.
			if (filter instanceof FilterCondition)
			{
				FilterCondition fc = (FilterCondition) filter;
				
				// Set value filter property
				fc.setValue1("\"" + filterValue.replace("\\", "\\\\").replace("\"", "\\\"") + "\""); //$NON-NLS-1$ //$NON-NLS-2$
				isChanged = true;
			}
		}	
		
		return isChanged;
	}

	public String getIntegratingClientCategoryID() {
		return IntegratingClientCategoryID_Diagram;
	}
}
