// Stand-in for org.eclipse.gmf.runtime.diagram.ui.view.factories.BasicNodeViewFactory of the graphical
// modelling runtime (not served): makes a notation node placed by bounds.
package org.eclipse.gmf.runtime.diagram.ui.view.factories;

import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;

public class BasicNodeViewFactory extends AbstractViewFactory {

	protected View createViewObject() {
		Node node = NotationFactory.eINSTANCE.createNode();
		node.setLayoutConstraint(NotationFactory.eINSTANCE.createBounds());
		return node;
	}
}
