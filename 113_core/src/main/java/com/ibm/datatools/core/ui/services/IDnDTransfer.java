/*
 * Transfers EObjects onto a target between structural features at an override location, with flags
 * for copy, move and rename, and returns an EObject array.
 */
package com.ibm.datatools.core.ui.services;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public interface IDnDTransfer {
	public EObject[] transfer(EObject[] transferObjs, EObject target, EStructuralFeature sourceFeature, EStructuralFeature targetFeture, int overrideLocation, IProgressMonitor monitor, boolean copy, boolean moveTransfer, boolean reNameTransfer);

}
