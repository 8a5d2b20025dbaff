package com.ibm.datatools.database.accesscontrol.ui.providers;

import com.ibm.datatools.database.accesscontrol.ui.properties.privilegedobjects.DbObjectDialogPrivilegeWrapper;
import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Image;

/**
 * This labelprovider is responsible for setting image for the Grant column for
 * Privileges table Type
 */
public class PrivilegeWrapperGrantCellLabelProvider extends PrivilegeCellLabelProvider
{
	// stashes the cell modifier we receive from the constructor
	private ICellModifier cellModifier = null;

	/**
	 * constructs a new label provider
	 * 
	 * @param cellModifier
	 *            the cell modifier associated with this labelProvider
	 */
	public PrivilegeWrapperGrantCellLabelProvider(ICellModifier cellModifier)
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
		// The state is evaluated twice; the second call is safe to unbox only because the first
		// found it non-null.
		if (getGrantState(element) != null)
		{
			return ResourceLoader.PRIV_GRANT_TEXT + COLON_SPACE
					+ (getGrantState(element) ?ResourceLoader.TRUE:ResourceLoader.FALSE);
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
		// Null for anything that is not a wrapper, in which case no image is returned.
		Boolean state = getGrantState(element);
		if (element != null && state != null)
		{
			// if we allow modifying, set checked box...
			if (cellModifier.canModify(element, ResourceLoader.PRIV_GRANT_TEXT))
			{
				return (state ? CHECKED_ICON : UNCHECKED_ICON);
			}
			// ...if we don't, set checkmark
			else
			{
				// Read-only rows show a checkmark only when granted; ungranted ones get the
				// invisible icon to keep alignment.
				return (state ? CHECKMARK_ICON : TRANSPARENT_ICON);
			}
		}
		// if no element passed in or state is null, return null
		return null;
	}

	/**
	 * get grant state
	 * 
	 * @param element
	 *            the (internal) table row object representing one table row
	 */
	private Boolean getGrantState(Object element)
	{
		if (element != null && element instanceof DbObjectDialogPrivilegeWrapper)
		{
			return ((DbObjectDialogPrivilegeWrapper) element).isGranted();
		}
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
		// A null modifier throws in getImage as soon as a wrapper row with a state is drawn.
		this.cellModifier = cellModifier;
	}
}
