package com.ibm.datatools.diagram.er.internal.dependency.providers;

import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.diagram.er.internal.dependency.editparts.DependencyEObjectDependencyEditPart;
import com.ibm.datatools.diagram.er.internal.dependency.editparts.DependencyEObjectEditPart;
import com.ibm.datatools.diagram.er.internal.dependency.editpolicies.DependencyDiagramUpdateColorEditPolicy;
import com.ibm.datatools.diagram.er.internal.dependency.editpolicies.DependencyDnDEditPolicy;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.services.editpart.AbstractEditPartProvider;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit parts of dependency diagrams: the diagram (taking dropped model objects, colouring the
 * source of the dependencies), a shape for each SQL object and a dependency line for each edge.
 */
public class DependencyEditPartProvider extends AbstractEditPartProvider {

	/** Whether the view is on a dependency diagram. */
	protected static boolean isDependencyDiagram(View view) {
		return view != null && view.getDiagram() != null
				&& DataDiagramNotation.DEPENDENCY_LITERAL.getName().equals(view.getDiagram().getType());
	}

	protected Class getDiagramEditPartClass(View view) {
		return isDependencyDiagram(view) ? DependencyDiagramEditPart.class : null;
	}

	protected Class getNodeEditPartClass(View view) {
		if (!isDependencyDiagram(view)) {
			return null;
		}
		EObject element = ViewUtil.resolveSemanticElement(view);
		return element != null && SQLSchemaPackage.eINSTANCE.getSQLObject().isSuperTypeOf(element.eClass())
				? DependencyEObjectEditPart.class : null;
	}

	protected Class getEdgeEditPartClass(View view) {
		return isDependencyDiagram(view) ? DependencyEObjectDependencyEditPart.class : null;
	}

	/** A dependency diagram: model objects dropped on it are shown with their dependencies, its source coloured. */
	public static class DependencyDiagramEditPart extends DiagramEditPart {

		public DependencyDiagramEditPart(View view) {
			super(view);
		}

		protected void createDefaultEditPolicies() {
			super.createDefaultEditPolicies();
			installEditPolicy("DragDropPolicy", new DependencyDnDEditPolicy()); //$NON-NLS-1$
			installEditPolicy("UpdateSourceColorPolicy", new DependencyDiagramUpdateColorEditPolicy()); //$NON-NLS-1$
		}
	}
}
