package com.ibm.datatools.db2.internal.ui.util;

import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;

/**
 * Shows the "invalid" tool tip while the mouse rests on the icon of an object that the catalog marks
 * invalid (see DB2UIUtility.isInvalidObject) in a column viewer, and clears it elsewhere.
 */
public class MouseHoverInvalidObjectIconListener extends MouseTrackAdapter {
	private final ColumnViewer viewer;

	public MouseHoverInvalidObjectIconListener(ColumnViewer viewer) {
		this.viewer = viewer;
	}

	public void mouseHover(MouseEvent e) {
		Control control = viewer.getControl();
		String tip = null;
		ViewerCell cell = viewer.getCell(new Point(e.x, e.y));
		if (cell != null && DB2UIUtility.isInvalidObject(cell.getElement())) {
			Image image = cell.getImage();
			Rectangle icon = cell.getImageBounds();
			if (image != null && icon != null && icon.contains(e.x, e.y)) {
				tip = ResourceLoader.INVALID_TEXT_TOOLTIP;
			}
		}
		control.setToolTipText(tip);
	}

	public void mouseExit(MouseEvent e) {
		viewer.getControl().setToolTipText(null);
	}
}
