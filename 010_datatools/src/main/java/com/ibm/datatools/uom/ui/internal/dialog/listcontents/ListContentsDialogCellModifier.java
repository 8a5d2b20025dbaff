package com.ibm.datatools.uom.ui.internal.dialog.listcontents;

import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyDisplayInfo;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.PropertySet;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.Viewer;

// Cell modifier for the list contents dialog table.
// The property name column is read-only; editing the Visible column
//    toggles the visibility of the selected property and refreshes the table.
public class ListContentsDialogCellModifier implements ICellModifier
{
	private ListContentsDialog displaydialog;
	private Viewer viewer;

	public ListContentsDialogCellModifier (Viewer viewer, ListContentsDialog dialog)
	{
		// The dialog holds the selected row, and toggling goes through it.
		this.displaydialog = dialog;		// save dialog to toggle visibility
		this.viewer = viewer;
	}

	public boolean canModify (Object element, String property) 
	{
		// The property name column can't be edited.
		if (property.equals(IAManager.DisplayDialog_Property))
			return false;
		
		// Icon properties can't be modified.
		PropertyDisplayInfo info = (PropertyDisplayInfo) element;
		// The first column cannot be edited, and icon properties keep their visibility fixed.
		return !PropertySet.isIconProperty(info.getPropertyInfo().simpleID);
	}

	// Return the value for the given column.
	public Object getValue (Object element, String property) 
	{
		PropertyDisplayInfo dispinfo = (PropertyDisplayInfo) element;
		if (property.equals(IAManager.DisplayDialog_Property))
			return dispinfo.getPropertyInfo().name;
		if (property.equals(IAManager.DisplayDialog_Visible))
			return Boolean.valueOf(dispinfo.isVisible());
		// Columns that are not recognized have no value.
		return null;
	}

	public void modify (Object element, String property, Object value) 
	{
		// The value passed in is ignored. The selected row is toggled rather than the given
		// element, so this relies on the edited cell being in the selected row.
		if (property.equals(IAManager.DisplayDialog_Visible)) 
		{
			displaydialog.toggleVisibility();
			// A refresh is needed so the checkbox shows the new state.
			viewer.refresh();
		}
	}
	
	public static String copyright() 
	{
		return "Licensed Materials - Property of Acme Holdings 5724-X85 \ufffd Copyright Acme Holdings 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
	}
}
