/*
 * Abstract GEF command that holds the diagram it initializes. It can only execute once a
 * DataDiagram has been set through setDiagram.
 */
package com.ibm.datatools.diagram.internal.core.commands;

import com.ibm.datatools.datanotation.DataDiagram;

import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.notation.Diagram;

public abstract class DiagramInitializationCommand extends Command {
	protected Diagram diagram = null;

	public Diagram getDiagram() {
		return diagram;
	}
	
	public void setDiagram(Diagram diagram) {
		this.diagram = diagram;
	}

	public boolean canExecute() {
		// A null diagram, or a plain notation Diagram that is not a DataDiagram, makes the command
		// non-executable.
		if (diagram != null && diagram instanceof DataDiagram)
			return true;
		return false;
	}

}
