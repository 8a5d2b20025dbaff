/*
 * Shows the kind of database object each Privilege applies to, such as a table or a view, as cell
 * text and tooltip, and no image. getObjectType asks the Data Tools UI service manager for a label
 * service for the Privilege's object and takes its display type. getText and the tooltip both use
 * that result, and the base update reaches getText through getTextFromCell.
 */
package com.ibm.datatools.database.accesscontrol.ui.providers;

import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.ILabelService;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Image;

/**
 * @see PrivilegeCellLabelProvider
 * <p>This labelprovider is responsible for displaying the type of object the privilege is applied to 
 * (ex. Table vs. View).
 * </p>
 */
public class PrivilegeObjectTypeCellLabelProvider extends PrivilegeCellLabelProvider {
	
	//colon constant
	public static final String COLON = ":";
	//period constant
	public static final String PERIOD = ".";
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.CellLabelProvider#getToolTipText(java.lang.Object)
	 */
	public String getToolTipText(Object element) {
		// The tooltip is built only when the Privilege has an object. It is the type label text,
		// then ": ", then the display type.
		if ( (element instanceof Privilege) && (((Privilege) element).getObject() != null) ) {
			return ResourceLoader.AUTH_TYPE_TEXT + COLON_SPACE + getObjectType(element);
		}
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider#getTextFromCell(org.eclipse.jface.viewers.ViewerCell)
	 */
	public String getTextFromCell(ViewerCell cell) {
		return getText(cell.getElement());
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider#getText(java.lang.Object)
	 */
	public String getText(Object element) {
		// A null display type, or a row with no object, shows as BLANK.
		return (getObjectType(element) != null) ? getObjectType(element) : BLANK;
	}

	private String getObjectType(Object element) {
		String label = null;
		if ( (element != null) && (element instanceof Privilege) && (((Privilege) element).getObject() != null) ) {
			// The label service is looked up for each call, using the object the privilege applies
			// to rather than the Privilege itself.
			ILabelService labelService = IDataToolsUIServiceManager.INSTANCE.getLabelService(((Privilege) element).getObject());
			label = labelService.getDisplayType();
		}
		return label;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider#getImageFromCell(org.eclipse.jface.viewers.ViewerCell)
	 */
	public Image getImageFromCell(ViewerCell cell) {
		// A null image lets the base update place the transparent icon when this column is first.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object element) {
		return null;
	}
}
