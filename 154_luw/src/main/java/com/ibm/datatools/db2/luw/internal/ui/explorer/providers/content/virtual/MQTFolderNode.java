/*
 * Describes a folder of materialized query tables under a schema. It serves as a group node, as a
 * filter node keyed by the schema name, and as a create source for one MQT type. Create is shown
 * and add is hidden.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IMQTFolderNode;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter.IFilterNode;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class MQTFolderNode extends VirtualNode implements IMQTFolderNode ,IFilterNode {

	public MQTFolderNode(Object parent, String nodeType, String displayLabel) {
		super(parent, nodeType, displayLabel);
	}

	public String getGroupID() {
		return "core.db2.DB2MaterializedQueryTable";
	}
	
	public String getFilterName() {
		// The parent must be a Schema, or the cast throws ClassCastException. A schema named SALES
		// gives SALES::DatatoolsMQTFilterPredicate, so each schema keeps a separate MQT filter.
		return ((Schema) getParent()).getName() + "::" + "DatatoolsMQTFilterPredicate";
	}
	
	public ImageDescriptor[] getCreateImageDescriptor() {
		// The descriptor is taken from the core icon class, as in LUWTemporaryTableFolderNode.
		return new ImageDescriptor[]{ImageDescription.getMQTDescriptor()};
	}

	public String[] getCreateLabel() {
		return new String[]{ResourceLoader.SCHEMA_MANAGEMENT_CREATE_MQT};
	}

	public EClass[] getCreateType() {
		// The icon and label above describe this same choice at index 0.
		return new EClass[]{LUWPackage.eINSTANCE.getLUWMaterializedQueryTable()};
	}

	
	public boolean shouldDisplayCreate() {
		return true;
	}
	
	
	public boolean shouldDisplayAdd() {
		return false;
	}
}
