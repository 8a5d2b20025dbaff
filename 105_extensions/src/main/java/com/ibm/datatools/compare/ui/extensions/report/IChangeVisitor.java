/*
 * Callback invoked per changed feature with its container object, the feature, and its left and
 * right values.
 */
package com.ibm.datatools.compare.ui.extensions.report;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public interface IChangeVisitor {
	public void visit(IProgressMonitor monitor,EObject container, EStructuralFeature feature, Object leftValue, Object rightValue);

}
