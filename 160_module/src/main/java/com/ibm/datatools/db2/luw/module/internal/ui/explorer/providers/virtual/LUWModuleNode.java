/*
 * Folder node for a schema's modules. Its parent must be a Schema, used both by the filter name
 * and by ModuleContentProvider. When that provider lists this node's children, it keeps schema
 * modules whose group ID equals "core.db2.luw.LUWModule". The node offers one create action for an
 * LUWModule.
 */
package com.ibm.datatools.db2.luw.module.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual.VirtualNode;
import com.ibm.datatools.db2.luw.module.icons.ImageDescription;
import com.ibm.datatools.db2.luw.module.l10n.Messages;
import com.ibm.datatools.db2.luw.module.ui.virtual.ILUWModuleNode;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter.IFilterNode;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class LUWModuleNode extends VirtualNode implements ILUWModuleNode,
		IFilterNode {

	public LUWModuleNode(Object parent, String name, String displayName) {
		super(parent, name, displayName);
	}

	public String getGroupID() {
		return "core.db2.luw.LUWModule";
	}
	
	/**
	 * Joins the parent schema's name to a fixed suffix, so schema SALES gives
	 * "SALES::DatatoolsModuleFilterPredicate". A parent that is not a Schema fails the cast.
	 */
	public String getFilterName() {
		return ((Schema) getParent()).getName() + "::" + "DatatoolsModuleFilterPredicate";
	}
	
	public ImageDescriptor[] getCreateImageDescriptor() {
		return new ImageDescriptor[] { ImageDescription.getModuleDescriptor() };
	}

	public boolean shouldDisplayCreate() {
  		return true;
	}

	public String[] getCreateLabel() {
		return new String[] { Messages.LUW_MODULE_TEXT };
	}

	public EClass[] getCreateType() {
		return new EClass[] { LUWPackage.eINSTANCE.getLUWModule() };
	}
}
