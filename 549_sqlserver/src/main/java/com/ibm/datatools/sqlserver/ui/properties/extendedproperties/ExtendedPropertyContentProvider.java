package com.ibm.datatools.sqlserver.ui.properties.extendedproperties;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The rows of the extended properties table: the entries of the input element's "SSEP"
 * annotation, none when it has no such annotation.
 */
public class ExtendedPropertyContentProvider implements IStructuredContentProvider {

	private static final String EXTENDED_PROPERTIES = "SSEP"; //$NON-NLS-1$

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	public Object[] getElements(Object inputElement) {
		EAnnotation ea = ((EModelElement) inputElement).getEAnnotation(EXTENDED_PROPERTIES);
		if (ea == null) {
			return new Object[0];
		}
		return ea.getDetails().toArray();
	}
}
