package com.ibm.datatools.diagram.internal.er.views.relationships;

import com.ibm.datatools.datanotation.DatanotationFactory;

import java.util.List;

import org.eclipse.gmf.runtime.diagram.ui.view.factories.ConnectionViewFactory;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Makes the connector of a view's dependency on the table or view it reads.
 */
public class ERViewRelationshipConnectorView extends ConnectionViewFactory {

	protected List createStyles(View view) {
		List styles = super.createStyles(view);
		styles.add(DatanotationFactory.eINSTANCE.createDataLineStyle());
		return styles;
	}
}
