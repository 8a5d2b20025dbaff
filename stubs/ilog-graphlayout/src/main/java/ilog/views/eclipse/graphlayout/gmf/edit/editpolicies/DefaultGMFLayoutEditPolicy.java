// Stand-in for ilog.views.eclipse.graphlayout.gmf.edit.editpolicies.DefaultGMFLayoutEditPolicy of the graph layout
// library (another product, not served): the policy of a diagram edit part (an IGrapherEditPart) that lays it
// out: initializes the edit part as it is activated; answers Arrange All with the layout command of the
// registered factory (where the diagram has a graph layout) and the requests to set the graph, link or label
// layout with a command that writes the new layout's configuration into the diagram's layout style (a new style
// replacing the old one, so that the layout source, hearing the diagram's styles, takes it up).
package ilog.views.eclipse.graphlayout.gmf.edit.editpolicies;

import ilog.views.eclipse.graphlayout.GraphLayoutPlugin;
import ilog.views.eclipse.graphlayout.IGrapherEditPart;
import ilog.views.eclipse.graphlayout.commands.PerformLayoutCommand;
import ilog.views.eclipse.graphlayout.edit.requests.SetGraphLayoutRequest;
import ilog.views.eclipse.graphlayout.edit.requests.SetLabelLayoutRequest;
import ilog.views.eclipse.graphlayout.edit.requests.SetLayoutRequest;
import ilog.views.eclipse.graphlayout.edit.requests.SetLinkLayoutRequest;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationFactory;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationPackage;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutStyle;
import ilog.views.eclipse.graphlayout.persistence.DefaultLayoutPersistentConfigurationProvider;
import ilog.views.eclipse.graphlayout.source.ILayoutSource;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.requests.ArrangeRequest;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.View;

public class DefaultGMFLayoutEditPolicy extends AbstractEditPolicy {

	public void activate() {
		super.activate();
		if (getHost() instanceof IGrapherEditPart && ((IGrapherEditPart) getHost()).getLayoutSource() != null) {
			((IGrapherEditPart) getHost()).initialize();
		}
	}

	public boolean understandsRequest(Request request) {
		return request instanceof SetLayoutRequest || isArrangeAll(request);
	}

	public EditPart getTargetEditPart(Request request) {
		return understandsRequest(request) ? getHost() : null;
	}

	public Command getCommand(Request request) {
		if (request instanceof SetGraphLayoutRequest) {
			return getSetGraphLayoutCommand((SetGraphLayoutRequest) request);
		}
		if (request instanceof SetLinkLayoutRequest) {
			return getSetLinkLayoutCommand((SetLinkLayoutRequest) request);
		}
		if (request instanceof SetLabelLayoutRequest) {
			return getSetLabelLayoutCommand((SetLabelLayoutRequest) request);
		}
		if (isArrangeAll(request)) {
			ILayoutSource source = getLayoutSource();
			if (source != null && source.getGraphLayout() != null) {
				return GraphLayoutPlugin.getDefault().getPerformLayoutCommandFactory().createCommand(source,
						PerformLayoutCommand.GRAPH_LAYOUT);
			}
		}
		return null;
	}

	private boolean isArrangeAll(Request request) {
		if (!(request instanceof ArrangeRequest)) {
			return false;
		}
		ArrangeRequest arrange = (ArrangeRequest) request;
		if ("arrange_deferred_selection".equals(arrange.getType())) { //$NON-NLS-1$
			// the views just made (a drop's), which the container arranges among themselves
			return false;
		}
		return arrange.getPartsToArrange() == null || arrange.getPartsToArrange().isEmpty()
				|| arrange.getPartsToArrange().containsAll(getHost().getChildren());
	}

	protected ILayoutSource getLayoutSource() {
		return getHost() instanceof IGrapherEditPart ? ((IGrapherEditPart) getHost()).getLayoutSource() : null;
	}

	protected Command getSetGraphLayoutCommand(SetGraphLayoutRequest request) {
		return setConfiguration(LayoutNotationPackage.eINSTANCE.getLayoutStyle_GraphLayoutConfiguration(), request.getLayout());
	}

	protected Command getSetLinkLayoutCommand(SetLinkLayoutRequest request) {
		return setConfiguration(LayoutNotationPackage.eINSTANCE.getLayoutStyle_LinkLayoutConfiguration(), request.getLayout());
	}

	protected Command getSetLabelLayoutCommand(SetLabelLayoutRequest request) {
		return setConfiguration(LayoutNotationPackage.eINSTANCE.getLayoutStyle_LabelLayoutConfiguration(), request.getLayout());
	}

	private Command setConfiguration(final EAttribute attribute, Object layout) {
		if (!(getHost().getModel() instanceof View)) {
			return null;
		}
		final View view = (View) getHost().getModel();
		final String configuration = layout == null ? null : GraphLayoutPlugin.getDefault()
				.getPersistentConfigurationProvider(null).serialize(DefaultLayoutPersistentConfigurationProvider.getConfiguration(layout));
		return new ICommandProxy(new AbstractTransactionalCommand(TransactionUtil.getEditingDomain(view), "Set layout", null) { //$NON-NLS-1$
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
				LayoutStyle old = null;
				for (Object style : view.getStyles()) {
					if (style instanceof LayoutStyle) {
						old = (LayoutStyle) style;
					}
				}
				LayoutStyle style = LayoutNotationFactory.eINSTANCE.createLayoutStyle();
				if (old != null) {
					style.setGraphLayoutConfiguration(old.getGraphLayoutConfiguration());
					style.setLinkLayoutConfiguration(old.getLinkLayoutConfiguration());
					style.setLabelLayoutConfiguration(old.getLabelLayoutConfiguration());
					view.getStyles().remove(old);
				}
				style.eSet(attribute, configuration);
				view.getStyles().add(style);
				return CommandResult.newOKCommandResult();
			}
		});
	}
}
