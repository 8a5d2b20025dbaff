/*
 * Folder node for the PL/SQL packages of a schema, whose parent must be a Schema. Its group ID,
 * "core.db2.luw.PlsqlPackage", selects which of the schema's modules it shows. It offers one
 * create action for a PLSQLPackage and turns the add off.
 */
package com.ibm.datatools.db2.luw.module.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual.VirtualNode;
import com.ibm.datatools.db2.luw.module.icons.ImageDescription;
import com.ibm.datatools.db2.luw.module.l10n.Messages;
import com.ibm.datatools.db2.luw.module.ui.virtual.IPlsqlPackageNode;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter.IFilterNode;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class PlsqlPackageNode extends VirtualNode implements IPlsqlPackageNode,
		IFilterNode {

	public PlsqlPackageNode(Object parent, String name, String displayName) {
		super(parent, name, displayName);
	}

	public String getGroupID() {
		return "core.db2.luw.PlsqlPackage";
	}

	/**
	 * Same form as the module folder's filter name but with a different suffix, so schema SALES
	 * gives "SALES::DatatoolsPlsqlPacakgeFilterPredicate". A parent that is not a Schema fails the
	 * cast.
	 */
	public String getFilterName() {
		return ((Schema) getParent()).getName() + "::" + "DatatoolsPlsqlPacakgeFilterPredicate";
	}

	public ImageDescriptor[] getCreateImageDescriptor() {
		return new ImageDescriptor[] { ImageDescription.getPlsqlPacakgeDescriptor() };
	}

	public String[] getCreateLabel() {
		return new String[] { Messages.LUW_PLSQL_PACKAGE_TEXT };
	}

	public EClass[] getCreateType() {
		return new EClass[] { LUWPackage.eINSTANCE.getPLSQLPackage() };
	}

	public boolean shouldDisplayCreate() {
		return true;
	}

	public boolean shouldDisplayAdd() {
		return false;
	}
}
