package com.ibm.datatools.logical.internal.ui.explorer.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.icons.ImageDescription;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.EnumerationConstraint;
import com.ibm.db.models.logical.Value;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Popup action that adds a Value to the selected EnumerationConstraint and then runs the post
 * action on it.
 */
public class AddConstraintValue extends AbstractAction {
    private static final String TEXT 
    = ResourceLoader.getResourceLoader().queryString (
            "DATATOOLS_LOGICAL_UI_ACTIONS_ADD_CONSTRAINT_VALUE"); //$NON-NLS-1$
    
    
    public void initialize() {
        
        ImageDescriptor id = ImageDescription.getConstraintValueDescriptor();
        initializeAction(id,id,TEXT,TEXT);
    }

    public void run() {
        try {

            IDataToolsCommand command = LogicalCommandFactory.INSTANCE.createAddEnumerationConstraintValueCommand(ResourceLoader.getResourceLoader()
                    .queryString("explorer.popup.AddConstraintValue.commandLabel"),//$NON-NLS-1$
                    (EnumerationConstraint) getUniqueSelection(EnumerationConstraint.class));            
           
            execute(command);
            
            // The new Value is looked up after execution among the affected objects.
            super.executePostAction(getConstraintValue(command.getAffectedObjects()));   
        }catch(Exception ex) {
            // Errors are logged only; the user gets no dialog from this action.
            Logger.log(this, ex, CoreUIDebugOptions.LOG_ME);
        }
    }
    
    /**
     * Returns the first Value found; throws when the command produced none.
     */
    private Value getConstraintValue(Collection elements){
        Iterator elementsIterator = elements.iterator();
        
        while (elementsIterator.hasNext()) {
           Object element = elementsIterator.next();
           if (element instanceof Value){
               return (Value) element;
           }
        }
        
        throw new RuntimeException("Value element not created!"); //$NON-NLS-1$
    }
}
