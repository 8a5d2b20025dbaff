/*
 * Supplies the tree of the server profiles view. The roots are nodes that group the manager's
 * profiles by connection profile name, and each node's children are the profiles it holds. Every
 * call of getElements or getParent rebuilds the nodes from the manager, so nothing is cached
 * between refreshes. The viewer passed to inputChanged is kept, and other code reaches it through
 * the static instance in order to refresh the view.
 */
package com.ibm.datatools.server.profile.framework.ui.view;

import com.ibm.datatools.server.profile.framework.core.ServerProfileManager;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.ui.view.nodes.ConnectionProfileNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

/**
 * Content of the server profiles view: the server profiles grouped under the connection profile
 * each is made for (a node per connection profile, in name order). The last provider made is
 * the view's, reachable through getInstance() for refreshes.
 */
public class GroupByConnectionProfileContentProvider implements ITreeContentProvider, ICommonContentProvider {

	/** Shown alone while there is no server profile. */
	public static final Object NO_PROFILES = new Object();

	/**
	 * Each constructor call sets this, and only that same provider's dispose clears it, so it
	 * points at the latest provider made until that one is disposed.
	 */
	private static GroupByConnectionProfileContentProvider instance;

	/**
	 * Null when inputChanged was given a viewer that is not a TreeViewer.
	 */
	private TreeViewer viewer;

	public GroupByConnectionProfileContentProvider() {
		instance = this;
	}

	public static GroupByConnectionProfileContentProvider getInstance() {
		return instance;
	}

	public TreeViewer getViewer() {
		return viewer;
	}

	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof ConnectionProfileNode) {
			return ((ConnectionProfileNode) parentElement).getProfiles().toArray();
		}
		// A null input is treated like the workspace root, so the groups show in either case; any
		// other element has no children.
		if (parentElement instanceof IWorkspaceRoot || parentElement == null) {
			return getConnectionProfileNodes();
		}
		return new Object[0];
	}

	/** One node per connection profile name with the server profiles made for it. */
	protected Object[] getConnectionProfileNodes() {
		// Keys compare without regard to case, so "Sample" and "SAMPLE" fall into one group, kept
		// under the first spelling met, and the nodes come out in that order.
		Map<String, List<IServerProfile>> groups = new TreeMap<String, List<IServerProfile>>(String.CASE_INSENSITIVE_ORDER);
		for (IServerProfile profile : ServerProfileManager.getInstance().getProfiles()) {
			// A profile without a connection profile name goes under the empty name, which sorts
			// before every other name.
			String name = profile.getConnectionProfileName() == null ? "" : profile.getConnectionProfileName(); //$NON-NLS-1$
			List<IServerProfile> group = groups.get(name);
			if (group == null) {
				group = new ArrayList<IServerProfile>();
				groups.put(name, group);
			}
			group.add(profile);
		}
		// With no profiles at all, the single placeholder stands in for the groups.
		if (groups.isEmpty()) {
			return new Object[] { NO_PROFILES };
		}
		List<ConnectionProfileNode> nodes = new ArrayList<ConnectionProfileNode>();
		for (Map.Entry<String, List<IServerProfile>> entry : groups.entrySet()) {
			nodes.add(new ConnectionProfileNode(entry.getKey(), entry.getValue()));
		}
		return nodes.toArray();
	}

	public Object getParent(Object element) {
		if (element instanceof IServerProfile) {
			String name = ((IServerProfile) element).getConnectionProfileName() == null ? "" : ((IServerProfile) element).getConnectionProfileName(); //$NON-NLS-1$
			// The instanceof test skips the placeholder, and the name match ignores case to agree
			// with how the groups were built.
			for (Object node : getConnectionProfileNodes()) {
				if (node instanceof ConnectionProfileNode && ((ConnectionProfileNode) node).getName().equalsIgnoreCase(name)) {
					return node;
				}
			}
		}
		// Nodes, the placeholder and any other element are roots here, so they have no parent.
		return null;
	}

	public boolean hasChildren(Object element) {
		// Profiles and the placeholder are never expandable, and an empty node is not expandable
		// either.
		return element instanceof ConnectionProfileNode && !((ConnectionProfileNode) element).getProfiles().isEmpty();
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		this.viewer = viewer instanceof TreeViewer ? (TreeViewer) viewer : null;
	}

	public void dispose() {
		// When an older provider is disposed, a newer provider stays registered.
		if (instance == this) {
			instance = null;
		}
	}

	public void init(ICommonContentExtensionSite config) {
	}

	public void restoreState(IMemento memento) {
	}

	public void saveState(IMemento memento) {
	}
}
