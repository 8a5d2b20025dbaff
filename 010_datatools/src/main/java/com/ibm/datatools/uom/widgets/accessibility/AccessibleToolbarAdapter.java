package com.ibm.datatools.uom.widgets.accessibility;

import org.eclipse.swt.accessibility.ACC;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Gives a screen reader the name of a tool bar's item: its tooltip (the items show icons only).
 */
public class AccessibleToolbarAdapter extends AccessibleAdapter {

	private final ToolBar toolBar;

	public AccessibleToolbarAdapter(ToolBar toolBar) {
		this.toolBar = toolBar;
	}

	public void getName(AccessibleEvent e) {
		if (e.childID == ACC.CHILDID_SELF || e.childID < 0 || e.childID >= toolBar.getItemCount())
			return;
		ToolItem item = toolBar.getItem(e.childID);
		if (item.getToolTipText() != null)
			e.result = item.getToolTipText();
	}
}
