package com.ibm.datatools.aqt.martmodel.diagram.edit.commands;

import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

/**
 * Creates a FK column in the table of the compartment it is asked of.
 */
public class FKColumnCreateCommand extends ColumnCreateCommand {

	public FKColumnCreateCommand(CreateElementRequest request) {
		super(request);
	}
}
