/*
 * Single-factory counterpart with the same create signature as ICommandElementFactories, returning
 * an EObject.
 */
package com.ibm.datatools.core.ui.services;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public interface ICommandElementFactory {
	public EObject create(EClass eType, String label, List cmdLabels);
}
