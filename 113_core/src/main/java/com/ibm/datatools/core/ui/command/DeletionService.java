/*
 * Contract for building a delete command for a model element, optionally with an options map;
 * INSTANCE is one shared DeletionServiceImpl.
 */
package com.ibm.datatools.core.ui.command;

import com.ibm.datatools.core.internal.ui.command.DeletionServiceImpl;

import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public interface DeletionService {

    DeletionService INSTANCE = new DeletionServiceImpl();
    
    ICommand createDeleteCommand(String proposedName, EObject eObject);

    ICommand createDeleteCommand(String proposedName, EObject element, Map options);

}
