// Stand-in for org.eclipse.gmf.runtime.diagram.core.internal.edithelpers.SemanticServiceEditHelper of the
// graphical modelling runtime (not served): the edit helper of element types whose elements are made through the
// diagram's semantic service: a creation of an element or relationship is the command the semantic providers give
// (the element made in the container, the relationship between its source and target), else the default one; its
// edit context answer is the default one (the container of a creation).
package org.eclipse.gmf.runtime.diagram.core.internal.edithelpers;

import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.core.internal.services.semantic.CreateComponentElementRequest;
import org.eclipse.gmf.runtime.diagram.core.internal.services.semantic.CreateRelationshipElementRequest;
import org.eclipse.gmf.runtime.diagram.core.internal.services.semantic.SemanticService;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelper;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;

public class SemanticServiceEditHelper extends AbstractEditHelper {

	protected ICommand getCreateCommand(CreateElementRequest request) {
		ICommand command = SemanticService.getInstance().getCommand(
				new CreateComponentElementRequest(request.getElementType(), request.getContainer()));
		return command != null ? command : super.getCreateCommand(request);
	}

	protected ICommand getCreateRelationshipCommand(CreateRelationshipRequest request) {
		return SemanticService.getInstance().getCommand(
				new CreateRelationshipElementRequest(request.getElementType(), request.getSource(), request.getTarget()));
	}
}
