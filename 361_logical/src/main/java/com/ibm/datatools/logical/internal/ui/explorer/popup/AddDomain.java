/*
 * One popup action class that serves three menu entries. The action id, addAtomicDomain,
 * addListDomain or addUnionDomain, selects both the icon and label in initializeDomain and the
 * factory command in getAddDomainCommand. run builds that command for the selected Package,
 * executes it, and passes the first created Domain to the post-action step. The two id checks must
 * stay in step whenever an id is added or renamed.
 */
package com.ibm.datatools.logical.internal.ui.explorer.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.icons.ImageDescription;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Domain;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * It can handle 3 Models
 * Atomic Domain
 * List Domain
 * Union Domain 
 * 
 * Use action ID to find out which model the action is for.
 *
 */
public class AddDomain extends AbstractAction {
    /**
     * The three localized labels are resolved once when the class loads, whichever of the three
     * ids an instance actually has.
     */
    private static final String ATOMIC_DOMAIN 
        = ResourceLoader.getResourceLoader().queryString (
            "DATATOOLS_LOGICAL_UI_ACTIONS_ADD_ATOMIC_DOMAIN"); //$NON-NLS-1$
    private static final String LIST_DOMAIN 
        = ResourceLoader.getResourceLoader().queryString (
            "DATATOOLS_LOGICAL_UI_ACTIONS_ADD_LIST_DOMAIN"); //$NON-NLS-1$
    private static final String UNION_DOMAIN 
        = ResourceLoader.getResourceLoader().queryString (
            "DATATOOLS_LOGICAL_UI_ACTIONS_ADD_UNION_DOMAIN"); //$NON-NLS-1$
    
    
    /**
     * Intentionally empty, because the id-dependent setup in initializeDomain needs the action id.
     */
    public void initialize() {
        // the action is set up by initializeDomain(), which depends on the action id
    }
    
    /**
     * An id other than the three known ones matches no branch, so initializeAction is never called
     * and the action keeps its default icon and label.
     */
    public void initializeDomain(){
        ImageDescriptor id = null;

        // getId must not return null here, since equals is called on the result.
        String actionId = getId();
        
        if (actionId.equals("addAtomicDomain")){ //$NON-NLS-1$
           id = ImageDescription.getAtomicDomainDescriptor();
           initializeAction(id,id,ATOMIC_DOMAIN,ATOMIC_DOMAIN);
        }else if (actionId.equals("addListDomain")){ //$NON-NLS-1$
            id = ImageDescription.getListDomainDescriptor();
            initializeAction(id,id,LIST_DOMAIN,LIST_DOMAIN);
         }else if (actionId.equals("addUnionDomain")){ //$NON-NLS-1$
             id = ImageDescription.getUnionDomainDescriptor();
             initializeAction(id,id,UNION_DOMAIN,UNION_DOMAIN);
         }
        
    }

    public void run() {
        try {
            
            // The command is chosen from the same id that chose the label. For example, the id
            // addListDomain yields the list-domain command with the List command label.
            IDataToolsCommand command = getAddDomainCommand((com.ibm.db.models.logical.Package) getUniqueSelection(com.ibm.db.models.logical.Package.class), getId());
            execute(command);
            // Runs only when execute returns normally. The domain is taken from the affected
            // objects of the command that was just executed.
            executePostAction(getDomain(command.getAffectedObjects()));            
            
        }catch(Exception ex) {
            Logger.log(this, ex, CoreUIDebugOptions.LOG_ME);
        }

    }
    
    /**
     * Each known id maps to its own factory method and its own command-label key. Any other id
     * throws before a command is created, so nothing is executed.
     */
    private IDataToolsCommand getAddDomainCommand(com.ibm.db.models.logical.Package pkg, String actionId){
        if (actionId.equals("addAtomicDomain")){ //$NON-NLS-1$
            return LogicalCommandFactory.INSTANCE.createAddAtomicDomainCommand(ResourceLoader.getResourceLoader().
                    queryString("explorer.popup.AddDomain.commandLabel.Atomic"),//$NON-NLS-1$
                    pkg);
        }else if (actionId.equals("addListDomain")){ //$NON-NLS-1$
            return LogicalCommandFactory.INSTANCE.createAddListDomainCommand(ResourceLoader.getResourceLoader().
                    queryString("explorer.popup.AddDomain.commandLabel.List"),//$NON-NLS-1$
                    pkg);
        }else if (actionId.equals("addUnionDomain")){ //$NON-NLS-1$
            return LogicalCommandFactory.INSTANCE.createAddUnionDomainCommand(ResourceLoader.getResourceLoader().
                    queryString("explorer.popup.AddDomain.commandLabel.Union"),//$NON-NLS-1$
                    pkg);
        }
        throw new RuntimeException("actionId: " + actionId + " is not recognized"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    
    /**
     * Returns the first element that is a Domain in iteration order. Atomic, list and union
     * domains all come back through this one check. It throws when the command reports no Domain.
     */
    private Domain getDomain(Collection elements){
        Iterator elementsIterator = elements.iterator();
        
        while (elementsIterator.hasNext()) {
           Object element =  elementsIterator.next();
           if (element instanceof Domain){
               return (Domain) element;
           }
        }
        
        throw new RuntimeException("Domain element not created!"); //$NON-NLS-1$
    }
    
}
