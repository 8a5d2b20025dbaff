package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SchemaUtilities;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.core.ui.plugin.DMPlugin;

import java.text.MessageFormat;
import java.util.ArrayList;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * This provides the abstract filter action to be extended by all explorer actions
 * that ensures that the underlying table is compliant.
 * 
 * 
 */
public abstract class AbstractDBExplorerFilterAction extends AbstractAction {
    /** The basic "Filter" text. */
    static final String TEXT = ResourceLoader.DATATOOLS_CORE_UI_EXPLORER_ACTIONS_FILTER; 
    
    /** The selected SQLObject parent. */
    protected SQLObject selectedParent;

    /** The selected object. */
    protected Object selectedObj;
    
    /**
     * A method to initialize all static fields corresponding
     * to the image, disabled image, name, and tool text.
     */
    protected void initialize() {
        // do this once
        final ImageDescriptor descriptor = ImageDescription.getFilterDescriptor();
        initializeAction(descriptor, descriptor, TEXT, TEXT);
    }
    
    /**
     * Initializes the variables accordingly.
     * 
     * @param selection Current selection.
     * @return Object The first non virtual object at or above the selected object.
     */
    protected Object initVariables(IStructuredSelection selection) {
        selectedParent = null;
        
        // An empty selection returns null and leaves selectedObj as it was from the last call.
        if (selection == null || selection.isEmpty() || selection.size()==0)
            return null;
        
        // will only be one object to filter at a time
        selectedObj = selection.getFirstElement();
        
        // now the parent, skipping any virtual nodes
        Object parent = selectedObj;
        // Virtual nodes are climbed until a non-virtual parent is reached; a virtual node whose
        // parent is null ends the loop with null.
        while (parent instanceof IVirtualNode) {
            parent = ((IVirtualNode)parent).getParent();
        }
        
        // selectedParent stays null when the parent is not a SQLObject.
        if (parent instanceof SQLObject) {
            selectedParent = (SQLObject)parent;
        }
        
        return parent;
    }

    /**
     * Checks to see if the filter action is restricted by providing
     * a meaningful message to the user.
     * @return true if restricted, else false.
     */
    protected boolean isRestricted() {
        ArrayList relatedOpenObjects = new ArrayList(4);
        
        // This relies on event having been set by selectionChanged; a null event causes a
        // NullPointerException.
        if (!isActionOK(this.event.getSelection(), relatedOpenObjects)) {
            String message = ""; //$NON-NLS-1$
            // An empty list means the failure had another cause, so the generic cannot-perform
            // message is shown.
            if (relatedOpenObjects.size() > 0) {
                message = this.getMessage(relatedOpenObjects);
            } else {
                message = MessageFormat.format(
                        ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM, 
                        new Object[] {ResourceLoader.DATATOOLS_CORE_UI_FILTER_ACTION});
            }
            MessageDialog.openWarning(DMPlugin.getDefault().getWorkbench()
                                .getActiveWorkbenchWindow().getShell(), 
                                ResourceLoader.DATATOOLS_CORE_UI_FILTER_ACTION_TITLE, message);
            return true;
        }
        
        return false;
    }// end isRestricted
    
    /**
     * Returns a constructed message.
     * @param relatedOpenObjects List of related objects that are currently open
     * @return String The message to be displayed by this action
     */
    protected String getMessage(ArrayList relatedOpenObjects){
        StringBuffer buf = new StringBuffer(40);
        int index;
        
        for (index = 0; index < relatedOpenObjects.size(); index++) {
            buf.append('\t');
            buf.append(SchemaUtilities.GetFullyQualifiedName(
                    (SQLObject) relatedOpenObjects.get(index))).append('\n');
        }
        
        String reasons = buf.toString();
        String message = 
            MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_1, 
                    new Object[] {ResourceLoader.DATATOOLS_CORE_UI_FILTER_ACTION, reasons});

        return message;
    }
    
    /**
     * Determines if the specific action can be executed in this context.
     * @return true/false.
     */
    protected boolean isActionOK(ISelection selection, ArrayList relatedOpenObjects) {
        if (selection==null)
            return false;
        
        /** Flag. */
        boolean ok = true;

        // A non-structured selection that is not null passes the check with ok still true.
        if (selection instanceof IStructuredSelection) {
            // check whether any object related to the selected parent is open.
            
            this.initVariables((IStructuredSelection)selection);
            final ArrayList related;
            
            // Only the selected parent is checked for open related objects, not the selected
            // object itself.
            if (selectedParent!=null && selectedParent instanceof EObject) {
                // now check all related objects
                related = EMFUtilities.getRelatedOpenObjects((EObject)selectedParent);

                if (related.size() > 0) {
                    relatedOpenObjects.addAll(related);
                    ok = false;
                }
            } else
                ok = false;
        }
        
        return ok;
    }
}
