package com.ibm.datatools.diagram.internal.er.commands;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.util.ObjectAdapter;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.services.layout.ILayoutNode;
import org.eclipse.gmf.runtime.diagram.ui.services.layout.LayoutService;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Lays out shapes of an ER diagram once their views exist (an arrange asked before they were
 * made): the views given, or every shape of the container for the whole-diagram arrange, sized as
 * their figures show them, by the layout service with the layout type and the container as hints.
 */
public class ERDeferredLayoutCommand extends AbstractTransactionalCommand {

	private final List viewAdapters;

	private final IGraphicalEditPart containerEP;

	private final String layoutType;

	private String arrangeRequestType;

	public ERDeferredLayoutCommand(TransactionalEditingDomain editingDomain, List viewAdapters, IGraphicalEditPart containerEP,
			String layoutType) {
		super(editingDomain, "Arrange", null); //$NON-NLS-1$
		this.viewAdapters = viewAdapters == null ? new ArrayList() : viewAdapters;
		this.containerEP = containerEP;
		this.layoutType = layoutType == null ? "DEFAULT" : layoutType; //$NON-NLS-1$
	}

	public void setArrangeRequestType(String arrangeRequestType) {
		this.arrangeRequestType = arrangeRequestType;
	}

	public String getArrangeRequestType() {
		return arrangeRequestType;
	}

	/** The nodes to lay out: every shape of the container for "arrange_deferred_all", else those given. */
	protected List getNodes() {
		List nodes = new ArrayList();
		if ("arrange_deferred_all".equals(arrangeRequestType)) { //$NON-NLS-1$
			for (Iterator i = containerEP.getNotationView().getChildren().iterator(); i.hasNext();) {
				Object child = i.next();
				if (child instanceof Node) {
					nodes.add(child);
				}
			}
		} else {
			for (Iterator i = viewAdapters.iterator(); i.hasNext();) {
				View view = (View) ((IAdaptable) i.next()).getAdapter(View.class);
				if (view instanceof Node) {
					nodes.add(view);
				}
			}
		}
		return nodes;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
		// the figures of the views made before this command are placed and sized first: the layout reads them
		containerEP.getFigure().validate();
		List layoutNodes = new ArrayList();
		for (Iterator i = getNodes().iterator(); i.hasNext();) {
			final Node node = (Node) i.next();
			GraphicalEditPart part = (GraphicalEditPart) containerEP.getViewer().getEditPartRegistry().get(node);
			final Dimension size = part == null ? new Dimension(100, 50) : part.getFigure().getPreferredSize();
			layoutNodes.add(new ILayoutNode() {
				public Node getNode() {
					return node;
				}

				public int getWidth() {
					return size.width;
				}

				public int getHeight() {
					return size.height;
				}
			});
		}
		if (!layoutNodes.isEmpty()) {
			List hints = new ArrayList(2);
			hints.add(layoutType);
			hints.add(containerEP);
			LayoutService.getInstance().layoutLayoutNodes(layoutNodes, !"arrange_deferred_all".equals(arrangeRequestType), new ObjectAdapter(hints)).run();
		}
		return CommandResult.newOKCommandResult();
	}
}
