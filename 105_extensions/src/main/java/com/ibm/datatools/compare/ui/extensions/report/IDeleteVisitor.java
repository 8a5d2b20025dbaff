/*
 * Visitor callback given a map from origin to copy, an EMF ChangeDescription, a progress monitor
 * and a container object.
 */
package com.ibm.datatools.compare.ui.extensions.report;

import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.change.ChangeDescription;

public interface IDeleteVisitor {
	public abstract void visit(Map originToCopy, ChangeDescription changeDescription, IProgressMonitor monitor, EObject container);

}
