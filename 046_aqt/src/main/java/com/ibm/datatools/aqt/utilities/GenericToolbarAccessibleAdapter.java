package com.ibm.datatools.aqt.utilities;

import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Gives screen readers the name of a tool bar's items: an item's tool tip (or text) names it.
 */
public class GenericToolbarAccessibleAdapter extends AccessibleAdapter {

	private final ToolBar toolBar;

	public GenericToolbarAccessibleAdapter(ToolBar toolBar) {
		this.toolBar = toolBar;
	}

	public void getName(AccessibleEvent e) {
		if (e.childID >= 0 && e.childID < toolBar.getItemCount()) {
			ToolItem item = toolBar.getItem(e.childID);
			e.result = item.getToolTipText() != null ? item.getToolTipText() : item.getText();
		}
	}

	/** The item at a display point of the tool bar, or null. */
	public ToolItem getItem(Point displayPoint) {
		return toolBar.getItem(toolBar.toControl(displayPoint));
	}
}
