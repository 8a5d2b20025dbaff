// Stand-in for com.ibm.xtools.transform.core.metatype.EMFMetatype of the transformation framework (another product,
// not served): the metatype of EMF objects, referred to by their URI.
package com.ibm.xtools.transform.core.metatype;

import com.ibm.xtools.transform.core.AbstractMetatype;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class EMFMetatype extends AbstractMetatype {

	public Object adaptSelection(Object selection) {
		if (selection instanceof EObject) {
			return selection;
		}
		if (selection instanceof IAdaptable) {
			return ((IAdaptable) selection).getAdapter(EObject.class);
		}
		return null;
	}

	public String getDisplayName(Object dataObject) {
		if (!(dataObject instanceof EObject)) {
			return null;
		}
		EObject object = (EObject) dataObject;
		EStructuralFeature name = object.eClass().getEStructuralFeature("name"); //$NON-NLS-1$
		Object value = name == null ? null : object.eGet(name);
		return value == null ? object.eClass().getName() : value.toString();
	}

	public String getReference(Object dataObject) {
		return dataObject instanceof EObject ? EcoreUtil.getURI((EObject) dataObject).toString() : null;
	}

	public Object resolveReference(String reference) {
		return new ResourceSetImpl().getEObject(URI.createURI(reference), true);
	}
}
