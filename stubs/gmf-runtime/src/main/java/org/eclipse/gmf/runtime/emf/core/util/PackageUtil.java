// Stand-in for org.eclipse.gmf.runtime.emf.core.util.PackageUtil of the graphical modelling runtime
// (not served): identifiers of model kinds.
package org.eclipse.gmf.runtime.emf.core.util;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

public final class PackageUtil {

	private PackageUtil() {
	}

	/**
	 * The dotted name of the element within its packages (and class, for a feature), e.g. "sqlschema.Table",
	 * "notation.DescriptionStyle.description".
	 */
	public static String getID(ENamedElement element) {
		if (element == null) {
			return ""; //$NON-NLS-1$
		}
		ENamedElement owner = element instanceof EClassifier ? ((EClassifier) element).getEPackage()
				: element instanceof EPackage ? ((EPackage) element).getESuperPackage()
				: element instanceof EStructuralFeature ? ((EStructuralFeature) element).getEContainingClass() : null;
		String name = element.getName();
		return owner == null ? name : getID(owner) + '.' + name;
	}
}
