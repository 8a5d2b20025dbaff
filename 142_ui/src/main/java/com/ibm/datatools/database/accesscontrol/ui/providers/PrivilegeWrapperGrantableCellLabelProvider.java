package com.ibm.datatools.database.accesscontrol.ui.providers;

import com.ibm.datatools.database.accesscontrol.ui.properties.privilegedobjects.DbObjectDialogPrivilegeWrapper;
import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Image;

/**
 * @see PrivilegeCellLabelProvider
 *      <p>
 *      This labelprovider is responsible for displaying image for the
 *      WITH GRANT OPTION column of privilege wrapper tables
 */
public class PrivilegeWrapperGrantableCellLabelProvider extends PrivilegeCellLabelProvider
{

    // stashes the cell modifier we receive from the constructor
    private ICellModifier cellModifier = null;

    /**
     * constructs a new label provider
     */
    public PrivilegeWrapperGrantableCellLabelProvider( ICellModifier cellModifier )
    {
        // set cell modifier - which this provider queries to determine
        // if cell image should be read only
        setCellModifier( cellModifier );
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.jface.viewers.CellLabelProvider#getToolTipText(java.lang.Object)
     */
    public String getToolTipText( Object element )
    {
        // getGrantableState is called twice; unboxing the second result relies on the first null
        // check.
        if ( getGrantableState( element ) != null )
        {
            return "WITH GRANT OPTION" + COLON_SPACE
                    + ( getGrantableState( element ) ? ResourceLoader.TRUE : ResourceLoader.FALSE );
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
        // This column is image-only, so both text methods always return BLANK.
        return BLANK;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider#getText(java.lang.Object)
     */
    public String getText( Object element )
    {
        return BLANK;
    }

    /**
     * @param element
     *            the (internal) table row object representing one table row
     */
    private Boolean getGrantableState( Object element )
    {
        if ( element != null && element instanceof DbObjectDialogPrivilegeWrapper )
        {
            return ( (DbObjectDialogPrivilegeWrapper) element ).isGrantable();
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
        return getImage( cell.getElement() );
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider#getImage(java.lang.Object)
     */
    public Image getImage( Object element )
    {
        // Only wrapper rows have a grantable state; other elements get no image and no tooltip.
        Boolean state = getGrantableState( element );
        if ( element != null && state != null )
        {
            // if we allow modifying, set checked box...
            if ( cellModifier.canModify( element, "WITH GRANT OPTION" ) )
            {
                return ( state ? CHECKED_ICON : UNCHECKED_ICON );
            }
            // ...if we don't, set checkmark
            else
            {
                // Read-only rows show a checkmark when grantable and the invisible icon otherwise,
                // so the column width stays the same.
                return ( state ? CHECKMARK_ICON : TRANSPARENT_ICON );
            }
        }
        // if no element passed in or state is null, return null
        return null;
    }

    /**
     * set cell modifier
     * 
     * @param cellModifier
     *            the associated cellmodifier
     */
    public void setCellModifier( ICellModifier cellModifier )
    {
        // Must be non-null before any wrapper row is drawn, because getImage calls canModify on
        // it.
        this.cellModifier = cellModifier;
    }
}
