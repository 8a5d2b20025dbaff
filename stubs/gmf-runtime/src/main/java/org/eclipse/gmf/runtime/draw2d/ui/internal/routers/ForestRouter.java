// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.internal.routers.ForestRouter of the graphical modelling
// runtime (not served): routes connections as trees, one tree router for the connections of one target
// that have the same hint (a tree connection's); a connection whose target or hint changed moves to its
// new tree.
package org.eclipse.gmf.runtime.draw2d.ui.internal.routers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.draw2d.BendpointConnectionRouter;
import org.eclipse.draw2d.Connection;

public class ForestRouter extends BendpointConnectionRouter {

	private final Map trees = new HashMap();

	private final Map routers = new HashMap();

	public ForestRouter() {
		super();
	}

	/** Makes the router of a new tree. */
	protected TreeRouter createTreeRouter() {
		return new TreeRouter();
	}

	/** What the connection's tree is kept under: its target and hint. */
	protected Object getTreeKey(Connection conn) {
		Object target = conn.getTargetAnchor() == null ? null
				: conn.getTargetAnchor().getOwner() != null ? conn.getTargetAnchor().getOwner() : conn.getTargetAnchor();
		return Arrays.asList(target, conn instanceof ITreeConnection ? ((ITreeConnection) conn).getHint() : null);
	}

	/** The tree router of the connection's tree, made if there is none. */
	public TreeRouter getSubRouter(Connection conn) {
		Object key = getTreeKey(conn);
		TreeRouter tree = (TreeRouter) trees.get(key);
		if (tree == null) {
			tree = createTreeRouter();
			trees.put(key, tree);
		}
		TreeRouter old = (TreeRouter) routers.get(conn);
		if (old != null && old != tree) {
			leave(old, conn);
		}
		routers.put(conn, tree);
		return tree;
	}

	private void leave(TreeRouter tree, Connection conn) {
		tree.remove(conn);
		if (tree.getConnectionList().isEmpty()) {
			trees.values().remove(tree);
		}
	}

	public void route(Connection conn) {
		TreeRouter tree = getSubRouter(conn);
		tree.setConstraint(conn, getConstraint(conn));
		tree.route(conn);
	}

	public void setConstraint(Connection conn, Object constraint) {
		super.setConstraint(conn, constraint);
		TreeRouter tree = (TreeRouter) routers.get(conn);
		if (tree != null) {
			tree.setConstraint(conn, constraint);
		}
	}

	public void remove(Connection conn) {
		TreeRouter tree = (TreeRouter) routers.remove(conn);
		if (tree != null) {
			leave(tree, conn);
		}
		super.remove(conn);
	}
}
