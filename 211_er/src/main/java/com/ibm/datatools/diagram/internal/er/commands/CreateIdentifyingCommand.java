package com.ibm.datatools.diagram.internal.er.commands;

import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;

import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;

/**
 * Creates an identifying foreign key relationship between the request's source and target tables.
 */
public class CreateIdentifyingCommand extends AbstractForeignKeyRelationshipCommand {

	public CreateIdentifyingCommand(CreateRelationshipRequest request) {
		super(ResourceLoader.DATATOOLS_DIAGRAM_ER_PALETTE_IDENTIFYING, request);
	}

	protected boolean isIdentifying() {
		return true;
	}
}
