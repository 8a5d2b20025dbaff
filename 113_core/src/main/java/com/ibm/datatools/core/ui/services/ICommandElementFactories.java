/*
 * Declares a create call that returns an EObject for a given EClass, label and list of command
 * labels.
 */
package com.ibm.datatools.core.ui.services;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public interface ICommandElementFactories {
	public EObject create(EClass eType, String label, List cmdLabels);
}
