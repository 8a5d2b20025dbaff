/*
 * Connects the table viewer's cell edits to the sorting dialog, giving each row's values as the
 * indices the combo editors expect and turning an edited index back into an order or direction.
 * Each edit passes through SortingDialog.changeSorting, after which the whole viewer is refreshed.
 */
package com.ibm.datatools.dse.ui.internal.dialog.sort;

import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.objectlist.prop.ObjectListSorter.SortDirection;
import com.ibm.datatools.uom.ui.internal.dialog.sort.SortingDialogInfo;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Item;

public class SortingDialogCellModifier implements ICellModifier
{

	private SortingDialog sortdialog;
	private Viewer viewer;

	public static String copyright()
	{
		return "Licensed Materials - Property of Acme 5724-X85 " + //$NON-NLS-1$
				"\u00A9 Copyright Acme Ltd. 2005, 2010. All Rights Reserved. " + //$NON-NLS-1$
				"US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
				"restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$
	}

	public SortingDialogCellModifier(Viewer viewer, SortingDialog dialog)
	{
		sortdialog = dialog;
		this.viewer = viewer;
	}

	/**
	 * Matches against the label strings the dialog set as column properties; only the property
	 * name column is read-only.
	 */
	public boolean canModify(Object element, String property)
	{
		if (property.equals(IAManager.SortingDialog_Property))
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	public Object getValue(Object element, String property)
	{
		SortingDialogInfo info = (SortingDialogInfo) element;
		if (property.equals(IAManager.SortingDialog_Property))
		{
			return info.propinfo.name;
		}
		else if (property.equals(IAManager.SortingDialog_SortOrder))
		{
			// The order is returned as is, since the order combo lists blank then 1, 2, 3, so its
			// index equals the order.
			return new Integer(info.getOrder());
		}
		else if (property.equals(IAManager.SortingDialog_SortDirection))
		{
			return new Integer(getDirectionIndex(info.getDirection()));
		}

		return null;
	}

	/**
	 * Inverse of the mapping in modify; SORT_NONE and any other value give index 0, the blank
	 * entry.
	 */
	private static int getDirectionIndex(SortDirection direction)
	{
		switch (direction)
		{
		case SORT_ASCENDING:
			return 1;
		case SORT_DESCENDING:
			return 2;
		default:
			return 0;
		}

	}

	public void modify(Object element, String property, Object value)
	{
		// An edit may arrive with the table item rather than the row object; the item's data holds
		// the row.
		if (element instanceof Item)
		{
			element = ((Item) element).getData();
		}
		SortingDialogInfo info = (SortingDialogInfo) element;
		// Starts from the row's current values so only the edited column changes.
		SortDirection newdirection = info.getDirection();
		int neworder = info.getOrder();
		if (property.equals(IAManager.SortingDialog_SortOrder))
		{
			neworder = ((Integer) value).intValue();
		}
		else if (property.equals(IAManager.SortingDialog_SortDirection))
		{
			int dirIndex = ((Integer) value).intValue();
			switch (dirIndex)
			{
			case 1:
				newdirection = SortDirection.SORT_ASCENDING;
				break;
			case 2:
				newdirection = SortDirection.SORT_DESCENDING;
				break;
			default:
				newdirection = SortDirection.SORT_NONE;
				break;
			}
		}

		// For any other property both values stay unchanged, and changeSorting returns at once.
		sortdialog.changeSorting(info, newdirection, neworder);

		// The whole viewer is refreshed rather than this row alone, because changeSorting may
		// renumber other rows.
		viewer.refresh();

	}

}
