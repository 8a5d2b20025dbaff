package com.ibm.datatools.repmgmt.explorer.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Base of the repository explorer's context menu actions: each takes the current selection from its
 * action provider before the menu shows.
 */
public abstract class AbstractNavigatorViewAction extends Action {

	public AbstractNavigatorViewAction() {
		initialize();
	}

	/**
	 * Sets the action's text; called from the constructor.
	 */
	protected abstract void initialize();

	/**
	 * The action's image (its disabled one where given), text and tool tip, as the SQL management actions of
	 * com.ibm.datatools.javatool.repmgmt set them in initialize().
	 */
	protected void initializeAction(ImageDescriptor image, ImageDescriptor disabledImage, String text, String toolTip) {
		if (image != null)
			setImageDescriptor(image);
		if (disabledImage != null)
			setDisabledImageDescriptor(disabledImage);
		setText(text);
		setToolTipText(toolTip);
	}

	public abstract void selectionChanged(ISelection selection);

	/**
	 * The selected element, or null unless exactly one element is selected.
	 */
	protected Object getSelection(ISelection selection) {
		if (selection instanceof IStructuredSelection && ((IStructuredSelection) selection).size() == 1)
			return ((IStructuredSelection) selection).getFirstElement();
		return null;
	}

	/**
	 * Shows the repositories again after they changed.
	 */
	protected void refreshView() {
		com.ibm.datatools.repmgmt.explorer.RepositoryExplorerView view =
			com.ibm.datatools.repmgmt.explorer.RepositoryExplorerView.getRepositoryExplorerView();
		if (view != null)
			view.getCommonViewer().refresh();
	}
}
