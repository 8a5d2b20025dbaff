// Stand-in for org.eclipse.gmf.runtime.emf.clipboard.core.ClipboardUtil of the graphical modelling runtime (not
// served): copies of model elements as a string (XMI of their copies, references outside them kept as
// references to the originals) and their paste into a target element: copied views become views of the
// target view, other elements contents of the target's first containment feature of their kind.
package org.eclipse.gmf.runtime.emf.clipboard.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.gmf.runtime.notation.View;

public final class ClipboardUtil {

	private static final URI CLIPBOARD_URI = URI.createURI("clipboard:/elements.xmi"); //$NON-NLS-1$

	private ClipboardUtil() {
	}

	/** The elements as a string (null when they can not be written). */
	public static String copyElementsToString(Collection eObjects, Map hints, IProgressMonitor monitor) {
		XMIResourceImpl resource = new XMIResourceImpl(CLIPBOARD_URI);
		resource.getContents().addAll(EcoreUtil.copyAll(eObjects));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			resource.save(out, Collections.singletonMap(XMLResource.OPTION_ENCODING, "UTF-8")); //$NON-NLS-1$
			return out.toString("UTF-8"); //$NON-NLS-1$
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * The elements of the string pasted into the target (copies resolve their references in the
	 * target's resource set); the pasted elements, or none when the string holds none that fit.
	 */
	public static Collection pasteElementsFromString(String string, EObject target, Map hints, IProgressMonitor monitor) {
		if (string == null || target == null) {
			return Collections.EMPTY_LIST;
		}
		XMIResourceImpl resource = new XMIResourceImpl(CLIPBOARD_URI);
		ResourceSet resourceSet = target.eResource() == null ? null : target.eResource().getResourceSet();
		if (resourceSet != null) {
			resourceSet.getResources().add(resource);
		}
		try {
			resource.load(new ByteArrayInputStream(string.getBytes("UTF-8")), null); //$NON-NLS-1$
		} catch (IOException | RuntimeException e) {
			remove(resourceSet, resource);
			return Collections.EMPTY_LIST;
		}
		List pasted = new ArrayList();
		for (Iterator i = new ArrayList(resource.getContents()).iterator(); i.hasNext();) {
			EObject element = (EObject) i.next();
			EcoreUtil.resolveAll(element);
			if (element instanceof View && target instanceof View) {
				((View) target).insertChild((View) element);
				pasted.add(element);
			} else {
				EReference feature = containmentFor(target, element);
				if (feature != null) {
					if (feature.isMany()) {
						((List) target.eGet(feature)).add(element);
					} else {
						target.eSet(feature, element);
					}
					pasted.add(element);
				}
			}
		}
		remove(resourceSet, resource);
		return pasted;
	}

	private static void remove(ResourceSet resourceSet, Resource resource) {
		if (resourceSet != null) {
			resourceSet.getResources().remove(resource);
		}
	}

	private static EReference containmentFor(EObject target, EObject element) {
		for (Iterator i = target.eClass().getEAllContainments().iterator(); i.hasNext();) {
			EReference reference = (EReference) i.next();
			if (reference.getEReferenceType().isInstance(element) && reference.isChangeable()) {
				return reference;
			}
		}
		return null;
	}
}
