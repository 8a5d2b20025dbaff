package com.ibm.datatools.internal.compare;

import com.ibm.datatools.compare.ComparePlugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;

/**
 * Reads the contributions to the engine's extension points. Each names the EClass it is for by
 * its package's namespace URI ("package") and its name ("eClass").
 */
class ExtensionElements {

	private ExtensionElements() {
	}

	/** @return the elements of the point, none when no platform runs or the point is missing */
	static IConfigurationElement[] get(String pointId) {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return new IConfigurationElement[0];
		}
		IExtensionPoint point = registry.getExtensionPoint(ComparePlugin.PLUGIN_ID, pointId);
		return point == null ? new IConfigurationElement[0] : point.getConfigurationElements();
	}

	/** @return the EClass the element is for, or null (logged) when it cannot be found */
	static EClass getEClass(IConfigurationElement element) {
		String nsURI = element.getAttribute("package"); //$NON-NLS-1$
		String name = element.getAttribute("eClass"); //$NON-NLS-1$
		EPackage pkg = nsURI == null ? null : EPackage.Registry.INSTANCE.getEPackage(nsURI);
		EClassifier classifier = (pkg == null || name == null) ? null : pkg.getEClassifier(name);
		if (!(classifier instanceof EClass)) {
			ComparePlugin.log("Unknown class " + nsURI + "#" + name + " in a contribution of " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					+ element.getContributor().getName(), null);
			return null;
		}
		return (EClass) classifier;
	}

	/** @return the element's executable "class", or null (logged) when it cannot be made */
	static Object create(IConfigurationElement element) {
		try {
			return element.createExecutableExtension("class"); //$NON-NLS-1$
		} catch (CoreException e) {
			ComparePlugin.log("The error was detected when creating " + element.getAttribute("class"), e); //$NON-NLS-1$ //$NON-NLS-2$
			return null;
		}
	}

	/**
	 * @return the values registered for the class of obj, the most specific class first: its own
	 *         class, then its supertypes from the nearest
	 */
	static List lookup(List classes, List values, EClass eClass) {
		List result = new ArrayList();
		if (eClass == null) {
			return result;
		}
		List order = new ArrayList();
		order.add(eClass);
		List supers = eClass.getEAllSuperTypes();
		for (int i = supers.size() - 1; i >= 0; i--) {
			order.add(supers.get(i));
		}
		for (int i = 0; i < order.size(); i++) {
			for (int j = 0; j < classes.size(); j++) {
				if (classes.get(j) == order.get(i)) {
					result.add(values.get(j));
				}
			}
		}
		return result;
	}

	static EClass classOf(EObject left, EObject right) {
		return left != null ? left.eClass() : (right != null ? right.eClass() : null);
	}
}
