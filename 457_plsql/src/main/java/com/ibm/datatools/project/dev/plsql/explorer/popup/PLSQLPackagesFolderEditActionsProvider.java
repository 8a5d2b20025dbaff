/*
 * Supplies the Paste action for PL/SQL packages in two navigator views. init recognises the
 * project explorer and the Data Source Explorer by view id. For either view it builds the paste
 * action with its own clipboard and listens to the view's selection; other views get no actions.
 * Every selection change or new action context is narrowed to a structured selection and passed to
 * the paste action, so its enablement follows the view. The action is the global Paste handler in
 * both views, but it joins the context menu only in the project explorer, and dispose detaches the
 * listener and releases the action.
 */
package com.ibm.datatools.project.dev.plsql.explorer.popup;

import com.ibm.datatools.project.dev.plsql.internal.explorer.popup.PLSQLPackagePasteAction;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionContext;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class PLSQLPackagesFolderEditActionsProvider extends
        CommonActionProvider implements ISelectionChangedListener {

    protected PLSQLPackagePasteAction pasteAction;
    protected Clipboard clipboard;
    protected IStructuredSelection selection;
    protected ISelectionProvider selectionProvider;
    /**
     * Set only by init for the project explorer view; fillContextMenu adds the paste item only
     * when this is true.
     */
    protected boolean isProjectViewer = false;
    protected static String SERVER_EXPLORER_ID =
            "org.eclipse.datatools.connectivity.DataSourceExplorerNavigator";

    public PLSQLPackagesFolderEditActionsProvider() {}

    /**
     * Routes the workbench Paste command to pasteAction, then refreshes the bars and menu so the
     * new handler takes effect.
     */
    public void fillActionBars(IActionBars actionBars) {
        actionBars.setGlobalActionHandler(ActionFactory.PASTE.getId(),
                pasteAction);

        actionBars.updateActionBars();
        actionBars.getMenuManager().update();
    }

    public void fillContextMenu(IMenuManager menuManager) {
        // Nothing has been selected yet, so the action has no state to compute and no item is
        // added.
        if (selection == null) {
            return;
        }
        if (isProjectViewer) {
            // Refreshes the action's enablement just before the menu shows; appendToGroup needs
            // the menu to define a group named group.edit.
            pasteAction.selectionChanged(selection);
            menuManager.appendToGroup("group.edit", pasteAction);
        }
    }

    public void init(ICommonActionExtensionSite aConfig) {
        String viewSiteId = aConfig.getViewSite().getId();
        if (viewSiteId.equals("com.ibm.datatools.project.ui.projectExplorer")) {
            makeActions(aConfig.getStructuredViewer());
            selectionProvider = aConfig.getViewSite().getSelectionProvider();
            selectionProvider.addSelectionChangedListener(this);
            isProjectViewer = true;
        } else if (viewSiteId.equals(SERVER_EXPLORER_ID)) {
            makeActions(aConfig.getStructuredViewer());
            selectionProvider = aConfig.getViewSite().getSelectionProvider();
            selectionProvider.addSelectionChangedListener(this);
        }
    }

    protected void makeActions(StructuredViewer aStructuredViewer) {
        // The viewer must be a TreeViewer; its control's shell is handed to the paste action.
        TreeViewer treeViewer = (TreeViewer) aStructuredViewer;

        clipboard = new Clipboard(Display.getDefault());

        pasteAction = new PLSQLPackagePasteAction(treeViewer.getControl()
                .getShell(), clipboard);

        ISharedImages images = PlatformUI.getWorkbench().getSharedImages();
        pasteAction
                .setDisabledImageDescriptor(images
                        .getImageDescriptor(ISharedImages.IMG_TOOL_PASTE_DISABLED));
        pasteAction.setImageDescriptor(images
                .getImageDescriptor(ISharedImages.IMG_TOOL_PASTE));
    }

    protected void setSelection(ISelection aSelection) {
        // A null or non-structured selection becomes the empty selection, so the field is never
        // null after the first call. pasteAction must already exist, which init ensures only for
        // the two known views.
        this.selection =
                aSelection instanceof IStructuredSelection ? (IStructuredSelection) aSelection
                        : StructuredSelection.EMPTY;

        pasteAction.selectionChanged(selection);
    }

    /**
     * The paste action is disposed here, which also disposes the clipboard created in
     * makeActions, and the selection listener is removed.
     */
    public void dispose() {
        // Either field can be null when init matched no known view; setting them to null after
        // release makes a repeat dispose do nothing.
        if (selectionProvider != null) {
            selectionProvider.removeSelectionChangedListener(this);
            selectionProvider = null;
        }
        if (pasteAction != null) {
            pasteAction.dispose();
            pasteAction = null;
        }
    }

    public void selectionChanged(SelectionChangedEvent event) {
        setSelection(event.getSelection());
    }

    public void setContext(ActionContext context) {
        super.setContext(context);
        // The navigator sets a context before filling menus, so the paste action sees the
        // selection the menu was opened on.
        setSelection(context.getSelection());
    }
}
