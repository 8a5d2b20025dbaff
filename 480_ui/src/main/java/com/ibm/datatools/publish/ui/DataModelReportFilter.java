/*
 * Classifies a selected object into one of several data-model kinds: physical, logical, domain,
 * mapping, naming or diagram. Each isAcceptable check is a static type test; the logical and
 * domain checks also look up the explorer model that owns the object's root.
 * fetchApplicableReports and getReportCategoryID run these checks in a fixed order, and the first
 * match decides the result. fetchApplicableReports has no diagram branch, so it returns null for a
 * diagram or for anything unmatched.
 */
package com.ibm.datatools.publish.ui;

import com.ibm.ccl.erf.core.internal.ReportManifestInfo;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.Diagram;
import com.ibm.datatools.logical.internal.ui.explorer.providers.content.node.DomainDatabaseModel;
import com.ibm.datatools.logical.internal.ui.explorer.providers.content.node.LogicalDatabaseModel;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.NamingModel;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.PhysicalDatabaseModel;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingStandard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.internal.resources.File;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;

public class DataModelReportFilter {
    /**
     * Looked up once, when the class is first initialized, so RDBCorePlugin must already be
     * available at that point.
     */
    public static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();
    
	static Collection fetchApplicableReports(Collection allReports, List elementsToPublish){
		Collection compatibleReports = null;
		Object root = elementsToPublish.get(0);
		if (isAcceptableDBMSelection(root)) {
			compatibleReports = addCompatibleReports(allReports, "dbm");
		} else if (isAcceptableLDMSelection(root)) {
			compatibleReports = addCompatibleReports(allReports, "ldm");
		} else if (isAcceptableDDMSelection(root)) {
			compatibleReports = addCompatibleReports(allReports, "ddm");
		} else if (isAcceptableMSLSelection(root) ) {
			compatibleReports = addCompatibleReports(allReports, "msl");
		} else if (isAcceptableNDMSelection(root) ) {
			compatibleReports = addCompatibleReports(allReports, "ndm");
		}
		return compatibleReports;
	}

	static boolean isAcceptableDBMSelection(Object root) {
		if (root instanceof Schema || root instanceof Database || root instanceof PhysicalDatabaseModel)
			return true;
		return false;
	}


	/**
	 * Accepts a logical model explorer node. It also accepts a logical Package whose root
	 * SQLObject maps to a LogicalDatabaseModel under the "ldm" explorer service. getRoot's result
	 * is cast to SQLObject for that lookup.
	 */
	static boolean isAcceptableLDMSelection(Object sel) {
		boolean result = false;
		if (sel instanceof LogicalDatabaseModel)
			result = true;
		if (sel instanceof SQLObject) {
			EObject root = SQLObjectUtilities.getRoot((SQLObject) sel);
	        Object model = IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("ldm").getModel((SQLObject) root);
	        if (model instanceof LogicalDatabaseModel && sel instanceof com.ibm.db.models.logical.Package)
	            result = true;
	    }
	    return result;
	
	}

	/**
	 * Same pattern as the logical check, using the "ddm" service and DomainDatabaseModel. Here a
	 * Domain is accepted as well as a Package.
	 */
	static boolean isAcceptableDDMSelection(Object sel) {
		boolean result = false;
		if (sel instanceof DomainDatabaseModel)
			result = true;
		if (sel instanceof SQLObject) {
			EObject root = SQLObjectUtilities.getRoot((SQLObject) sel);
			Object model = IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("ddm").getModel((SQLObject) root);
			if (model instanceof DomainDatabaseModel && (sel instanceof com.ibm.db.models.logical.Package || sel instanceof Domain))
				result = true;
		}
	    return result;
	}
	
	static boolean isAcceptableDiagramSelection(Object sel){
		boolean result = false;
		if (sel instanceof Diagram)
			result = true;
		return result;	
	}
	
	/**
	 * Accepts a workspace file whose name ends in ".msl" (the match is case-sensitive) or an
	 * already loaded MSLMappingRoot.
	 */
	static boolean isAcceptableMSLSelection(Object root){
		boolean result = false;
		if (root instanceof File) {
			if(((File)root).getName().endsWith(".msl"))
				return true;			
		}
		else if (root instanceof MSLMappingRoot)
			return true;
		return result;	
	}
	
	static boolean isAcceptableNDMSelection(Object sel){
		boolean result = false;
		if (sel instanceof NamingModel)
			return true;
		if (sel instanceof NamingStandard)
			return true;
		if (sel instanceof Glossary)
			return true;
		return result;	
	}
	
	static Collection addCompatibleReports(Collection allReports, String selectionFileExt){
		// Keep reports with no file extension restriction or one matching the selection.
		Collection compatibleReports = new ArrayList();
		for (Iterator it = allReports.iterator(); it.hasNext(); ) {
			ReportManifestInfo report = (ReportManifestInfo) it.next();
			String applicableFileExt = report.getPropertyValue("applicableFileExt");
			// The comparison ignores case, so a manifest value of "MSL" matches the "msl" kind. An
			// empty allReports gives an empty, non-null collection.
			if (applicableFileExt == null || applicableFileExt.equalsIgnoreCase(selectionFileExt)) {
				compatibleReports.add(report);
			}
		}
		return compatibleReports;
	}
	
	/**
	 * Uses the same check order as fetchApplicableReports, adding diagrams last, and returns the
	 * empty string when no kind matches.
	 */
	static String getReportCategoryID(Object objectToPublish) {
		if (isAcceptableDBMSelection(objectToPublish))
			return "datatools.models.physical";
	    else if (isAcceptableLDMSelection(objectToPublish))
	    	return "datatools.models.logical";
	    else if (isAcceptableDDMSelection(objectToPublish))
	    	return "datatools.models.domain";
	    else if (isAcceptableMSLSelection(objectToPublish))
	    	return "datatools.models.mapping";
	    else if (isAcceptableNDMSelection(objectToPublish))
	    	return "datatools.models.glossary";
	    else if (isAcceptableDiagramSelection(objectToPublish))
	    	return "datatools.diagrams";
	    return "";
	}
}
