package com.ibm.datatools.dimensional.diagram.physical.ui.policies;

import com.ibm.datatools.diagram.internal.er.editpolicies.ERTableDropElementEditPolicy;
import com.ibm.db.models.dimensional.DimensionalPackage;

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
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.type.core.requests.MoveRequest;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.dnd.DND;

/**
 * Supports the dropping of sql elements onto table diagram elements
 */
public class DimensionalERTableDropElementEditPolicy extends ERTableDropElementEditPolicy {

  
	/**
	 * Gets a compound command based on the drag and drop data.
	 * 
	 * @param request
	 *            DropObjectRequest
	 * @return Command
	 */
	protected Command getDropObjectsCommand(DropObjectsRequest request) {
		// Only SQLObject items are considered; any other dropped object is skipped without
		// contributing a command.
		CompoundCommand cm = new CompoundCommand();
		Iterator elements = request.getObjects().iterator();
		while (elements.hasNext()) {
			Object obj = elements.next();
			if (obj instanceof SQLObject) {
				Command cmd = getDropElementCommand((EObject)obj, request);
				if (cmd != null) {
					cm.add(cmd);
				}
			}
		}
		// add protection against empty compound command
		if (cm.isEmpty()) {
			// Returning null rather than an empty compound tells the caller that nothing among the
			// dropped objects could be handled.
			return null;
		} else {
		    return new ICommandProxy(new CommandProxy(cm.unwrap()));
		}
	}

	/**
	 * Gets a compound command based on the drag and drop data.
	 * 
	 * @param request
	 *            ChangeBoundsRequest
	 * @return Command
	 */
	protected Command getDropCommand(ChangeBoundsRequest request) {
		CompoundCommand cm = new CompoundCommand();
		Iterator editParts = request.getEditParts().iterator();
		while (editParts.hasNext()) {
			// Every edit part in the request must be an IGraphicalEditPart; any other kind throws
			// ClassCastException here.
			IGraphicalEditPart editPart = (IGraphicalEditPart) editParts.next();
			Command command = getDropElementCommand(editPart);
			if (command != null) {
				cm.add(command);
			}
		}
		// This always returns a proxy, even when no edit part contributed a command, unlike
		// getDropObjectsCommand.
		return new ICommandProxy(new CommandProxy(cm.unwrap()));
	}

	/**
	 * Gets the command for the drop element.
	 * 
	 * @param editPart
	 *            drop table edit part
	 * @return Command
	 */
	protected Command getDropElementCommand(IGraphicalEditPart editPart) {
		// A view whose semantic element no longer resolves yields no command.
		EObject element = ViewUtil.resolveSemanticElement((View) editPart.getModel());
		if (element == null) {
			return null;
		}
		EClass eClass = element.eClass();
		if (isSupported(eClass)) {	
			return getDropElementCommand(element);
		}
		return null;
	}

	/**
	 * Gets the command for the drop element.
	 * 
	 * @param element
	 *            dropped SQL element
	 * @return Command
	 */
	protected Command getDropElementCommand(EObject element) {
		EClass eClass = element.eClass();
		// The type is checked again here because the drop-objects path reaches this method without
		// the edit-part check.
		if (isSupported(eClass)) {
			return getMoveElementCommand(element);
		}
		return null;
	}

	/**
	 * Gets the command for the drop element in semantic level.
	 * 
	 * @param element
	 *            the SQL element which be dropped
	 * @param request
	 *            DropObjectRequest
	 * @return Command
	 */
	protected Command getDropElementCommand(EObject element, DropObjectsRequest request) {
		return getDropElementCommand(element);
	}

	/**
	 * Gets the command for the move element.
	 * 
	 * @param element
	 *            the SQL element which be dropped
	 * @return Command
	 */
	protected Command getMoveElementCommand(EObject element) {
		EObject hostElement = getHostObject();
		if (hostElement != null) {
			// The host's semantic element is the new container and the dropped element is the one
			// moved. The request is wrapped so the host's own edit policies build the command. A
			// host without a semantic element gets no command.
			return getHost().getCommand(new EditCommandRequestWrapper(new MoveRequest(hostElement, element)));
		}
		return null;
	}

	/**
	 * Gets the drop move cursor appearance.
	 * 
	 * @param request
	 *            DropObjectRequest
	 * @return int
	 */
	protected int getRequiredDragDetail(Request request) {
		// The request must be a DropObjectsRequest. Only the first dropped object decides the
		// cursor: the drop is a move when that object is supported, otherwise a copy, whatever the
		// later objects are.
		DropObjectsRequest reqs = (DropObjectsRequest) request;
		List dropObjects = reqs.getObjects();
		if (dropObjects.size() > 0) {
			Object obj = dropObjects.get(0);
			if (obj instanceof EObject) {
				EObject element = (EObject) obj;
				EClass eClass = element.eClass();
				if (isSupported(eClass)) {
					return DND.DROP_MOVE;
				}
			}
		}
		return DND.DROP_COPY;
	}

	/**
	 * Validates that the eClass of the dragged element is supported
	 * 
	 * @param eClass
	 *            EClass
	 * @return boolean
	 */
	protected boolean isSupported(EClass eClass) {
        // isSuperTypeOf also matches the class itself, so columns, triggers, indexes, hierarchies
        // and all their subtypes count as supported.
        if (SQLTablesPackage.eINSTANCE.getColumn().isSuperTypeOf(eClass)
        		|| SQLTablesPackage.eINSTANCE.getTrigger().isSuperTypeOf(eClass)
           		|| SQLConstraintsPackage.eINSTANCE.getIndex().isSuperTypeOf(eClass)
           	    || DimensionalPackage.eINSTANCE.getHierarchy().isSuperTypeOf(eClass)) {
			return true;
		}
		return false;
	}
}
