// Stands in for the data tools explorer's popup AbstractAction (connectivity.sqm.core.ui): an action of
// the database explorer's context menu that keeps the explorer's viewer and its last selection event;
// its subclass sets its text and icons in initialize().
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;

public abstract class AbstractAction extends Action implements ISelectionChangedListener {
	protected SelectionChangedEvent event;
	protected CommonViewer viewer;

	public AbstractAction() {
		initialize();
	}

	protected void initialize() {
	}

	protected void initializeAction(ImageDescriptor image, ImageDescriptor hoverImage, String text, String toolTip) {
		setImageDescriptor(image);
		setHoverImageDescriptor(hoverImage);
		setText(text);
		setToolTipText(toolTip);
	}

	public void setCommonViewer(CommonViewer viewer) {
		this.viewer = viewer;
	}

	public void selectionChanged(SelectionChangedEvent event) {
		this.event = event;
	}
}
