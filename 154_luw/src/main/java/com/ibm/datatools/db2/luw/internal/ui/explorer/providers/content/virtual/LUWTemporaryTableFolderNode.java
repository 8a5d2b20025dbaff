/*
 * Describes a folder of temporary tables under a schema, acting both as a group node and as a
 * filter node. Its filter name is keyed by the parent schema's name. Create details are filled in,
 * yet both create and add report false, so the arrays are defined but not offered.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.ILUWTemporaryTableFolderNode;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter.IFilterNode;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class LUWTemporaryTableFolderNode extends VirtualNode implements ILUWTemporaryTableFolderNode ,IFilterNode{

	public LUWTemporaryTableFolderNode(Object parent, String nodeType, String displayLabel) {
		super(parent, nodeType, displayLabel);
	}

	
	public String getGroupID() {
		return "core.db2.TemporaryTable";
	}
	
	
	/**
	 * The parent must be a Schema, or the cast throws ClassCastException. For a schema named SALES
	 * this yields SALES::DatatoolsTableFilterPredicate, so each schema gets its own filter key.
	 */
	public String getFilterName() {
		return ((Schema) getParent()).getName() + "::" + "DatatoolsTableFilterPredicate";
	}
	
	public ImageDescriptor[] getCreateImageDescriptor() {
		// The icon comes from the core icon class, not the LUW one imported by most sibling
		// folders.
		return new ImageDescriptor[]{ImageDescription.getTempTableDescriptor()};
	}

	public String[] getCreateLabel() {
		return new String[]{ResourceLoader.SCHEMA_MANAGEMENT_CREATE_TEMP_TABLE};
	}

	public EClass[] getCreateType() {
		return new EClass[]{LUWPackage.eINSTANCE.getLUWTemporaryTable()};
	}

	
	public boolean shouldDisplayCreate() {
		// False even though the create arrays above are filled in.
		return false;
	}
	
	
	public boolean shouldDisplayAdd() {
		return false;
	}
}
