/*
 * Holds one root node, made in the constructor, whose children are operator nodes for the known
 * connections; every method that scans the root casts its children to IOperatorNode. init must run
 * before use: it registers the root and this provider with ConsoleExplorerManager and has the
 * layout fill in the known servers. The tree viewer arrives through inputChanged, and every change
 * to the node model ends in refreshNode, which does nothing until a live tree viewer is set.
 */
package com.ibm.datatools.cac.console.ui.explorer.providers.content;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

import com.ibm.datatools.cac.console.ui.explorer.providers.ConsoleExplorerManager;
import com.ibm.datatools.cac.console.ui.explorer.providers.content.layout.IConsoleExplorerLayoutProviderNav;
import com.ibm.datatools.cac.console.ui.explorer.providers.content.layout.vnode.ConsoleExplorerVirtualNodeLayoutNav;
import com.ibm.datatools.cac.console.ui.services.IConsoleExplorerContentService;
import com.ibm.datatools.cac.console.ui.services.IConsoleExplorerNavigationService;
import com.ibm.datatools.cac.console.ui.services.IServicesManager;
import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;
import com.ibm.datatools.cac.console.ui.virtual.IRootNode;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

/**
 * Content of the console explorer: the known connections to classic data servers (restored from
 * the saved ones when the view opens, added as they are made), a connected one's server, the
 * server's configuration records and services folders and their records and services. It is the
 * explorer's content service too: the actions add, refresh, select, disconnect and delete nodes
 * through it.
 */
public class ConsoleExplorerContentProviderNav implements ICommonContentProvider, IConsoleExplorerContentService,
		IConsoleExplorerNavigationService {

	private static final Object[] NO_CHILDREN = new Object[0];

	/**
	 * Only operator nodes may be added here, because servers, expandNode and getParent cast each
	 * child of the root.
	 */
	private IRootNode root;

	/**
	 * Given this provider so it can add and refresh nodes through the same service methods.
	 */
	private IConsoleExplorerLayoutProviderNav layout;

	/**
	 * Null until inputChanged receives a TreeViewer; every expand, collapse, select and refresh
	 * checks it first.
	 */
	private TreeViewer viewer;

	public ConsoleExplorerContentProviderNav() {
		root = IServicesManager.INSTANCE.getNodeServiceFactory().makeRootNode(null, Messages.KNOWN_SERVERS, Messages.KNOWN_SERVERS);
		layout = new ConsoleExplorerVirtualNodeLayoutNav(this);
	}

	public void init(ICommonContentExtensionSite config) {
		ConsoleExplorerManager.INSTANCE.setRootNode(root);
		ConsoleExplorerManager.INSTANCE.setConsoleExplorerService(this);
		layout.initializeKnownServers(root);
	}

	public void restoreState(IMemento memento) {
	}

	public void saveState(IMemento memento) {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// A viewer of another kind leaves the field null, which turns the view operations into
		// no-ops.
		this.viewer = viewer instanceof TreeViewer ? (TreeViewer) viewer : null;
	}

	public void dispose() {
		// Clears the manager's service only if it still points here, so disposing an old provider
		// never unregisters a newer one.
		if (ConsoleExplorerManager.INSTANCE.getConsoleExplorerContentService() == this)
			ConsoleExplorerManager.INSTANCE.setConsoleExplorerService(null);
	}

	/** The top level: the known connections. */
	public Object[] getElements(Object inputElement) {
		// The input element is ignored; the top level always comes from the root.
		return root.getChildrenArray();
	}

	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof IRootNode)
			return ((IRootNode) parentElement).getChildrenArray();
		// A disconnected connection returns no children without asking the layout, so nothing is
		// loaded from a server.
		if (parentElement instanceof IOperatorNode && !((IOperatorNode) parentElement).isConnected())
			return NO_CHILDREN;
		return layout.getChildren(parentElement);
	}

	public Object getParent(Object element) {
		if (element instanceof IVirtualNode)
			return ((IVirtualNode) element).getParent();
		if (element instanceof OperServer) {
			// Finds the connection whose operator info is the very same object as the server's
			// (identity, not equals); null if none matches.
			for (Object node : root.getChildrenArray())
				if (((IOperatorNode) node).getOperatorInfo() == ((OperServer) element).getOperInfo())
					return node;
			return null;
		}
		if (element instanceof EObject)
			return ((EObject) element).eContainer();
		return null;
	}

	public boolean hasChildren(Object element) {
		// Connections have children only while connected. Virtual nodes and servers always report
		// children, even if the layout later returns none, and every other element is a leaf.
		if (element instanceof IOperatorNode)
			return ((IOperatorNode) element).isConnected();
		return element instanceof IVirtualNode || element instanceof OperServer;
	}

	// the content service

	public void addNode(Object element) {
		addNode(root, element);
	}

	public void addNode(Object element, Object node) {
		if (element instanceof IVirtualNode)
			((IVirtualNode) element).addChildren(node);
		// The root is not an item in the tree, since its children form the top level, so adding
		// under it refreshes the whole tree. Elements that are not virtual nodes take no child,
		// but they are still refreshed.
		refreshNode(element == root ? null : element);
	}

	public void addKnownServer(Object node) {
		root.addChildren(node);
		refreshNode(null);
	}

	public IRootNode getRootNode() {
		return root;
	}

	public void expandNode(EObject element) {
		if (viewer != null)
			viewer.expandToLevel(element, 1);
	}

	public void expandNode(String name) {
		// Compares names with equals and expands every connection that matches one level down.
		for (Object node : root.getChildrenArray())
			if (((IOperatorNode) node).getName().equals(name))
				expandNode(node, 1);
	}

	public void expandNode(Object node, int level) {
		if (viewer != null)
			viewer.expandToLevel(node, level);
	}

	public void refreshServerExplorer() {
		refreshNode(null);
	}

	public void updateSelection(ISelection selection) {
		if (viewer != null && !viewer.getControl().isDisposed())
			viewer.setSelection(selection, true);
	}

	/** Refreshes the node and its subtree (the whole tree for null). */
	public void refreshNode(Object node) {
		StructuredViewer v = viewer;
		if (v == null || v.getControl().isDisposed())
			return;
		// Null, or a control already disposed, returns early so late calls after the view closes
		// do nothing.
		if (node == null)
			v.refresh();
		else
			v.refresh(node);
	}

	public void collapseAll() {
		if (viewer != null)
			viewer.collapseAll();
	}

	private IOperatorNode[] servers(boolean connected) {
		List<IOperatorNode> list = new ArrayList<IOperatorNode>();
		// Keeps the root's order and filters by connection state.
		for (Object node : root.getChildrenArray())
			if (((IOperatorNode) node).isConnected() == connected)
				list.add((IOperatorNode) node);
		return list.toArray(new IOperatorNode[list.size()]);
	}

	public IOperatorNode[] getAllConnectedServers() {
		return servers(true);
	}

	public IOperatorNode[] getAllDisconnectedServers() {
		return servers(false);
	}

	/** Disconnected servers show no children until connected again. */
	public void disconnectServers(IOperatorNode[] nodes) {
		for (IOperatorNode node : nodes) {
			// Removing the children first means the refresh shows the node empty. Collapsing all
			// levels drops the expanded state so it is not restored on the next connect.
			node.removeAllChildren();
			if (viewer != null)
				viewer.collapseToLevel(node, TreeViewer.ALL_LEVELS);
			refreshNode(node);
		}
	}

	public void removeNode(Object parent, Object element) {
		if (parent instanceof IVirtualNode)
			((IVirtualNode) parent).removeChildren(element);
		// Same root rule as addNode: a change under the root refreshes the whole tree.
		refreshNode(parent == root ? null : parent);
	}

	public void deleteServer(IOperatorNode[] nodes) {
		for (IOperatorNode node : nodes)
			root.removeChildren(node);
		// Removes all the given connections, then refreshes the tree once rather than once per
		// node.
		refreshNode(null);
	}

	public void connectServer(Object node) {
		// The refresh comes first so the viewer asks again for the children of the now-connected
		// node, and then it is expanded one level.
		refreshNode(node);
		expandNode(node, 1);
	}

	public void selectAndReveal(ISelection selection) {
		// A null selection becomes the empty selection, which clears what is selected.
		updateSelection(selection == null ? StructuredSelection.EMPTY : selection);
	}
}
