/*
 * Handles drops onto an ER table by turning dropped columns, triggers and indexes into move
 * requests aimed at the host's semantic element. Both drop paths, dropping model objects and
 * dragging existing edit parts, end in getDropElementCommand, which filters by isSupported before
 * asking the host for a move command. Drags whose first object is supported are reported as moves,
 * and all other drags as copies.
 */
package com.ibm.datatools.diagram.internal.er.editpolicies;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.DragDropEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.type.core.requests.MoveRequest;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.dnd.DND;

public class ERTableDropElementEditPolicy extends DragDropEditPolicy {

	/**
	 * Only SQLObject entries are considered, and unsupported or unmovable ones add nothing. If no
	 * command is collected, null is returned, so the drop is not offered at all.
	 */
	protected Command getDropObjectsCommand(DropObjectsRequest request) {
		CompoundCommand cm = new CompoundCommand();

		Iterator elements = request.getObjects().iterator();
		while (elements.hasNext()) {
			Object obj = elements.next();
			if (obj instanceof SQLObject) {
				Command cmd = getDropElementCommand((EObject) obj,request);
				if (cmd != null)
					cm.add(cmd);
			}
		}
		if (cm.isEmpty())
			return null;
		return new ICommandProxy(new CommandProxy(cm.unwrap()));
	}

	/**
	 * Unlike the object drop, this always returns a proxy, even when no dragged part produced a
	 * command.
	 */
	protected Command getDropCommand(ChangeBoundsRequest request) {
		CompoundCommand cm = new CompoundCommand();
		Iterator editParts = request.getEditParts().iterator();
		
		while (editParts.hasNext()) {
			IGraphicalEditPart editPart = (IGraphicalEditPart) editParts
					.next();
			Command command = getDropElementCommand(editPart);
			if (command != null)
				cm.add(command);

		}

		return new ICommandProxy(new CommandProxy(cm.unwrap()));
	}

	protected Command getDropElementCommand(IGraphicalEditPart editPart) {
		// resolve the semantic element of the edit part being dragged
		EObject element = ViewUtil.resolveSemanticElement((View) editPart.getModel());
		if (element == null)
			return null;
		EClass eClass = element.eClass();

		if (!isSupported(eClass)) {
			return null;
		}
		return getDropElementCommand(element);
	}

	/**
	 * Supported types are also checked here, because this overload is reached directly from the
	 * object drop, which skips the edit-part check.
	 */
	protected Command getDropElementCommand(EObject element) {
		EClass eClass = element.eClass();
		if (!isSupported(eClass)) {
			return null;
		}
		return getMoveElementCommand(element);

	}
	
	protected Command getDropElementCommand(EObject element,DropObjectsRequest request) {
	        return getDropElementCommand(element); 
	}

	/**
	 * The move is expressed as a semantic MoveRequest from the host's element, wrapped so that the
	 * host edit part can return its own command. Without a host element there is nothing to move
	 * into, so null is returned.
	 */
	protected Command getMoveElementCommand(EObject element) {
		EObject hostElement = getHostObject();

		if (hostElement != null) {
			return getHost().getCommand(
					new EditCommandRequestWrapper(new MoveRequest(hostElement,
							element)));
		}
		return null;
	}

	/**
	 * Only the first dropped object decides the result. For example, dropping a Column followed by
	 * a Table gives a move, while an empty list or a first object that is not an EObject gives a
	 * copy.
	 */
	protected int getRequiredDragDetail(Request request) {
		List dropObjects = (List) ((DropObjectsRequest) request).getObjects();

		// if the first object is a supported type then we will 'move' it,
		// otherwise, we will 'duplicate' it.
		int dragDetail = DND.DROP_COPY;
		if (dropObjects.size() > 0) {
			Object obj = dropObjects.get(0);
			if (obj instanceof EObject) {
				EObject element = (EObject) obj;
				EClass eClass = element.eClass();
				if (isSupported(eClass))
					dragDetail = DND.DROP_MOVE;
			}
		}
		return dragDetail;
	}

	          
	/**
	 * isSuperTypeOf also holds for the class itself, so Column, Trigger and Index and all of their
	 * subclasses are supported.
	 */
	protected boolean isSupported(EClass eClass) {
	    if (SQLTablesPackage.eINSTANCE.getColumn().isSuperTypeOf(eClass) 
	            || SQLTablesPackage.eINSTANCE.getTrigger().isSuperTypeOf(eClass) 
	            || SQLConstraintsPackage.eINSTANCE.getIndex().isSuperTypeOf(eClass)) {
	        return true;
	    }
	    return false;
	}

}
