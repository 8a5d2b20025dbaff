/*
 * Virtual folder under a schema that groups iSeries materialized query tables, can be filtered,
 * and offers to create new ones. The create methods return one-element arrays (icon, label and
 * EClass) that correspond by index. Create is shown for this folder, but add is not.
 */
package com.ibm.datatools.db2.iseries.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.db2.iseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.iseries.ui.explorer.virtual.IISeriesMQTFolderNode;
import com.ibm.db.models.db2.iSeries.ISeriesPackage;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter.IFilterNode;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class ISeriesMQTFolderNode extends ISeriesVirtualNode implements IISeriesMQTFolderNode, IFilterNode {

	public ISeriesMQTFolderNode(Object parentObj, String id, String label) {
		super(parentObj, id, label);
	}

	public String getGroupID() {
		return "core.db2.DB2MaterializedQueryTable"; //$NON-NLS-1$
	}

	public String getFilterName() {
		// The parent is cast to Schema, so the node must be built with a Schema parent. For
		// example, a schema named SALES gives "SALES::DatatoolsMQTFilterPredicate".
		return ((Schema)getParent()).getName() + "::DatatoolsMQTFilterPredicate"; //$NON-NLS-1$
	}

	public ImageDescriptor[] getCreateImageDescriptor() {
		return new ImageDescriptor[] {ImageDescription.getMQTDescriptor()};
	}

	public String[] getCreateLabel() {
		return new String[] {ResourceLoader.SCHEMA_MANAGEMENT_CREATE_MQT};
	}

	public EClass[] getCreateType() {
		return new EClass[] {ISeriesPackage.eINSTANCE.getISeriesMaterializedQueryTable()};
	}

	public boolean shouldDisplayCreate() {
		return true;
	}

	@Override
	public boolean shouldDisplayAdd() {
		return false;
	}
}
