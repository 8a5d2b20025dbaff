/*
 * Popup action that adds an attribute group to a selected Package. The action is enabled only when
 * the package lives in a resource with the ldm file extension. selectionChanged keeps the
 * enablement current. run executes the add command and forwards the created AttributeGroup to the
 * post-action step, logging any failure.
 */
package com.ibm.datatools.logical.internal.ui.explorer.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.icons.ImageDescription;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.AttributeGroup;

import java.util.Iterator;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class AddAttributeGroup extends AbstractAction {
    private static final String TEXT = ResourceLoader.getResourceLoader()
            .queryString("DATATOOLS_LOGICAL_UI_ACTIONS_ADD_ATTRIBUTE_GROUP"); //$NON-NLS-1$

    public void initialize() {
        
        ImageDescriptor id = ImageDescription.getAttributeGroupDescriptor();
        initializeAction(id, id, TEXT, TEXT);
    }

    public void run() {
        try {
            // The target is the unique selected logical Package. The fully qualified name keeps it
            // separate from java.lang.Package.
            IDataToolsCommand command = LogicalCommandFactory.INSTANCE.createAddAttributeGroupCommand(ResourceLoader.getResourceLoader()
                .queryString("explorer.popup.AddAttributeGroup.commandLabel"), //$NON-NLS-1$
                (com.ibm.db.models.logical.Package) getUniqueSelection(com.ibm.db.models.logical.Package.class));      
           
            execute(command);
            
            // The affected objects are read only after execute, so the new group is among them.
            Iterator iter = command.getAffectedObjects().iterator();

            super.executePostAction(getAttributeGroup(iter));
        } catch (Exception ex) {
            Logger.log(this, ex, CoreUIDebugOptions.LOG_ME);
        }
    }

    /**
     * Calls the superclass first and then overrides the enabled state it may have set. This
     * class's package check decides enablement last.
     */
    public void selectionChanged(SelectionChangedEvent event) {
        super.selectionChanged(event);

        // An empty structured selection gives a null first element, which fails the instanceof
        // test and disables the action.
        Object selectionItem = ((IStructuredSelection) event.getSelection()).getFirstElement();
        if (selectionItem instanceof com.ibm.db.models.logical.Package) {
            // Only the first selected element is checked, even when several are selected.
            setEnabled(isPackageInLogicalModel((com.ibm.db.models.logical.Package) selectionItem));
        } else {
            setEnabled(false);
        }
    }

    /**
     * Returns false for a package not attached to any resource.
     */
    private boolean isPackageInLogicalModel(com.ibm.db.models.logical.Package pkg) {

        Resource resource = pkg.eResource();
        // Case-sensitive comparison, so a resource whose URI ends in ".LDM" does not count.
        if (resource != null && resource.getURI().fileExtension().equals("ldm")) { //$NON-NLS-1$
            return true;
        } else {
            return false;
        }

    }
    
    /**
     * Takes an iterator rather than a collection and returns the first AttributeGroup it yields.
     * It throws when none remains, which run catches and logs.
     */
    private AttributeGroup getAttributeGroup(Iterator elementsIterator) {
        while (elementsIterator.hasNext()) {
            Object element = elementsIterator.next();
            if (element instanceof AttributeGroup)
                return (AttributeGroup)element;
        }
        throw new RuntimeException("AttributeGroup element not created!"); //$NON-NLS-1$
    }
}
