package com.ibm.datatools.server.internal.diagram.explorer.providers.content.impl;

import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IOverviewDiagramNode;
import com.ibm.datatools.diagram.internal.core.popups.OpenOverviewDataDiagram;
import com.ibm.datatools.server.internal.diagram.explorer.providers.ServerExplorerManager;
import com.ibm.datatools.server.internal.diagram.explorer.providers.content.layout.ILayoutProvider;
import com.ibm.datatools.server.internal.diagram.explorer.providers.content.layout.LayoutProvider;
import com.ibm.datatools.server.internal.diagram.explorer.providers.layout.LayoutExtensionProvider;
import com.ibm.datatools.server.internal.diagram.util.DiagramUtil;
import com.ibm.datatools.server.internal.diagram.util.ResourceLoader;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.loading.ILoadingService;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.loading.LoadingNode;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.layout.IServerExplorerLayoutExtensionProvider;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.viewers.IOpenListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

/**
 * A <code>ServerExplorerContentProviderNav</code>
 * is responsible for displaying the server explorer diagrams as a node in the
 * common navigator
 * 
 */
public class ServerExplorerContentProviderNav implements
		ICommonContentProvider, ILoadingService {

	/**
	 * the Containment service
	 */
	private static final ContainmentService containmentService = RDBCorePlugin
			.getDefault().getContainmentService();
	/**
	 * the loading description
	 */
	private static final String DESCRIPTION = ResourceLoader.INSTANCE
			.queryString("DATATOOLS.SERVER.DIAGRAM.EXPLORER.DIAGRAM"); //$NON-NLS-1$
	/**
	 * the layout provider (hierachical or vnode)
	 */
	private ILayoutProvider layoutProvider;

	/**
	 * the common viewer
	 */
	private CommonViewer serverViewer = null;

	/**
	 * open listener on every object
	 */
	private IOpenListener openListener;

	/**
	 * 
	 * @return the common viewer
	 */
	public CommonViewer getViewer() {
		return serverViewer;
	}

	/**
	 * Registers the open listener on the first common viewer
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

		// open listener on every object (none where the diagram core is refused: no layout)
		if (layoutProvider != null && serverViewer == null && viewer instanceof CommonViewer) {

			// Only the first CommonViewer passed in is kept; later input changes reuse it and add
			// no second open listener.
			serverViewer = (CommonViewer) viewer;

			// open listener on every object
			serverViewer.addOpenListener(openListener = new IOpenListener() {
				// Runs on every open (double-click or Enter) in the viewer, but acts only when the
				// first selected element is an overview diagram node.
				public void open(OpenEvent event) {

					// check if the selected element is a diagram graph node
					if (event.getSelection() instanceof IStructuredSelection) {
						Object object = ((IStructuredSelection) event
								.getSelection()).getFirstElement();
						// execute the overview diagram editor action
						if (object instanceof IOverviewDiagramNode) {
							// A new action per open, so no selection or view id carries over from
							// one open to the next.
							OpenOverviewDataDiagram action = new OpenOverviewDataDiagram();
							// The action is told which navigator view the open came from, using
							// the view id of the kept viewer.
							action.setViewId(serverViewer
									.getNavigatorContentService().getViewerId());
							// The selection must be handed to the action before run, because run
							// works on the last selection it was given.
							action.selectionChanged(null, event.getSelection());
							action.run(null);
						}
					}
				}
			});
		}
	}

	/**
	 * @return the loading description
	 */
	public String getLoadingDescription() {
		return DESCRIPTION;
	}	

	/**
	 * Returns the children, loading them through the loading service
	 */
	public Object[] getChildren(Object parent) {
		if (layoutProvider == null)
			return EMPTY_ELEMENT_ARRAY;
		// Children are fetched through the loading service, which calls back into load with this
		// provider as the ILoadingService.
		return new Loading().getChildren(serverViewer, parent, this);
	}

	/**
	 * Loads the children of the given element
	 */
	public Object[] load(Object parentElement) {
		// if the parentElement is a schema so return the diagram node
		if ((parentElement instanceof Schema)
				&& (containmentService.getGroupId((Schema) parentElement) == "core.sql.schema.Schema")) { //$NON-NLS-1$
			// NOT A DIAGRAM NODE
			return layoutProvider.getChildren(parentElement);
		}
		// if the parentElement is a diagram folder
		// so return the overview diagram node
		else if (parentElement instanceof IDiagramFolder) {
			// A diagram folder that already holds children returns them as they are, so the layout
			// provider only builds its nodes while the folder is still empty.
			IDiagramFolder diagramNode = (IDiagramFolder) parentElement;
			// if there are some children set --> return it
			if (diagramNode.hasChildren())
				return diagramNode.getChildrenArray();
			else
				return layoutProvider.getChildren(parentElement);
		} else
			return EMPTY_ELEMENT_ARRAY;
	}

	/**
	 * Returns the parent of a virtual node, otherwise null
	 */
	public Object getParent(Object element) {
		// Only virtual nodes know their parent; any other element, including a schema, gives null
		// here.
		return (element instanceof IVirtualNode) ? ((IVirtualNode) element)
				.getParent() : null;
	}

	/**
	 * 
	 */
	public boolean hasChildren(Object element) {
		// an overview graph node has no child
		// a loading node is not expandable
		return layoutProvider != null && !(element instanceof IOverviewDiagramNode)
				&& !(element instanceof LoadingNode);
	}

	/**
	 * No root elements are provided
	 */
	public Object[] getElements(Object inputElement) {
		// This provider adds children under existing elements but gives no root elements of its
		// own.
		return EMPTY_ELEMENT_ARRAY;
	}

	/**
	 * Dispose the provider
	 */
	public void dispose() {
		// reset the data tools provider
		if (layoutProvider != null)
			ServerExplorerManager.INSTANCE.setServerExplorerContentProvider(null);

		// remove the open listener
		if (openListener != null) {
			// The listener is set only together with serverViewer, so serverViewer is set whenever
			// the listener is.
			serverViewer.removeOpenListener(openListener);
		}

		// Clearing the viewer lets a later inputChanged register a fresh listener on a new viewer.
		serverViewer = null;
	}

	/**
	 * Sets the layout provider for the given layout
	 */
	public void enableLayout(IServerExplorerLayoutExtensionProvider.Layout layout) {
		// set the hierarchical or the VNode layout
		if (layout != null)
			layoutProvider = new LayoutProvider(this, layout);
	}

	/**
	 * Init the ServerExplorerContentProvider
	 */
	public void init(ICommonContentExtensionSite aConfig) {
		// no diagrams where the diagram core's start is refused at its licence check (none of its classes load)
		if (!DiagramUtil.isDiagramCoreUsable())
			return;
		// set the server explorer content provider in the server explorer
		// provider manager
		ServerExplorerManager.INSTANCE.setServerExplorerContentProvider(this);
		// enable the layout provided by the extension point
		// (hierarchical or VNode)
		this.enableLayout(new LayoutExtensionProvider().getCurrentLayout());
	}

	/**
	 * from IMementoAware
	 */
	public void restoreState(IMemento aMemento) {
		// no memento to restore
	}

	/**
	 * from IMementoAware
	 */
	public void saveState(IMemento aMemento) {
		// no memento to save
	}
}
