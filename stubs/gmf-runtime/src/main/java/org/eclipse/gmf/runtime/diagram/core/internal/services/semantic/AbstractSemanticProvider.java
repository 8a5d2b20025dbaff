// Stand-in for org.eclipse.gmf.runtime.diagram.core.internal.services.semantic.AbstractSemanticProvider of the
// graphical modelling runtime (not served): a provider of the commands of semantic requests it understands and
// supports (the creation of components and relationships); none by default. A relationship whose target is not
// picked yet is judged on its source alone, and its command does nothing (the connection starts there).
package org.eclipse.gmf.runtime.diagram.core.internal.services.semantic;

import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

public abstract class AbstractSemanticProvider extends AbstractProvider {

	/** Whether this provider takes requests of the request's kind. */
	protected boolean understandsRequest(SemanticRequest semanticRequest) {
		return false;
	}

	protected boolean supportsCreateComponentElementRequest(CreateComponentElementRequest semanticRequest) {
		return false;
	}

	/** Whether the relationship may be made (sourceOnly: judged on its source alone, while the target is picked). */
	protected boolean supportsCreateRelationshipElementRequest(CreateRelationshipElementRequest semanticRequest, boolean sourceOnly) {
		return false;
	}

	protected ICommand getCreateComponentElementCommand(CreateComponentElementRequest semanticRequest) {
		return null;
	}

	protected ICommand getCreateRelationshipElementCommand(CreateRelationshipElementRequest semanticRequest) {
		return null;
	}

	/** Whether this provider gives a command for the request. */
	public boolean provides(SemanticRequest semanticRequest) {
		if (!understandsRequest(semanticRequest)) {
			return false;
		}
		if (semanticRequest instanceof CreateComponentElementRequest) {
			return supportsCreateComponentElementRequest((CreateComponentElementRequest) semanticRequest);
		}
		if (semanticRequest instanceof CreateRelationshipElementRequest) {
			return supportsCreateRelationshipElementRequest((CreateRelationshipElementRequest) semanticRequest,
					((CreateRelationshipElementRequest) semanticRequest).getTarget() == null);
		}
		return false;
	}

	/** The command of the request (null when this provider gives none). */
	public ICommand getCommand(SemanticRequest semanticRequest) {
		if (!provides(semanticRequest)) {
			return null;
		}
		if (semanticRequest instanceof CreateComponentElementRequest) {
			return getCreateComponentElementCommand((CreateComponentElementRequest) semanticRequest);
		}
		if (((CreateRelationshipElementRequest) semanticRequest).getTarget() == null) {
			return new CompositeCommand(semanticRequest.getElementType().getDisplayName());
		}
		return getCreateRelationshipElementCommand((CreateRelationshipElementRequest) semanticRequest);
	}

	public boolean provides(IOperation operation) {
		return false;
	}
}
