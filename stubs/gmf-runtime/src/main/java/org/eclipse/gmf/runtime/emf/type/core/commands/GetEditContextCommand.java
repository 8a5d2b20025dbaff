// Stand-in for org.eclipse.gmf.runtime.emf.type.core.commands.GetEditContextCommand of the graphical modelling
// runtime (not served): the answer of an edit helper to a GetEditContextRequest; executed, its result is the
// edit context set on it.
package org.eclipse.gmf.runtime.emf.type.core.commands;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.AbstractCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.requests.GetEditContextRequest;

public class GetEditContextCommand extends AbstractCommand {

	private final GetEditContextRequest request;
	private Object editContext;

	public GetEditContextCommand(GetEditContextRequest request) {
		super(request.getLabel());
		this.request = request;
	}

	public GetEditContextRequest getRequest() {
		return request;
	}

	public Object getEditContext() {
		return editContext;
	}

	public void setEditContext(Object editContext) {
		this.editContext = editContext;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info) {
		request.setEditContext(editContext);
		return CommandResult.newOKCommandResult(editContext);
	}

	protected CommandResult doUndoWithResult(IProgressMonitor progressMonitor, IAdaptable info) {
		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doRedoWithResult(IProgressMonitor progressMonitor, IAdaptable info) {
		return doExecuteWithResult(progressMonitor, info);
	}

	public boolean canUndo() {
		return false;
	}
}
