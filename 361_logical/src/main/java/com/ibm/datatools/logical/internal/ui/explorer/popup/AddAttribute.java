/*
 * Explorer popup action that adds an attribute to the single selected Entity. initialize sets the
 * icon and label. run creates and executes the add-attribute command, then finds the new Attribute
 * among the command's affected objects and hands it to the post-action step. Errors are logged
 * rather than propagated.
 */
package com.ibm.datatools.logical.internal.ui.explorer.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.icons.ImageDescription;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.jface.resource.ImageDescriptor;

public class AddAttribute extends AbstractAction {
    /**
     * Localized menu label, resolved once when the class loads.
     */
    private static final String TEXT 
    = ResourceLoader.getResourceLoader().queryString (
            "DATATOOLS_LOGICAL_UI_ACTIONS_ADD_ATTRIBUTE"); //$NON-NLS-1$
    
    
    public void initialize() {
        
        ImageDescriptor id = ImageDescription.getAttributeDescriptor();
        initializeAction(id,id,TEXT,TEXT);
    }

    public void run() {
        try {

            // The selection is cast to Entity, so the command's target is the unique selected
            // Entity.
            IDataToolsCommand command = LogicalCommandFactory.INSTANCE.createAddEntityAttributeCommand(ResourceLoader.getResourceLoader()
                    .queryString("explorer.popup.AddAttribute.commandLabel"), //$NON-NLS-1$
                    (Entity) getUniqueSelection(Entity.class));
            
            execute(command);
            
            // Must follow execute, because the affected objects come from the executed command.
            super.executePostAction(getAttribute(command.getAffectedObjects()));   
        }catch(Exception ex) {
            Logger.log(this, ex, CoreUIDebugOptions.LOG_ME);
        }
    }
    
    /**
     * Scans in iteration order and returns the first Attribute. It throws when the collection
     * holds none, for example when it is empty.
     */
    private Attribute getAttribute(Collection elements){
        Iterator elementsIterator = elements.iterator();
        
        while (elementsIterator.hasNext()) {
           Object element =  elementsIterator.next();
           if (element instanceof Attribute){
               return (Attribute) element;
           }
        }
        
        throw new RuntimeException("Attribute element not created!"); //$NON-NLS-1$
    }
}
