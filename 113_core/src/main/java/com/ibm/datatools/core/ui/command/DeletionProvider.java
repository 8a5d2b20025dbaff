package com.ibm.datatools.core.ui.command;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Supplies a delete command for one element.
 */
public interface DeletionProvider {

    /**
     * Requests creation of a deletion command for a given element.
     * 
     * @param proposedName
     *            The proposedName of the represented operation in the
     *            undo/redo stack
     * @param eObject
     *            The element to be deleted
     * @return The <code>ICommand</code> necessary to delete the given object
     */
    public ICommand createDeleteCommand(String proposedName, EObject eObject);

}
