/*
 * Shows a role wrapper's name as plain cell text, with a tooltip made of the role column label, a
 * colon and the name. The cell never has an image.
 */
package com.ibm.datatools.database.accesscontrol.ui.providers;

import com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids.AuthAddRolesDialogRoleAuthWrapper;
import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;

import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for the Role column in the Roles table.
 */
public class RoleWrapperNameCellLabelProvider extends PrivilegeCellLabelProvider {
	/**
	 * Returns no tooltip when the element is not a wrapper or its name is null.
	 */
	public String getToolTipText(Object element) {
		
		if (element instanceof AuthAddRolesDialogRoleAuthWrapper && 
				getRoleName(element) != null){
			return ResourceLoader.ROLE_COLUMN_TEXT + COLON_SPACE + getRoleName(element);
		} 
			
		return null;
	}
	
	public String getTextFromCell(ViewerCell cell) {
		return getText(cell.getElement());
	}
	/**
	 * Non-wrapper elements, and wrappers whose name is null, get blank text instead of null.
	 */
	public String getText(Object element) {
		return (getRoleName(element) != null) ? getRoleName(element) : BLANK;
	}
	
	private String getRoleName(Object element){
		
		if (element != null && element instanceof AuthAddRolesDialogRoleAuthWrapper)
			return ((AuthAddRolesDialogRoleAuthWrapper) element).getName();
		else
			return null;
	}
	
	/**
	 * Name cells carry text only, so both image methods return null.
	 */
	public Image getImageFromCell(ViewerCell cell) {	return null;	}	
	public Image getImage(Object element) { return null; }
}
