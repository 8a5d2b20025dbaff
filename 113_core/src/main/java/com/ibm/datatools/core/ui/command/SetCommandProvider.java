/*
 * Contract for a provider that, for features it accepts through supports, builds an ICommand from
 * a host element, feature and value.
 */
package com.ibm.datatools.core.ui.command;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public interface SetCommandProvider {    
    
    ICommand createPostSetCommand(String proposedName, EObject host, EStructuralFeature eStructuralFeature, Object value);
    
    boolean supports(EStructuralFeature eStructuralFeature);
}
