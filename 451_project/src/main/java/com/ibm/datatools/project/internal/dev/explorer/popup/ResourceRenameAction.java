package com.ibm.datatools.project.internal.dev.explorer.popup;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.actions.RenameResourceAction;

public class ResourceRenameAction extends RenameResourceAction {
    /**
     * Cached after the first lookup; concurrent first calls just load the same class twice.
     */
    static Class resourceClass;

    public ResourceRenameAction(Shell shell, TreeViewer treeViewer) {
        super(shell, treeViewer.getTree());
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.actions.BaseSelectionListenerAction#getStructuredSelection()
     */
    public IStructuredSelection getStructuredSelection()
    {
        IStructuredSelection selection = super.getStructuredSelection();
        Object element = selection.getFirstElement();
        if (element instanceof IResource) {
            return selection;
        }
        // Non-resource tree nodes are turned into their IResource adapter so the inherited rename
        // logic sees a resource; only the first element survives.
        if (element instanceof IAdaptable && ((IAdaptable) element).getAdapter(IResource.class) != null) {
            // adapt the selected element to its underlying resource
            IAdaptable adaptable = (IAdaptable)element;
            Class c = resourceClass;
            if (c == null) {
                try {
                    c = Class.forName("org.eclipse.core.resources.IResource");
                }
                catch (ClassNotFoundException e) {
                    // Rethrown as an error because the resources plug-in being absent is not
                    // recoverable here.
                    throw new NoClassDefFoundError(e.getMessage());
                }
                resourceClass = c;
            }
            return new StructuredSelection(adaptable.getAdapter(c));
        }
        // Neither a resource nor adaptable to one (a folder of the explorer), including an empty
        // selection, gives an empty selection, so there is nothing to rename.
        return new StructuredSelection();
    }

}
