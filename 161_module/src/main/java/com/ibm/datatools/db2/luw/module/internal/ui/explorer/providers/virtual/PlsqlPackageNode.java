/*
 * Explorer folder node for PL/SQL packages under a schema. It offers one create action through
 * aligned single-entry icon, label and model class arrays, and hides the add action. As a filter
 * node, it builds its filter key from the parent schema's name.
 */
package com.ibm.datatools.db2.luw.module.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.db2.luw.module.icons.ImageDescription;
import com.ibm.datatools.db2.luw.module.l10n.Messages;
import com.ibm.datatools.db2.luw.module.ui.virtual.IPlsqlPackageNode;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter.IFilterNode;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class PlsqlPackageNode extends VirtualNode implements IPlsqlPackageNode, IFilterNode{
	
	public PlsqlPackageNode(Object parent, String name, String displayName) {
		super(parent, name, displayName);
	}

	public String getGroupID() {
		
		return "core.db2.luw.PlsqlPackage"; //$NON-NLS-1$
	}
	
	public String getFilterName() {
		 // The parent must be a Schema. A schema named HR yields
		 // "HR::DatatoolsPlsqlPacakgeFilterPredicate", with the suffix spelled exactly as written
		 // here, so any lookup using this key must use the same spelling.
		 return new StringBuilder(String.valueOf(
				 ((Schema)getParent()).getName())).append("::").append( //$NON-NLS-1$
						 "DatatoolsPlsqlPacakgeFilterPredicate").toString(); //$NON-NLS-1$
		
	}

	public ImageDescriptor[] getCreateImageDescriptor() {
		return new ImageDescriptor[]{ImageDescription.getPlsqlPacakgeDescriptor()};
	}
	
	public String[] getCreateLabel() {
		
		return new String[]{Messages.LUW_PLSQL_PACKAGE_TEXT};
	}
	
	public EClass[] getCreateType() {
		// Index 0 creates a PLSQLPackage and pairs with the package label and icon returned at
		// index 0.
		return new EClass[]{LUWPackage.eINSTANCE.getPLSQLPackage()};
	}
	
	public boolean shouldDisplayCreate() {
		return true;
	}
	
	public boolean shouldDisplayAdd() {
		// Only the create action is offered for this folder; add is turned off.
		return false;
	}
	
}
