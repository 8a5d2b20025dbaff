// Stand-in for org.eclipse.gmf.runtime.diagram.ui.view.factories.DiagramViewFactory of the graphical
// modelling runtime (not served): makes a notation diagram of a kind (measured in pixels) for a semantic
// element, with its styles; then decorateView sets it up.
package org.eclipse.gmf.runtime.diagram.ui.view.factories;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.view.factories.DiagramFactory;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.MeasurementUnit;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;

public class DiagramViewFactory implements DiagramFactory {

	private PreferencesHint preferencesHint = PreferencesHint.USE_DEFAULTS;

	public Diagram createDiagram(IAdaptable semanticAdapter, String diagramKind, PreferencesHint preferencesHint) {
		setPreferencesHint(preferencesHint);
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		diagram.setMeasurementUnit(MeasurementUnit.PIXEL_LITERAL);
		diagram.getStyles().addAll(createStyles(diagram));
		if (diagramKind != null) {
			diagram.setType(diagramKind);
		}
		EObject element = semanticAdapter == null ? null : (EObject) semanticAdapter.getAdapter(EObject.class);
		if (element != null) {
			diagram.setElement(element);
		}
		decorateView(diagram, semanticAdapter, diagramKind);
		return diagram;
	}

	/** The styles of a new diagram: its diagram style by default. */
	protected List createStyles(View view) {
		List styles = new ArrayList();
		styles.add(NotationFactory.eINSTANCE.createDiagramStyle());
		return styles;
	}

	/** Sets up the new diagram; nothing by default. */
	protected void decorateView(View view, IAdaptable semanticAdapter, String diagramKind) {
	}

	protected PreferencesHint getPreferencesHint() {
		return preferencesHint;
	}

	protected void setPreferencesHint(PreferencesHint preferencesHint) {
		this.preferencesHint = preferencesHint == null ? PreferencesHint.USE_DEFAULTS : preferencesHint;
	}
}
