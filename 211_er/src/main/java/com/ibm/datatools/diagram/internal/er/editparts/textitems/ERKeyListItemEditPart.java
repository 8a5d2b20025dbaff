/*
 * Shows a key-column row in an ER table compartment with a primary-key icon, or with a combined
 * primary-and-foreign-key icon when the column is also part of a foreign key. Label options,
 * listeners and drag handling are inherited from the column row.
 */
package com.ibm.datatools.diagram.internal.er.editparts.textitems;

import com.ibm.datatools.diagram.internal.er.editpolicies.textitems.ERColumnItemEditPolicy;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.RDBCoreUIPlugin;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.resources.ResourceLoader;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.SemanticEditPolicy;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

public class ERKeyListItemEditPart extends ERColumnListItemEditPart {

	private static final String ICONS_DIRECTORY = "/icons/";

	public ERKeyListItemEditPart(View view) {
		super(view);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.diagram.internal.er.editparts.textitems.ERColumnListItemEditPart#getIcon()
	 */
	protected Image getIcon() {

		// Non-Column and unresolved elements get no icon; unlike the parent, no case falls back to
		// the label service.
		Object current = resolveSemanticElement();

		if (current == null) {
			return null;
		}

		String iconPath = null;
		if (current instanceof Column) {
			Bundle bundle = RDBCoreUIPlugin.getDefault().getBundle();
			Column eObject = (Column) current;
			if (eObject.isPartOfForeignKey())
				iconPath = ICONS_DIRECTORY
				+ "pkfk_rdbcolumn.gif";
			else {
				iconPath = ICONS_DIRECTORY + "pkColumn.gif";
			}
			return ResourceLoader.getResourceLoader().queryAbsolutePathImageFromRegistry(bundle, iconPath);
		}

		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @seecom.ibm.datatools.diagram.internal.er.editparts.textitems.
	 * ERColumnListItemEditPart#createDefaultEditPolicies()
	 */

	protected void createDefaultEditPolicies() {

		// The parent installs policies under the same two keys; installing them again replaces
		// those instances.
		super.createDefaultEditPolicies();
		// Install Edit Policies to manage the deletion and modification of this
		// element
		installEditPolicy("SemanticPolicy", new SemanticEditPolicy());
		installEditPolicy("updateItemEditing", new ERColumnItemEditPolicy());
	}

	@Override
	/*
	 * This method exists purely to give
	 * ERDecoratedListItemCompartmentPropertyHandlerEditPolicy a way to know if
	 * FK enablement should be implemented on this PropertyHandler
	 */
	protected boolean isFKEnabled() {
		// Same Column assumption as the parent: a null or non-Column element throws.
		return ((Column) resolveSemanticElement()).isPartOfForeignKey();
	}

}
