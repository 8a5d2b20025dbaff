// Stand-in for ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationFactory of the graph layout library
// (another product, not served): makes layout styles.
package ilog.views.eclipse.graphlayout.gmf.edit.notation;

import org.eclipse.emf.ecore.EFactory;

public interface LayoutNotationFactory extends EFactory {

	LayoutNotationFactory eINSTANCE = LayoutNotationFactoryImpl.init();

	LayoutStyle createLayoutStyle();
}
