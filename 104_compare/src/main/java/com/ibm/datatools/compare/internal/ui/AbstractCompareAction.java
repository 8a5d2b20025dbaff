/*
 * Serves as a base for navigator popup compare actions. init hooks a part listener on the view's
 * page. The listener re-applies the viewer's current selection whenever a compare editor opens or
 * closes. selectionChanged then sets the enabled state from isEnabled, which subclasses override.
 */
package com.ibm.datatools.compare.internal.ui;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;

import org.eclipse.compare.internal.CompareEditor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.navigator.CommonNavigator;

public abstract class AbstractCompareAction extends AbstractAction {
	protected ModelCompareEditorInput input = null;

	protected IWorkbenchPage page = null;

	private ISelectionProvider provider = new ISelectionProvider() {
			public void addSelectionChangedListener(ISelectionChangedListener listener) {
			}

			public ISelection getSelection() {
				return null;
			}

			public void removeSelectionChangedListener(ISelectionChangedListener listener) {
			}

			public void setSelection(ISelection selection) {
			}

		};



	private IPartListener partListener = null;

	public void init(final IViewPart view) {
		if (view instanceof CommonNavigator) {
			this.viewer = ((CommonNavigator)view).getCommonViewer();
		}
		// Unregisters the listener from an earlier init so that calling init again does not leave
		// a stale listener on the old page.
		if (this.page != null && this.partListener != null) {
			this.page.removePartListener(this.partListener);
		}
		this.page = view.getSite().getPage();
		this.partListener = new IPartListener() {

			public void partActivated(IWorkbenchPart part) {
			}

			public void partDeactivated(IWorkbenchPart part) {
			}

			public void partBroughtToTop(IWorkbenchPart part) {
			}

			// When the hosting view itself closes, the listener removes itself from the page and
			// skips the refresh.
			public void partClosed(IWorkbenchPart part) {
				if (part == view) {
					part.getSite().getPage().removePartListener(this);
					return;
				}
				// Setting the viewer's own current selection back on it notifies its selection
				// listeners again, so enablement is re-evaluated once the compare editor is gone.
				if (viewer != null && part instanceof CompareEditor) {
					viewer.setSelection(viewer.getSelection());
				}
			}

			public void partOpened(IWorkbenchPart part) {
				if (viewer != null && part instanceof CompareEditor) {
				     viewer.setSelection(viewer.getSelection());
				}
			}
		};
		this.page.addPartListener(this.partListener);
	}

	/**
	 * Returning false keeps the action disabled for every selection unless a subclass overrides
	 * this check.
	 */
	protected boolean isEnabled(ISelection selection) {
		return false;
	}


	public void run(IAction action) {
		this.run();
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		super.selectionChanged(event);
		// Runs after the superclass has handled the event, so enablement always tracks the latest
		// selection.
		setEnabled(isEnabled(event.getSelection()));
	}
}
