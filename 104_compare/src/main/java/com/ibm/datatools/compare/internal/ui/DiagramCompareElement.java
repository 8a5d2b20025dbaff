/*
 * Wraps a compare model element together with the diagram it belongs to, so that the element takes
 * its name from that diagram.
 */
package com.ibm.datatools.compare.internal.ui;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Diagram;

public class DiagramCompareElement extends ModelCompareElement{

	private static final String BLANK = ""; //$NON-NLS-1$
	private Diagram diagram;
	
	public DiagramCompareElement(EObject data, Object ancestor, boolean dependencyUpdate) {
		super(data, dependencyUpdate);
		diagram = (Diagram)ancestor;
	}

	public DiagramCompareElement(EObject data, Object ancestor, String type, boolean dependencyUpdate) {
		super(data, type, dependencyUpdate);
		diagram = (Diagram)ancestor;
	}

	/**
	 * Returns the diagram's name, or an empty string when the element was built with a null
	 * ancestor.
	 */
	public String getName(){
		return diagram != null ? diagram.getName() :BLANK;
	}

	public Diagram getDiagram(){
		return diagram;
	}
}
