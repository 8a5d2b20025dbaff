/*
 * Shows the action of each DbObjectDialogPrivilegeWrapper row as cell text and tooltip, with no
 * image. It works like the Privilege action provider but matches only wrapper rows, so a plain
 * Privilege gives blank text and no tooltip. getAction is the single lookup that getText and the
 * tooltip share.
 */
package com.ibm.datatools.database.accesscontrol.ui.providers;

import com.ibm.datatools.database.accesscontrol.ui.properties.privilegedobjects.DbObjectDialogPrivilegeWrapper;
import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;

import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Image;

/**
 * @see PrivilegeCellLabelProvider
 *      <p>
 *      This labelprovider is responsible for displaying the Action of a
 *      privilege wrapper
 */
public class PrivilegeWrapperActionCellLabelProvider extends PrivilegeCellLabelProvider
{
    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.jface.viewers.CellLabelProvider#getToolTipText(java.lang.Object)
     */
    public String getToolTipText(Object element)
    {
        String action = getAction(element);
        // A null action, or any row that is not a wrapper, gives no tooltip.
        if ( action != null )
        {
            // For example, an action of INSERT gives the privilege label text followed by ":
            // INSERT".
            return ResourceLoader.PRIV_PRIVILEGE_TEXT + COLON_SPACE + action;
        }
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider#getTextFromCell(org.eclipse
     * .jface.viewers.ViewerCell)
     */
    public String getTextFromCell( ViewerCell cell )
    {
        return getText( cell.getElement() );
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider#getText(java.lang.Object)
     */
    public String getText( Object element )
    {
        // BLANK stands in for a missing action, so the cell text is never null.
        return ( getAction( element ) != null ) ? getAction( element ) : BLANK;
    }

    private String getAction( Object element )
    {
        // Only DbObjectDialogPrivilegeWrapper rows give an action. Every other row type gives
        // null.
        if ( element != null && element instanceof DbObjectDialogPrivilegeWrapper )
        {
            return ( (DbObjectDialogPrivilegeWrapper) element ).getAction();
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
    public Image getImageFromCell( ViewerCell cell )
    {
        // Returning null makes the base update use the transparent icon in the first column and no
        // image in other columns.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider#getImage(java.lang.Object)
     */
    public Image getImage( Object element )
    {
        return null;
    }
}
