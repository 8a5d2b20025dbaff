/*
 * Explorer folder node for modules under a schema. It offers one create action through aligned
 * single-entry icon, label and model class arrays. It also acts as a filter node, deriving its
 * filter key from the parent schema's name.
 */
package com.ibm.datatools.db2.luw.module.internal.ui.explorer.providers.virtual;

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
		return "core.db2.luw.LUWModule"; //$NON-NLS-1$
	}
	
	public String getFilterName() {
		 // The parent must be a Schema or the cast fails. For example, a schema named SALES gives
		 // "SALES::DatatoolsModuleFilterPredicate", while a null name gives
		 // "null::DatatoolsModuleFilterPredicate" through String.valueOf.
		 return new StringBuilder(String.valueOf(
				 ((Schema)getParent()).getName())).append("::").append( //$NON-NLS-1$
				 		"DatatoolsModuleFilterPredicate").toString(); //$NON-NLS-1$
		
	}
	
	public ImageDescriptor[] getCreateImageDescriptor() {
		return new ImageDescriptor[]{ImageDescription.getModuleDescriptor()};
	}

	public boolean shouldDisplayCreate() {
		return true;
	}
	public String[] getCreateLabel() {
		return new String[]{Messages.LUW_MODULE_TEXT};
	}
	
	public EClass[] getCreateType() {
		// Index 0 here creates an LUWModule and pairs with the module label and icon at index 0 of
		// the other two arrays.
		return new EClass[]{LUWPackage.eINSTANCE.getLUWModule()};
	}
}
