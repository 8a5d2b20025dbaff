/*
 * Contract for building a command that sets a structural feature of an element to a value;
 * INSTANCE is one shared SetCommandServiceImpl.
 */
package com.ibm.datatools.core.ui.command;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommandServiceImpl;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public interface SetCommandService {

    SetCommandService INSTANCE = new SetCommandServiceImpl();
    
    IDataToolsCommand createSetCommand(String proposedName, EObject element, EStructuralFeature eStructuralFeature, Object value);    
}
