// Stand-in for org.eclipse.gmf.runtime.diagram.ui.parts.DiagramCommandStack of the graphical modelling
// runtime (not served): the GEF command stack (served GEF 3.2) of a diagram; it reads the return values of
// the ICommands a GEF command runs.
package org.eclipse.gmf.runtime.diagram.ui.parts;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;

public class DiagramCommandStack extends CommandStack {

	private final IDiagramEditDomain editDomain;

	public DiagramCommandStack(IDiagramEditDomain editDomain) {
		this.editDomain = editDomain;
	}

	public IDiagramEditDomain getDiagramEditDomain() {
		return editDomain;
	}

	/** Executes the command; the monitor is not told of progress. */
	public void execute(Command command, IProgressMonitor progressMonitor) {
		execute(command);
	}

	/** The return values of the results of the ICommands the command ran (collections opened). */
	public static Collection getReturnValues(Command command) {
		List values = new ArrayList();
		collect(command, values);
		return values;
	}

	private static void collect(Command command, List values) {
		if (command instanceof ICommandProxy) {
			CommandResult result = ((ICommandProxy) command).getICommand().getCommandResult();
			Object value = result == null ? null : result.getReturnValue();
			if (value instanceof Collection) {
				values.addAll((Collection) value);
			} else if (value != null) {
				values.add(value);
			}
		} else if (command instanceof CompoundCommand) {
			for (Iterator i = ((CompoundCommand) command).getCommands().iterator(); i.hasNext();) {
				collect((Command) i.next(), values);
			}
		}
	}
}
