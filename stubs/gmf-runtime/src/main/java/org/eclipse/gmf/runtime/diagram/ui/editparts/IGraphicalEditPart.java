// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart of the graphical modelling
// runtime (not served): a GEF graphical edit part (served GEF 3.2) whose model is a notation view.
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramEditDomain;
import org.eclipse.gmf.runtime.notation.View;

public interface IGraphicalEditPart extends GraphicalEditPart {

	/** The notation view this edit part shows. */
	View getNotationView();

	/** The semantic element of the view, proxies resolved; null if none. */
	EObject resolveSemanticElement();

	/** The editing domain of the view. */
	TransactionalEditingDomain getEditingDomain();

	Object getStructuralFeatureValue(EStructuralFeature feature);

	void setStructuralFeatureValue(EStructuralFeature feature, Object value);

	/** The preferences hint of the diagram (held by its root edit part). */
	PreferencesHint getDiagramPreferencesHint();

	/** The edit domain of the viewer, when it is a diagram's. */
	IDiagramEditDomain getDiagramEditDomain();

	/** The edit part at or below the one given whose semantic element is the element; null if none. */
	IGraphicalEditPart findEditPart(EditPart epBegin, EObject element);
}
