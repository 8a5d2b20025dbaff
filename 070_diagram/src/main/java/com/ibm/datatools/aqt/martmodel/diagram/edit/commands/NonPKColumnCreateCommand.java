package com.ibm.datatools.aqt.martmodel.diagram.edit.commands;

import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

/**
 * Creates a NonPK column in the table of the compartment it is asked of.
 */
public class NonPKColumnCreateCommand extends ColumnCreateCommand {

	public NonPKColumnCreateCommand(CreateElementRequest request) {
		super(request);
	}
}
