/*
 * Produces cell text and images for privilege rows, choosing the field by the viewer's column
 * property name rather than the column index. Grantor, Grantee, Type and Privilege are shown as
 * text. Grantable and Revoke are drawn as checked or unchecked checkbox icons, and Grantee gets a
 * transparent image.
 */
package com.ibm.datatools.db2.cac.ui.properties.authorization;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.cac.CACPrivilege;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.graphics.Image;

public class PrivilegeLabelProvider extends LabelProvider implements
		ITableLabelProvider {
	/**
	 * Used only to map a column index to its property name, so the viewer's column properties must
	 * be set before labels are requested.
	 */
	TableViewer columnTable = null;

	/**
	 * Icons are loaded once when the class is initialized and shared by all instances.
	 */
	public static final ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

	// Cached icons
	public static final Image CHECKED_ICON = resourceLoader
			.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxselected.gif"); //$NON-NLS-1$

	// Cached icons
	public static final Image UNCHECKED_ICON = resourceLoader
			.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxcleared.gif"); //$NON-NLS-1$

	public static final Image TRANSPARENT_ICON = resourceLoader
			.queryImage("com/ibm/datatools/modeler/properties/util/icons/trans.gif"); //$NON-NLS-1$
	
	public PrivilegeLabelProvider(TableViewer columnTable) {
		super();
		this.columnTable = columnTable;
	}

	public String getColumnText(Object element, int columnIndex) {
		String label = "";
		String property = (String) columnTable.getColumnProperties()[columnIndex];
		// Any exception, such as a non-CACPrivilege element or a privilege without a grantee,
		// yields an empty label. A missing grantor also leaves the label empty.
		try {
			CACPrivilege col = (CACPrivilege) element;

			if (property.equals(Messages.GRANTOR)) {
				AuthorizationIdentifier temp = col.getGrantor();
				if (temp != null)
					label = temp.getName();
			} else if (property.equals(Messages.GRANTEE)) {
				label = col.getGrantee().getName();
			} else if (property.equals(Messages.TYPE)) {
				label = col.getName();
			} else if (property.equals(Messages.PRIVILEGE)) {
				label = col.getAction();
			}
		} catch (Exception e) {
			label = "";
		}
		return label;
	}

	public Image getColumnImage(Object element, int columnIndex) {
		String property = (String) columnTable.getColumnProperties()[columnIndex];
		// This cast is outside any try, so an element of another type throws here, unlike
		// getColumnText.
		CACPrivilege col = (CACPrivilege) element;

		if (property.equals(Messages.GRANTEE)) {
			return TRANSPARENT_ICON;
		} else if (property.equals(Messages.GRANTABLE)) {
			return col.isGrantable() ? CHECKED_ICON : UNCHECKED_ICON;
		} else if (property.equals(Messages.REVOKE)) {
			return col.isRevoke() ? CHECKED_ICON : UNCHECKED_ICON;
		} 

		// Columns other than Grantee, Grantable and Revoke show no image.
		return null;
	}
}
