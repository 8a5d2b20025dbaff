// Stand-in for org.eclipse.gmf.runtime.diagram.ui.view.factories.AbstractShapeViewFactory of the graphical
// modelling runtime (not served): makes a shape: a node placed by bounds with shape style (fill, line, font).
package org.eclipse.gmf.runtime.diagram.ui.view.factories;

import java.util.List;

import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;

public abstract class AbstractShapeViewFactory extends BasicNodeViewFactory {

	protected List createStyles(View view) {
		List styles = super.createStyles(view);
		styles.add(NotationFactory.eINSTANCE.createShapeStyle());
		return styles;
	}
}
