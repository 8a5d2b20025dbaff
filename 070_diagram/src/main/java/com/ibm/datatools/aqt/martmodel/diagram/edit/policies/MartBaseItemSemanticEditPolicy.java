package com.ibm.datatools.aqt.martmodel.diagram.edit.policies;

import java.util.Iterator;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.core.commands.DeleteCommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.SemanticEditPolicy;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.ReorientRelationshipRequest;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;

import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.Table;

/**
 * The base of the mart diagram's semantic edit policies: it sends each kind of semantic request to its
 * own method (create, create relationship, destroy, reorient), which the shapes' and links' policies
 * answer; and it holds the rules of the links that can be drawn (LinkConstraints).
 */
public class MartBaseItemSemanticEditPolicy extends SemanticEditPolicy {

	/** The parameter of a request that names the visual ID of the view it is made for. */
	public static final String VISUAL_ID_KEY = "visual_id"; //$NON-NLS-1$

	/** The visual ID a request is made for: its parameter, else that of the view of its relationship. */
	protected int getVisualID(IEditCommandRequest request) {
		Object id = request.getParameter(VISUAL_ID_KEY);
		if (id instanceof Integer) {
			return ((Integer) id).intValue();
		}
		if (request instanceof ReorientRelationshipRequest) {
			return com.ibm.datatools.aqt.martmodel.diagram.part.MartVisualIDRegistry
					.getLinkWithClassVisualID(((ReorientRelationshipRequest) request).getRelationship());
		}
		return -1;
	}

	protected Command getSemanticCommand(IEditCommandRequest request) {
		IEditCommandRequest completedRequest = completeRequest(request);

		Command semanticCommand = getSemanticCommandSwitch(completedRequest);
		if (semanticCommand == null) {
			return super.getSemanticCommand(completedRequest);
		}
		return semanticCommand;
	}

	protected Command getSemanticCommandSwitch(IEditCommandRequest req) {
		if (req instanceof CreateRelationshipRequest) {
			return getCreateRelationshipCommand((CreateRelationshipRequest) req);
		} else if (req instanceof CreateElementRequest) {
			return getCreateCommand((CreateElementRequest) req);
		} else if (req instanceof DestroyElementRequest) {
			return getDestroyElementCommand((DestroyElementRequest) req);
		} else if (req instanceof ReorientRelationshipRequest) {
			return getReorientRelationshipCommand((ReorientRelationshipRequest) req);
		}
		return null;
	}

	protected Command getCreateRelationshipCommand(CreateRelationshipRequest req) {
		return null;
	}

	protected Command getCreateCommand(CreateElementRequest req) {
		return null;
	}

	protected Command getDestroyElementCommand(DestroyElementRequest req) {
		return null;
	}

	protected Command getReorientRelationshipCommand(ReorientRelationshipRequest req) {
		return UnexecutableCommand.INSTANCE;
	}

	protected final Command getGEFWrapper(ICommand cmd) {
		return new ICommandProxy(cmd);
	}

	protected TransactionalEditingDomain getEditingDomain() {
		return ((IGraphicalEditPart) getHost()).getEditingDomain();
	}

	/** Destroys the element of a view (a column of a compartment, say). */
	protected Command getDestroyElementCommand(View view) {
		EObject element = view.getElement();
		if (element == null) {
			return getGEFWrapper(new DeleteCommand(getEditingDomain(), view));
		}
		return getGEFWrapper(new DestroyElementCommand(new DestroyElementRequest(getEditingDomain(), element, false)));
	}

	/** Destroys the elements of the links into and out of the host's view. */
	protected CompoundCommand getDestroyEdgesCommand() {
		CompoundCommand cmd = new CompoundCommand();
		View view = (View) getHost().getModel();
		for (Iterator it = view.getSourceEdges().iterator(); it.hasNext();) {
			cmd.add(getDestroyElementCommand((Edge) it.next()));
		}
		for (Iterator it = view.getTargetEdges().iterator(); it.hasNext();) {
			cmd.add(getDestroyElementCommand((Edge) it.next()));
		}
		return cmd;
	}

	/** Deletes the shortcuts of the host's element in the diagram (views with a Shortcut annotation). */
	protected void addDestroyShortcutsCommand(CompoundCommand command) {
		View view = (View) getHost().getModel();
		if (view.getEAnnotation("Shortcut") != null) { //$NON-NLS-1$
			return;
		}
		EObject element = view.getElement();
		if (element == null || view.getDiagram() == null) {
			return;
		}
		for (Iterator it = view.getDiagram().getChildren().iterator(); it.hasNext();) {
			View other = (View) it.next();
			EAnnotation shortcut = other.getEAnnotation("Shortcut"); //$NON-NLS-1$
			if (other != view && shortcut != null && other.getElement() == element) {
				command.add(getGEFWrapper(new DeleteCommand(getEditingDomain(), other)));
			}
		}
	}

	/**
	 * The links that can be drawn: a reference joins two tables of one mart (a table may refer to
	 * itself); a new reference goes into the mart of its tables.
	 */
	public static class LinkConstraints {

		public static boolean canCreateReference_3001(Mart container, Table source, Table target) {
			return canExistReference(container, source, target);
		}

		public static boolean canCreateReference_3002(Mart container, Table source, Table target) {
			return canExistReference(container, source, target);
		}

		public static boolean canExistReference_3001(Mart container, Table source, Table target) {
			return canExistReference(container, source, target);
		}

		public static boolean canExistReference_3002(Mart container, Table source, Table target) {
			return canExistReference(container, source, target);
		}

		private static boolean canExistReference(Mart container, Table source, Table target) {
			if (container == null || source == null) {
				return false;
			}
			if (target == null) {
				return source.eContainer() == container;
			}
			return source.eContainer() == container && target.eContainer() == container;
		}
	}
}
