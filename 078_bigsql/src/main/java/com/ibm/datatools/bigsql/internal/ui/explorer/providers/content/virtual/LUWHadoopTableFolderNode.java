/*
 * A virtual folder node holding a Big SQL schema's Hadoop tables, made by VirtualNodeFactory with
 * the schema as its parent. It reports the table group ID and a filter name derived from the
 * schema. It offers one create entry whose icon, label and model type sit at index 0 of three
 * parallel arrays.
 */
package com.ibm.datatools.bigsql.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.bigsql.internal.ui.util.ResourceLoader;
import com.ibm.datatools.bigsql.internal.ui.util.icons.ImageDescription;
import com.ibm.datatools.bigsql.ui.explorer.virtual.ILUWHadoopTableFolderNode;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter.IFilterNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * The Hadoop tables folder of a Big SQL schema: its Hadoop and HBase tables.
 */
public class LUWHadoopTableFolderNode extends VirtualNode implements ILUWHadoopTableFolderNode, IFilterNode {

	public LUWHadoopTableFolderNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

	public String getGroupID() {
		return "core.sql.tables.Table"; //$NON-NLS-1$
	}

	public String getFilterName() {
		// Needs the parent to be a Schema; for a schema named SALES the result is
		// "SALES::DatatoolsTableFilterPredicate".
		return ((Schema)getParent()).getName() + "::" + "DatatoolsTableFilterPredicate"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	public ImageDescriptor[] getCreateImageDescriptor() {
		return new ImageDescriptor[] { ImageDescription.getTableDescriptor() };
	}

	public String[] getCreateLabel() {
		return new String[] { ResourceLoader.SCHEMA_MANAGEMENT_CREATE_HADOOP_TABLE };
	}

	public EClass[] getCreateType() {
		// The type created from the folder is LUWHadoopTable, not the HBase kind.
		return new EClass[] { LUWPackage.eINSTANCE.getLUWHadoopTable() };
	}
}
