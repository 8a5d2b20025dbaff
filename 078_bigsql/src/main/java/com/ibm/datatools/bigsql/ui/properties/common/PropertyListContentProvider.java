package com.ibm.datatools.bigsql.ui.properties.common;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The entries (key and value) of a model element's property map: the value of the element's
 * feature that a ModelElementPropertyList names.
 */
public class PropertyListContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof ModelElementPropertyList) {
			ModelElementPropertyList list = (ModelElementPropertyList) inputElement;
			EObject owner = list.getOwner();
			if (owner != null && list.getFeature() != null) {
				Object value = owner.eGet(list.getFeature());
				if (value instanceof Collection) {
					return ((Collection) value).toArray();
				}
			}
		}
		return new Object[0];
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
