/*
 * Explorer folder node for materialized query tables under a schema, acting both as a virtual node
 * and as a filter target. It reports a fixed group id and builds its filter name from the parent
 * schema. It offers one create entry, whose image, label and model type sit at index 0 of three
 * parallel arrays.
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.zseries.ui.explorer.virtual.IMQTFolderNode;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter.IFilterNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class MQTFolderNode extends VirtualNode implements IMQTFolderNode,
		IFilterNode {

	public MQTFolderNode(String name,
			String displayName,
			Object parent) {
		super(name, displayName, parent);
	}

	public String getGroupID() {
		return "core.db2.DB2MaterializedQueryTable"; //$NON-NLS-1$
	}

	public String getFilterName() {
		// The parent must be a Schema, or the cast throws. For a schema named SALES the result is
		// SALES::DatatoolsMQTFilterPredicate.
		return ((Schema)getParent()).getName() + "::" + "DatatoolsMQTFilterPredicate"; //$NON-NLS-2$
	}

	public ImageDescriptor[] getCreateImageDescriptor() {
		return new ImageDescriptor[] { ImageDescription.getMQTDescriptor() };
	}

	public String[] getCreateLabel() {
		return new String[] {
				ResourceLoader.SCHEMA_MANAGEMENT_CREATE_MQT
		};
	}

	public EClass[] getCreateType() {
		return new EClass[] {
				ZSeriesPackage.eINSTANCE.getZSeriesMaterializedQueryTable(),
		};
	}

	/**
	 * Turns on the create entry described by the three arrays above, while adding existing objects
	 * stays turned off.
	 */
	public boolean shouldDisplayCreate() {
		return true;
	}

	public boolean shouldDisplayAdd() {
		return false;
	}

}
