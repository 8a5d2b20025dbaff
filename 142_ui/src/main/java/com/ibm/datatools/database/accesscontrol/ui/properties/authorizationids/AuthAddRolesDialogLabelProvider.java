/*
 * Supplies the cell text and check-box images for the role table of an add-roles dialog, where
 * each row is an AuthAddRolesDialogRoleAuthWrapper. Both methods turn the column index into a
 * property name through the viewer's column properties, so the labels stay correct if the columns
 * are reordered. Only the role column gets text. The grant column shows isGranted and the
 * grant/admin option column shows isGrantable. Each image depends on the cell modifier: a cell it
 * lets the user edit shows a selected or cleared check box, and a read-only cell shows a checkmark
 * or a blank.
 */
package com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids;

import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;
import com.ibm.datatools.internal.core.util.AccessControlUtilities;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.graphics.Image;

public class AuthAddRolesDialogLabelProvider extends LabelProvider implements ITableLabelProvider {

	/**
	 * The viewer whose column properties map a column index to a property name in both label
	 * methods.
	 */
	TableViewer rTable = null;
	AuthRoleTable aRTable;
	/**
	 * Asked for every image so that editable and read-only cells look different.
	 */
	AuthAddRolesDialogCellModifier cellModifier;
	AccessControlUtilities utils;

	public static final ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

	/**
	 * The images are loaded once, when the class loads, and all instances share them.
	 */
	public static final Image CHECKED_ICON = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxselected.gif"); //$NON-NLS-1$
	public static final Image CHECKMARK_ICON = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkmark.gif"); //$NON-NLS-1$
	public static final Image UNCHECKED_ICON = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxcleared.gif"); //$NON-NLS-1$
	public static final Image TRANSPARENT_ICON = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/trans.gif");//$NON-NLS-1$

	public AuthAddRolesDialogLabelProvider(TableViewer table, AuthRoleTable aRTable, AuthAddRolesDialogCellModifier cellModifier) {
		super();
		rTable = table;
		this.cellModifier = cellModifier;
		this.aRTable = aRTable;

	}

	/**
	 * The element is cast without a check, so the table's content must be wrapper rows. Every
	 * column other than the role column gets an empty string.
	 */
	public String getColumnText(Object element, int columnIndex) {
		AuthAddRolesDialogRoleAuthWrapper row = (AuthAddRolesDialogRoleAuthWrapper) element;
		String label = ""; //$NON-NLS-1$

		String property = (String) rTable.getColumnProperties()[columnIndex];
		if (property.equals(ResourceLoader.ROLE_COLUMN_TEXT)) {
			label = row.getName();
		}

		return label;
	}

	public Image getColumnImage(Object element, int columnIndex) {
		String property = (String)rTable.getColumnProperties()[columnIndex];
		// the first column shows no check box
		if (columnIndex == 0) {
			// Column 0 gets the transparent image before its property is even read.
			return TRANSPARENT_ICON;
		}
		cellModifier.canModify(element, ResourceLoader.ROLE_GRANT_TEXT);
		
		AuthAddRolesDialogRoleAuthWrapper wrapper = (AuthAddRolesDialogRoleAuthWrapper) element;


		// There are four outcomes: editable and granted gives CHECKED_ICON, editable and not
		// granted gives UNCHECKED_ICON, read-only and granted gives CHECKMARK_ICON, and read-only
		// and not granted gives TRANSPARENT_ICON.
		if (property.equals(ResourceLoader.ROLE_GRANT_TEXT)) {
			if (cellModifier.canModify(element,ResourceLoader.ROLE_GRANT_TEXT))
				return ((wrapper.isGranted()) ? CHECKED_ICON : UNCHECKED_ICON);
			return ((wrapper.isGranted()) ? CHECKMARK_ICON : TRANSPARENT_ICON);
		}

		
		// Either column label is accepted, and the cell counts as editable if the modifier allows
		// either property.
		if (property.equals("WITH GRANT OPTION") || property.equals("WITH ADMIN OPTION")) { //$NON-NLS-1$ //$NON-NLS-2$
			if (cellModifier.canModify(element,"WITH GRANT OPTION") || cellModifier.canModify(element,"WITH ADMIN OPTION")) //$NON-NLS-1$ //$NON-NLS-2$
				return ((wrapper.isGrantable()) ? CHECKED_ICON : UNCHECKED_ICON);
			return ((wrapper.isGrantable()) ? CHECKMARK_ICON : TRANSPARENT_ICON);
		 }

		// Any other column shows no image.
		return null;
	}
	void setUtilities(AccessControlUtilities utils) {
		this.utils = utils;
	}


}
