/*
 * Visitor callback that receives a progress monitor and one EObject.
 */
package com.ibm.datatools.compare.ui.extensions.report;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;

public interface INewVisitor {
	public abstract void visit(IProgressMonitor monitor, EObject changedObject);
}
