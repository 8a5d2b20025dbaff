/*
 * Supplies the text and tooltip for a privilege table column that shows each Privilege's action,
 * and never an image. The base update reads the cell text through getTextFromCell, which goes to
 * getText and then to getAction; the tooltip uses the same lookup.
 */
package com.ibm.datatools.database.accesscontrol.ui.providers;

import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Image;

/**
 * @see PrivilegeCellLabelProvider
 *      <p>
 *      This labelprovider is responsible for displaying the Action of a
 *      Privilege
 */
public class PrivilegeActionCellLabelProvider extends PrivilegeCellLabelProvider
{

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.CellLabelProvider#getToolTipText(java.lang.Object)
     */
    public String getToolTipText(Object element)
    {
        String action = getAction(element);
        // A null action, which includes any row that is not a Privilege, gives no tooltip rather
        // than a label with an empty value.
        if (action != null)
        {
            // For example, an action of SELECT gives the privilege label text followed by ":
            // SELECT".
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
    public String getTextFromCell(ViewerCell cell)
    {
        return getText(cell.getElement());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider#getText(java.lang.Object)
     */
    public String getText(Object element)
    {
        // Falling back to BLANK keeps the cell text non-null, so an unmatched row shows as an
        // empty cell.
        return (getAction(element) != null) ? getAction(element) : BLANK;
    }

    private String getAction(Object element)
    {
        // Only Privilege rows produce an action here.
        if (element != null && element instanceof Privilege)
        {
            return ((Privilege) element).getAction();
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
    public Image getImageFromCell(ViewerCell cell)
    {
        // When this returns null, the base update puts the transparent icon in the first column
        // and clears the image in any other column.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider#getImage(java.lang.Object)
     */
    public Image getImage(Object element)
    {
        return null;
    }
}
