/*
 * A GEF command that copies the request's identifier-dependent flag onto a table node figure and
 * repaints it, so the figure's drawn shape shows whether the table is identifying.
 */
package com.ibm.datatools.diagram.internal.er.commands;

import com.ibm.datatools.diagram.internal.er.draw2d.TableNodeFigure;
import com.ibm.datatools.diagram.internal.er.editpolicies.requests.AbstractUpdateShapeRequest;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.commands.Command;

public class CreateUpdateIdentifyingShapeCommand extends Command {

	private AbstractUpdateShapeRequest request = null;
	private TableNodeFigure figure = null;
	/**
	 * create the command
	 * @param request
	 * @param figure
	 */
	public CreateUpdateIdentifyingShapeCommand(AbstractUpdateShapeRequest request, IFigure figure) {
		this.request = request;
		// The cast throws ClassCastException for any figure that is not a TableNodeFigure, so
		// callers must pass one.
		this.figure = (TableNodeFigure) figure;
	}

	/*
	 * Execute the update
	 * @see org.eclipse.gef.commands.Command#execute()
	 */
	public void execute() {
		figure.setIdentifying(request.isIdentifierDependentShape());
		figure.repaint();
	}
}
