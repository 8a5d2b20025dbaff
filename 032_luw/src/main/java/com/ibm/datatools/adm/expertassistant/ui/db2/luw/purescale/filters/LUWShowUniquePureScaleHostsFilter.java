package com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.filters;

import com.ibm.db.models.db2.luw.LUWMember;

import java.util.List;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Shows one row per host (for commands on the instance of a host): the first of the displayed
 * nodes on each host.
 */
public class LUWShowUniquePureScaleHostsFilter extends ViewerFilter {

	private final List<LUWMember> displayedNodes;

	public LUWShowUniquePureScaleHostsFilter(List<LUWMember> displayedNodes) {
		this.displayedNodes = displayedNodes;
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		if (!(element instanceof LUWMember)) {
			return false;
		}
		String host = host((LUWMember) element);
		for (LUWMember node : displayedNodes) {
			if (host(node).equals(host)) {
				return node == element;
			}
		}
		return true;
	}

	private static String host(LUWMember node) {
		String host = node.getCurrentHost() != null ? node.getCurrentHost() : node.getHomeHost();
		return host == null ? "" : host; //$NON-NLS-1$
	}
}
