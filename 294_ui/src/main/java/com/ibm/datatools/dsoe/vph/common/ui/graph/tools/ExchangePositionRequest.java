/*
 * A creation request that also serves as a target request for exchanging positions. It holds the
 * source and target edit parts and a command captured at the start. Callers set and read all of
 * these fields; nothing here checks or executes them.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.tools;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.TargetRequest;

public class ExchangePositionRequest extends CreateRequest implements
		TargetRequest {

	/**
	 * Stays null until set, so readers must handle a null command.
	 */
	private Command startCommand = null;

	private EditPart targetEditPart;
	private EditPart sourceEditPart;

	public ExchangePositionRequest() {
	}

	public EditPart getSourceEditPart() {
		return sourceEditPart;
	}

	public EditPart getTargetEditPart() {
		return targetEditPart;
	}

	public void setSourceEditPart(EditPart part) {
		this.sourceEditPart = part;
	}

	public void setTargetEditPart(EditPart part) {
		this.targetEditPart = part;
	}

	public Command getStartCommand() {
		return startCommand;
	}

	public void setStartCommand(Command startCommand) {
		this.startCommand = startCommand;
	}
}
