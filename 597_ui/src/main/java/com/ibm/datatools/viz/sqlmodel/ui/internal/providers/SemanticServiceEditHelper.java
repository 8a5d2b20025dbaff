package com.ibm.datatools.viz.sqlmodel.ui.internal.providers;

import com.ibm.datatools.diagram.internal.core.util.DiagramAnnotationUtil;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.GetEditContextCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.GetEditContextRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationPackage;

/**
 * this class helps to construct a semantic command to be used on a semantic object
 * 
 */
public class SemanticServiceEditHelper extends
		org.eclipse.gmf.runtime.diagram.core.internal.edithelpers.SemanticServiceEditHelper {


	/**
	 * gets the edit context info in the request
	 * @param req - the request
	 * @return edit info
	 */
	protected ICommand getEditContextCommand(GetEditContextRequest req) {
		// A command is always returned; when no branch sets an edit context, the result carries
		// none.
		GetEditContextCommand result = new GetEditContextCommand(req);
		IEditCommandRequest editRequest = req.getEditCommandRequest();
		if (editRequest instanceof CreateRelationshipRequest) {
			CreateRelationshipRequest createRequest = (CreateRelationshipRequest) editRequest;
			EObject container = createRequest.getContainer();
			// A relationship request without a container falls back to its source element as the
			// context.
			if (container == null)
				container = createRequest.getSource();
			result.setEditContext(container);
		} else if (editRequest instanceof CreateElementRequest) {
			CreateElementRequest createRequest = (CreateElementRequest) editRequest;
			EObject container = createRequest.getContainer();
			// this is typically the DataDiagram					
			if (NotationPackage.eINSTANCE.getDiagram().isSuperTypeOf(
					container.eClass())		
					) {
				// The cast holds because the check above proved the container's class is Diagram
				// or a subtype.
				Diagram diagram = (Diagram) container;
				// Only these two diagram kinds keep the diagram itself as the context; other
				// diagrams and non-diagram containers go to the superclass.
				if (DiagramAnnotationUtil.isUMLDataDiagram(diagram) || DiagramAnnotationUtil.isStorageDiagram(diagram))
					result.setEditContext(container);
				else
					// let super do its stuff
					return super.getEditContextCommand(req);
			} else
				// let super do its stuff
				return super.getEditContextCommand(req);
		}
		// Requests that are neither relationship nor element creation reach here with no edit
		// context set.
		return result;
	}


}
