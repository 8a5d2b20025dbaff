// Stand-in for org.eclipse.gmf.runtime.emf.core.util.EMFCoreUtil of the graphical modelling runtime
// (not served): names, qualified names and proxy identities of model elements.
package org.eclipse.gmf.runtime.emf.core.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public final class EMFCoreUtil {

	private EMFCoreUtil() {
	}

	/** The value of the element's "name" attribute, or an empty string. */
	public static String getName(EObject element) {
		if (element == null) {
			return ""; //$NON-NLS-1$
		}
		EStructuralFeature name = element.eClass().getEStructuralFeature("name"); //$NON-NLS-1$
		Object value = name == null ? null : element.eGet(name);
		return value == null ? "" : value.toString(); //$NON-NLS-1$
	}

	/** The names of the element and its containers, outermost first, joined by "::". */
	public static String getQualifiedName(EObject element, boolean formatted) {
		if (element == null) {
			return ""; //$NON-NLS-1$
		}
		StringBuffer qualified = new StringBuffer();
		for (EObject e = element; e != null; e = e.eContainer()) {
			String name = getName(e);
			if (formatted && name.length() == 0) {
				name = e.eClass().getName();
			}
			qualified.insert(0, name);
			if (e.eContainer() != null) {
				qualified.insert(0, "::"); //$NON-NLS-1$
			}
		}
		return qualified.toString();
	}

	/** The element's identity within its resource: the fragment of its URI (of a proxy, the proxy's). */
	public static String getProxyID(EObject element) {
		if (element == null) {
			return ""; //$NON-NLS-1$
		}
		URI uri = element.eIsProxy() ? ((InternalEObject) element).eProxyURI() : EcoreUtil.getURI(element);
		String fragment = uri == null ? null : uri.fragment();
		return fragment == null ? "" : fragment; //$NON-NLS-1$
	}

	/** The kind of the element, proxy or not. */
	public static EClass getProxyClass(EObject element) {
		return element == null ? null : element.eClass();
	}
}
