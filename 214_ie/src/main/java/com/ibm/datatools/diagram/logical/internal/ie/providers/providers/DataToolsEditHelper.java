package com.ibm.datatools.diagram.logical.internal.ie.providers.providers;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;

import com.ibm.datatools.diagram.logical.internal.ie.commands.CreateAttributeCommand;
import com.ibm.datatools.diagram.logical.internal.ie.commands.CreateEntityCommand;
import com.ibm.datatools.diagram.logical.internal.ie.commands.CreateForeignKeyRelationshipCommand;
import com.ibm.datatools.diagram.logical.internal.ie.commands.CreateKeyCommand;
import com.ibm.datatools.diagram.logical.internal.ie.util.IELogicalType;

/**
 * Edit helper of the logical IE element types: entities, attributes and keys are made by the IE
 * creation commands, relationships between two entities by the foreign key relationship command (its
 * kind taken from the element type); destroy, duplicate, move and the requests of other element types
 * are the ER diagram's (the ER edit helper).
 */
public class DataToolsEditHelper extends com.ibm.datatools.diagram.internal.er.providers.editing.DataToolsEditHelper {

	protected ICommand getCreateCommand(CreateElementRequest req) {
		IElementType type = req.getElementType();
		EObject context = req.getContainer();
		if (IELogicalType.ENTITY == type) {
			return new CreateEntityCommand(context);
		} else if (IELogicalType.ATTRIBUTE == type) {
			return new CreateAttributeCommand(context);
		} else if (IELogicalType.KEY == type) {
			return new CreateKeyCommand(context);
		}
		return super.getCreateCommand(req);
	}

	protected ICommand getCreateRelationshipCommand(CreateRelationshipRequest req) {
		IElementType type = req.getElementType();
		if (IELogicalType.IDENTIFYING == type || IELogicalType.NON_IDEN_OPTIONAL == type
				|| IELogicalType.NON_IDEN_MANDATORY == type || IELogicalType.NON_IDEN_ONE2ONE == type
				|| IELogicalType.NON_SPECIFIC == type || IELogicalType.RELATIONSHIP == type) {
			return new CreateForeignKeyRelationshipCommand(req);
		}
		return super.getCreateRelationshipCommand(req);
	}
}
