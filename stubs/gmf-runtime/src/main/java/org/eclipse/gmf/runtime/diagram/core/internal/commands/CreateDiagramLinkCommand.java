// Stand-in for org.eclipse.gmf.runtime.diagram.core.internal.commands.CreateDiagramLinkCommand of the
// graphical modelling runtime (not served): makes, in a container view, a node linking to a diagram
// (its element is the diagram; type "DiagramLink").
package org.eclipse.gmf.runtime.diagram.core.internal.commands;

import java.util.Collections;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;

public class CreateDiagramLinkCommand extends AbstractTransactionalCommand {

	public static final String DIAGRAM_LINK = "DiagramLink"; //$NON-NLS-1$

	private final View containerView;

	private final Diagram diagram;

	public CreateDiagramLinkCommand(TransactionalEditingDomain domain, String label, View containerView, Diagram diagram) {
		super(domain, label, Collections.EMPTY_LIST);
		this.containerView = containerView;
		this.diagram = diagram;
	}

	public boolean canExecute() {
		return containerView != null;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
		Node link = NotationFactory.eINSTANCE.createNode();
		link.setType(DIAGRAM_LINK);
		link.setElement(diagram);
		link.setLayoutConstraint(NotationFactory.eINSTANCE.createBounds());
		containerView.insertChild(link);
		return CommandResult.newOKCommandResult(link);
	}
}
