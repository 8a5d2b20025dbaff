/*
 * Fills the Role Name column of a role table with the name of the role in each RoleAuthorization,
 * plus a tooltip, and shows no image. getRoleName provides the value for both getText and the
 * tooltip, and the base update reaches getText through getTextFromCell.
 */
package com.ibm.datatools.database.accesscontrol.ui.providers;

import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.accesscontrol.RoleAuthorization;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Image;

/**
 * <p>
 * <left>
 * <li>In charge of supplying cell label information for cells in the 'Role Name' column.
 * </left>
 * </p>
 */
public class RoleNameCellLabelProvider extends PrivilegeCellLabelProvider {

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.CellLabelProvider#getToolTipText(java.lang.Object)
     */
    public String getToolTipText( Object element ) {
        // The tooltip appears only for a RoleAuthorization whose role has a non-null name.
        if ( ( element instanceof RoleAuthorization )
                && ( getRoleName( element ) != null ) ) {
            // For example, a role named ADMIN gives the role column label text followed by ":
            // ADMIN".
            return ResourceLoader.ROLE_COLUMN_TEXT + COLON_SPACE + getRoleName( element );
        }
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider#getTextFromCell(org.eclipse
     * .jface.viewers.ViewerCell)
     */
    public String getTextFromCell( ViewerCell cell ) {
        return getText( cell.getElement() );
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider#getText(java.lang.Object)
     */
    public String getText( Object element ) {
        // BLANK replaces a missing role or name, so the cell text is never null.
        return ( getRoleName( element ) != null ) ? getRoleName( element ) : BLANK;
    }

    private String getRoleName( Object element ) {
        // The role is checked for null before getName is called, so an authorization with no role
        // gives null.
        if ( ( element != null ) && ( element instanceof RoleAuthorization )
                && ( ( (RoleAuthorization) element ).getRole() != null ) ) {
            return ( (RoleAuthorization) element ).getRole().getName();
        }
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider#getImageFromCell(org.eclipse.jface
     * .viewers.ViewerCell)
     */
    public Image getImageFromCell( ViewerCell cell ) {
        // A null image here makes the base update use the transparent icon in the first column.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider#getImage(java.lang.Object)
     */
    public Image getImage( Object element ) {
        return null;
    }
}
