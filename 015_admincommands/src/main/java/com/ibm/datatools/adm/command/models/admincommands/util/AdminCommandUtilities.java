package com.ibm.datatools.adm.command.models.admincommands.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;

/**
 * This class is to hold utility functions for the AdminCommand model objects.
 */
public final class AdminCommandUtilities {

    private AdminCommandUtilities() {
        // non-instantiable utility class
    }

    /**
     * Gets the AdminCommand for a given EMF EObject. 
     * @param eObject a EMF EObject.
     * @return the AdminCommand for a given EMF EObject.
     */
    public static AdminCommand getContainingAdminCommand(EObject eObject) {
        AdminCommand containingAdminCommand = null;

        // The object itself counts when no AdminCommand contains it.
        if(eObject instanceof AdminCommand) {
            containingAdminCommand = (AdminCommand)eObject;
        }
       
        // The walk goes all the way to the root, and each match overwrites the previous one, so
        // the outermost AdminCommand wins. A null argument throws here; if nothing matches, null
        // is returned.
        for (InternalEObject eContainer= ((InternalEObject)eObject).eInternalContainer(); eContainer!=null; eContainer=eContainer.eInternalContainer()) {
            if(eContainer instanceof AdminCommand) {
                containingAdminCommand = (AdminCommand)eContainer;
            }
        }
        return containingAdminCommand;
    }
}
