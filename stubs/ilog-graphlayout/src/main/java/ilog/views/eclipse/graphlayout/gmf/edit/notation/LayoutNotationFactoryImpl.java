// Part of the stand-in for the graph layout library's layout notation model (another product, not served): the
// factory of the layout style.
package ilog.views.eclipse.graphlayout.gmf.edit.notation;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

public class LayoutNotationFactoryImpl extends EFactoryImpl implements LayoutNotationFactory {

	public static LayoutNotationFactory init() {
		try {
			Object factory = EPackage.Registry.INSTANCE.getEFactory(LayoutNotationPackage.eNS_URI);
			if (factory instanceof LayoutNotationFactory) {
				return (LayoutNotationFactory) factory;
			}
		} catch (RuntimeException e) {
			// the package is being made: a new factory
		}
		return new LayoutNotationFactoryImpl();
	}

	public EObject create(EClass eClass) {
		if (eClass.getClassifierID() == LayoutNotationPackage.LAYOUT_STYLE) {
			return createLayoutStyle();
		}
		throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public LayoutStyle createLayoutStyle() {
		return new LayoutStyleImpl();
	}
}
