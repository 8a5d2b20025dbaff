/*
 * Explorer popup action that adds an alternate key to the single selected Entity. initialize sets
 * the icon and label. run builds the add command through the logical command factory, executes it,
 * then passes the newly created AlternateKey to the post-action step. Any failure along the way is
 * logged and swallowed.
 */
package com.ibm.datatools.logical.internal.ui.explorer.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.icons.ImageDescription;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Entity;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.jface.resource.ImageDescriptor;

public class AddAlternateKey extends AbstractAction {
    /**
     * Localized label resolved once when the class loads and shared by all instances.
     */
    private static final String TEXT 
    = ResourceLoader.getResourceLoader().queryString (
            "DATATOOLS_LOGICAL_UI_ACTIONS_ADD_ALTERNATE_KEY"); //$NON-NLS-1$
    
    
	public void initialize() {
        ImageDescriptor id = ImageDescription.getAlternateKeyDescriptor();
	    // The same descriptor and the same label are each passed twice.
	    initializeAction(id,id,TEXT,TEXT);
	}

	public void run(){
	    try{
	        IDataToolsCommand command = LogicalCommandFactory.INSTANCE.createAddAlternateKeyCommand(ResourceLoader.getResourceLoader().
	                queryString("explorer.popup.AddAlternateKey.commandLabel"),//$NON-NLS-1$
	                (Entity) getUniqueSelection(Entity.class));
	        
	        execute(command);
	        
	        // The created key is found by scanning the command's affected objects after execution,
	        // so execute must run first.
	        super.executePostAction(getAlternateKey(command.getAffectedObjects()));   
	    }catch(Exception ex) {
	        Logger.log(this, ex, CoreUIDebugOptions.LOG_ME);
	    }
	}
	
	/**
	 * Returns the first AlternateKey in iteration order and throws when none is present, including
	 * for an empty collection.
	 */
	private AlternateKey getAlternateKey(Collection elements){
	    Iterator elementsIterator = elements.iterator();
	    
	    while (elementsIterator.hasNext()) {
	       Object element =  elementsIterator.next();
           if (element instanceof AlternateKey){
               return (AlternateKey) element;
           }
        }
	    
	    throw new RuntimeException("AlternateKey element not created!"); //$NON-NLS-1$
	}

}
