/*
 * Shows a role wrapper's grantable flag as an icon-only cell, with blank text and a tooltip of the
 * form title, colon, then true or false. The title given at construction serves both as the
 * tooltip label and as the property name handed to the cell modifier, so one class can back
 * several columns that differ only by title.
 */
package com.ibm.datatools.database.accesscontrol.ui.providers;

import com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids.AuthAddRolesDialogRoleAuthWrapper;
import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for the Grantable and Admin columns in the Roles table.
 */
public class RoleWrapperGrantableCellLabelProvider extends PrivilegeCellLabelProvider {
	private ICellModifier cellModifier = null;
	/**
	 * Tooltip label, and also the property name passed to canModify when choosing between the
	 * editable and read-only icons.
	 */
	private String title = null;
	
	public RoleWrapperGrantableCellLabelProvider(ICellModifier cellModifier, String title) {
		setCellModifier(cellModifier);
		this.title = title;
	}

	public String getToolTipText(Object element) {
		if (getGrantableState(element) != null){
			return title + COLON_SPACE
				+ (getGrantableState(element).booleanValue() ? ResourceLoader.TRUE : ResourceLoader.FALSE);
		} else {
			return null;
		}
		
	}
	public String getTextFromCell(ViewerCell cell) {
		return BLANK;
	}
	
	public String getText(Object element) { return BLANK;	}
	/**
	 * Returns null for null or non-wrapper elements, which makes both the tooltip and the image
	 * null.
	 */
	private Boolean getGrantableState(Object element){
		if (element != null && element instanceof AuthAddRolesDialogRoleAuthWrapper)
			return ((AuthAddRolesDialogRoleAuthWrapper) element).isGrantable();
		
		return null;
	}
	public Image getImageFromCell(ViewerCell cell) {return getImage(cell.getElement());}
	public Image getImage(Object element) {

		Boolean state = getGrantableState(element);
		if (element != null && state != null){
			// Editable cells show a checkbox icon, checked or unchecked; read-only cells show a
			// checkmark only when true and a transparent icon when false.
			if (cellModifier.canModify(element, title)){
				return (state) ? CHECKED_ICON : UNCHECKED_ICON;
			} else {
				return (state) ? CHECKMARK_ICON : TRANSPARENT_ICON;
			}
		}
		
		return null;
	}
	/**
	 * @param cellModifier The cellModifier to set.
	 */
	public void setCellModifier(ICellModifier cellModifier) {
		this.cellModifier = cellModifier;
	}
	
}
