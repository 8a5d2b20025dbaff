/*
 * Opens each selected model in an editor, and is enabled only when none of them is already open.
 * getSelection rebuilds an array from the inherited event field on each call, so selectionChanged
 * and run both work on the most recent event. An empty selection enables the action and makes run
 * do nothing.
 */
package com.ibm.datatools.project.internal.ui.explorer.popup;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.project.internal.ui.util.ResourceLoader;
import com.ibm.datatools.project.ui.node.IModel;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class ModelOpenAction extends AbstractAction {
    private static final String TEXT = ResourceLoader.DATATOOLS_PROJECT_UI_OPEN_MODEL;
    
    public void initialize() {
        initializeAction(null, null, TEXT, TEXT);
    }

    protected IModel[] getSelection() {
        List list = new LinkedList();
        if (event.getSelection() instanceof IStructuredSelection) {
            Iterator iterator = ((IStructuredSelection) event.getSelection()).iterator();
            while(iterator.hasNext()) {
                list.add(iterator.next());
            }
        }
        // Every selected element must be an IModel; any other element makes toArray throw
        // ArrayStoreException.
        return (IModel[]) list.toArray(new IModel[list.size()]);
    }
    
    /**
     * Enables the action only if none of the selected models is open.
     */
    public void selectionChanged(SelectionChangedEvent event) {
        super.selectionChanged(event);
        IModel[] model = getSelection();
        int n = model.length;
        
        for (int i = 0; i < n; i++) {
            // One open model disables the action for the whole selection, so a mix of open and
            // closed models enables neither this action nor ModelCloseAction.
            if (model[i].isOpen()) {
                setEnabled(false);
                return;
            }
        }
        setEnabled(true);
    }
    
    public void run() {
        IModel[] model = getSelection();
        int n = model.length;
        
        // Each model is adapted to its workspace resource, cast to IFile and handed to the editor
        // service.
        for (int i = 0; i < n; i++)
            IDataToolsUIServiceManager.INSTANCE.getEditorService().openFile((IFile)model[i].getAdapter(IResource.class));        
    }
}
