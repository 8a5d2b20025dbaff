/*
 * Supplies copy, cut and paste of SQL objects to a common navigator view, with subclasses
 * providing the actions and the rules for what may be copied, pasted onto or treated as a root.
 * init must run first: it decides whether the view is a project explorer, builds the actions and
 * listens to the view's selection. Every selection change, context menu and action-bar fill
 * re-checks the selection and, for paste, reads the clipboard on the UI thread. Cut and paste are
 * offered in menus and global handlers only outside the Data Source Explorer, while copy is
 * offered in both for a valid selection.
 */
package com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractCommandAwareActionProvider;
import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.TransferFactory;
import com.ibm.datatools.project.internal.ui.util.EditActionsUtil;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;
import org.eclipse.jface.util.LocalSelectionTransfer;

public abstract class AbstractSQLObjectEditAction extends AbstractCommandAwareActionProvider implements ISelectionChangedListener {

	/**
	 * View id of the Data Source Explorer; init treats every other view as a project explorer.
	 */
	private final static String DSE = "org.eclipse.datatools.connectivity.DataSourceExplorerNavigator"; //$NON-NLS-1$

	protected static final ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();

	private static final String COPY_ACTION = "DATA_PROJECT_EXPLORER_COPY"; //$NON-NLS-1$

	private static final String CUT_ACTION = "DATA_PROJECT_EXPLORER_CUT"; //$NON-NLS-1$

	private AbstractSQLObjectCopyAction copyAction;

	private AbstractSQLObjectPasteAction pasteAction;

	private AbstractSQLObjectCutAction cutAction;

	/**
	 * Written inside the syncExec runnable in validateClipboard, since the runnable cannot assign
	 * a local, and read right after it returns.
	 */
	private Object clipboardData;

	private boolean projectExplorer;

	private ISelectionProvider selectionProvider;

	public AbstractSQLObjectEditAction() {
		super();
	}

	private boolean isProjectExplorer() {
		return projectExplorer;
	}

	/**
	 * Paste is built first because the copy and cut factories take it. Cut may be null, so every
	 * later use checks it. The cut id is needed as the menu anchor for copy in fillContextMenu.
	 */
	private void makeActions() {
		pasteAction = getPasteAction();
		ISharedImages images = PlatformUI.getWorkbench().getSharedImages();

		pasteAction.setDisabledImageDescriptor(images.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE_DISABLED));
		pasteAction.setImageDescriptor(images.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE));

		copyAction = getCopyAction(pasteAction);
		copyAction.setId(COPY_ACTION);

		copyAction.setDisabledImageDescriptor(images.getImageDescriptor(ISharedImages.IMG_TOOL_COPY_DISABLED));
		copyAction.setImageDescriptor(images.getImageDescriptor(ISharedImages.IMG_TOOL_COPY));

		cutAction = getCutAction(pasteAction);
		if (cutAction != null) {
			cutAction.setId(CUT_ACTION);
			cutAction.setDisabledImageDescriptor(images.getImageDescriptor(ISharedImages.IMG_TOOL_CUT_DISABLED));
			cutAction.setImageDescriptor(images.getImageDescriptor(ISharedImages.IMG_TOOL_CUT));
		}

	}

	protected abstract AbstractSQLObjectCopyAction getCopyAction(AbstractSQLObjectPasteAction pasteAction);

	protected abstract AbstractSQLObjectPasteAction getPasteAction();

	protected abstract AbstractSQLObjectCutAction getCutAction(AbstractSQLObjectPasteAction pasteAction2);

	protected abstract boolean validateSelection(Object o);

	protected abstract boolean validateTarget(Object target);

	protected abstract boolean validateConsistency(Object clipboardData, Object target, boolean isCut);

	protected abstract boolean isRoot(Object object);

	protected abstract boolean shouldEnableCopyOnRoot();

	/**
	 * selectionChanged recomputes each action's enablement from its own updateSelection, so the
	 * setEnabled calls must follow to apply the root and paste rules. Copy on a root is allowed
	 * only when shouldEnableCopyOnRoot says so; cut on a root never is.
	 */
	private void setSelectionChanged(IStructuredSelection selection) {
		boolean isSelectionOK = isSelectionOK(selection);

		if (isSelectionOK) {
			copyAction.selectionChanged(selection);
			if (cutAction != null)
				cutAction.selectionChanged(selection);
			pasteAction.selectionChanged(selection);

			copyAction.setEnabled(!isRoot(selection) || shouldEnableCopyOnRoot());
			if (cutAction != null)
				cutAction.setEnabled(!isRoot(selection));

			pasteAction.setEnabled(isPasteSelectionOK(selection));
		} else if (isProjectExplorer() && isPasteSelectionOK(selection)) {
			pasteAction.selectionChanged(selection);
		}
	}

	public void init(ICommonActionExtensionSite aConfig) {
		super.init(aConfig);
		ICommonViewerWorkbenchSite viewSite = (ICommonViewerWorkbenchSite) aConfig.getViewSite();
		// projectExplorer must be set before the menu and action-bar methods run, as they branch
		// on it.
		projectExplorer = !aConfig.getViewSite().getId().equals(DSE);
		makeActions();

		selectionProvider = viewSite.getSelectionProvider();
		selectionProvider.addSelectionChangedListener(this);
	}

	public void fillContextMenu(IMenuManager menuManager) {
		IStructuredSelection selection = (IStructuredSelection) this.getContext().getSelection();

		setSelectionChanged(selection);

		boolean isSelectionOK = isSelectionOK(selection);

		if (isSelectionOK) {
			if (menuManager != null) {
				if (isProjectExplorer() && cutAction != null)
					menuManager.insertAfter("group.reorganize", cutAction); //$NON-NLS-1$
				// Copy goes after the cut item when cut was added, otherwise into the additions
				// group.
				menuManager.insertAfter(isProjectExplorer() && cutAction != null ? CUT_ACTION : "additions", copyAction); //$NON-NLS-1$
				if (isProjectExplorer()) {
					if (isPasteSelectionOK(selection))
						menuManager.insertAfter("group.reorganize", pasteAction); //$NON-NLS-1$
				}
			}
		} else {
			if (isProjectExplorer() && isPasteSelectionOK(selection)) {
				if (menuManager != null)
					menuManager.insertAfter("group.reorganize", pasteAction); //$NON-NLS-1$
			}
		}
	}

	public void selectionChanged(SelectionChangedEvent event) {
		ISelection s = event.getSelection();
		if (s instanceof IStructuredSelection) {
			setSelectionChanged((IStructuredSelection) s);
		}
	}

	private void flushLocalSelection() {
		LocalSelectionTransfer.getTransfer().setSelection(null);
	}

	/**
	 * Empty selections reset the actions, and the local transfer selection is cleared so a cut
	 * that was never pasted leaves nothing behind. The clipboard is disposed later on the UI
	 * thread.
	 */
	public void flush() {
		super.flush();

		// clear the selection of the edit actions
		copyAction.selectionChanged(new StructuredSelection());
		if (cutAction != null)
			cutAction.selectionChanged(new StructuredSelection());
		copyAction.clear();
		// clear selection in case its cut but not pasted
		flushLocalSelection();

		pasteAction.selectionChanged(new StructuredSelection());

		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				EditActionsUtil.disposeClipboard();
			}
		});
	}

	public void fillActionBars(IActionBars actionBars) {
		if (getContext() != null) {
			IStructuredSelection selection = (IStructuredSelection) this.getContext().getSelection();

			boolean isSelectionOK = isSelectionOK(selection);

			if (actionBars != null && isSelectionOK) {
				actionBars.setGlobalActionHandler(ActionFactory.COPY.getId(), copyAction);

				if (isProjectExplorer()) {
					if (isPasteSelectionOK(selection))
						actionBars.setGlobalActionHandler(ActionFactory.PASTE.getId(), pasteAction);

					if (cutAction != null)
						actionBars.setGlobalActionHandler(ActionFactory.CUT.getId(), cutAction);
				}
				actionBars.updateActionBars();
				actionBars.getMenuManager().update();
			} else if (isProjectExplorer() && actionBars != null) {
				if (isPasteSelectionOK(selection)) {
					actionBars.setGlobalActionHandler(ActionFactory.PASTE.getId(), pasteAction);
					actionBars.updateActionBars();
					actionBars.getMenuManager().update();
				}
			}
		}
	}

	/**
	 * Only the first element decides, so a mixed selection is judged by whatever comes first.
	 */
	private boolean isRoot(IStructuredSelection selection) {
		return isRoot(selection.getFirstElement());
	}

	/**
	 * Requires a non-empty selection whose elements all come from the same source according to
	 * TransferFactory, then defers to the subclass for the first element.
	 */
	private boolean isSelectionOK(IStructuredSelection selection) {
		if (selection.isEmpty())
			return false;

		if (!TransferFactory.areSourcesSame(selection.toArray(), false))
			return false;

		return validateSelection(selection.getFirstElement());
	}

	private boolean validateConsistency(IStructuredSelection selection, Object target, boolean isCut) {
		if (selection.isEmpty())
			return false;
		else
			return validateConsistency(selection.getFirstElement(), target, isCut);
	}

	protected boolean isCoreGroupID(EObject object) {
		String id = containment.getGroupId(object);
		if (id != null && id.startsWith("core.")) //$NON-NLS-1$
			return true;
		else
			return false;
	}

	/**
	 * Code 2 is the operation the cut action records in EditActionsUtil; copy records 1.
	 */
	private boolean isCut() {
		if (EditActionsUtil.getCurrentOperation() == 2)
			return true;
		else
			return false;
	}

	/**
	 * Reads the clipboard on the UI thread and blocks until done. Paste is allowed only if the
	 * contents are a structured selection that would pass as a copy selection and that the
	 * subclass accepts for this target, told whether the last operation was a cut.
	 */
	private boolean validateClipboard(final Object target) {
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				clipboardData = EditActionsUtil.getClipboard().getContents(LocalSelectionTransfer.getTransfer());
			}
		});

		if (clipboardData == null)
			return false;

		if (!(clipboardData instanceof IStructuredSelection)) {
			return false;
		}

		if (!isSelectionOK((IStructuredSelection) clipboardData))
			return false;

		return validateConsistency((IStructuredSelection) clipboardData, target, isCut());
	}

	/**
	 * Paste needs exactly one selected element as the target; zero or several disable it.
	 */
	private boolean isPasteSelectionOK(IStructuredSelection selection) {
		if (selection.size() != 1)
			return false;

		if (!validateTarget(selection.getFirstElement()))
			return false;

		return validateClipboard(selection.getFirstElement());
	}

	/**
	 * Removes the selection listener added in init before the actions are dropped, so no later
	 * selection event reaches a null action.
	 */
	public void dispose() {
		if (selectionProvider != null) {
			selectionProvider.removeSelectionChangedListener(this);
			selectionProvider = null;
		}
		super.dispose();
		EditActionsUtil.disposeClipboard();
		copyAction = null;
		pasteAction = null;
		if (cutAction != null)
			cutAction = null;

	}
}
