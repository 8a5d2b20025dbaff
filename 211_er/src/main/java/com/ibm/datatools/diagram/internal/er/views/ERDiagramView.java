/*
 * Builds the top-level notation diagram for an ER diagram. createDiagram makes a data diagram from
 * the datanotation factory, attaches the styles from createStyles, and sets its type and semantic
 * element. The inherited decorateView then finishes it. The six styles let each diagram carry its
 * own notation settings, and the compartment view factories later read the compartment and
 * attribute styles back from the diagram.
 */
package com.ibm.datatools.diagram.internal.er.views;

import com.ibm.datatools.datanotation.DatanotationFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.view.factories.DiagramViewFactory;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;

public class ERDiagramView extends DiagramViewFactory
{
	/*
	 * Add diagram styles so that each diagram stores its own notation settings
	 * @see org.eclipse.gmf.runtime.diagram.ui.view.factories.IDiagramViewFactory#createDiagram(org.eclipse.core.runtime.IAdaptable,
	 * java.lang.String, org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint)
	 */
	public Diagram createDiagram(IAdaptable semanticAdapter,
			String diagramKind, PreferencesHint thePreferencesHint)
	{
		setPreferencesHint(thePreferencesHint);

		// Create top-level notation diagram
		Diagram diagram = DatanotationFactory.eINSTANCE.createDataDiagram();

		// Create styles for diagram
		diagram.getStyles().addAll(createStyles(diagram));

		// A null kind leaves the diagram type at its default value.
		if (diagramKind != null)
		{
			diagram.setType(diagramKind);
		}
		
		// Set element reference (i.e. semantic reference)
		if (semanticAdapter != null)
		{
			// getAdapter returns null when the adapter cannot supply an EObject, and the diagram
			// then has no semantic element, the same as in the else branch.
			diagram.setElement((EObject) semanticAdapter.getAdapter(EObject.class));
		}
		else
		{
			diagram.setElement(null);
		}

		// Do any common diagram decoration
		decorateView(diagram, semanticAdapter, diagramKind);

		return diagram;
	}
	
	/**
	 * Returns a fresh list holding one new instance of each data style, with capacity 6 for the
	 * six adds; each call makes new objects, so no two diagrams share style settings.
	 */
	protected List createStyles(View view)
	{
		List styles = new ArrayList(6);
		styles.add(DatanotationFactory.eINSTANCE.createDataAttributeStyle());
		styles.add(DatanotationFactory.eINSTANCE.createDataCompartmentStyle());
		styles.add(DatanotationFactory.eINSTANCE.createDataDisplayStyle());
		styles.add(DatanotationFactory.eINSTANCE.createDataDiagramRelationshipStyle());
		styles.add(DatanotationFactory.eINSTANCE.createDataShapeNameStyle());
		styles.add(DatanotationFactory.eINSTANCE.createDataDiagramFormattingStyle());
		return styles;
	}
	
}
