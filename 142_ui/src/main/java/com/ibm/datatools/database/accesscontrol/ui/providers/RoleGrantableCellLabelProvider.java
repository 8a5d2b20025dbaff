package com.ibm.datatools.database.accesscontrol.ui.providers;

import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.accesscontrol.RoleAuthorization;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Image;

/**
 * Grantable-state column for role authorizations; the title given at construction serves both as
 * the tooltip label and as the property name passed to the cell modifier.
 */
public class RoleGrantableCellLabelProvider extends PrivilegeCellLabelProvider {

    // stashes the cell modifier we receive from the constructor
    private ICellModifier cellModifier = null;
    
    // stash the column title as well
    private String title = null;

    /**
     * constructs a new label provider
     * @param cellModifier the cell modifier associated with this labelProvider
     * @param title the column title, used for the tooltip and as the modified property
     */
    public RoleGrantableCellLabelProvider( ICellModifier cellModifier, String title ) {
        // set cell modifier - which this provider queries to determine
        // if cell image should be read only
        setCellModifier(cellModifier);
        
        // The title must match the property name the cell modifier checks, since canModify is
        // queried with it.
        this.title = title;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.CellLabelProvider#getToolTipText(java.lang.Object)
     */
    public String getToolTipText( Object element ) {
        if ( getGrantableState( element ) != null ) {
            // A null title would make the tooltip begin with "null".
            return title + COLON_SPACE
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
    public String getTextFromCell( ViewerCell cell ) {
        return BLANK;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider#getText(java.lang.Object)
     */
    public String getText( Object element ) {
        return BLANK;
    }

    /**
     * @param element
     *            the (internal) table row object representing one table row
     */
    private Boolean getGrantableState( Object element ) {
        // Only RoleAuthorization rows have a grantable state; other elements get no image and no
        // tooltip.
        if ( element != null && element instanceof RoleAuthorization ) {
            return ( (RoleAuthorization) element ).isGrantable();
        }
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider#getImageFromCell(org.eclipse.jface
     * .viewers.ViewerCell)
     */
    public Image getImageFromCell( ViewerCell cell ) {
        return getImage( cell.getElement() );
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider#getImage(java.lang.Object)
     */
    public Image getImage( Object element ) {
        Boolean state = getGrantableState( element );
        if ( element != null && state != null ) {
            // if we allow modifying, set checked box...
            if ( cellModifier.canModify( element, title ) ) {
                return ( state ? CHECKED_ICON : UNCHECKED_ICON );
            }
            // ...if we don't, set checkmark
            else {
                // Read-only rows show a checkmark when grantable and the invisible icon otherwise,
                // to keep the column aligned.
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
    public void setCellModifier( ICellModifier cellModifier ) {
        // Must be set before rows are drawn; a null modifier throws in getImage.
        this.cellModifier = cellModifier;
    }
}
