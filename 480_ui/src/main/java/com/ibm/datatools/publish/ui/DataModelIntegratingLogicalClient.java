/*
 * Offers report generation for logical database model nodes and for logical packages stored in an
 * "ldm" resource. Before a report runs, it writes the selected model's URI, followed by every
 * other loaded platform model ending in dbm or ldm, into the FILELIST of the "All Models Data
 * Sources" data source. It also sets the first filter of the joint data set to the selected
 * model's file name. The design is saved only if something changed, and the selected model's URI
 * is returned.
 */
package com.ibm.datatools.publish.ui;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.logical.internal.ui.explorer.providers.content.node.LogicalDatabaseModel;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.Model;
import com.ibm.icu.util.ULocale;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.birt.core.framework.Platform;
import org.eclipse.birt.report.model.api.DataSetHandle;
import org.eclipse.birt.report.model.api.DataSourceHandle;
import org.eclipse.birt.report.model.api.DesignConfig;
import org.eclipse.birt.report.model.api.IDesignEngine;
import org.eclipse.birt.report.model.api.IDesignEngineFactory;
import org.eclipse.birt.report.model.api.ReportDesignHandle;
import org.eclipse.birt.report.model.api.SessionHandle;
import org.eclipse.birt.report.model.api.elements.structures.FilterCondition;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.resource.Resource;

public class DataModelIntegratingLogicalClient extends
		DataModelIntegratingClient {

	/**
	 * Name looked up in the report design to find the data source whose FILELIST is rewritten.
	 */
	public static final String ALL_MODELS_DATA_SOURCE_NAME = "All Models Data Sources";
	/**
	 * Name of the data set whose first filter receives the selected model's file name.
	 */
	public static final String JOINT_DATASET_TO_SET = "AtomicDomain-Constraint-ReferencedColumn-ReferencedAttributeJoint";

	@Override
	public boolean isGenerateReportEnabled(Object selected) {

		boolean status = false;

		if (selected instanceof LogicalDatabaseModel) {
			status = true;
		} 
		else if (selected instanceof com.ibm.db.models.logical.Package) {

			String fileExt = ((com.ibm.db.models.logical.Package) selected)
			.eResource().getURI().fileExtension();
			// Compared case-insensitively, so "LDM" also enables generation.
			if (fileExt.equalsIgnoreCase("ldm")) {
				status = true;
			}
		}
		return status;
	}

	@Override
	public String getIntegratingClientCategoryID() {
		return "datatools.models.logical";
	}

	public String preReportGeneration(String outLocation, String designPath, HashMap properties,
			IProgressMonitor monitor) {

		String result = null;
		String modelName = null;
		Resource rc = null;
		if (_selectedObj instanceof SQLObject) {

			rc = ((SQLObject) _selectedObj).eResource();
			result = rc.getURI().toString();
		} else if (_selectedObj instanceof Model) {

			// Only the first root of the model node is used.
			SQLObject rootObj = ((Model) _selectedObj).getRoots()[0];
			if (rootObj != null) {
				rc = rootObj.eResource();
				result = rc.getURI().toString();
			}
		}

		// Get model name from the selected model URI, it will be used later as filter value
		modelName = rc != null ? rc.getURI().lastSegment() : null;
		
		// The list starts with the selected URI; when rc is null it stays equal to result, which
		// may be null.
		String all_models = result;
		
		// The selected model followed by all other loaded models will form a list, named all_models
		if(rc != null){
			Iterator rcItor = DataToolsPlugin.getDefault().getResourceSet().getResources().iterator();
			while(rcItor.hasNext()){
				Resource aRc = (Resource)rcItor.next();
				String rcStr = aRc.getURI().toString();
				// Skips the selected resource so it appears only once, and keeps only platform
				// URIs. The test is a plain string suffix, e.g.
				// "platform:/resource/P/a.ldm;platform:/resource/P/b.dbm".
				if(!rcStr.equals(result) && rcStr.startsWith("platform") && 
						(rcStr.endsWith("dbm") || rcStr.endsWith("ldm"))){
					all_models += ";";
					all_models += rcStr;
				}
			}
		}
		
		// design path is an URL path (not platform-specific --- e.g. it may start with file:/C:/
		try {
			String rptfileStr = new java.net.URL(designPath).getFile();
			
			DesignConfig _config = new DesignConfig();
			String birtHome = com.ibm.ccl.erf.birt.internal.utility.Utility.calculateBIRTEngineHome();
			if (birtHome == null)
			{
				// Returns before the design is opened, so neither the FILELIST nor the filter is
				// changed.
				return result;
			}
			_config.setBIRTHome(birtHome);
			IDesignEngineFactory factory = (IDesignEngineFactory) Platform
			.createFactoryObject(IDesignEngineFactory.EXTENSION_DESIGN_ENGINE_FACTORY);
			IDesignEngine _designEngine= factory.createDesignEngine(_config);
			
			SessionHandle session = _designEngine.newSessionHandle(ULocale.ENGLISH);
			ReportDesignHandle reportDesign = session.openDesign(rptfileStr);
			try {
			
			DataSourceHandle dataSource = reportDesign.findDataSource(ALL_MODELS_DATA_SOURCE_NAME);
			
			DataSetHandle dataSet = reportDesign.findDataSet(JOINT_DATASET_TO_SET);
			boolean isChanged = false;
			if (dataSource != null) {
				
				// FILELIST is replaced wholesale with the semicolon-separated list built above.
				dataSource.setProperty("FILELIST", all_models);
				isChanged = true;
			}
			if(dataSet != null){
				Object filterProp = dataSet.getProperty("filter"); //$NON-NLS-1$
				if (filterProp != null && filterProp instanceof ArrayList)
				{
					ArrayList filters = (ArrayList) filterProp;
					
					// Assume only one filter
					Object filter = filters.get(0);
					
					if (filter instanceof FilterCondition)
					{
						FilterCondition fc = (FilterCondition) filter;
						
						// Set value filter property
						fc.setValue1("\"" + modelName + "\""); //$NON-NLS-1$ //$NON-NLS-2$
						isChanged = true;
					}
				}		
			}
			// Saves only if the data source or the filter was changed; the finally block closes
			// the design either way.
			if(isChanged) reportDesign.save();
			} finally {
				reportDesign.close();
			}
		}
		catch (Exception e) {
			// Errors are printed only, and the selected URI is still returned.
			e.printStackTrace();
		}
		return result;
	}
}
