// Stand-in for org.eclipse.gmf.runtime.emf.core.util.EObjectContainmentUtil of the graphical modelling
// runtime (not served): kind (EClass) tests of model elements.
package org.eclipse.gmf.runtime.emf.core.util;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public final class EObjectContainmentUtil {

	private EObjectContainmentUtil() {
	}

	/** Whether the kind is the super kind or one of its subtypes. */
	public static boolean isKindAnySubtypeOfKind(EClass kind, EClass superKind) {
		return kind != null && superKind != null && (kind == superKind || superKind.isSuperTypeOf(kind));
	}

	/** Whether the element's kind is the kind given or one of its subtypes. */
	public static boolean isAnySubtypeOfKind(EObject element, EClass kind) {
		return element != null && isKindAnySubtypeOfKind(element.eClass(), kind);
	}
}
