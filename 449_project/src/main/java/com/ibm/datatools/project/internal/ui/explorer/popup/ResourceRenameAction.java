package com.ibm.datatools.project.internal.ui.explorer.popup;

import com.ibm.icu.text.MessageFormat;

import org.eclipse.core.internal.utils.Messages;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourceAttributes;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.gmf.runtime.common.ui.dialogs.SaveAllDirtyEditorsDialog;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.actions.RenameResourceAction;
import org.eclipse.ui.dialogs.ListDialog;
import org.eclipse.ui.internal.ide.IDEWorkbenchMessages;
import org.eclipse.ui.internal.ide.IDEWorkbenchPlugin;

/**
 * Rename action that first saves dirty editors, lets the user edit only the base name while
 * keeping the extension, and selects the renamed resource in the viewer.
 */
public class ResourceRenameAction extends RenameResourceAction {
	private static final String CHECK_RENAME_TITLE = 
		IDEWorkbenchMessages.RenameResourceAction_checkTitle;

	private static final String CHECK_RENAME_MESSAGE =
		IDEWorkbenchMessages.RenameResourceAction_readOnlyCheck;
	
    
	private Shell shell;
    private TreeViewer viewer;
    
    /**
     * Returns false only when the user cancels the dialog. With no dirty editors, it returns true
     * without asking; on OK, every editor that was dirty when this was called is saved.
     */
    private boolean saveDirtyEditors(Shell parent) {
        // first check if there are any
        IEditorPart dirtyEditors[] = SaveAllDirtyEditorsDialog.getDirtyEditors();
        if (dirtyEditors.length > 0) {
                // do we have some subdirty editors to take care of?
                ListDialog dialog = new SaveAllDirtyEditorsDialog(parent);
                if (dialog.open() == Dialog.OK) {
                    for (int i =0, numDirtyEditors=dirtyEditors.length; i < numDirtyEditors; i++) {
                        IEditorPart editorPart = dirtyEditors[i];
                        editorPart.doSave(new NullProgressMonitor());
                    }
                    return true;
                } else { // proper handling of dialog cancellation
                    return false;
                }
        }
        return true;
    }    
    
	/**
	 * Creates a new <code>ResourceRenameAction</code>.
	 * 
	 * @param shell a shell for displaying dialogs
	 * @param treeViewer the tree viewer into which resource changes will be reflected 
	 */
	public ResourceRenameAction(Shell shell, TreeViewer treeViewer) {
		super(shell);
        this.shell = shell;
        this.viewer = treeViewer;
	}

	/**
	 * The <code>ResourceRenameAction</code> opens an <code>InputDialog</code> which
	 * gathers a new name for the resource.
	 */
	protected String queryNewResourceName(final IResource resource) {
		final IWorkspace workspace = IDEWorkbenchPlugin.getPluginWorkspace();
		// The parent path, used to check whether a sibling with the new name already exists.
		final IPath prefix = resource.getFullPath().removeLastSegments(1);
        // The extension includes its dot, or is empty when there is none. For example,
        // "orders.dbm" gives the initial text "orders" and the extension ".dbm", so typing "sales"
        // yields "sales.dbm".
        final String extension;
        if (resource.getFileExtension() == null) extension = ""; //$NON-NLS-1$
            else extension = "." + resource.getFileExtension();  //$NON-NLS-1$
		
		IInputValidator validator = new IInputValidator() {

			// A null return means the name is valid. Checks run in this order: same name,
			// workspace naming rules, '#' in a file or folder name, then an existing sibling.
			public String isValid(String newText) {
                if (resource.getName().equals(newText+extension))
                    return IDEWorkbenchMessages.RenameResourceAction_nameMustBeDifferent;

				IStatus status = workspace.validateName(newText+extension, resource.getType());
				if (!status.isOK())
					return status.getMessage();
				if (resource.getType() == IResource.FILE || resource.getType() == IResource.FOLDER) {
					String fileName = newText+extension;
					if (fileName.indexOf("#") != -1) //$NON-NLS-1$
						return NLS.bind(Messages.resources_invalidCharInName, "#", fileName); //$NON-NLS-1$
				}

				if (workspace.getRoot().exists(prefix.append(newText+extension))) {
					return IDEWorkbenchMessages.RenameResourceAction_nameExists;
				}
				return null;
			}
			
		};
		InputDialog dialog = new InputDialog(shell,
				IDEWorkbenchMessages.RenameResourceAction_inputDialogTitle,
				IDEWorkbenchMessages.RenameResourceAction_inputDialogMessage,
				resource.getName().substring(0, resource.getName().length()-extension.length()),
				validator);   //$NON-NLS-1$
		dialog.setBlockOnOpen(true);
		if (dialog.open() == Window.OK) {
			// The extension is appended again here. Null on cancel, which run treats as no rename.
			return dialog.getValue()+extension; 
		} else {
			return null;
		}
	}
    

	/**
	 * When the first element is not a resource, its IResource adapter replaces the selection and
	 * the other elements are dropped. Nothing adaptable gives an empty selection.
	 */
	public IStructuredSelection getStructuredSelection() {
		IStructuredSelection selection = super.getStructuredSelection();
        Object obj = selection.getFirstElement(); 
		
		if (obj instanceof IResource)
			return selection;
		
		if (obj instanceof IAdaptable)
		{
	        obj = ((IAdaptable)obj).getAdapter(IResource.class);
	        
	        return (obj==null ? new StructuredSelection (): new StructuredSelection(obj));
		}
		return new StructuredSelection();
	}
	
    /**
	 * The <code>ResourceRenameAction</code> implementation of this <code>IAction</code>
	 * method opens a dialog to gather a new name for the resource. If the same name is
	 * selected, or if the user cancels the name selection, then no action is taken.
	 * Otherwise the resource is moved to <code>(originalparent path) + </code>name<code></code>.
	 */
	public void run() {
        // Dirty editors are saved before any check; cancelling that dialog aborts the rename. At
        // least one action resource must exist for get(0).
        if (!saveDirtyEditors(shell)) return;
		IResource currentResource = (IResource) getActionResources().get(0);
        if (currentResource==null || !currentResource.exists()) return;
		// A read-only resource is renamed only after the user confirms.
		if (!checkReadOnlyAndNull(currentResource)) return;
		
		String newName = queryNewResourceName(currentResource);
		if (newName == null || newName.equals("")) //$NON-NLS-1$
			return;
		// The new name stays under the same parent.
		IPath newPath = currentResource.getFullPath().removeLastSegments(1).append(newName);
		runWithNewPath(newPath, currentResource);
	}
	
	/**
	 * Check if the readonly state (if any) is to be changed.  If the user approves
	 * the modification then return true.  Return true also if the file is not read
	 * only.  Return false otherwise.
	 */
	private boolean checkReadOnlyAndNull(final IResource currentResource) {
        if (currentResource == null) return false;
		ResourceAttributes attr = currentResource.getResourceAttributes();
		if (attr != null && attr.isReadOnly()) {
			return MessageDialog.openQuestion(
				shell,
				CHECK_RENAME_TITLE,
				MessageFormat.format(CHECK_RENAME_MESSAGE,
					new Object[]{currentResource.getName()}));
		} else
			return true;
	}
    /** 
     * Does the actual resource rename and selects the resource in the viewer.
     */
    protected void runWithNewPath(IPath destinationPath, IResource resource) {
        IResource newResource = null;
        
        IWorkspaceRoot workspaceRoot = resource.getProject().getWorkspace().getRoot();
        super.runWithNewPath(destinationPath, resource);
        if (viewer != null) {      
            // The renamed resource is looked up by its destination path so that the viewer selects
            // the new resource rather than the old handle.
            newResource = workspaceRoot.findMember(destinationPath);
            if (newResource!=null) {
                viewer.setSelection(new StructuredSelection(newResource),true);
            }
        }
    }
    
    /**
     * Handle user's keyboard accelerator presses.
     * 
     * @param event the key event
     */
    public void handleKeyReleased(KeyEvent event) {
        // Triggers on F2 only with no modifier keys pressed and only while the action is enabled.
        if (event.keyCode == SWT.F2 && event.stateMask == 0 && isEnabled()) {
            run();
        }
    }    
}
