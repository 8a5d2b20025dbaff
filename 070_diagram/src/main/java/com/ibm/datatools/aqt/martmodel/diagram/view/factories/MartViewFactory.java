package com.ibm.datatools.aqt.martmodel.diagram.view.factories;

import java.util.List;

import org.eclipse.gmf.runtime.diagram.ui.view.factories.DiagramViewFactory;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Makes the mart diagram (type Mart), in pixels, with its page style.
 */
public class MartViewFactory extends DiagramViewFactory {

	protected List createStyles(View view) {
		List styles = super.createStyles(view);
		styles.add(NotationFactory.eINSTANCE.createPageStyle());
		return styles;
	}

}
