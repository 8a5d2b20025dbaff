/*
 * Fills the Grantee column of a privilege table with the name of each Privilege's grantee, plus a
 * tooltip, and shows no image. getText and the tooltip both read the name through getGranteeName.
 * getTextFromCell sends the base update's text request to getText.
 */
package com.ibm.datatools.database.accesscontrol.ui.providers;

import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Image;

/**
 * @see PrivilegeCellLabelProvider
 *      <p>
 *      This labelprovider is responsible for displaying Auth Id for the Grantee
 *      column of Privilege tables
 */
public class PrivilegeGranteeCellLabelProvider extends PrivilegeCellLabelProvider
{

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.CellLabelProvider#getToolTipText(java.lang.Object)
     */
    public String getToolTipText(Object element)
    {
        // The tooltip appears only when the row is a Privilege with a grantee, for example the
        // grantee label text followed by ": " and the grantee's name.
        if (element instanceof Privilege && (((Privilege) element).getGrantee() != null))
        {
            return ResourceLoader.PRIV_GRANTEE_TEXT + COLON_SPACE + getGranteeName(element);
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
        // A missing grantee, or a row that is not a Privilege, becomes BLANK, so the cell never
        // gets null text.
        return (getGranteeName(element) != null) ? getGranteeName(element) : BLANK;
    }

    private String getGranteeName(Object element)
    {
        // The grantee is checked before getName is called, so a Privilege without a grantee gives
        // null here instead of failing.
        if (element != null && element instanceof Privilege && ((Privilege) element).getGrantee() != null)
        {
            return ((Privilege) element).getGrantee().getName();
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
        // A null image lets the base update choose the transparent icon in the first column, or no
        // image elsewhere.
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
