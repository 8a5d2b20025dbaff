// Stand-in for org.eclipse.gmf.runtime.diagram.ui.requests.CreateConnectionViewRequest of the graphical
// modelling runtime (not served): a GEF request for a connection view (edge) of an element between two views,
// and the command that makes such an edge between the views that two adapters give when it runs (views made
// earlier in the same compound command included), in the notation model of the diagram.
package org.eclipse.gmf.runtime.diagram.ui.requests;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;

public class CreateConnectionViewRequest extends CreateConnectionRequest {

	/** The descriptor of the connection view to make: its element, semantic hint and preferences. */
	public static class ConnectionViewDescriptor extends CreateViewRequest.ViewDescriptor {

		public ConnectionViewDescriptor(IAdaptable elementAdapter, PreferencesHint preferencesHint) {
			super(elementAdapter, Edge.class, null, preferencesHint);
		}

		public ConnectionViewDescriptor(IAdaptable elementAdapter, String semanticHint, PreferencesHint preferencesHint) {
			super(elementAdapter, Edge.class, semanticHint, preferencesHint);
		}
	}

	private final ConnectionViewDescriptor connectionViewDescriptor;

	public CreateConnectionViewRequest(ConnectionViewDescriptor connectionViewDescriptor) {
		this.connectionViewDescriptor = connectionViewDescriptor;
	}

	public ConnectionViewDescriptor getConnectionViewDescriptor() {
		return connectionViewDescriptor;
	}

	/** The command that makes an edge of the element between the views of the adapters. */
	public static Command getCreateCommand(IAdaptable elementAdapter, IAdaptable sourceViewAdapter,
			IAdaptable targetViewAdapter, DiagramEditPart diagramEditPart, PreferencesHint preferencesHint) {
		return getCreateCommand(new ConnectionViewDescriptor(elementAdapter, preferencesHint), sourceViewAdapter,
				targetViewAdapter, diagramEditPart);
	}

	/** The command that makes the described edge between the views of the adapters. */
	public static Command getCreateCommand(final ConnectionViewDescriptor descriptor, final IAdaptable sourceViewAdapter,
			final IAdaptable targetViewAdapter, DiagramEditPart diagramEditPart) {
		return new ICommandProxy(new AbstractTransactionalCommand(diagramEditPart.getEditingDomain(), "Create connection", null) { //$NON-NLS-1$
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
				View source = (View) sourceViewAdapter.getAdapter(View.class);
				View target = (View) targetViewAdapter.getAdapter(View.class);
				if (source == null || target == null) {
					return CommandResult.newErrorCommandResult("no source or target view"); //$NON-NLS-1$
				}
				IAdaptable elementAdapter = descriptor.getElementAdapter();
				Object element = elementAdapter == null || elementAdapter instanceof IElementType ? null
						: elementAdapter.getAdapter(EObject.class);
				Edge edge = ViewService.createEdge(source, target, (EObject) element, descriptor.getSemanticHint(),
						descriptor.getPreferencesHint());
				descriptor.setView(edge);
				return CommandResult.newOKCommandResult(descriptor);
			}
		});
	}
}
