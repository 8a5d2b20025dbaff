// Stand-in for org.eclipse.gmf.runtime.emf.core.util.PackageUtil of the graphical modelling runtime
// (not served): identifiers of model kinds.
package org.eclipse.gmf.runtime.emf.core.util;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EPackage;

public final class PackageUtil {

	private PackageUtil() {
	}

	/** The dotted name of the element within its packages, e.g. "sqlschema.Table". */
	public static String getID(ENamedElement element) {
		if (element == null) {
			return ""; //$NON-NLS-1$
		}
		EPackage owner = element instanceof EClassifier ? ((EClassifier) element).getEPackage()
				: element instanceof EPackage ? ((EPackage) element).getESuperPackage() : null;
		String name = element.getName();
		return owner == null ? name : getID(owner) + '.' + name;
	}
}
