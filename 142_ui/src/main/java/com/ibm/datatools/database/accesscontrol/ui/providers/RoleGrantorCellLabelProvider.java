/*
 * Fills the Grantor column of a role table with the name of each RoleAuthorization's grantor, plus
 * a tooltip, and shows no image. getGrantorName is the one lookup behind both getText and the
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
 * <li>In charge of supplying cell label information for cells in the 'Grantor' column.
 * </left>
 * </p>
 */
public class RoleGrantorCellLabelProvider extends PrivilegeCellLabelProvider {

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.CellLabelProvider#getToolTipText(java.lang.Object)
     */
    public String getToolTipText( Object element ) {
        // Unlike the Privilege grantor column, the tooltip here also needs a non-null grantor
        // name, not just a grantor.
        if ( ( element instanceof RoleAuthorization )
                && ( getGrantorName( element ) != null ) ) {
            // The tooltip is the role grantor label text, then ": ", then the grantor's name.
            return ResourceLoader.ROLE_GRANTOR_TEXT + COLON_SPACE + getGrantorName( element );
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
        // A missing grantor or name shows as BLANK, so the cell text stays non-null.
        return ( getGrantorName( element ) != null ) ? getGrantorName( element ) : BLANK;
    }

    private String getGrantorName( Object element ) {
        // Rows that are not RoleAuthorization objects, or that have no grantor, give null here
        // without calling getName.
        if ( ( element != null ) && ( element instanceof RoleAuthorization )
                && ( ( (RoleAuthorization) element ).getGrantor() != null ) ) {
            return ( (RoleAuthorization) element ).getGrantor().getName();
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
        // With no image, the base update puts the transparent icon in the first column and clears
        // the image otherwise.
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
