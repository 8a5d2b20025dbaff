package com.ibm.datatools.diagram.internal.er.commands;

import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;

import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;

/**
 * Creates a non-identifying foreign key relationship between the request's source and target tables.
 */
public class CreateNonIdentifyingCommand extends AbstractForeignKeyRelationshipCommand {

	public CreateNonIdentifyingCommand(CreateRelationshipRequest request) {
		super(ResourceLoader.DATATOOLS_DIAGRAM_ER_PALETTE_NONIDENTIFYING, request);
	}

	protected boolean isIdentifying() {
		return false;
	}
}
