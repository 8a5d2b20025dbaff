/*
 * Offers report generation for physical database model nodes, databases and schemas, excluding
 * catalog objects. For the column mapping report, it fills the FILELIST of the "All Models Data
 * Sources" data source with the selected model's URI followed by other loaded model resources,
 * then saves the design. Any other report design is handed to the base class's preReportGeneration
 * unchanged.
 */
package com.ibm.datatools.publish.ui;

import com.ibm.ccl.erf.ui.services.interfaces.IRunReportConfiguration;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.Model;
import com.ibm.icu.util.ULocale;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.birt.core.framework.Platform;
import org.eclipse.birt.report.model.api.DataSourceHandle;
import org.eclipse.birt.report.model.api.DesignConfig;
import org.eclipse.birt.report.model.api.IDesignEngine;
import org.eclipse.birt.report.model.api.IDesignEngineFactory;
import org.eclipse.birt.report.model.api.ReportDesignHandle;
import org.eclipse.birt.report.model.api.SessionHandle;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.resource.Resource;

public class DataModelIntegratingPhysicalClient extends
		DataModelIntegratingClient {
	
	static final String ALL_MODELS_DATA_SOURCE_NAME = "All Models Data Sources";
	/**
	 * File name suffix that selects the FILELIST-rewriting path in preReportGeneration.
	 */
	static final String CLOUMN_MAPPING_REPORT = "ColumnMapping.rptdesign";

	@Override
	public boolean isGenerateReportEnabled(Object selected) {

		boolean status = false;

		// Checked first, so a catalog Database or Schema is rejected even though the next test
		// would accept it.
		if(selected instanceof org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject)
		{
			// Catalog objects are not offered for report generation
			return false;
		}
		
		if (selected instanceof com.ibm.datatools.project.internal.ui.explorer.providers.content.node.PhysicalDatabaseModel
				|| selected instanceof org.eclipse.datatools.modelbase.sql.schema.Database
				|| selected instanceof org.eclipse.datatools.modelbase.sql.schema.Schema) {
			status = true;
		} 
				
		return status;
	}

	/**
	 * Overrides the configuration-based variant; the design path comes from config.getReport()
	 * rather than from a parameter.
	 */
	@Override
	public String preReportGeneration(IRunReportConfiguration config, HashMap properties,
			IProgressMonitor monitor) {

		// design path is an URL path (not platform-specific --- e.g. it may start with file:/C:/
		String designPath = config.getReport();
		
		// Suffix match on the design path; every other report takes the base behaviour.
		if(!designPath.endsWith(CLOUMN_MAPPING_REPORT))
		{
			return super.preReportGeneration(config, properties, monitor); 
		}
		
		String result = null;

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

		try {
			// getFile drops the URL protocol, giving the path form that openDesign is given.
			String rptfileStr = new java.net.URL(designPath).getFile();
			
			DesignConfig _config = new DesignConfig();
			String birtHome = com.ibm.ccl.erf.birt.internal.utility.Utility.calculateBIRTEngineHome();
			// Returns the URI without opening the design when no BIRT engine home is found.
			if (birtHome == null)
			{
				// No BIRT engine home available
				return result;
			}
			_config.setBIRTHome(birtHome);
			IDesignEngineFactory factory = (IDesignEngineFactory) Platform
			.createFactoryObject(IDesignEngineFactory.EXTENSION_DESIGN_ENGINE_FACTORY);
			IDesignEngine _designEngine= factory.createDesignEngine(_config);
			
			SessionHandle session = _designEngine.newSessionHandle(ULocale.ENGLISH);
			ReportDesignHandle rdh = session.openDesign(rptfileStr);
			try {
			
			// Open DataSource definition
			DataSourceHandle dsh = rdh.findDataSource(ALL_MODELS_DATA_SOURCE_NAME);
						
			if (dsh != null) {
				// Builds the list only when the data source exists in the design.
				String all_models = getAllModels(result,rc);
				dsh.setProperty("FILELIST", all_models); //$NON-NLS-1$
				// Saved only when the data source exists; the design is closed in every case.
				rdh.save();
			}
			} finally {
				rdh.close();
			}
		}
		catch (Exception e) {
			// Errors are printed only, and the selected URI is still returned.
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Returns the selected URI followed by other loaded platform resources ending in dbm, ldm, ddm
	 * or ndm, joined with semicolons. When rc is null, the selected value is returned unchanged.
	 */
	private String getAllModels(String selected, Resource rc) {
		// Add all models to the selected model
		String result = selected;
		String all_models = selected;
		
		// The selected model followed by all other loaded models will form a list, named all_models
		if(rc != null){
			Iterator rcItor = DataToolsPlugin.getDefault().getResourceSet().getResources().iterator();
			while(rcItor.hasNext()){
				Resource aRc = (Resource)rcItor.next();
				String rcStr = aRc.getURI().toString();
				// The selected URI is excluded so it is not listed twice; e.g.
				// "platform:/resource/P/a.dbm;platform:/resource/P/b.ndm".
				if(!rcStr.equals(result) && rcStr.startsWith("platform") && 
						(rcStr.endsWith("dbm") || rcStr.endsWith("ldm") || rcStr.endsWith("ddm") || rcStr.endsWith("ndm"))){
					all_models += ";";
					all_models += rcStr;
				}
			}
			return all_models;
		}
		return all_models;
	}

	@Override
	public String getIntegratingClientCategoryID() {
		return "datatools.models.physical";
	}	

}
