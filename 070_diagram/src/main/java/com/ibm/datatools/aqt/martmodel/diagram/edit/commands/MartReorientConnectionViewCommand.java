package com.ibm.datatools.aqt.martmodel.diagram.edit.commands;

import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The MartReorientConnectionViewCommand is used to swap the source and target
 * of the diagram's edge.
 * 
 *
 */
public class MartReorientConnectionViewCommand extends
		AbstractTransactionalCommand {

	/**
	 * Adaptor for the edge to be reoriented
	 */
	private IAdaptable edgeAdaptor;

	/**
	 * Construct a reorient connection view command
	 * @param domain  The transactional editing domain for this command
	 * @param label   The label for this command
	 */
	public MartReorientConnectionViewCommand(TransactionalEditingDomain domain, String label)  {
		super(domain, label, null);
	}

	/**
	 * @return a list of impacted files so they can be checked out if necessary
	 */
	@Override
	public List getAffectedFiles() {
		// Expects setEdgeAdaptor to have been called; files come from the edge's view when it
		// adapts to one.
		View view = (View) edgeAdaptor.getAdapter(View.class);
		if (view != null)
			return getWorkspaceFiles(view);
		return super.getAffectedFiles();
	}

	/**
	 * Gets the edge being reoriented
	 * @return the adaptable for the edge being reoriented
	 */
	public IAdaptable getEdgeAdaptor() {
		return edgeAdaptor;
	}

	/**
	 * Set the edge being reoriented
	 * @param edgeAdaptor  The adaptable for the edge to be reoriented
	 */
	public void setEdgeAdaptor(IAdaptable edgeAdaptor) {
		this.edgeAdaptor = edgeAdaptor;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand#doExecuteWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
		// These asserts only run with assertions enabled; otherwise a missing adaptor or edge
		// fails on use.
		assert edgeAdaptor != null : "Null child in MartReorientConnectionViewCommand";

		// Get the edge
		Edge edge = (Edge) getEdgeAdaptor().getAdapter(Edge.class);
		assert (edge != null) : "Null edge in MartReorientConnectionViewCommand";

		// Swap source and target
		View parent = edge.getSource();
		edge.setSource(edge.getTarget());
		edge.setTarget(parent);

		return CommandResult.newOKCommandResult();
	}
}
