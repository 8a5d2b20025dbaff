package com.ibm.datatools.aqt.martmodel.diagram.edit.commands;

import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

/**
 * Creates a PK column in the table of the compartment it is asked of.
 */
public class PKColumnCreateCommand extends ColumnCreateCommand {

	public PKColumnCreateCommand(CreateElementRequest request) {
		super(request);
	}
}
