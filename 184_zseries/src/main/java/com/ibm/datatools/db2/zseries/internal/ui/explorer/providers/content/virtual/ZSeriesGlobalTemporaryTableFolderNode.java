/*
 * Explorer folder node for global temporary tables under a schema, acting both as a virtual node
 * and as a filter target. Its filter name joins the parent schema's name to the table filter
 * predicate. Its create arrays hold one entry whose model type is the zSeries global temporary
 * table class. Both shouldDisplayCreate and shouldDisplayAdd return false.
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.zseries.ui.explorer.virtual.IZSeriesGlobalTemporaryTableFolderNode;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter.IFilterNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class ZSeriesGlobalTemporaryTableFolderNode extends VirtualNode implements IZSeriesGlobalTemporaryTableFolderNode,
		IFilterNode {

	public ZSeriesGlobalTemporaryTableFolderNode(String name,
			String displayName,
			Object parent) {
		super(name, displayName, parent);
	}

	public String getGroupID() {
		return "core.db2.TemporaryTable"; //$NON-NLS-1$
	}

	public String getFilterName() {
		// The parent must be a Schema, or the cast throws. A schema named SALES gives
		// SALES::DatatoolsTableFilterPredicate.
		return ((Schema)getParent()).getName() + "::" + "DatatoolsTableFilterPredicate"; //$NON-NLS-2$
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
				ZSeriesPackage.eINSTANCE.getZSeriesGlobalTemporaryTable(),
		};
	}

	public boolean shouldDisplayCreate() {
		return false;
	}

	public boolean shouldDisplayAdd() {
		return false;
	}

}
