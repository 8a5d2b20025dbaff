package com.ibm.datatools.database.accesscontrol.ui.providers;

import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Image;

/**
 * @see PrivilegeCellLabelProvider
 *      <p>
 *      This labelprovider is responsible for displaying image for the
 *      WITH GRANT OPTION column of Privilege tables
 */
public class PrivilegeGrantableCellLabelProvider extends PrivilegeCellLabelProvider
{

    // stashes the cell modifier we receive from the constructor
    private ICellModifier cellModifier = null;

    /**
     * constructs a new label provider
     * 
     * @param cellModifier
     *            the cell modifier associated with this labelProvider
     */
    public PrivilegeGrantableCellLabelProvider(ICellModifier cellModifier)
    {
        // set cell modifier - which this provider queries to determine
        // if cell image should be read only
        setCellModifier(cellModifier);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.CellLabelProvider#getToolTipText(java.lang.Object)
     */
    public String getToolTipText(Object element)
    {
        // getGrantableState is evaluated twice; the second call relies on the first having found a
        // non-null value before unboxing it.
        if (getGrantableState(element) != null)
        {
            return "WITH GRANT OPTION" + COLON_SPACE
                    + (getGrantableState(element) ? ResourceLoader.TRUE : ResourceLoader.FALSE);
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
        // The column is image-only, so the text is always empty.
        return BLANK;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider#getText(java.lang.Object)
     */
    public String getText(Object element)
    {
        return BLANK;
    }

    /**
     * Returns null for null or non-Privilege elements, which makes both the tooltip and the image
     * absent.
     */
    private Boolean getGrantableState(Object element)
    {
        if (element != null && element instanceof Privilege)
        {
            return ((Privilege) element).isGrantable();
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
        return getImage(cell.getElement());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider#getImage(java.lang.Object)
     */
    public Image getImage(Object element)
    {
        Boolean state = getGrantableState(element);
        // The element check is redundant after the state check, since a null element already
        // yields a null state; both must hold to show an icon.
        if (element != null && state != null)
        {
            // if we allow modifying, set checked box...
            if (cellModifier.canModify(element, "WITH GRANT OPTION"))
            {
                // The property name passed to canModify must match the one the cell modifier
                // expects for this column, or the cell always shows as read only.
                return (state ? CHECKED_ICON : UNCHECKED_ICON);
            }
            // ...if we don't, set checkmark
            else
            {
                // Read-only rows show a checkmark when granted and an invisible icon otherwise, so
                // the column keeps its spacing.
                return (state ? CHECKMARK_ICON : TRANSPARENT_ICON);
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
    public void setCellModifier(ICellModifier cellModifier)
    {
        this.cellModifier = cellModifier;
    }
}
