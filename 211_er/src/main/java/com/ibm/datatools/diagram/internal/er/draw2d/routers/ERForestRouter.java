package com.ibm.datatools.diagram.internal.er.draw2d.routers;

import com.ibm.datatools.diagram.internal.er.draw2d.feedback.ERFeedbackConnection;

import org.eclipse.draw2d.Connection;
import org.eclipse.gmf.runtime.draw2d.ui.internal.routers.ForestRouter;
import org.eclipse.gmf.runtime.draw2d.ui.internal.routers.TreeRouter;

/**
 * The tree routing of an ER diagram: a tree (ERTreeRouter) for the connections of one target with the same
 * hint; the feedback of a connection being moved is routed in its master's tree.
 */
@SuppressWarnings("restriction")
public class ERForestRouter extends ForestRouter {

	protected TreeRouter createTreeRouter() {
		return new ERTreeRouter(this);
	}

	protected Object getTreeKey(Connection conn) {
		if (conn instanceof ERFeedbackConnection && ((ERFeedbackConnection) conn).getMasterConnection() != null) {
			return super.getTreeKey(((ERFeedbackConnection) conn).getMasterConnection());
		}
		return super.getTreeKey(conn);
	}

	public ERTreeRouter getSubRouter(Connection conn) {
		return (ERTreeRouter) super.getSubRouter(conn);
	}
}
