// Stand-in for org.eclipse.emf.common.ui.ViewerPane of EMF's common UI (not served): a pane of an editor that
// holds one viewer under a title bar (image and title on the left, a tool bar on the right); a click into the
// pane makes it the active one (requestActivation), which also activates its workbench part.
package org.eclipse.emf.common.ui;

import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ViewForm;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;

public abstract class ViewerPane implements Listener {

	protected IWorkbenchPage page;

	protected IWorkbenchPart part;

	protected Viewer viewer;

	protected ViewForm control;

	protected CLabel titleLabel;

	protected ToolBar actionBar;

	protected ToolBarManager toolBarManager;

	public ViewerPane(IWorkbenchPage page, IWorkbenchPart part) {
		this.page = page;
		this.part = part;
	}

	/** Makes the viewer of the pane in its content area. */
	public abstract Viewer createViewer(Composite parent);

	public void createControl(Composite parent) {
		if (control != null) {
			return;
		}
		control = new ViewForm(parent, SWT.BORDER | SWT.FLAT);
		control.marginWidth = 0;
		control.marginHeight = 0;
		titleLabel = new CLabel(control, SWT.SHADOW_NONE);
		titleLabel.setAlignment(SWT.LEFT);
		titleLabel.addListener(SWT.MouseDown, this);
		control.setTopLeft(titleLabel);
		actionBar = new ToolBar(control, SWT.FLAT | SWT.WRAP);
		toolBarManager = new ToolBarManager(actionBar);
		control.setTopCenter(actionBar);
		viewer = createViewer(control);
		control.setContent(viewer.getControl());
		control.addListener(SWT.Activate, this);
		viewer.getControl().addListener(SWT.MouseDown, this);
		viewer.getControl().addListener(SWT.FocusIn, this);
		control.setTabList(new Control[] { viewer.getControl() });
	}

	public Control getControl() {
		return control;
	}

	public Viewer getViewer() {
		return viewer;
	}

	public ToolBarManager getToolBarManager() {
		return toolBarManager;
	}

	public void setTitle(String title, Image image) {
		if (titleLabel != null) {
			titleLabel.setText(title == null ? "" : title);
			titleLabel.setImage(image);
		}
	}

	/** A click into the pane, or its activation, makes it the active pane. */
	public void handleEvent(Event event) {
		if (event.type == SWT.MouseDown || event.type == SWT.Activate || event.type == SWT.FocusIn) {
			requestActivation();
		}
	}

	/** Activates the pane's workbench part and tells the subclass (showFocus). */
	public void requestActivation() {
		if (page != null && part != null && page.getActivePart() != part) {
			page.activate(part);
		}
		showFocus(true);
	}

	public void showFocus(boolean inFocus) {
	}

	public void dispose() {
		if (control != null && !control.isDisposed()) {
			control.dispose();
		}
	}
}
