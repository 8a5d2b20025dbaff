// Stand-in for org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelper of the graphical modelling
// runtime (not served): answers an edit request with, in order, the advice's before commands, the helper's
// own command (an "instead" command if it gives one, else the one for the request's kind: create, create
// relationship, destroy, set, move, duplicate) and the advice's after commands; null when it has no own
// command.
package org.eclipse.gmf.runtime.emf.type.core.edithelper;

import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.CreateElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.MoveElementsCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.SetValueCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyReferenceRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DuplicateElementsRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.MoveRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.SetRequest;

public abstract class AbstractEditHelper implements IEditHelper {

	public ICommand getEditCommand(IEditCommandRequest request) {
		ICommand own = getInsteadCommand(request);
		if (own == null) {
			own = getOwnCommand(request);
		}
		if (own == null) {
			return null;
		}
		IEditHelperAdvice[] advice = getEditHelperAdvice(request);
		if (advice == null || advice.length == 0) {
			return own;
		}
		CompositeCommand command = new CompositeCommand(request.getLabel());
		for (int i = 0; i < advice.length; i++) {
			command.add(advice[i].getBeforeEditCommand(request));
		}
		command.add(own);
		for (int i = 0; i < advice.length; i++) {
			command.add(advice[i].getAfterEditCommand(request));
		}
		return command.reduce();
	}

	public boolean canEdit(IEditCommandRequest request) {
		ICommand command = getEditCommand(request);
		return command != null && command.canExecute();
	}

	private ICommand getOwnCommand(IEditCommandRequest request) {
		if (request instanceof CreateRelationshipRequest) {
			return getCreateRelationshipCommand((CreateRelationshipRequest) request);
		} else if (request instanceof CreateElementRequest) {
			return getCreateCommand((CreateElementRequest) request);
		} else if (request instanceof DestroyElementRequest) {
			return getDestroyElementCommand((DestroyElementRequest) request);
		} else if (request instanceof DestroyReferenceRequest) {
			return getDestroyReferenceCommand((DestroyReferenceRequest) request);
		} else if (request instanceof SetRequest) {
			return getSetCommand((SetRequest) request);
		} else if (request instanceof MoveRequest) {
			return getMoveCommand((MoveRequest) request);
		} else if (request instanceof DuplicateElementsRequest) {
			return getDuplicateCommand((DuplicateElementsRequest) request);
		} else if (request instanceof org.eclipse.gmf.runtime.emf.type.core.requests.GetEditContextRequest) {
			return getEditContextCommand((org.eclipse.gmf.runtime.emf.type.core.requests.GetEditContextRequest) request);
		}
		return null;
	}

	/**
	 * The element an edit is made in: the container of an element or relationship creation (else
	 * the source of a relationship), else the context the request already names.
	 */
	protected ICommand getEditContextCommand(org.eclipse.gmf.runtime.emf.type.core.requests.GetEditContextRequest request) {
		org.eclipse.gmf.runtime.emf.type.core.commands.GetEditContextCommand command = new org.eclipse.gmf.runtime.emf.type.core.commands.GetEditContextCommand(request);
		IEditCommandRequest edit = request.getEditCommandRequest();
		Object context = request.getEditContext();
		if (edit instanceof CreateRelationshipRequest) {
			CreateRelationshipRequest create = (CreateRelationshipRequest) edit;
			context = create.getContainer() != null ? create.getContainer() : create.getSource();
		} else if (edit instanceof CreateElementRequest) {
			context = ((CreateElementRequest) edit).getContainer();
		}
		command.setEditContext(context);
		return command;
	}

	/** The advice for the request; none by default. */
	protected IEditHelperAdvice[] getEditHelperAdvice(IEditCommandRequest request) {
		return new IEditHelperAdvice[0];
	}

	/** A command that does the request in place of the helper's usual one; none by default. */
	protected ICommand getInsteadCommand(IEditCommandRequest request) {
		return null;
	}

	protected ICommand getCreateCommand(CreateElementRequest request) {
		return new CreateElementCommand(request);
	}

	/** None by default: a relationship's ends are the subclass's to set. */
	protected ICommand getCreateRelationshipCommand(CreateRelationshipRequest request) {
		return null;
	}

	protected ICommand getDestroyElementCommand(DestroyElementRequest request) {
		return new DestroyElementCommand(request);
	}

	/** None by default. */
	protected ICommand getDestroyReferenceCommand(DestroyReferenceRequest request) {
		return null;
	}

	protected ICommand getSetCommand(SetRequest request) {
		return new SetValueCommand(request);
	}

	protected ICommand getMoveCommand(MoveRequest request) {
		return new MoveElementsCommand(request);
	}

	/** None by default. */
	protected ICommand getDuplicateCommand(DuplicateElementsRequest request) {
		return null;
	}
}
